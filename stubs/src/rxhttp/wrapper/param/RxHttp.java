// Stand-in for the HTTP library's request class: only the members this app calls.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.zenvora.youxigongl.entity.ApiConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public class RxHttp {
    private final String path;
    final Map<String, Object> fields = new LinkedHashMap<>();

    RxHttp(String path) {
        this.path = path;
    }

    /** A form POST to the base URL + path. */
    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(path);
    }

    /**
     * The reply of this request parsed into {@code type}; nothing is sent until subscribed, and the
     * request blocks, so it is subscribed to off the main thread.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            T result = new Gson().fromJson(execute(), type);
            if (result == null) {
                throw new IOException("empty reply");
            }
            return result;
        });
    }

    /** Posts the form fields to the base URL (system property api.baseUrl, else ApiConfig.baseUrl) + path. */
    String execute() throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
        }
        byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);
        URL url = new URL(System.getProperty("api.baseUrl", ApiConfig.baseUrl) + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // A fixed length also stops the JDK from silently sending the POST a second time.
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            // RxHttp fails only outside 200-299; this stub also fails on any other 2xx, such as
            // 204.
            if (status != 200) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, n);
                }
                return reply.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
