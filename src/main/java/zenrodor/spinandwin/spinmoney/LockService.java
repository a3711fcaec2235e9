/*
 * A started service that keeps no state, does no work when started and cannot be bound.
 */
package zenrodor.spinandwin.spinmoney;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

//The service that the dashboard starts
public class LockService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service if it is killed, with nothing else done per
        // start.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
