/*
 * Shows a swiping banner whose pages come from one of three sources: drawable resource ids, image
 * items loaded by path, or listing beans with a title, a price and a click that reports the bean's
 * uuid. The view is a RelativeLayout holding a ViewPager and a bottom strip with a row of
 * indicator points, laid out once at construction from styled attributes. Each data setter stores
 * its list and builds a new adapter. With two or more items the adapter adds a copy page at each
 * end, and the page listener jumps from a copy to its real page once scrolling stops, so swiping
 * seems endless. A Handler loop advances one page per interval between startAutoPlay and
 * stopAutoPlay, and touches pause and resume it.
 */
package com.cydevex.estates.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydevex.estates.R;
import com.cydevex.estates.gson.HouseListNewGson;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2TopLeftRadius;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * Nothing is shown until setImages, setImagesUrl or setBean sets an adapter, and autoplay begins
 * only when startAutoPlay is called.
 */
public class NHAdvFlyBanner extends RelativeLayout {

    /**
     * The what code of every autoplay message; stopAutoPlay removes pending messages by this code.
     */
    private static final int WHAT_AUTO_PLAY = 1000;

    private OnItemClickListener mOnItemClickListener;
    private OnPageChangeListener pageChangeListener;


    private ViewPager mViewPager;
    private Context mContext = null;
    /**
     * True for setImagesUrl and setBean; when dataBeans is null it picks mImageUrls over mImages
     * in getRealCount and addPoints.
     */
    private boolean mIsImageUrl = false;


    private List<String> mTipsDatas;
    private List<Integer> mImages;
    private List<ImageItem> mImageUrls;
    private List<HouseListNewGson.DataBeanX.DataBean> dataBeans;

    /**
     * When true, dispatchTouchEvent leaves autoplay alone. setImages and setImagesUrl only ever
     * set it to true, while setBean sets it either way.
     */
    private boolean mIsOneImg = false;
    private boolean mAutoPlayAble = true;
    private boolean mIsAutoPlaying = false;
    /**
     * Delay in milliseconds before the first autoplay step and before each reschedule.
     */
    private int mAutoPalyTime = 5000;
    /**
     * Adapter index of the shown page, copies included; onPageSelected sets it and each autoplay
     * tick advances from it.
     */
    private int mCurrentPositon;
    /**
     * Holds CENTER, LEFT or RIGHT; any other value adds no alignment rule, so the row stays at the
     * strip's left edge.
     */
    private int mPointPosition = 0;
    private LinearLayout mPointRealContainerLl;
    private RelativeLayout.LayoutParams mPointRealContainerLp;

    private int mPointDrawableResId = R.drawable.selector_bgabanner_point;
    private Drawable mPointContainerBackgroundDrawable;

    private boolean mPointsIsVisible = true;

    private Handler mAutoPlayHandler;
    /**
     * Shorthands for the layout size constants used when building child views.
     */
    private static final int RWP = RelativeLayout.LayoutParams.WRAP_CONTENT;
    private static final int RMP = RelativeLayout.LayoutParams.MATCH_PARENT;
    private static final int LWC = LinearLayout.LayoutParams.WRAP_CONTENT;


    /**
     * Point row alignments, matching the values read for mPointPosition and passed to
     * setPoinstPosition.
     */
    public static final int CENTER = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    private TextView mTips;

    public NHAdvFlyBanner(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public NHAdvFlyBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public NHAdvFlyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = null;
        // Created with no Looper argument, so messages run on the looper of the thread that builds
        // the view, where the ViewPager can be touched.
        this.mAutoPlayHandler = new Handler() {
            public void handleMessage(Message msg) {
                // Each tick advances one adapter page and reschedules itself. The loop runs until
                // stopAutoPlay removes the WHAT_AUTO_PLAY message.
                NHAdvFlyBanner.this.mCurrentPositon = NHAdvFlyBanner.this.mCurrentPositon + 1;
                // Animated move. When it lands on the trailing copy page, the idle-state jump in
                // mOnPageChangeListener returns to page 1 and onPageSelected resets
                // mCurrentPositon; with three items the ticks visit pages 2, 3, 4, then 1 again.
                NHAdvFlyBanner.this.mViewPager.setCurrentItem(NHAdvFlyBanner.this.mCurrentPositon);
                NHAdvFlyBanner.this.mAutoPlayHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, (long) NHAdvFlyBanner.this.mAutoPalyTime);
            }
        };


