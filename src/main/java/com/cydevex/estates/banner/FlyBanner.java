/*
 * Shows a looping row of picture pages in a ViewPager, with a row of indicator points over its
 * bottom edge and timed auto play. The constructor builds the pager and the points from XML
 * attributes and hooks one page listener that keeps mCurrentPositon, the points and the copy-page
 * jumps in step. setImagesUrl, or a subclass setter, then calls initViewPager, which rebuilds the
 * points and the adapter and parks on page 1. A main-thread handler advances one page per message
 * and posts its next message; touches and detaching stop and restart that chain through
 * startAutoPlay and stopAutoPlay, guarded by mIsAutoPlaying and mIsOneImg.
 */
package com.cydevex.estates.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cydevex.estates.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Looping picture banner with indicator points and auto play. With n items the pager has n + 2
 * pages: page 0 copies the last item, page n + 1 the first, and the banner starts on page 1, so
 * page p shows item p - 1. Subclasses show other items by overriding getRealCount, createPage and
 * onPageClick.
 */
public class FlyBanner extends RelativeLayout {
    /**
     * Values of the banner_pointsPosition attribute; any value other than LEFT or RIGHT centres
     * the points, as CENTER does.
     */
    public static final int CENTER = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    /**
     * Message code of the auto play chain; stopAutoPlay removes pending messages by this code.
     */
    private static final int WHAT_AUTO_PLAY = 1000;
    /**
     * Delay in milliseconds between two auto play steps, and also the wait before the first step.
     */
    private static final int AUTO_PLAY_TIME = 5000;

    private ViewPager mViewPager;
    private LinearLayout mPointRealContainerLl;
    private List<ImageItem> mImageUrls = new ArrayList<>();
    /**
     * True for zero or one item: no points are built, auto play does not start and touches do not
     * start or stop it.
     */
    private boolean mIsOneImg;
    private boolean mIsAutoPlaying;
    /**
     * Pager page, copies counted, from which the next auto play step moves on; onPageSelected
     * overwrites it, so swipes and copy jumps keep it current.
     */
    private int mCurrentPositon;
    private OnItemClickListener mOnItemClickListener;
    private OnPageChangeListener pageChangeListener;

