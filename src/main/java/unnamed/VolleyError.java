package unnamed;

//Volley's error, as the error listeners get it
public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError(com.android.volley.VolleyError error) {
        super(error.getMessage(), error);
    }
}
