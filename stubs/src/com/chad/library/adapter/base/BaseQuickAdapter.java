// Stand-in for com.chad.library.adapter.base.BaseQuickAdapter: only the members this app calls. It
// holds the items, makes each item view from the layout id, binds it through convert and hands item
// clicks to the listener.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context context;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(VH holder, T item);

    /** The context of the list this adapter makes its item views for. */
    public Context getContext() {
        return context;
    }

    /** Sets the item click listener. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Gives the item at the position. */
    public T getItem(int position) {
        return data.get(position);
    }

    /** Replaces the items and redraws the list. */
    public void setList(List<T> list) {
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
        VH holder = (VH) new BaseViewHolder(AdapterUtilsKt.getItemView(parent, layoutResId));
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, view, position);
            }
        });
        convert(holder, data.get(position));
    }
}
