/*
 * Shows a looping, swipeable banner of pages in a ViewPager, with an optional row of indicator
 * views pinned over its bottom edge. One of setImages, setImagesUrl or setBean picks the data
 * source and rebuilds the pager through initViewPager. When there is more than one item, the
 * adapter adds a copy of the last item before the first and a copy of the first after the last.
 * Once scrolling settles on a copy, the page-change listener jumps to the matching real page
 * without animation, so swiping and auto-play never reach an end. Auto-play is a Handler message
 * that advances mCurrentPositon and posts itself again; touches pause it and releases restart it.
 * Page events go to an optional OnPageChangeListener, and clicks on setBean pages go to an
 * OnItemClickListener.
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
import com.cydevex.estates.gson.searchlist.LandListGson;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2TopLeftRadius;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * The layout is built in code: the pager fills the view, and the indicator strip is added after
 * it, so the strip is drawn above the pages.
 */
public class LAdvFlyBanner extends RelativeLayout {
    private static final int RWP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private static final int LWC = ViewGroup.LayoutParams.WRAP_CONTENT;
    private static final int RMP = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * The only message code the auto-play handler uses; stopAutoPlay cancels pending advances by
     * this code.
     */
    private static final int WHAT_AUTO_PLAY = 1000;
    private RelativeLayout.LayoutParams mPointRealContainerLp;
    private ViewPager mViewPager;
    private List<ImageItem> mImageUrls;
    private List<LandListGson.DataBean> dataBeans;
    private List<Integer> mImages;
    private Context mContext = null;
    private Drawable mPointContainerBackgroundDrawable;
    private OnItemClickListener mOnItemClickListener;

    private TextView mTips;
    private List<String> mTipsDatas;
    private OnPageChangeListener pageChangeListener;

