/*
 * Binds each Category to a row_category grid cell. The name goes into the text view, and Glide
 * loads the image asynchronously, cross-fading it in.
 */
package com.selrarel.android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrarel.android.R;
import com.selrarel.android.models.Category;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    public CategoryAdapter(List<Category> data) {
        super(R.layout.row_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        helper.setText(R.id.name, item.getName());
        // If the image fails to load, the launcher icon is shown in its place.
        Glide.with(mContext)
                .load(item.getImage())
                .crossFade()
                .error(R.mipmap.ic_launcher)
                .into((ImageView) helper.getView(R.id.image));
    }
}
