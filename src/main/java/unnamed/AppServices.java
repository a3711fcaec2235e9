package unnamed;

import android.content.Context;

//Starts the services that the whole app shares
public class AppServices {

    private final Context context;

    private AppServices(Context context) {
        // The application context is kept, so holding this object never keeps an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Each call gives a new holder, but start() replaces the one shared queue.
     */
    public static AppServices from(Context context) {
        return new AppServices(context);
    }

    public void start() {
        //every screen's requests go out through this queue
        RequestQueues.start(context);
    }
}
