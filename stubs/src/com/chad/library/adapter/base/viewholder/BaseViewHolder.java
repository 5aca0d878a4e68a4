// Stand-in for com.chad.library.adapter.base.viewholder.BaseViewHolder: only the members this app
// calls, both working on the views of the item view.
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public <T extends View> T getView(int viewId) {
        // A missing id gives null here; the library throws instead.
        return itemView.findViewById(viewId);
    }
}
