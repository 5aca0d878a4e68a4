// Stand-in for androidx.fragment.app.Fragment: only the members this app calls.
// Lifecycle: onCreate, then the view from onCreateView is placed in its container and set
// (getView) before onViewCreated; onDestroyView and onDestroy run when the host goes away.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private FragmentActivity activity;
    private View view;
    private Bundle arguments;
    private FragmentManager childManager;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final Context requireContext() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    /**
     * Unlike androidx, which throws IllegalStateException before the fragment is attached, this
     * stub makes the child manager at any time.
     */
    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(this);
        }
        return childManager;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    /**
     * Unlike androidx, no onAttach runs before onCreate here, and onCreate always gets a null
     * saved state.
     */
    void performAdd(FragmentActivity host, ViewGroup container) {
        activity = host;
        onCreate(null);
        View v = onCreateView(LayoutInflater.from(host), container, null);
        if (v != null) {
            view = v;
            container.addView(v);
            onViewCreated(v, null);
        }
    }

    void performDestroy() {
        if (childManager != null) {
            childManager.destroy();
        }
        if (view != null) {
            onDestroyView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
        }
        onDestroy();
        activity = null;
    }
}
