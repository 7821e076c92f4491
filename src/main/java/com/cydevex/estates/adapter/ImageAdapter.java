/*
 * Serves full-screen, zoomable images of ChildrenBeanX entries as ViewPager pages. instantiateItem
 * inflates a page, stacks a spinner over it, builds the image URL and loads it with Glide into a
 * PhotoView; the same view is the page's key, so isViewFromObject compares it and destroyItem
 * removes it. Each zoom gesture reports through ImageAdapterInterface whether the image is back at
 * or below normal scale. setDatas must be called before the pager asks for pages, and no page
 * state is saved or restored.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.view.DvlBigImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * description: 适配器
 */
public class ImageAdapter extends PagerAdapter {

    /**
     * Starts as an empty list, and setDatas ignores null, so this list is never null.
     */
    private List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> datas =
            new ArrayList<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX>();
    private DvlBigImagePagerActivity.ImageSize imageSize;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Replaced by a new view on every page created while imageSize is set, so it holds only the
     * last one.
     */
    private ImageView smallImageView = null;
    /**
     * Receives the zoom state; it must not be null, as onScaleChange calls it without a check.
     */
    ImageAdapterInterface imageAdapterInterface;

    public ImageAdapter(Context context, ImageAdapterInterface imageAdapterInterface) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageAdapterInterface = imageAdapterInterface;
    }

    public void setDatas(List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> datas1) {
        // A null argument keeps the previous list; a non-null one is used as is, and the pager is
        // not notified here.
        if (null != datas1)
            datas = datas1;
    }

    /**
     * Only whether this is null matters below: when set, each page gets an extra centred
     * ImageView.
     */
    public void setImageSize(DvlBigImagePagerActivity.ImageSize imageSize) {
        this.imageSize = imageSize;
    }

    @Override
    public int getCount() {
        return null == datas ? 0 : datas.size();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Together with the empty restoreState, nothing about the pages is kept across a restore.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        // The root of item_pager_image must be a FrameLayout, since it is cast to one below to add
        // the overlays.
        View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
        if (imageLayout != null) {
            final PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);

            if (imageSize != null) {
                smallImageView = new ImageView(context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                smallImageView.setLayoutParams(params);
                smallImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ((FrameLayout) imageLayout).addView(smallImageView);
            }

            // The spinner is added after the image views, so it draws on top of them, centred.
            final ProgressBar loading = new ProgressBar(context);
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            containerParams.gravity = Gravity.CENTER;
            loading.setLayoutParams(containerParams);
            loading.setIndeterminateDrawable(context.getDrawable(R.drawable.loading_dialog));
            ((FrameLayout) imageLayout).addView(loading);

            // A path containing "http" gets only the fixed suffix; one starting with "/storage/"
            // is a local file and is left unchanged; any other, such as "img/a.jpg", becomes the
            // image domain from AppConfig plus "img/a.jpg" plus the suffix.
            String url = datas.get(position).getImage_path();
            if (url.contains("http")) {
                url = url + "!auto_upc_info_lunbodatu_840_270";
            } else if (!url.startsWith("/storage/")) {
                url = AppConfig.getInstance().getAppMain().getData().getImg_domain_name() + url + "!auto_upc_info_lunbodatu_840_270";
            }

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.img_default_400_280)
                    .error(R.mipmap.img_default_400_280)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // thumbnail(0.1f) shows a copy at 10% of full size while the full image loads.
            Glide.with(context)
                    .load(url)
                    .thumbnail(0.1f)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure the spinner is kept visible; returning false lets Glide
                            // still show the error image.
                            loading.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the image into the PhotoView itself;
                            // the listener only hides the spinner.
                            loading.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageView);

            // Index 0 puts the page first among the container's children.
            view.addView(imageLayout, 0);

            imageView.setOnScaleChangeListener(new PhotoViewAttacher.OnScaleChangeListener() {
                @Override
                public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                    Log.i("------","----scaleFactor:"+scaleFactor+"----focusX:"+focusX+"----focusY:"+focusY+"----");
                    // scaleFactor is the step of this gesture only, so the resulting scale is the
                    // current scale times it. Above 1.0 means the image is zoomed in, and the host
                    // is told false. At 1.0 or below, it is told true.
                    if(imageView.getScale() * scaleFactor>Float.valueOf("1.0")){
                        imageAdapterInterface.changeLayoutStatus(false);
                    }else {
                        imageAdapterInterface.changeLayoutStatus(true);
                    }
                }
            });
        }
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity with the view is
        // the match.
        return view.equals(object);
    }

    public interface ImageAdapterInterface {
        /**
         * Receives true when the image is at or below its normal scale after a zoom step, false
         * when zoomed in.
         */
        public void changeLayoutStatus(boolean flag);
    }
}
