// Stand-in for the HTTP library's form POST request: only the members this app calls.
package h.f.i;

public class o extends q {
    private o(String path) {
        super(path);
    }

    /** A form POST to the base URL + path. */
    public static o n(String path) {
        return new o(path);
    }

    /** Adds a form field. */
    public o d(String key, Object value) {
        fields.put(key, value);
        return this;
    }
}
