/*
 * Shows the images of one album group as a three-column grid inside a PhotoAlbumActivity page.
 * initView reads an ImgDataBean from the "data" argument and builds an adapter over its children.
 * For each cell the adapter fills in the title and date, a type badge and the image. Tapping a
 * "vr" or "video" item opens its link_url in a web view titled with the item title. Tapping any
 * other item asks the hosting PhotoAlbumActivity to open its big-image pager at that item's id.
 * recyclerview_img is assigned by PhotoAlbumChildenFragment_ViewBinding.
 */
package com.cydevex.estates.view.dvlpmt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.PhotoAlbumActivity;
import com.cydevex.estates.view.base.DBaseLayFragment;

public class PhotoAlbumChildenFragment extends DBaseLayFragment {

    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    private DBaseRecyclerAdapter<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> adapter;
    /**
     * The host activity, captured in initView and used as the context for the adapter, the Glide
     * loads and the web view intent.
     */
    private Context mContext;
    /**
     * The album group taken from the arguments; its children list is the data set shown in the
     * grid.
     */
    private DevelopmentInfo2Response.DataBean.ImgDataBean    imgDataBeans;

    @Override
    protected int setContentView() {
        return R.layout.fragment_photo_album;
    }

    @Override
    protected void initView() {
        mContext = getActivity();

        // With no arguments the fragment gets no layout manager, adapter or click listener, so the
        // grid stays empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            imgDataBeans = (DevelopmentInfo2Response.DataBean.ImgDataBean) bundle.getSerializable("data");

            // Items fill rows of three, so seven children give rows of 3, 3 and 1.
            recyclerview_img.setLayoutManager(new GridLayoutManager(mContext,3));
            adapter = new DBaseRecyclerAdapter<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX>(mContext, imgDataBeans.getChildren(), R.layout.item_photoalbum) {
                @Override
                public void convert(DBaseRecyclerHolder holder, DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX bean, int position, boolean isScrolling) {
                    holder.setText(R.id.tv_name, bean.getImg_title());
                    holder.setText(R.id.tv_time, bean.getImg_date());

                    // The badge follows the item type: "vr" shows the VR icon, "video" shows the
                    // play icon, and anything else hides it. The GONE branch matters because
                    // holders are recycled, so a cell that showed a badge for an earlier item
                    // would keep it otherwise.
                    if(bean.getType().equals("vr"))
                    {
                        holder.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
                        ((ImageView)holder.getView(R.id.iv_icon)).setImageResource(R.mipmap.icon_gray_vr);
                    }else if(bean.getType().equals("video"))
                    {
                        holder.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
                        ((ImageView)holder.getView(R.id.iv_icon)).setImageResource(R.mipmap.icon_gray_play);
                    }
                    else
                    {
                        holder.getView(R.id.iv_icon).setVisibility(View.GONE);
                    }

                    // Loads the picture at image_path into the cell's GlideFrameLayout, which
                    // replaces whatever a recycled holder last showed.
                    GlideUtils.loadTargetImg(mContext, bean.getImage_path(), (GlideFrameLayout) holder.getView(R.id.gfl_img));
                }
            };
            recyclerview_img.setAdapter(adapter);
            adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX bean, int position) {
                    // Uses the same type test as the badge, so items with a VR or play icon open a
                    // web link and plain photos open the pager.
                    if(bean.getType().equals("vr") || bean.getType().equals("video"))
                    {
                        WebViewIntent.intentUrlNoTokenAndTile(mContext,bean.getLink_url(),bean.getImg_title());
                    }
                    else
                    {
                        ((PhotoAlbumActivity)getActivity()).intentBigImagePager(bean.getId());
                    }
                }
            });
        }

    }

    /**
     * Left empty because all of this fragment's data arrives through the arguments read in
     * initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * Nothing changes when the fragment becomes visible or hidden, since the grid is built once in
     * initView.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * No views here are wired for clicks, so this hook is unused; grid taps go through the
     * adapter's OnClickListener.
     */
    @Override
    protected void onMultiClick(View v) {

    }
}
