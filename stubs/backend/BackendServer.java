// Stand-in for the app's backend, which can't be had here: a small server on the JDK's own HTTP
// server, on 127.0.0.1, keeping the earnings rows and recharge requests in memory.
// Run: BackendServer PORT
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    //each column of an earnings row, with the form field that sets it
    private static final String[][] COLUMNS = {{"click", "sendclick"}, {"impr", "sendimpr"}, {"referal", "sendreferal"}, {"totalrs", "totalrs"}};
    private static final List<String> IMAGES = List.of("abcpaytm", "abcrevie");

    private final Gson gson = new Gson();
    //earnings rows and recharge requests, each by device id
    private final Map<String, Map<String, String>> earnings = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Map<String, Object>> recharges = Collections.synchronizedMap(new LinkedHashMap<>());

    public static HttpServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/earnings", exchange -> backend.list(exchange, backend.earnings));
        server.createContext("/insert", backend::saveEarnings);
        server.createContext("/update", backend::saveEarnings);
        server.createContext("/saverecharge", backend::saveRecharge);
        server.createContext("/recharge", backend::saveRecharge);
        server.createContext("/checkearnings", exchange -> backend.list(exchange, backend.recharges));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("backend stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    //{"earnmoney":[...]}, a row per device, without the images
    private void list(HttpExchange exchange, Map<String, ? extends Map<String, ?>> rows) throws IOException {
        List<Map<String, Object>> copy = new ArrayList<>();
        synchronized (rows) {
            for (Map<String, ?> row : rows.values()) {
                Map<String, Object> shown = new LinkedHashMap<>(row);
                shown.keySet().removeAll(IMAGES);
                copy.add(shown);
            }
        }
        reply(exchange, gson.toJson(Collections.singletonMap("earnmoney", copy)));
    }

    //sets the device's row from the form fields sent, making it when new
    private void saveEarnings(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body(exchange).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        String deviceId = form.get("device_id");
        synchronized (earnings) {
            Map<String, String> row = earnings.get(deviceId);
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("device_id", deviceId);
                for (String[] column : COLUMNS) {
                    row.put(column[0], "0");
                }
                earnings.put(deviceId, row);
            }
            for (String[] column : COLUMNS) {
                if (form.containsKey(column[1])) {
                    row.put(column[0], form.get(column[1]));
                }
            }
        }
        reply(exchange, "saved");
    }

    //keeps the device's recharge request, a later one in its place, and answers {"msg":"success"}
    @SuppressWarnings("unchecked")
    private void saveRecharge(HttpExchange exchange) throws IOException {
        Map<String, Object> request = gson.fromJson(body(exchange), Map.class);
        recharges.put(String.valueOf(request.get("device_id")), request);
        reply(exchange, gson.toJson(Collections.singletonMap("msg", "success")));
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
