// Stand-in for the app's own config backend (POST <base>/api/queryConfigByKey), serving configs by
// key from a JSON data file: {"<key>": {<obj>}}.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer {
    private final HttpServer server;
    private final File dataFile;

    private ConfigServer(HttpServer server, File dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port); base URL http://127.0.0.1:port()/m/. */
    public static ConfigServer start(File dataFile, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ConfigServer config = new ConfigServer(server, dataFile);
        server.createContext("/m/api/queryConfigByKey", config::queryConfigByKey);
        server.start();
        return config;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void queryConfigByKey(HttpExchange exchange) throws IOException {
        String key = null;
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : form.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && URLDecoder.decode(pair[0], "UTF-8").equals("key")) {
                key = URLDecoder.decode(pair[1], "UTF-8");
            }
        }
        JsonObject configs;
        try (Reader in = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            configs = new Gson().fromJson(in, JsonObject.class);
        }
        String reply = key != null && configs.has(key)
                ? "{\"code\":200,\"msg\":\"ok\",\"obj\":" + configs.get(key) + "}"
                : "{\"code\":404,\"msg\":\"unknown key\",\"obj\":null}";
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
