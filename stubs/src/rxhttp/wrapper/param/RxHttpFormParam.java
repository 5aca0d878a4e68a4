// Stand-in for the HTTP library's form POST request: only the members this app calls.
package rxhttp.wrapper.param;

public class RxHttpFormParam extends RxHttp {
    RxHttpFormParam(String path) {
        super(path);
    }

    /** Adds a form field. */
    public RxHttpFormParam add(String key, Object value) {
        fields.put(key, value);
        return this;
    }
}
