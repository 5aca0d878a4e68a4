// Stand-in for androidx.recyclerview.widget.RecyclerView: only the members this app calls.
// It binds every item of its adapter, lays the items out in rows of the GridLayoutManager's span
// count (one horizontal row of equal cells per span), adds each ItemDecoration's offsets to the
// item's margins, and binds again when the adapter's data changes. The rows sit in a vertical
// scroll view, so a drag scrolls them when they are taller than the list.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    public static final int NO_POSITION = -1;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final LinearLayout rows;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        fill();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.views.remove(this);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        fill();
    }

    public void addItemDecoration(ItemDecoration decor) {
        decorations.add(decor);
        fill();
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return NO_POSITION;
    }

    /** Makes and binds a holder for every item, then places them row by row. */
    void fill() {
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((ViewGroup) rows.getChildAt(i)).removeAllViews();
        }
        rows.removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            holders.add(adapter.createAndBind(this, i));
        }
        int span = layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        State state = new State();
        LinearLayout row = null;
        for (ViewHolder holder : holders) {
            if (holder.position % span == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(span);
                rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            Rect offsets = new Rect();
            for (ItemDecoration decor : decorations) {
                Rect r = new Rect();
                decor.getItemOffsets(r, holder.itemView, this, state);
                offsets.left += r.left;
                offsets.top += r.top;
                offsets.right += r.right;
                offsets.bottom += r.bottom;
            }
            // Unlike the library, the item's own width is dropped: every cell gets width 0 and
            // weight 1, plus the summed decoration offsets as extra margins.
            row.addView(holder.itemView, cellParams(holder.itemView.getLayoutParams(), offsets));
        }
    }

    private static LinearLayout.LayoutParams cellParams(ViewGroup.LayoutParams own, Rect offsets) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                own != null ? own.height : LayoutParams.WRAP_CONTENT, 1f);
        if (own instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) own;
            lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        lp.leftMargin += offsets.left;
        lp.topMargin += offsets.top;
        lp.rightMargin += offsets.right;
        lp.bottomMargin += offsets.bottom;
        return lp;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.fill();
            }
        }

        private VH createAndBind(RecyclerView parent, int position) {
            // Always view type 0, since this stub's Adapter has no getItemViewType, which the
            // library asks for each position.
            VH holder = onCreateViewHolder(parent, 0);
            holder.position = position;
            onBindViewHolder(holder, position);
            return holder;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    public abstract static class LayoutManager {
    }
}
