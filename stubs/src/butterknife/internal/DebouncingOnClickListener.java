// Stand-in for butterknife.internal.DebouncingOnClickListener: runs doClick for a click and drops
// any further click that comes before the main looper has moved past the first one.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    /**
     * This flag belongs to each listener here. In the real class it is static, so one click blocks
     * every listener.
     */
    private boolean enabled = true;

    @Override
    public final void onClick(View v) {
        if (!enabled) {
            return;
        }
        enabled = false;
        new Handler(Looper.getMainLooper()).post(() -> enabled = true);
        doClick(v);
    }

    public abstract void doClick(View v);
}
