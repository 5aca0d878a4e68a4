// Stand-in for the observable the HTTP library's q.b(Class) returns: only the members this app calls.
package h.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import java.io.IOException;

public class Call<T> {
    private final q request;
    private final Class<T> type;

    Call(q request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    /** Binds the call to the scope's owner and the main thread. */
    public f_2<T> g(h_2 scope) {
        return new f_2<>(this, scope);
    }

    /** Sends the request and parses the JSON reply; blocking, so it runs off the main thread. */
    public T execute() throws Exception {
        T result = new Gson().fromJson(request.execute(), type);
        if (result == null) {
            throw new IOException("empty reply");
        }
        return result;
    }
}
