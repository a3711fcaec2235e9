package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

//The app's one request queue
public class RequestQueues {

    /**
     * There is one queue per process, and it is reached only through getInstance or replaced
     * through start.
     */
    private static RequestQueues instance;
    private final RequestQueue queue;

    private RequestQueues(Context context) {
        // The application context keeps the queue from holding on to the activity that first asked
        // for it.
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized, so two screens asking at once still get the same instance.
     */
    public static synchronized RequestQueues getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueues(context);
        }
        return instance;
    }

    //the queue of a newly created application, in place of any earlier one
    static synchronized void start(Context context) {
        if (instance != null) {
            // The old queue is stopped before it is replaced. Anyone still holding the old
            // instance adds to a stopped queue, so fetch it again after start.
            instance.queue.stop();
        }
        instance = new RequestQueues(context);
    }

    public <T> void add(Request<T> request) {
        queue.add(request);
    }
}
