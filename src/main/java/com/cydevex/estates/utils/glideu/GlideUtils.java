/*
 * Loads images with Glide for the app's views. Relative paths are turned into full URLs, and each
 * call site gets its own placeholder, error image, scaling, cache and corner options. Every public
 * loader resolves the URL the same way and then builds a RequestOptions. ImageView loaders hand
 * the request straight to Glide. Loaders for the GlideFrameLayout family first wrap the layout in
 * a CustomViewTarget from a private factory; that target hides the layout's bar and sets the
 * drawable when the load succeeds, fails with an error drawable, or is cleared with a placeholder.
 * dip2px turns dp into pixels for the corner radii.
 */
package com.cydevex.estates.utils.glideu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.dutils.CornerTransform;

/**
 * Holds only static helpers and no fields, so calls from different screens share nothing except
 * Glide's own process-wide caches.
 */
public class GlideUtils {

    /**
     * Adapts a GlideFrameLayout to Glide's CustomViewTarget so results reach the layout through
     * its setImageDrawable rather than through an ImageView. Each callback that shows a drawable
     * calls setBarVisible(View.GONE) first, so the bar is hidden by whichever outcome arrives.
     * Only loadTargetImg and loadTargetImgOther use this target.
     */
    private static CustomViewTarget<GlideFrameLayout, Drawable> getTarget(final GlideFrameLayout view) {
        return new CustomViewTarget<GlideFrameLayout, Drawable>(view) {
            @Override
            protected void onResourceCleared(Drawable placeholder) {
                // Glide may clear a target with a null placeholder; in that case the layout keeps
                // its current drawable and bar state instead of being blanked.
                if (placeholder != null) {
                    view.setBarVisible(View.GONE);
                    view.setImageDrawable(placeholder);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The error drawable is the one set by the request's error(...) option; when it is
                // null the bar stays as it was and the layout is not touched.
                if (errorDrawable != null) {
                    view.setBarVisible(View.GONE);
                    view.setImageDrawable(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                // The resource is non-null here, so the bar is hidden unconditionally; the
                // transition argument is ignored, so no Glide animation is played on this target.
                view.setBarVisible(View.GONE);
                view.setImageDrawable(resource);
            }
        };
    }

    /**
     * Same callback behaviour as getTarget, typed for GlideFrameLayout2Top10Radius. It shares the
     * name getTarget2 with the next method, and Java picks between them by the argument's declared
     * type, so loadTargetImg22 reaches this one.
     */
    private static CustomViewTarget<GlideFrameLayout2Top10Radius, Drawable> getTarget2(final GlideFrameLayout2Top10Radius view) {
        return new CustomViewTarget<GlideFrameLayout2Top10Radius, Drawable>(view) {
            @Override
            protected void onResourceCleared(Drawable placeholder) {
                if (placeholder != null) {
                    view.setBarVisible(View.GONE);
                    view.setImageDrawable(placeholder);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (errorDrawable != null) {
                    view.setBarVisible(View.GONE);
                    view.setImageDrawable(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                view.setBarVisible(View.GONE);
                view.setImageDrawable(resource);
            }
        };
    }

    /**
     * Overload for GlideFrameLayout2TopRadius, picked at compile time from loadTargetImg2;
     * changing that loader's parameter type would silently switch to the other overload or stop
     * compiling.
     */
    private static CustomViewTarget<GlideFrameLayout2TopRadius, Drawable> getTarget2(final GlideFrameLayout2TopRadius view) {
        return new CustomViewTarget<GlideFrameLayout2TopRadius, Drawable>(view) {
            @Override
            protected void onResourceCleared(Drawable placeholder) {
                if (placeholder != null) {
                    view.setBarVisible(View.GONE);
                    view.setImageDrawable(placeholder);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (errorDrawable != null) {
                    view.setBarVisible(View.GONE);
                    view.setImageDrawable(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                view.setBarVisible(View.GONE);
                view.setImageDrawable(resource);
            }
        };
    }

    /**
     * Same pattern for GlideFrameLayout2BottomRadius; only loadTargetImg3 calls it.
     */
    private static CustomViewTarget<GlideFrameLayout2BottomRadius, Drawable> getTarget3(final GlideFrameLayout2BottomRadius view) {
        return new CustomViewTarget<GlideFrameLayout2BottomRadius, Drawable>(view) {
            @Override
            protected void onResourceCleared(Drawable placeholder) {
                if (placeholder != null) {
                    view.setBarVisible(View.GONE);
                    view.setImageDrawable(placeholder);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (errorDrawable != null) {
                    view.setBarVisible(View.GONE);
                    view.setImageDrawable(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                view.setBarVisible(View.GONE);
                view.setImageDrawable(resource);
            }
        };
    }

    /**
     * Same pattern for GlideFrameLayout2TopLeftRadius; only loadTargetImg4 calls it.
     */
    private static CustomViewTarget<GlideFrameLayout2TopLeftRadius, Drawable> getTarget4(final GlideFrameLayout2TopLeftRadius view) {
        return new CustomViewTarget<GlideFrameLayout2TopLeftRadius, Drawable>(view) {
            @Override
            protected void onResourceCleared(Drawable placeholder) {
                if (placeholder != null) {
                    view.setBarVisible(View.GONE);
                    view.setImageDrawable(placeholder);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (errorDrawable != null) {
                    view.setBarVisible(View.GONE);
                    view.setImageDrawable(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                view.setBarVisible(View.GONE);
                view.setImageDrawable(resource);
            }
        };
    }

    /**
     * Same pattern for GlideFrameLayout2TopRightRadius; only loadTargetImg5 calls it.
     */
    private static CustomViewTarget<GlideFrameLayout2TopRightRadius, Drawable> getTarget5(final GlideFrameLayout2TopRightRadius view) {
        return new CustomViewTarget<GlideFrameLayout2TopRightRadius, Drawable>(view) {
            @Override
            protected void onResourceCleared(Drawable placeholder) {
                if (placeholder != null) {
                    view.setBarVisible(View.GONE);
                    view.setImageDrawable(placeholder);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (errorDrawable != null) {
                    view.setBarVisible(View.GONE);
                    view.setImageDrawable(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                view.setBarVisible(View.GONE);
                view.setImageDrawable(resource);
            }
        };
    }

    /**
     * Same pattern for GlideFrameLayout2; only loadTargetImg0 calls it.
     */
    private static CustomViewTarget<GlideFrameLayout2, Drawable> getTarget0(final GlideFrameLayout2 view) {
        return new CustomViewTarget<GlideFrameLayout2, Drawable>(view) {
            @Override
            protected void onResourceCleared(Drawable placeholder) {
                if (placeholder != null) {
                    view.setBarVisible(View.GONE);
                    view.setImageDrawable(placeholder);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (errorDrawable != null) {
                    view.setBarVisible(View.GONE);
                    view.setImageDrawable(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                view.setBarVisible(View.GONE);
                view.setImageDrawable(resource);
            }
        };
    }

    /**
     * 中间裁剪图片
     *
     * @param context
     * @param imgUrl
     * @param targetView
     */
    public static void loadCenterImg(final Context context, String imgUrl, ImageView targetView) {
        // URL resolution shared by every loader. When countStr reports fewer than one match for
        // "https:" and also for "http:", the value is treated as a relative path and appended to
        // getConfigPicUrl(). For example, "house/1.jpg" becomes the base followed directly by
        // "house/1.jpg", while a value containing "http:" is passed through. No separator is
        // added, so the base and the path must agree on the slash between them.
        String url = null;
        if (StringUtils.countStr(imgUrl, "https:") < 1 && StringUtils.countStr(imgUrl, "http:") < 1) {
            url = AppConfig.getInstance().getConfigPicUrl() + imgUrl;
        } else {
            url = imgUrl;
        }

        // The same drawable covers both loading and failure. dontAnimate asks Glide to skip any
        // transition. centerCrop fills the view's bounds and crops the overflow.
        // DiskCacheStrategy.ALL keeps both the fetched data and the transformed result on disk, so
        // later loads at the same size can skip decoding and cropping.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_400_280)
                .error(R.mipmap.img_default_400_280)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide.with(context) ties the request to the lifecycle of the component behind the
        // context. into(ImageView) cancels any earlier request on the same view, so a recycled
        // list row does not end up showing an older image.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(targetView);
    }

    /**
     * 加载网络图片
     *
     * @param context
     * @param imgUrl
     * @param targetView
     */
    public static void loadHttpImg(final Context context, String imgUrl, ImageView targetView) {
        // Same URL rule as loadCenterImg, so relative paths and absolute URLs are both accepted.
        String url = null;
        if (StringUtils.countStr(imgUrl, "https:") < 1 && StringUtils.countStr(imgUrl, "http:") < 1) {
            url = AppConfig.getInstance().getConfigPicUrl() + imgUrl;
        } else {
            url = imgUrl;
        }

        // No scaling transform is set here, so Glide derives one from the ImageView's scaleType
        // when the request is applied.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(targetView);
    }

    /**
     * 加载网络图片
     *
     * @param context
     * @param imgUrl
     * @param targetView
     */
    public static void loadHttpImg2Fillet(final Context context, String imgUrl, ImageView targetView) {
        // The radius is 8dp converted for this screen; at density 3.0 that is 8 * 3.0 + 0.5 =
        // 24.5, truncated to 24 px. setExceptCorner receives false for all four of its flags.
        CornerTransform transform = new CornerTransform(context, dip2px(context, 8));
        transform.setExceptCorner(false, false, false, false);

        String url = null;
        if (StringUtils.countStr(imgUrl, "https:") < 1 && StringUtils.countStr(imgUrl, "http:") < 1) {
            url = AppConfig.getInstance().getConfigPicUrl() + imgUrl;
        } else {
            url = imgUrl;
        }

        // skipMemoryCache(true) keeps these bitmaps out of Glide's memory cache, so each bind
        // reads again from disk or network. No diskCacheStrategy is set, so Glide's default disk
        // strategy applies. Because an explicit transform is set, Glide adds none from the
        // ImageView's scaleType.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_b)
                .error(R.mipmap.img_default_b)
                .transform(transform)
                .skipMemoryCache(true);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(targetView);
    }

    /**
     * 加载网络图片
     *
     * @param context
     * @param imgUrl
     * @param targetView
     */
    public static void loadHttpImg3Fillet(final Context context, String imgUrl, ImageView targetView) {
        // Same as loadHttpImg2Fillet but with a 20dp radius; at density 2.75 this gives 20 * 2.75
        // + 0.5 = 55.5, truncated to 55 px.
        CornerTransform transform = new CornerTransform(context, dip2px(context, 20));
        transform.setExceptCorner(false, false, false, false);

        String url = null;
        if (StringUtils.countStr(imgUrl, "https:") < 1 && StringUtils.countStr(imgUrl, "http:") < 1) {
            url = AppConfig.getInstance().getConfigPicUrl() + imgUrl;
        } else {
            url = imgUrl;
        }

        // Same placeholder, error image and cache behaviour as the 8dp variant; only the
        // CornerTransform radius differs.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_b)
                .error(R.mipmap.img_default_b)
                .transform(transform)
                .skipMemoryCache(true);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(targetView);
    }

    /**
     * Builds the same URL and options as loadTargetImg and sends the result to the layout's custom
     * target instead of an ImageView.
     */
    public static void loadTargetImgOther(final Context context, String imgUrl, GlideFrameLayout glideFrameLayout) {
        String url = null;
        if (StringUtils.countStr(imgUrl, "https:") < 1 && StringUtils.countStr(imgUrl, "http:") < 1) {
            url = AppConfig.getInstance().getConfigPicUrl() + imgUrl;
        } else {
            url = imgUrl;
        }

        // The error drawable set here is what getTarget's onLoadFailed receives. Because it is
        // always a real resource, a failed load still hides the bar rather than leaving it
        // showing.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_400_280)
                .error(R.mipmap.img_default_400_280)
                .dontAnimate()
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(getTarget(glideFrameLayout));
    }

    /**
     * 带进度的自定义泛型
     *
     * @param context
     * @param imgUrl
     * @param glideFrameLayout
     */
    public static void loadTargetImg(final Context context, String imgUrl, GlideFrameLayout glideFrameLayout) {
        // Loads into a GlideFrameLayout whose bar stays visible until one of getTarget's callbacks
        // hides it.
        String url = null;
        if (StringUtils.countStr(imgUrl, "https:") < 1 && StringUtils.countStr(imgUrl, "http:") < 1) {
            url = AppConfig.getInstance().getConfigPicUrl() + imgUrl;
        } else {
            url = imgUrl;
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_400_280)
                .error(R.mipmap.img_default_400_280)
                .dontAnimate()
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // A new target is created on every call, but CustomViewTarget keeps its request on the
        // view itself. Calling this again for the same layout therefore clears the previous load
        // before starting the new one.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(getTarget(glideFrameLayout));
    }

    /**
     * 带进度的自定义泛型 圆角
     *
     * @param context
     * @param imgUrl
     * @param glideFrameLayout
     */
    public static void loadTargetImg2(final Context context, String imgUrl, GlideFrameLayout2TopRadius glideFrameLayout) {
        // Goes to the getTarget2 overload for GlideFrameLayout2TopRadius because of this
        // parameter's declared type.
        String url = null;
        if (StringUtils.countStr(imgUrl, "https:") < 1 && StringUtils.countStr(imgUrl, "http:") < 1) {
            url = AppConfig.getInstance().getConfigPicUrl() + imgUrl;
        } else {
            url = imgUrl;
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_400_280)
                .error(R.mipmap.img_default_400_280)
                .dontAnimate()
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide keeps the wrapped layout only through the returned target, so the layout's type
        // decides which factory builds its callbacks.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(getTarget2(glideFrameLayout));
    }


    /**
     * 带进度的自定义泛型 圆角
     *
     * @param context
     * @param imgUrl
     * @param glideFrameLayout
     */
    public static void loadTargetImg22(final Context context, String imgUrl, GlideFrameLayout2Top10Radius glideFrameLayout) {
        // Same options as loadTargetImg2, but the GlideFrameLayout2Top10Radius parameter selects
        // the other getTarget2 overload.
        String url = null;
        if (StringUtils.countStr(imgUrl, "https:") < 1 && StringUtils.countStr(imgUrl, "http:") < 1) {
            url = AppConfig.getInstance().getConfigPicUrl() + imgUrl;
        } else {
            url = imgUrl;
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_400_280)
                .error(R.mipmap.img_default_400_280)
                .dontAnimate()
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(getTarget2(glideFrameLayout));
    }

    /**
     * 带进度的自定义泛型 圆角
     *
     * @param context
     * @param imgUrl
     * @param glideFrameLayout
     */
    public static void loadTargetImg3(final Context context, String imgUrl, GlideFrameLayout2BottomRadius glideFrameLayout) {
        // Loads into a GlideFrameLayout2BottomRadius through getTarget3, with the shared default
        // image for loading and failure.
        String url = null;
        if (StringUtils.countStr(imgUrl, "https:") < 1 && StringUtils.countStr(imgUrl, "http:") < 1) {
            url = AppConfig.getInstance().getConfigPicUrl() + imgUrl;
        } else {
            url = imgUrl;
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_400_280)
                .error(R.mipmap.img_default_400_280)
                .dontAnimate()
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(getTarget3(glideFrameLayout));
    }

    /**
     * 带进度的自定义泛型 左上圆角
     *
     * @param context
     * @param imgUrl
     * @param glideFrameLayout
     */
    public static void loadTargetImg4(final Context context, String imgUrl, GlideFrameLayout2TopLeftRadius glideFrameLayout) {
        // Loads into a GlideFrameLayout2TopLeftRadius through getTarget4; the options match the
        // other layout loaders.
        String url = null;
        if (StringUtils.countStr(imgUrl, "https:") < 1 && StringUtils.countStr(imgUrl, "http:") < 1) {
            url = AppConfig.getInstance().getConfigPicUrl() + imgUrl;
        } else {
            url = imgUrl;
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_400_280)
                .error(R.mipmap.img_default_400_280)
                .dontAnimate()
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(getTarget4(glideFrameLayout));
    }

    /**
     * 带进度的自定义泛型 右上圆角
     *
     * @param context
     * @param imgUrl
     * @param glideFrameLayout
     */
    public static void loadTargetImg5(final Context context, String imgUrl, GlideFrameLayout2TopRightRadius glideFrameLayout) {
        // Loads into a GlideFrameLayout2TopRightRadius through getTarget5; the options match the
        // other layout loaders.
        String url = null;
        if (StringUtils.countStr(imgUrl, "https:") < 1 && StringUtils.countStr(imgUrl, "http:") < 1) {
            url = AppConfig.getInstance().getConfigPicUrl() + imgUrl;
        } else {
            url = imgUrl;
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_400_280)
                .error(R.mipmap.img_default_400_280)
                .dontAnimate()
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(getTarget5(glideFrameLayout));
    }

    /**
     * 带进度的自定义泛型 无圆角
     *
     * @param context
     * @param imgUrl
     * @param glideFrameLayout
     */
    public static void loadTargetImg0(final Context context, String imgUrl, GlideFrameLayout2 glideFrameLayout) {
        // Loads into a plain GlideFrameLayout2 through getTarget0; the options match the other
        // layout loaders.
        String url = null;
        if (StringUtils.countStr(imgUrl, "https:") < 1 && StringUtils.countStr(imgUrl, "http:") < 1) {
            url = AppConfig.getInstance().getConfigPicUrl() + imgUrl;
        } else {
            url = imgUrl;
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_400_280)
                .error(R.mipmap.img_default_400_280)
                .dontAnimate()
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(getTarget0(glideFrameLayout));
    }

    /**
     * 加载经纪人图片
     *
     * @param context
     * @param imgUrl
     * @param targetView
     */
    public static void loadAgentImg(final Context context, String imgUrl, ImageView targetView) {
        // Same URL rule as the other loaders; no scaling transform is set, so the view's scaleType
        // decides the fit.
        String url = null;
        if (StringUtils.countStr(imgUrl, "https:") < 1 && StringUtils.countStr(imgUrl, "http:") < 1) {
            url = AppConfig.getInstance().getConfigPicUrl() + imgUrl;
        } else {
            url = imgUrl;
        }
        // The agent default icon covers both loading and failure, so the view is never empty while
        // a request is pending.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default_agent)
                .error(R.mipmap.icon_default_agent)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(targetView);
    }

    /**
     * 加载用户头像
     *
     * @param context
     * @param imgUrl
     * @param targetView
     */
    public static void loadAvatarImg(final Context context, String imgUrl, ImageView targetView) {
        // Same URL rule as the other loaders; a relative avatar path gets the configured picture
        // base prefixed.
        String url = null;
        if (StringUtils.countStr(imgUrl, "https:") < 1 && StringUtils.countStr(imgUrl, "http:") < 1) {
            url = AppConfig.getInstance().getConfigPicUrl() + imgUrl;
        } else {
            url = imgUrl;
        }
        // The default avatar covers loading and failure. Disk caching of all data means a
        // returning user's avatar is read from disk rather than fetched again.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default_user_avatar)
                .error(R.mipmap.icon_default_user_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(targetView);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        // density is the scale factor of the display this context belongs to, for example 1.0 on a
        // baseline screen and 3.0 on a dense one.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input; for
        // example, 3dp at density 2.625 gives 7.875 + 0.5 = 8.375, which becomes 8. For negative
        // input the cast truncates toward zero, so -3dp becomes -7, not -8.
        return (int) (dpValue * scale + 0.5f);
    }
}
