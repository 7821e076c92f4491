/*
 * Shows the URLs from its intent as a swipeable pager of zoomable PhotoViews loaded by Glide, and
 * keeps a position indicator in step with the pager. startImagePagerActivity packs the list, start
 * index and optional size into extras that onCreate reads back, so the extra keys and types must
 * match on both sides.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen, zoomable pager over a list of image URLs, opened at the tapped index with an
 * "n/total" indicator. A tap on the image closes it.
 */
public class BigImagePagerActivity extends BaseActivity {
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";
    public static final String INTENT_IMAGESIZE = "imagesize";

    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, BigImagePagerActivity.class);
        // putStringArrayListExtra needs an ArrayList, so the given list is copied into one.
        // imgUrls must not be null, because the copy needs a list.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        // The size may be null; onCreate then loads each image without an override.
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagepager);
        final List<String> urls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        ImageSize size = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE);
        ViewPager pager = findViewById(R.id.pager_bigimage);
        final TextView indicator = findViewById(R.id.tv_indicator);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing list gives an empty pager instead of a crash.
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity test is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                // The decoded size is capped at the screen size handed over by the caller.
                if (size != null) {
                    Glide.with(BigImagePagerActivity.this).load(urls.get(position)).override(size.getWidth(), size.getHeight()).into(photoView);
                } else {
                    Glide.with(BigImagePagerActivity.this).load(urls.get(position)).into(photoView);
                }
                // A single tap on the image closes the screen, while pinch gestures stay with
                // PhotoView for zooming.
                photoView.setOnViewTapListener((v, x, y) -> finish());
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object here is the PhotoView returned from instantiateItem.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 0 of 4 shows 1/4.
                indicator.setText((position + 1) + "/" + pager.getAdapter().getCount());
            }
        });
        int start = getIntent().getIntExtra(INTENT_POSITION, 0);
        pager.setCurrentItem(start);
        // setCurrentItem reports only a change of page, so a start index of 0 fires no
        // onPageSelected. The text is therefore set here for every start; for example, start 2
        // with five URLs shows 3/5.
        indicator.setText((start + 1) + "/" + pager.getAdapter().getCount());
    }

    /** Width and height in pixels, Serializable so it can travel as an extra. */
    public static class ImageSize implements Serializable {
        private int width;
        private int height;

        /**
         * Values are in pixels and go straight into Glide's override.
         */
        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
