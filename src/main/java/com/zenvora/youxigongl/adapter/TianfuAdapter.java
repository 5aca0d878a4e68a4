/*
 * Lists talent entries with item_tianfu rows, reusing the character entity type but showing only
 * its name text.
 */
package com.zenvora.youxigongl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvora.youxigongl.entity.JueseEntity;
import com.ys.zhushouys.R;

public class TianfuAdapter extends BaseQuickAdapter<JueseEntity, BaseViewHolder> {

    public TianfuAdapter() {
        super(R.layout.item_tianfu);
    }

    @Override
    protected void convert(BaseViewHolder helper, JueseEntity item) {
        // The entity's image value is never read here, so the layout needs no image view.
        helper.setText(R.id.name, item.getName());
    }

}
