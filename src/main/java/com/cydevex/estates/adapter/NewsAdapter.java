/*
 * Binds each GankModel in the list to an item_news row. It fills the row's text views from the
 * model and feeds a nine-grid view with the model's image URLs. BaseQuickAdapter calls convert
 * with the row's holder each time a row is bound.
 */
package com.cydevex.estates.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydevex.estates.R;
import com.cydevex.estates.model.GankModel;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<GankModel> {

    public NewsAdapter(List<GankModel> data) {
        super(R.layout.item_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GankModel item) {

        // Both title and desc show item.desc; publishedAt is dereferenced for toString, so a null
        // date throws here.
        helper.setText(R.id.title, item.desc)
                .setText(R.id.desc, item.desc)
                .setText(R.id.pubDate, item.publishedAt.toString())
                .setText(R.id.source, item.source);

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        NineGridView nineGridView = helper.getView(R.id.nineGrid);

        // Rebuilt on every bind; a null images field gives an empty list instead of failing.
        List<ImageInfo> infos = new ArrayList<>();
        if (item.images != null) {
            for (String s : item.images) {
                ImageInfo info = new ImageInfo();
                // The same URL serves as thumbnail and full-size image.
                info.setThumbnailUrl(s);
                info.setBigImageUrl(s);
                infos.add(info);
            }
        }
        // A new click adapter is attached on each bind, so a reused row shows only this item's
        // images.
        nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, infos));
    }
}
