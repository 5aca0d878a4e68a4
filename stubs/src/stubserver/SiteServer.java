// Stand-in for the guide site the app scrapes: serves the pages and images under a folder over
// http (127.0.0.2:80) and https (127.0.0.2:443, certificate from stubs/site.p12). A hosts file
// (-Djdk.net.hosts.file=stubs/hosts) maps the site's host name to 127.0.0.2.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class SiteServer {

    private static final String STARTED = "stub.site.started";

    private SiteServer() {
    }

    /**
     * Starts both servers once per JVM; later calls (from any class loader) do nothing.
     */
    public static synchronized void start(File root) {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        try {
            HttpHandler handler = exchange -> serve(root, exchange);
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.2", 80), 0);
            http.createContext("/", handler);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();

            KeyStore keys = KeyStore.getInstance("PKCS12");
            char[] password = "changeit".toCharArray();
            try (InputStream in = new FileInputStream(new File(root.getAbsoluteFile().getParentFile(), "site.p12"))) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.2", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", handler);
            https.setExecutor(Executors.newCachedThreadPool());
            https.start();
        } catch (Exception e) {
            throw new IllegalStateException("site server did not start", e);
        }
        System.setProperty(STARTED, "true");
    }

    /**
     * A test holds every answer while the property stub.site.hold is "true", and makes every page
     * missing while stub.site.down is "true".
     */
    private static void serve(File root, HttpExchange exchange) throws IOException {
        while (Boolean.getBoolean("stub.site.hold")) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        String path = exchange.getRequestURI().getPath();
        File file = new File(root, path);
        if (path.endsWith("/") || file.isDirectory()) {
            file = new File(file, "index.html");
        }
        byte[] body = null;
        if (!path.contains("..") && file.isFile() && !Boolean.getBoolean("stub.site.down")) {
            body = Files.readAllBytes(file.toPath());
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
