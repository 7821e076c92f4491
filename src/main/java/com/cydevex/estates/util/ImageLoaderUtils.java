/*
 * Loads images into ImageViews with Glide or Picasso, and converts between dp and px using the
 * screen density. The two display overloads use Glide: one for a network url, one for a resource
 * id, each with its own placeholder, error image and disk-cache rule. The two listing methods read
 * the screen size from DisplayUtil. From it they pick a target width and height, then load through
 * Picasso with centerCrop, resize and a bordered rounded-corner transformation. No state is kept
 * between calls; each call builds its own options and transformation.
 */
package com.cydevex.estates.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydevex.estates.R;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

/**
 * 框架加载数据与展示
 *  bumptech/glide glide
 *
 */
public class ImageLoaderUtils {
    /**
     * 展示网络图片
     */
    public static void display(Context context, ImageView imageView, String url) {
        // Fails fast with IllegalArgumentException on a null target, before any request is built;
        // context and url are not checked here.
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // The loading drawable shows while fetching and the holder image on failure.
        // DiskCacheStrategy.NONE stores nothing on disk, so a repeated url is fetched again unless
        // Glide's memory cache still holds it.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_loading_rotate)
                .error(R.mipmap.bga_pp_ic_holder_light)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Glide.with(context) ties the request to that context's lifecycle, and into() replaces
        // any earlier Glide request on the same ImageView.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 展示drawable图片
     */
    public static void display(Context context, ImageView imageView, int url) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // Here url holds a resource id. centerCrop fills the view, and RESOURCE caches the
        // decoded, cropped result on disk for later loads.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.addphoto)
                .error(R.drawable.ic_default_color)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);

    }

    /**
     * 全部房源展示图片处理
     */
    public static void showAllListHousePic(Context mContext, final ImageView imageView, String imgUrl) {
        LogUtil.i("showAllHousePic---------imgUrl=" + imgUrl);
        // Builds 5dp corners that are not oval, with a 0.5dp light grey border. Picasso runs this
        // after the crop and resize below.
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.parseColor("#eeeeee"))
                .borderWidthDp(0.5f)
                .cornerRadiusDp(5)
                .oval(false)
                .build();

        // Target width is the screen width less a fixed 200, e.g. 1080 - 200 = 880.
        int picWidth = DisplayUtil.getScreenWidth() - 200;
        // Heights must match exactly, so a screen height of 2340 falls to the else branch: 680
        // high, with the 670x460 default image. Each branch sets the view's minimum height to the
        // same value it resizes to, so the row keeps its space while loading.
        if (DisplayUtil.getScreenHeight() == 2880) {
            imageView.setMinimumHeight(980);
            Picasso.with(mContext).load(imgUrl).transform(transformation).centerCrop().resize(picWidth, 980).placeholder(R.mipmap.img_default_670_490).error(R.mipmap.img_default_670_490).into(imageView);
        } else if (DisplayUtil.getScreenHeight() == 2560) {
            imageView.setMinimumHeight(880);
            Picasso.with(mContext).load(imgUrl).transform(transformation).centerCrop().resize(picWidth, 880).placeholder(R.mipmap.img_default_720_400).error(R.mipmap.img_default_720_400).into(imageView);
        } else if (DisplayUtil.getScreenHeight() == 2440) {
            imageView.setMinimumHeight(850);
            Picasso.with(mContext).load(imgUrl).transform(transformation).centerCrop().resize(picWidth, 850).placeholder(R.mipmap.img_default_720_400).error(R.mipmap.img_default_720_400).into(imageView);
        } else if (DisplayUtil.getScreenHeight() == 2160) {
            imageView.setMinimumHeight(820);
            Picasso.with(mContext).load(imgUrl).transform(transformation).centerCrop().resize(picWidth, 820).placeholder(R.mipmap.img_default_670_490).error(R.mipmap.img_default_670_490).into(imageView);
        } else if (DisplayUtil.getScreenHeight() == 1920) {
            imageView.setMinimumHeight(780);
            Picasso.with(mContext).load(imgUrl).transform(transformation).centerCrop().resize(picWidth, 780).placeholder(R.mipmap.img_default_670_490).error(R.mipmap.img_default_670_490).into(imageView);
        } else if (DisplayUtil.getScreenHeight() == 1280) {
            imageView.setMinimumHeight(490);
            Picasso.with(mContext).load(imgUrl).transform(transformation).centerCrop().resize(picWidth, 490).placeholder(R.mipmap.img_default_670_490).error(R.mipmap.img_default_670_490).into(imageView);
        } else {
            imageView.setMinimumHeight(680);
            Picasso.with(mContext).load(imgUrl).transform(transformation).centerCrop().resize(picWidth, 680).placeholder(R.mipmap.img_default_670_460).error(R.mipmap.img_default_670_460).into(imageView);
        }
    }

    /**
     * 展示代发布房产评论里面图片
     */
    public static void showAllSendHousePic(Context mContext, final ImageView imageView, String imgUrl) {
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.parseColor("#999999"))
                .borderWidthDp(0.2f)
                .cornerRadiusDp(5)
                .oval(false)
                .build();
        // Each image gets half the screen width less 50, e.g. 1440 / 2 - 50 = 670; integer
        // division drops an odd pixel.
        int picWidth = DisplayUtil.getScreenWidth() / 2 - 50;
        // Unlike the listing method, this first test is >=, so any height of 2880 or more uses
        // 530. The other heights must match exactly, and 1920 and 2160 share one size.
        if (DisplayUtil.getScreenHeight() >= 2880) {
            Picasso.with(mContext).load(imgUrl).transform(transformation).centerCrop().resize(picWidth, 530).placeholder(R.mipmap.img_default_580_460).error(R.mipmap.img_default_580_460).into(imageView);
        } else if (DisplayUtil.getScreenHeight() == 2560) {
            LogUtil.i("2560picWidth----" + picWidth + ";picHeight=460");
            // This branch ignores picWidth and always resizes to 650 by 520. It and the 2440
            // branch set no error drawable.
            Picasso.with(mContext).load(imgUrl).transform(transformation).centerCrop().resize(650, 520).placeholder(R.mipmap.img_default_490_390).into(imageView);
        } else if (DisplayUtil.getScreenHeight() == 2440) {
            Picasso.with(mContext).load(imgUrl).transform(transformation).centerCrop().resize(picWidth, 425).placeholder(R.mipmap.img_default_720_400).into(imageView);
        } else if (DisplayUtil.getScreenHeight() == 1920 || DisplayUtil.getScreenHeight() == 2160) {
            LogUtil.i("picWidth----" + picWidth + ";picHeight=390");
            Picasso.with(mContext).load(imgUrl).transform(transformation).centerCrop().resize(picWidth, 390).placeholder(R.mipmap.img_default_490_390).error(R.mipmap.img_default_490_390).into(imageView);
        } else if (DisplayUtil.getScreenHeight() == 1280) {
            // At a height of 1280 the width gets 10 extra pixels and the height is 280.
            Picasso.with(mContext).load(imgUrl).transform(transformation).centerCrop().resize(picWidth + 10, 280).placeholder(R.mipmap.img_default_490_390).error(R.mipmap.img_default_490_390).into(imageView);
        } else {
            Picasso.with(mContext).load(imgUrl).transform(transformation).centerCrop().resize(picWidth, 340).placeholder(R.mipmap.img_default_490_390).error(R.mipmap.img_default_490_390).into(imageView);
        }
    }

    /**
     * 根据手机分辨率从DP转成为PX
     */
    public static int dip2px(Context context, float dpValue) {
        // Density is pixels per dp. Adding 0.5 before the int cast rounds positive values to
        // nearest, e.g. 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, so 21. Negative inputs
        // truncate toward zero instead.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机分辨率PX(像素)转成为DP
     */
    public static int px2dip(Context context, float pxValue) {
        // This is the inverse of dip2px with the same rounding: 45 px at density 3.0 gives 15.0 +
        // 0.5, so 15.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
