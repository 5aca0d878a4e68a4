/*
 * Shows one guide entry per list row, binding its title, description and time text and loading its
 * picture with Glide.
 */
package com.zenvora.youxigongl.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvora.youxigongl.entity.GonglueEntity;
import com.ys.zhushouys.R;

public class GonglueAdapter extends BaseQuickAdapter<GonglueEntity, BaseViewHolder> {

    public GonglueAdapter() {

        // The base adapter inflates item_home for each new row and calls convert whenever a row is
        // bound to an entity.
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, GonglueEntity item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.desc, item.getDesc());
        helper.setText(R.id.time, item.getTimeStr());

        // The launcher icon stays in the image view until the picture arrives, so a recycled row
        // never shows the previous entry's picture meanwhile.
        Glide.with(getContext()).load(item.getImage()).placeholder(R.mipmap.ic_launcher)
                .into(helper.getView(R.id.iv));
    }
}
