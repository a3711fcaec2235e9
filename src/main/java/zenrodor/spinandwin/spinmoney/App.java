/*
 * Starts this application's AppServices instance once the process is created.
 */
package zenrodor.spinandwin.spinmoney;

import android.app.Application;

import unnamed.AppServices;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppServices.from(this).start();
    }
}
