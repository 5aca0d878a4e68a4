// Stand-in for the list adapter base of the quick-adapter library, under the short name the app
// calls (com.chad.library.a.a.a): only the members this app calls. It holds the items, makes each
// item view from the layout id, binds it through convert and hands item clicks to the listener.
package com.chad.library.a.a;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.d_2;
import com.chad.library.a.a.f.ViewGroupExtKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class a<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private d_2 onItemClickListener;
    private Context context;

    public a(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(VH holder, T item);

    /** The context of the list this adapter makes its item views for. */
    public Context getContext() {
        return context;
    }

    /** Sets the item click listener. */
    public void j0(d_2 listener) {
        onItemClickListener = listener;
    }

    /** Gives the item at the position. */
    public T T(int position) {
        return data.get(position);
    }

    /** Replaces the items and redraws the list. */
    public void f0(List<T> list) {
        data = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Every adapter of this app has BaseViewHolder itself as its holder type.
        @SuppressWarnings("unchecked")
        VH holder = (VH) new BaseViewHolder(ViewGroupExtKt.getItemView(parent, layoutResId));
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.a(this, view, position);
            }
        });
        convert(holder, data.get(position));
    }
}
