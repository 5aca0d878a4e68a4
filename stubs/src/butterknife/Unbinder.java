// Stand-in for butterknife.Unbinder: what bind() returns. No members to implement, since the
// app's _ViewBinding classes implement it without any.
package butterknife;

public interface Unbinder {
    /** Returned when the target has no binding. */
    Unbinder EMPTY = new Unbinder() {
    };
}
