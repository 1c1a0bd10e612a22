/*
 * Stand-in for the two config servers that the app asks (SignalManager's positions and
 * SKUManager's weights), which can't be had here: a small HTTP server on 127.0.0.1 that answers
 * from per-app data files, <data>/<app id>/positions.json and sku.json.
 */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer {
    private final HttpServer server;
    private final File dataDir;

    public ConfigServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // SignalManager: POST medium_id and channel_id, answered with that app's positions
        server.createContext("/api/v1", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer(exchange, formValue(form, "medium_id"), "positions.json");
        });
        // SKUManager: GET <base><app_id>, answered with that app's weights
        server.createContext("/sku/", exchange ->
                answer(exchange, exchange.getRequestURI().getPath().substring("/sku/".length()), "sku.json"));
        server.start();
    }

    public String signalUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1";
    }

    public String skuUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/sku/";
    }

    public void stop() {
        server.stop(0);
    }

    private static String formValue(String form, String name) {
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private void answer(HttpExchange exchange, String appId, String fileName) throws IOException {
        File file = new File(new File(dataDir, appId), fileName);
        String body;
        if (appId.matches("\\w+") && file.isFile()) {
            String data = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            body = "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
        } else {
            body = "{\"code\":404,\"msg\":\"unknown app " + appId + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
