package unnamed;

//Volley's response listeners
public class Response {

    public interface ResponseListener<T> extends com.android.volley.Response.Listener<T> {
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