    private final Handler mAutoPlayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each message moves one page right with animation and posts the next one, so a single
            // chain of messages runs while mIsAutoPlaying is true. With 3 items, from page 3 it
            // moves to page 4, the copy of item 0; once the pager is idle the listener jumps to
            // page 1, and onPageSelected resets mCurrentPositon to 1.
            mCurrentPositon++;
            mViewPager.setCurrentItem(mCurrentPositon);
            sendEmptyMessageDelayed(WHAT_AUTO_PLAY, AUTO_PLAY_TIME);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public FlyBanner(Context context) {
        this(context, null);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read and the array recycled before any view is built; points are visible
        // and centred unless the XML says otherwise.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlyBanner);
        boolean pointsVisible = ta.getBoolean(R.styleable.FlyBanner_banner_pointsVisibility, true);
        int pointPosition = ta.getInt(R.styleable.FlyBanner_banner_pointsPosition, CENTER);
        Drawable pointsBackground = ta.getDrawable(R.styleable.FlyBanner_banner_pointsContainerBackground);
        ta.recycle();

        setOverScrollMode(OVER_SCROLL_NEVER);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        RelativeLayout pointsContainer = new RelativeLayout(context);
        pointsContainer.setBackground(pointsBackground != null ? pointsBackground : new ColorDrawable(Color.TRANSPARENT));
        // The points sit in a full-width strip pinned to the bottom, padded 10 px above and below,
        // and drawn over the pager because it is added after it.
        pointsContainer.setPadding(0, 10, 0, 10);
        LayoutParams containerLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        containerLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(pointsContainer, containerLp);
        mPointRealContainerLl = new LinearLayout(context);
        mPointRealContainerLl.setOrientation(LinearLayout.HORIZONTAL);
        mPointRealContainerLl.setVisibility(pointsVisible ? VISIBLE : GONE);
        LayoutParams pointsLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointsLp.addRule(pointPosition == LEFT ? ALIGN_PARENT_LEFT : pointPosition == RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        pointsContainer.addView(mPointRealContainerLl, pointsLp);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping mCurrentPositon here lets auto play carry on from a page reached by a
                // swipe or a copy jump rather than from an older page.
                mCurrentPositon = position;
                switchToPoint(toRealPosition(position));
                // The listener gets the pager page, copies included, not the item index.
                if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Settled on a copy page: jump without animation to the page it copies.
                if (state == ViewPager.SCROLL_STATE_IDLE && getRealCount() > 0) {
                    // This runs only once scrolling has settled, so the animated slide onto the
                    // copy finishes first; the copy shows the same picture, so the jump is not
                    // seen. With 3 items, page 0 leads to page 3 and page 4 leads to page 1.
                    int current = mViewPager.getCurrentItem();
                    if (current == 0) {
                        mViewPager.setCurrentItem(getRealCount(), false);
                    } else if (current == getRealCount() + 1) {
                        mViewPager.setCurrentItem(1, false);
                    }
                }
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public void setImagesUrl(List<ImageItem> urls) {
        // A null list becomes empty, which gives a pager with no pages and no points.
        mImageUrls = urls == null ? new ArrayList<ImageItem>() : urls;
        initViewPager();
    }

    /** Number of items shown (the copy pages not counted). */
    protected int getRealCount() {
        // Subclasses replace this count, and every page and index calculation in the banner goes
        // through it.
        return mImageUrls.size();
    }

    /** The page view of item realPosition; it is added to container by the banner. */
    protected View createPage(ViewGroup container, int realPosition) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loads the item's path with Glide; the click listener is added by the adapter, not here.
        Glide.with(getContext()).load(mImageUrls.get(realPosition).path).into(imageView);
        return imageView;
    }

    protected void onPageClick(int realPosition) {
        if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(realPosition);
    }

    protected void initViewPager() {
        // initViewPager has to be called again whenever the data behind getRealCount changes,
        // since the points and the adapter are built only here.
        mIsOneImg = getRealCount() <= 1;
        mPointRealContainerLl.removeAllViews();
        if (!mIsOneImg) {
            for (int i = 0; i < getRealCount(); i++) {
                ImageView point = new ImageView(getContext());
                point.setImageResource(R.drawable.selector_bgabanner_point);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(10, 10, 10, 10);
                mPointRealContainerLl.addView(point, lp);
            }
        }
        // A fresh adapter on each call makes the pager drop its old pages and ask for new ones.
        mViewPager.setAdapter(new FlyPageAdapter());
        if (getRealCount() > 0) {
            // Starts on page 1, the first real item, without animation; the first point is marked
            // directly.
            mCurrentPositon = 1;
            mViewPager.setCurrentItem(1, false);
            switchToPoint(0);
        }
    }

    private int toRealPosition(int position) {
        int count = getRealCount();
        if (count == 0) return 0;
        // Maps a pager page to an item by undoing the one-page offset and wrapping. With 3 items,
        // page 0 gives -1 % 3 = -1, plus 3 = 2 (the last item); page 4 gives 3 % 3 = 0 (the first
        // item); page 2 gives 1.
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void switchToPoint(int realPosition) {
        // Only the point at realPosition is enabled and the others are disabled, so the point
        // drawable can tell them apart by state; with no points the loop does nothing.
        for (int i = 0; i < mPointRealContainerLl.getChildCount(); i++) {
            mPointRealContainerLl.getChildAt(i).setEnabled(i == realPosition);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner pauses auto play; lifting it resumes.
        if (!mIsOneImg) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Pausing on ACTION_DOWN keeps the handler from moving the page under the
                    // finger.
                    stopAutoPlay();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    startAutoPlay();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void startAutoPlay() {
        // The flag keeps a second chain from being posted, which would halve the interval between
        // steps.
        if (!mIsAutoPlaying && !mIsOneImg) {
            mIsAutoPlaying = true;
            mAutoPlayHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, AUTO_PLAY_TIME);
        }
    }

    public void stopAutoPlay() {
        if (mIsAutoPlaying) {
            mIsAutoPlaying = false;
            mAutoPlayHandler.removeMessages(WHAT_AUTO_PLAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the message chain so it does not keep moving pages after the view has left the
        // window.
        stopAutoPlay();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        pageChangeListener = onPageChangeListener;
    }

    /** The pager page, copy pages included (item p - 1 is shown on page p). */
    public int getCurrentPostion() {
        return mViewPager.getCurrentItem();
    }

    public void setPostion(int postion) {
        // Takes a pager page, copies included: item k is page k + 1, and the move is animated.
        mViewPager.setCurrentItem(postion);
    }

    /** The postion-th page view that the pager holds at the moment. */
    public ImageView getPostionView(int postion) {
        // The index counts the pager's current child views, not page numbers; the cast holds only
        // for pages made as ImageView, as the base createPage makes them.
        return (ImageView) mViewPager.getChildAt(postion);
    }

    private class FlyPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // No items give no pages at all, so no copy pages exist; n items give n + 2 pages.
            return getRealCount() == 0 ? 0 : getRealCount() + 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The item index is fixed when the page is made and captured by its click listener, so
            // a tap on a copy page reports the item it copies.
            final int real = toRealPosition(position);
            View page = createPage(container, real);
            page.setOnClickListener(v -> onPageClick(real));
            // The page view itself is the key object, which isViewFromObject checks by identity
            // and destroyItem removes.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