        this.init(context, attrs);
        this.mContext = context;
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        // Indices 0, 1 and 2 give the strip background, the point position (default CENTER) and
        // point visibility (default true).
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlyBanner);
        this.mPointsIsVisible = ta.getBoolean(2, true);
        this.mPointPosition = ta.getInt(1, 0);
        this.mPointContainerBackgroundDrawable = ta.getDrawable(0);
        ta.recycle();
        // Layout uses the attribute values read above, so it has to run after them.
        this.setLayout(context);
    }

    private void setLayout(Context context) {
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (this.mPointContainerBackgroundDrawable == null) {
            // Alpha 00 in this ARGB string makes the default strip background fully transparent.
            this.mPointContainerBackgroundDrawable = new ColorDrawable(Color.parseColor("#00aaaaaa"));
        }

        this.mViewPager = new ViewPager(context);
        // Added first, so the bottom strip added after it draws on top of the pages.
        this.addView(this.mViewPager, new RelativeLayout.LayoutParams(RMP, RMP));

        RelativeLayout rl_bottom = new RelativeLayout(context);
        // setBackground exists from API 16; older releases need setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rl_bottom.setBackground(this.mPointContainerBackgroundDrawable);
        } else {
            rl_bottom.setBackgroundDrawable(this.mPointContainerBackgroundDrawable);
        }

        // Padding and the point margins below are in pixels, not dp.
        rl_bottom.setPadding(0, 10, 0, 10);
        LayoutParams rlp = new RelativeLayout.LayoutParams(RMP, RWP);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.addView(rl_bottom, rlp);
        this.mPointRealContainerLl = new LinearLayout(context);
        this.mPointRealContainerLl.setOrientation(LinearLayout.HORIZONTAL);
        this.mPointRealContainerLp = new RelativeLayout.LayoutParams(RWP, RWP);
        rl_bottom.addView(this.mPointRealContainerLl, this.mPointRealContainerLp);
        if (this.mPointRealContainerLl != null) {
            // This follows the attribute only; later changes go through setPointsIsVisible.
            if (this.mPointsIsVisible) {
                this.mPointRealContainerLl.setVisibility(View.VISIBLE);
            } else {
                this.mPointRealContainerLl.setVisibility(View.GONE);
            }
        }

        // Rules go on params already attached to the row; setPoinstPosition repeats this mapping.
        if (this.mPointPosition == CENTER) {
            this.mPointRealContainerLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (this.mPointPosition == LEFT) {
            this.mPointRealContainerLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (this.mPointPosition == RIGHT) {
            this.mPointRealContainerLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }


    /**
     * Resource ids; these pages hide the image bar and get no click listener. Clearing dataBeans
     * makes getRealCount and instantiateItem use this list.
     */
    public void setImages(List<Integer> images) {
        this.mIsImageUrl = false;
        this.mImages = images;
        this.dataBeans = null;
        // A null list throws here, after the fields above have already been replaced.
        if (images.size() <= 1) {
            this.mIsOneImg = true;
        }
        this.initViewPager();
    }

    /**
     * Image items loaded by their path through GlideUtils; as with setImages, pages get no click
     * listener.
     */
    public void setImagesUrl(List<ImageItem> imageUrls) {
        this.mIsImageUrl = true;
        this.mImageUrls = imageUrls;
        this.dataBeans = null;
        if (imageUrls.size() <= 1) {
            this.mIsOneImg = true;
        }
        this.initViewPager();
    }

    /**
     * The adapter sizes and fills the pages from the list set last: these beans, or the images of
     * setImages or setImagesUrl.
     */
    public void setBean(List<HouseListNewGson.DataBeanX.DataBean> beans) {
        this.mIsImageUrl = true;
        this.dataBeans = beans;
        this.mIsOneImg = beans.size() <= 1;
        this.initViewPager();
    }


    /**
     * Changes only the row's visibility; mPointsIsVisible keeps the attribute value.
     */
    public void setPointsIsVisible(boolean isVisible) {
        if (this.mPointRealContainerLl != null) {
            if (isVisible) {
                this.mPointRealContainerLl.setVisibility(View.VISIBLE);
            } else {
                this.mPointRealContainerLl.setVisibility(View.GONE);
            }
        }

    }


    /*位置变化*/
    public void setPoinstPosition(int postion) {

        // Rules are set on the same params used at construction, after the previous ones are cleared.
        this.mPointRealContainerLp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        this.mPointRealContainerLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        this.mPointRealContainerLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        if (postion == CENTER) {
            this.mPointRealContainerLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (postion == LEFT) {
            this.mPointRealContainerLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (postion == RIGHT) {
            this.mPointRealContainerLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        // Setting the params again makes the view request a new layout, so the changed rules take
        // effect.
        this.mPointRealContainerLl.setLayoutParams(this.mPointRealContainerLp);

    }

    private void initViewPager() {

        // Each call builds a new adapter, so pages made from the previous list are dropped.
        this.mViewPager.setAdapter(new FlyPageAdapter(mContext));

        // Removing first keeps the listener registered once when a setter runs several times.
        this.mViewPager.removeOnPageChangeListener(this.mOnPageChangeListener);
        this.mViewPager.addOnPageChangeListener(this.mOnPageChangeListener);
        if (this.mViewPager.getAdapter().getCount() > 1) {
            // Page 1 is the first real item because toRealPosition maps page p to p - 1; without
            // this the banner would open on the leading copy of the last item.
            this.mViewPager.setCurrentItem(1, false);
        }
    }

    /**
     * Page 0 is a copy of the last item and page n + 1 a copy of the first. With n = 3, page 0
     * gives -1 % 3 = -1, corrected to 2; page 1 gives 0; page 4 gives 3 % 3 = 0. With one item,
     * page 0 gives -1 % 1 = 0. Java's % keeps the dividend's sign, hence the correction.
     */
    private int toRealPosition(int position) {
        int realPosition;

        if (this.mIsImageUrl) {
            realPosition = (position - 1) % getRealCount();
            if (realPosition < 0) {
                realPosition += getRealCount();
            }
        } else {
            realPosition = (position - 1) % getRealCount();
            if (realPosition < 0) {
                realPosition += getRealCount();
            }
        }

        return realPosition;
    }

    /**
     * Size of the list set last: dataBeans from setBean, else the images of setImagesUrl or
     * setImages.
     */
    private int getRealCount() {
        return this.dataBeans != null ? this.dataBeans.size() : this.mIsImageUrl ? this.mImageUrls.size() : this.mImages.size();
    }

    /**
     * Builds one point per image, all sharing one LayoutParams. The count comes from mImageUrls or
     * mImages, never from dataBeans.
     */
    private void addPoints() {
        this.mPointRealContainerLl.removeAllViews();
        LinearLayout.LayoutParams lp;
        lp = new LinearLayout.LayoutParams(LWC, LWC);
        lp.setMargins(10, 10, 10, 10);
        int dataSize = this.mIsImageUrl ? this.mImageUrls.size() : this.mImages.size();

        for (int i = 0; i < dataSize; ++i) {
            ImageView imageView = new ImageView(this.getContext());
            imageView.setLayoutParams(lp);
            imageView.setImageResource(this.mPointDrawableResId);
            this.mPointRealContainerLl.addView(imageView);
        }

    }

    /**
     * Disables every point, then enables the one at currentPoint, which must be below the child
     * count or getChildAt returns null and this throws.
     */
    private void switchToPoint(int currentPoint) {
        for (int i = 0; i < this.mPointRealContainerLl.getChildCount(); ++i) {
            this.mPointRealContainerLl.getChildAt(i).setEnabled(false);
        }
        this.mPointRealContainerLl.getChildAt(currentPoint).setEnabled(true);
    }

    /**
     * Pauses autoplay while a finger is down and resumes it on release or cancel, unless there are
     * zero or one items. The event always goes on to super, so the ViewPager still gets swipes.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.mAutoPlayAble && !this.mIsOneImg) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.stopAutoPlay();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    this.startAutoPlay();
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public void startAutoPlay() {
        // The flag keeps a second call from queuing another message, which would run two loops and
        // advance pages twice per interval.
        if (this.mAutoPlayAble && !this.mIsAutoPlaying) {
            this.mIsAutoPlaying = true;
            this.mAutoPlayHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, (long) this.mAutoPalyTime);
        }

    }

    public void stopAutoPlay() {
        if (this.mAutoPlayAble && this.mIsAutoPlaying) {
            this.mIsAutoPlaying = false;
            // Removing the pending message ends the loop, since a tick reschedules itself only
            // when it runs.
            this.mAutoPlayHandler.removeMessages(WHAT_AUTO_PLAY);
        }

    }


    /**
     * Forwards all three events to pageChangeListener, after updating mCurrentPositon and moving
     * off copy pages.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (NHAdvFlyBanner.this.pageChangeListener != null) {
                NHAdvFlyBanner.this.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

        }

        public void onPageSelected(int position) {


            if (NHAdvFlyBanner.this.mIsImageUrl) {
                // For in-range positions the modulo leaves the value unchanged, so mCurrentPositon
                // and what pageChangeListener receives are adapter indices, copies included: 0 to
                // 4 for three items, not 0 to 2.
                NHAdvFlyBanner.this.mCurrentPositon = position % (NHAdvFlyBanner.this.getRealCount() + 2);
            } else {
                NHAdvFlyBanner.this.mCurrentPositon = position % (NHAdvFlyBanner.this.getRealCount() + 2);
            }

            if (NHAdvFlyBanner.this.pageChangeListener != null) {
                NHAdvFlyBanner.this.pageChangeListener.onPageSelected(NHAdvFlyBanner.this.mCurrentPositon);
            }

        }

        public void onPageScrollStateChanged(int state) {
            int currentItem;
            // The jump waits for the idle state, after the swipe settles. With three items the
            // count is 5: resting on 0 moves to 3 and resting on 4 moves to 1, both without
            // animation because each copy shows the same item.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                currentItem = NHAdvFlyBanner.this.mViewPager.getCurrentItem();
                // last real page; the pages at 0 and lastItem + 1 are wrap-around copies
                int lastItem = NHAdvFlyBanner.this.mViewPager.getAdapter().getCount() - 2;
                if (currentItem == 0) {
                    NHAdvFlyBanner.this.mViewPager.setCurrentItem(lastItem, false);
                } else if (currentItem == lastItem + 1) {
                    NHAdvFlyBanner.this.mViewPager.setCurrentItem(1, false);
                }
            }

            if (NHAdvFlyBanner.this.pageChangeListener != null) {
                NHAdvFlyBanner.this.pageChangeListener.onPageScrollStateChanged(state);
            }

        }
    };

    /**
     * Inflates an item_house_adv page per position and returns the page view itself as the key
     * object.
     */
    private class FlyPageAdapter extends PagerAdapter {
        private Context mContext;
        private LayoutInflater inflater;

        public FlyPageAdapter(Context context) {
            this.mContext = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {

            int dataSize = 0;
            // Zero or one item gets that many pages with no wrap-around copies. Otherwise there
            // are n+2 pages.
            if (NHAdvFlyBanner.this.getRealCount() <= 1) {
                dataSize = NHAdvFlyBanner.this.getRealCount();
            } else {
                dataSize = NHAdvFlyBanner.this.getRealCount() + 2;
            }


            return dataSize;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Holds because instantiateItem returns the inflated view as its object.
            return view == object;
        }

        public Object instantiateItem(ViewGroup container, final int position) {

            // Inflated with attachToRoot false; each branch below adds it to the container itself.
            View view = inflater.inflate(R.layout.item_house_adv, container, false);
            GlideFrameLayout2TopLeftRadius glideFrameLayout2TopLeftRadius = view.findViewById(R.id.gfl_img);
            if (NHAdvFlyBanner.this.dataBeans == null) {
                // setImagesUrl/setImages: the page shows only that image.
                if (NHAdvFlyBanner.this.mIsImageUrl) {
                    GlideUtils.loadTargetImg4(mContext, mImageUrls.get(NHAdvFlyBanner.this.toRealPosition(position)).path, glideFrameLayout2TopLeftRadius);
                } else {
                    glideFrameLayout2TopLeftRadius.setBarVisible(View.GONE);
                    glideFrameLayout2TopLeftRadius.setImageDrawable(mContext.getResources().getDrawable(mImages.get(NHAdvFlyBanner.this.toRealPosition(position))));
                }
                container.addView(view);
                return view;
            }
            TextView  tv_text = view.findViewById(R.id.tv_);
            tv_text.setText(getResources().getString(R.string.str_quality_housing));
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_price = view.findViewById(R.id.tv_price);

            view.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (NHAdvFlyBanner.this.mOnItemClickListener != null) {
                        // Reports the list index, not the adapter index, and that bean's uuid;
                        // position is final so the listener can still read it on click.
                        NHAdvFlyBanner.this.mOnItemClickListener.onItemClick(NHAdvFlyBanner.this.toRealPosition(position),dataBeans.get(toRealPosition(position)).getUuid());
                    }

                }
            });

            String imgurl = dataBeans.get(NHAdvFlyBanner.this.toRealPosition(position)).getFace_img();
            GlideUtils.loadTargetImg4(mContext, imgurl, glideFrameLayout2TopLeftRadius);
            tv_title.setText(dataBeans.get(NHAdvFlyBanner.this.toRealPosition(position)).getTitle());
            // Currency setting "3" puts mid first: mid, a space, start, end. Any other setting
            // gives start, a space, mid, end. With start A, mid B and end C that is "B AC" against
            // "A BC".
            if (!PreferenceManager.getInstance().getCurrentCurrency().equals("3")) {
                tv_price.setText(new StringBuilder().append(dataBeans.get(NHAdvFlyBanner.this.toRealPosition(position)).getShow_price_arr().getStart()).append(" ").append(dataBeans.get(NHAdvFlyBanner.this.toRealPosition(position)).getShow_price_arr().getMid()).append(dataBeans.get(NHAdvFlyBanner.this.toRealPosition(position)).getShow_price_arr().getEnd()).toString());
            } else {
                tv_price.setText(new StringBuilder().append(dataBeans.get(NHAdvFlyBanner.this.toRealPosition(position)).getShow_price_arr().getMid()).append(" ").append(dataBeans.get(NHAdvFlyBanner.this.toRealPosition(position)).getShow_price_arr().getStart()).append(dataBeans.get(NHAdvFlyBanner.this.toRealPosition(position)).getShow_price_arr().getEnd()).toString());
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view instantiateItem added, so removing it undoes that call.
            container.removeView((View) object);
        }
    }

    /**
     * position is the list index from toRealPosition; only bean pages call this.
     */
    public interface OnItemClickListener {
        void onItemClick(int position,String uuid);
    }

    /**
     * Mirrors ViewPager's listener, but onPageSelected receives the adapter index, copies
     * included.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        pageChangeListener = onPageChangeListener;
    }

    /**
     * Adapter index counting the leading copy: with two or more items, list item k is page k + 1.
     */
    public int getCurrentPostion() {
        return mViewPager.getCurrentItem();
    }
    /**
     * Takes an adapter index and moves with animation, using the numbering of getCurrentPostion.
     */
    public void setPostion(int  postion) {
        mViewPager.setCurrentItem(postion);
    }

    public ImageView getPostionView(int postion){

        // Each page is an item_house_adv layout; its image is the one in gfl_img.
        View page = mViewPager.getChildAt(postion);
        // postion is a child index among the pages the ViewPager currently holds, which need not
        // equal an adapter index; getChildAt gives null when it is out of range.
        return page == null ? null : ((GlideFrameLayout2TopLeftRadius) page.findViewById(R.id.gfl_img)).getImageView();

    }

}
