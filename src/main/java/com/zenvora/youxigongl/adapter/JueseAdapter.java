/*
 * Binds each character entity to an item_juese row, showing its name and a picture that Glide
 * loads from the entity's image value.
 */
package com.zenvora.youxigongl.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvora.youxigongl.entity.JueseEntity;
import com.ys.zhushouys.R;

public class JueseAdapter extends BaseQuickAdapter<JueseEntity, BaseViewHolder> {

    public JueseAdapter() {
        super(R.layout.item_juese);
    }

    @Override
    protected void convert(BaseViewHolder helper, JueseEntity item) {
        helper.setText(R.id.name, item.getName());
        // Unlike the guide list, no placeholder is set, so the image view stays empty until Glide
        // delivers the picture.
        Glide.with(getContext()).load(item.getImage()).into(helper.getView(R.id.iv));
    }
}
