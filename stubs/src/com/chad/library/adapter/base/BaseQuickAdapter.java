// Stand-in for com.chad.library.adapter.base.BaseQuickAdapter: the name the app's adapters extend;
// the adapter itself is com.chad.library.a.a.a.
package com.chad.library.adapter.base;

import com.chad.library.a.a.a;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends a<T, VH> {
    public BaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }
}
