// Stand-in for butterknife.internal.Utils: only the members the app's _ViewBinding classes call.
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    /** Gives the view with the id; fails naming the field or method (who) when there is none. */
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID 0x" + Integer.toHexString(id)
                    + " for " + who + " was not found.");
        }
        return view;
    }

    /** As findRequiredView, and fails too when the view is not a cls. */
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = findRequiredView(source, id, who);
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View with ID 0x" + Integer.toHexString(id) + " for " + who
                    + " is a " + view.getClass().getName() + ", not a " + cls.getName() + ".");
        }
        return cls.cast(view);
    }
}
