package zenrodor.spinandwin.spinmoney;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpServer;

import backend.BackendServer;
import unnamed.ApiUrls;

//The backend stand-in, started once for the whole run on a free loopback port, and the test's own calls to it
final class Backend {

    /**
     * One server serves the whole run; restart swaps in a new one.
     */
    private static HttpServer server;
    static final AtomicInteger dropped = new AtomicInteger();

    static {
        // If api.base.url is already set, that backend is used instead, and server stays null, so
        // restart cannot be used.
        if (System.getProperty("api.base.url") == null) {
            try {
                // Port 0 lets the system choose a free port.
                server = BackendServer.start(0);
                // This must run before ApiUrls loads, because its addresses are fixed at class
                // load.
                System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Backend() {
    }

    //starts the stand-in (in the static block above) before the app first reads ApiUrls
    static void start() {
    }

    //a new, empty stand-in on the same port, where each of the given paths drops its requests unanswered
    static void restart(String... droppingPaths) throws IOException {
        // The same port is reused because the addresses in ApiUrls already hold it.
        int port = server.getAddress().getPort();
        // stop(0) does not wait for open exchanges. The new server starts empty, so any rows or
        // requests stored earlier are gone.
        server.stop(0);
        server = BackendServer.start(port);
        // The count is reset so that waiting on dropped sees only this restart's requests.
        dropped.set(0);
        for (String path : droppingPaths) {
            // The path is removed first because createContext throws if the path is already
            // registered.
            server.removeContext(path);
            server.createContext(path, exchange -> {
                dropped.incrementAndGet();
                // The connection is closed with no response, so the app sees the request fail.
                exchange.close();
            });
        }
    }

    static String post(String url, String contentType, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws IOException here when the status is an error.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    //sets a device's earnings row as the app's screens do
    static void putRow(String deviceId, int click, int impr, int referal, String totalrs) throws IOException {
        // The values go in without URL encoding, so callers pass plain letters, digits, dots and
        // dashes.
        post(ApiUrls.updateUrl, "application/x-www-form-urlencoded", "device_id=" + deviceId + "&sendclick=" + click
                + "&sendimpr=" + impr + "&sendreferal=" + referal + "&totalrs=" + totalrs);
    }

    /**
     * Returns the first row in the "earnmoney" array whose device_id matches, or null if none
     * does.
     */
    static JSONObject find(String url, String deviceId) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            JSONArray rows = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("earnmoney");
            for (int i = 0; i < rows.length(); i++) {
                if (deviceId.equals(rows.getJSONObject(i).getString("device_id"))) {
                    return rows.getJSONObject(i);
                }
            }
        }
        return null;
    }

    static JSONObject row(String deviceId) throws IOException, JSONException {
        return find(ApiUrls.earningsUrl, deviceId);
    }

    //runs the main looper until the answers from the backend have come in
    static void waitFor(Callable<Boolean> done) throws Exception {
        // This waits at most 1000 rounds of 10 ms, about 10 s. It does not fail on timeout;
        // callers assert afterwards.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle delivers callbacks that were posted after done turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
