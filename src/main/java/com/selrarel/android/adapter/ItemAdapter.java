/*
 * Binds each Item to a row_item row, showing its name and the first of its image links, cropped
 * into a circle by Glide.
 */
package com.selrarel.android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrarel.android.R;
import com.selrarel.android.models.Item;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ItemAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {

    public ItemAdapter(List<Item> data) {
        super(R.layout.row_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Item item) {
        helper.setText(R.id.name, item.getName());
        // Rows whose item has a null or empty image list make no Glide call, so a recycled view
        // keeps the image it last held. Only index 0 is ever shown, e.g. for a list of three
        // links.
        if (item.getImagesLink() != null && item.getImagesLink().size() > 0) {
            Glide.with(mContext)
                    .load(item.getImagesLink().get(0))
                    .crossFade()

                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .error(R.mipmap.ic_launcher)
                    .into((ImageView) helper.getView(R.id.image));
        }
    }
}
