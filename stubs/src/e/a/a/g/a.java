// Stand-in for the Rx library's observer base class: only the members this app calls.
package e.a.a.g;

public abstract class a<T> {
    /** Next value. */
    public abstract void g(T value);

    /** Failure; no other call follows. */
    public abstract void b(Throwable error);

    /** Completed after the value. */
    public abstract void a();
}