    /**
     * True for setImagesUrl and setBean. getRealCount checks dataBeans first, so this flag only
     * chooses between mImageUrls and mImages.
     */
    private boolean mIsImageUrl = false;
    /**
     * Only dispatchTouchEvent reads this, so it stops touches from restarting auto-play, but it
     * does not stop startAutoPlay itself.
     */
    private boolean mIsOneImg = false;//是否是一张图片  如果只有一张图片 则不轮播
    private boolean mAutoPlayAble = true;
    /**
     * Keeps startAutoPlay from posting a second, parallel message chain, which would make the
     * pages advance twice as often.
     */
    private boolean mIsAutoPlaying = false;
    /**
     * Delay in milliseconds between auto-play advances, and before the first one.
     */
    private int mAutoPalyTime = 5000;
    private int mPointPosition = 0;
    private LinearLayout mPointRealContainerLl;
    private int mPointDrawableResId = R.drawable.selector_bgabanner_point;
    private boolean mPointsIsVisible = true;
    /**
     * A pager index that counts the copy pages, not a data index; both onPageSelected and the
     * auto-play handler write it.
     */
    private int mCurrentPositon;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the view. Each message smooth-scrolls one page forward and posts the next, until
     * stopAutoPlay removes it. With three items it moves 1, 2, 3 and then 4, the copy of the
     * first; once settled, the listener jumps to 1 and onPageSelected resets mCurrentPositon to 1.
     */
    private Handler mAutoPlayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mCurrentPositon++;
            mViewPager.setCurrentItem(mCurrentPositon);
            mAutoPlayHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, mAutoPalyTime);
        }
    };

    public LAdvFlyBanner(Context context) {
        // Delegates to the three-argument constructor, which builds the child views; with null
        // attrs the styled defaults apply.
        this(context,null);
        mContext = context;
    }

    public LAdvFlyBanner(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        mContext = context;
    }


    public LAdvFlyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        mContext = context;
    }

    private void init(Context context, AttributeSet attrs) {

        mContext = context;
        // Attributes are read by raw index into the FlyBanner styleable, so any change to that
        // styleable can shift which value each index returns.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlyBanner);
        // 下标: 0 点容器背景, 1 点的位置, 2 点是否可见
        mPointsIsVisible = ta.getBoolean(2, true);
        // The default of 0 equals CENTER.
        mPointPosition = ta.getInt(1, 0);
        mPointContainerBackgroundDrawable = ta.getDrawable(0);
        ta.recycle();
        setLayout(context);
    }
    //设置样式

    private void setLayout(Context context) {

        this.setOverScrollMode(OVER_SCROLL_NEVER);

        //设置点的背景
        if (mPointContainerBackgroundDrawable == null) {
            // Alpha 00 makes this fully transparent, so the strip shows the pages beneath it
            // unless a background attribute is given.
            mPointContainerBackgroundDrawable = new ColorDrawable(Color.parseColor("#00aaaaaa"));
        }

        mViewPager = new ViewPager(context);
        this.addView(mViewPager, new RelativeLayout.LayoutParams(RMP, RMP));

        //下面的pointlayout
        RelativeLayout mPointContainerRl = new RelativeLayout(context);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mPointContainerRl.setBackground(mPointContainerBackgroundDrawable);
        } else {
            mPointContainerRl.setBackgroundDrawable(mPointContainerBackgroundDrawable);
        }
        // These are raw pixels, so the strip's height changes with screen density.
        mPointContainerRl.setPadding(0, 10, 0, 10);//上下pading为居中
        RelativeLayout.LayoutParams mPointContainerLp = new RelativeLayout.LayoutParams(RMP, RWP);
        mPointContainerLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.addView(mPointContainerRl, mPointContainerLp);
        //实际线性layout
        mPointRealContainerLl = new LinearLayout(context);
        mPointRealContainerLl.setOrientation(LinearLayout.HORIZONTAL);
        // Kept as a field so setPoinstPosition can replace its alignment rules later.
        mPointRealContainerLp = new RelativeLayout.LayoutParams(LWC, LWC);
        mPointContainerRl.addView(mPointRealContainerLl, mPointRealContainerLp);
        if(mPointRealContainerLl!=null){
            if (mPointsIsVisible){
                mPointRealContainerLl.setVisibility(VISIBLE);
            }else{
                mPointRealContainerLl.setVisibility(GONE);
            }
        }
        // A position other than CENTER, LEFT or RIGHT adds no rule.
        if (mPointPosition==CENTER){
            mPointRealContainerLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }else if (mPointPosition==LEFT){
            mPointRealContainerLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }else if (mPointPosition==RIGHT){
            mPointRealContainerLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }

    //设置本地图片资源
    public void setImages(List<Integer> datas) {
        mIsImageUrl = false;
        this.mImages = datas;
        // Clearing dataBeans is needed because getRealCount and instantiateItem check it first;
        // otherwise a list from an earlier setBean would keep driving the pages.
        this.dataBeans = null;
        //只有一页时不轮播
        if (this.mImages.size() <= 1) {
            mIsOneImg = true;
        }
        initViewPager();
    }

    public void setImagesUrl(List<ImageItem> datas) {
        mIsImageUrl = true;
        this.mImageUrls = datas;
        // As in setImages, dataBeans is cleared so the image list is the one counted; each page
        // loads its ImageItem path through GlideUtils.
        this.dataBeans = null;
        //只有一页时不轮播
        if (this.mImageUrls.size() <= 1) {
            mIsOneImg = true;

        }
        initViewPager();
    }

    public void setBean(List<LandListGson.DataBean> dataBeans){
        // The flag is set as for URLs, but the pages are built from the beans, because
        // getRealCount and instantiateItem check dataBeans first. Only these pages get a title, a
        // price and a click listener.
        mIsImageUrl = true;
        this.dataBeans = dataBeans;
        mIsOneImg = this.dataBeans.size() <= 1;
        initViewPager();
    }

    public void setPointsIsVisible(boolean visible) {
        if(mPointRealContainerLl!=null){
            if (visible){
                mPointRealContainerLl.setVisibility(VISIBLE);
            }else{
                mPointRealContainerLl.setVisibility(GONE);
            }
        }
    }

    public void setPoinstPosition(final int position) {
        // Passing 0 to addRule removes that rule, so all three alignments are cleared first;
        // otherwise an earlier LEFT and a later RIGHT would both apply. A value other than the
        // three constants leaves no horizontal rule, and the row sits at the left.
        mPointRealContainerLp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        mPointRealContainerLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        mPointRealContainerLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        if (position==CENTER){
            mPointRealContainerLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }else if (position==LEFT){
            mPointRealContainerLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }else if (position==RIGHT){
            mPointRealContainerLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        // Reapplying the params makes the changed rules take effect in the next layout.
        mPointRealContainerLl.setLayoutParams(mPointRealContainerLp);
    }

    private void initViewPager() {
        // A new adapter on each call makes the pager rebuild every page from the current data.
        FlyPageAdapter adapter = new FlyPageAdapter(mContext);
        mViewPager.setAdapter(adapter);
        // Removing the listener before adding it stops repeated set calls from registering it
        // twice and firing each event more than once.
        mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        if (adapter.getCount() > 1) {
            // With copy pages, index 1 is the first real item, so the pager starts there without
            // animation.
            mViewPager.setCurrentItem(1, false);
        }
    }

    //把ViewPager的位置换算成数据里的真实位置
    private int toRealPosition(int position) {
        int realPosition;
        // Index 0 is the copy of the last item and n + 1 the copy of the first. Java's % keeps the
        // sign of the left operand, hence the correction. With n = 3: 0 gives -1 % 3 = -1,
        // corrected to 2; 1 gives 0; 4 gives 3 % 3 = 0. With a single item, position 0 gives -1 %
        // 1 = 0.
        if (mIsImageUrl) {
            realPosition = (position - 1) % getRealCount();
            if (realPosition < 0)
                realPosition += getRealCount();
        } else {
            realPosition = (position - 1) % getRealCount();
            if (realPosition < 0)
                realPosition += getRealCount();
        }
        return realPosition;
    }

    /**
     * Size of the list set last: dataBeans from setBean, else the images of setImagesUrl or
     * setImages.
     */
    private int getRealCount() {
        return dataBeans != null ? dataBeans.size() : mIsImageUrl ? mImageUrls.size() : mImages.size();
    }

    private void addPoints() {
        mPointRealContainerLl.removeAllViews();
        //点上面margins
        LinearLayout.LayoutParams mPointLp = new LinearLayout.LayoutParams(LWC, LWC);
        mPointLp.setMargins(10, 10, 10, 10);
        int realSize =(mIsImageUrl?mImageUrls.size():mImages.size());
        for (int i = 0; i < realSize; i++) {
            ImageView pointView = new ImageView(getContext());
            pointView.setLayoutParams(mPointLp);
            pointView.setImageResource(mPointDrawableResId);
            mPointRealContainerLl.addView(pointView);
        }
    }


    private void switchToPoint(final int currentPoint) {
        for (int i = 0; i < mPointRealContainerLl.getChildCount(); i++) {
            mPointRealContainerLl.getChildAt(i).setEnabled(false);
        }
        mPointRealContainerLl.getChildAt(currentPoint).setEnabled(true);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        //1.--------------滑动中

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }


        //2.-------------滑动到那一页
        @Override
        public void onPageSelected(int position) {
            if (mIsImageUrl){
                // Positions never reach n + 2, so the modulo leaves the value as it is.
                mCurrentPositon=position%(getRealCount()+2);
            }else{
                mCurrentPositon=position%(getRealCount()+2);
            }

            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(mCurrentPositon);
            }
        }

        //3.-------------滑动状态变化
        @Override
        public void onPageScrollStateChanged(int state) {
            // The jump waits for the idle state so the animation into a copy page finishes before
            // the switch to its twin, which shows the same item. With n = 3 the count is 5 and
            // realSize is 3: settling on 0 moves to 3, and settling on 4 moves to 1.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                int i = mViewPager.getCurrentItem();
                int realSize =mViewPager.getAdapter().getCount() - 2;
                if (i == 0) {
                    mViewPager.setCurrentItem(realSize, false);
                } else if (i == realSize + 1) {
                    mViewPager.setCurrentItem(1, false);
                }
            }
            if (pageChangeListener!=null){
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pausing on press and restarting on release or cancel keeps auto-play from scrolling
        // under the user's finger. ACTION_UP restarts it even if it was not running before the
        // touch. The event always reaches super, so the pager still receives it.
        if (mAutoPlayAble&&!mIsOneImg) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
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

    /**
     * 开始自动轮播
     */
    public void startAutoPlay() {
        if(mAutoPlayAble&&!mIsAutoPlaying){
            mIsAutoPlaying=true;
            mAutoPlayHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, mAutoPalyTime);
        }
    }

    public void stopAutoPlay() {
        if (mAutoPlayAble&&mIsAutoPlaying){
            mIsAutoPlaying=false;
            // Removing the pending message breaks the chain, because the handler only posts the
            // next advance while it is handling the current one.
            mAutoPlayHandler.removeMessages(WHAT_AUTO_PLAY);
        }
    }


    /**
     * Pageradapter
     */
    private class FlyPageAdapter extends PagerAdapter {
        private Context mContext;
        private LayoutInflater inflater;

        public FlyPageAdapter(Context context) {
            this.mContext = context;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // With one item or none there are no copy pages, so the pager shows at most one page
            // and cannot loop; for n > 1 the count is n + 2.
            if (getRealCount()<=1){
                return getRealCount();
            }
            return getRealCount()+2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a reference comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The page is inflated without attaching it to the container and is added by hand at
            // the end of each branch, because a PagerAdapter must add its own pages.
            View view = inflater.inflate(R.layout.item_house_adv, container,false);
            GlideFrameLayout2TopLeftRadius gf = view.findViewById(R.id.gfl_img);
            if (dataBeans == null) {
                // setImagesUrl/setImages: the page shows only that image.
                if (mIsImageUrl) {
                    GlideUtils.loadTargetImg4(mContext, mImageUrls.get(toRealPosition(position)).path, gf);
                } else {
                    gf.setBarVisible(GONE);
                    gf.setImageDrawable(mContext.getResources().getDrawable(mImages.get(toRealPosition(position))));
                }
                container.addView(view);
                return view;
            }
            TextView tv_qualityLand = view.findViewById(R.id.tv_);
            tv_qualityLand.setText(getResources().getString(R.string.str_quality_land));
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_price = view.findViewById(R.id.tv_price);

            // toRealPosition is resolved at click time, so a copy page reports the same index and
            // id as the real page it mirrors.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(toRealPosition(position),
                                dataBeans.get(toRealPosition(position)).getId());
                    }
                }
            });
            GlideUtils.loadTargetImg4(mContext,dataBeans.get(toRealPosition(position)).getFace_img(),gf);
            tv_title.setText(dataBeans.get(toRealPosition(position)).getHouse_name());
            // An empty mid part shows the pending text. Otherwise the price is start, a space, mid
            // and end joined together: start "$", mid "1,000" and end "/m²" give "$ 1,000/m²".
            if (dataBeans.get(toRealPosition(position)).getCurrency_price_sold_price().getMid().isEmpty()){
                tv_price.setText(mContext.getResources().getString(R.string.str_pending));
            }else{
                tv_price.setText(
                        dataBeans.get(toRealPosition(position)).getCurrency_price_sold_price().getStart()
                                +" "+
                                dataBeans.get(toRealPosition(position)).getCurrency_price_sold_price().getMid()
                                +dataBeans.get(toRealPosition(position)).getCurrency_price_sold_price().getEnd()
                );
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem, so pages the pager discards do not pile
            // up in the container.
            container.removeView((View) object);
        }


    }

    public interface OnItemClickListener {
        /**
         * position is the data index from toRealPosition, and id is the bean's getId; only pages
         * built by setBean call this.
         */
        void onItemClick(int position, int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnPageChangeListener {
        /**
         * Receives the pager index, copy pages included, not the data index.
         */
        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);
    }

    public void setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public int getCurrentPostion(){
        // Returns the pager index; with copy pages the first real item is at 1.
        return mViewPager.getCurrentItem();
    }
    public void setPostion(int position){
        // Takes a pager index and smooth-scrolls to it; no data-index mapping is applied.
        mViewPager.setCurrentItem(position);
    }
    public ImageView getPostionView(int postion){
        // getChildAt counts the pager's current child views in child order, not by page position.
        // Each page is an item_house_adv layout; its image is the one in gfl_img.
        View page = mViewPager.getChildAt(postion);
        return page == null ? null : ((GlideFrameLayout2TopLeftRadius) page.findViewById(R.id.gfl_img)).getImageView();
    }


    /**
     * Values for the point position attribute and for setPoinstPosition; 0 is also the attribute's
     * default.
     */
    public static final int CENTER = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
}
