/*
 * Shows an endlessly looping banner: a ViewPager that fills this RelativeLayout, plus a row of
 * indicator views in a strip along the bottom. Data comes from setImages (drawable ids),
 * setImagesUrl (image paths) or setBean (development beans with image, title and price). Each of
 * these calls initViewPager, which installs a new FlyPageAdapter. With more than one item, the
 * adapter adds a copy of the last item before the first page and a copy of the first item after
 * the last. When scrolling settles on a copy, onPageScrollStateChanged jumps to the matching real
 * page without animation, and toRealPosition maps pager positions to list indexes. Auto play is a
 * chain of Handler messages: startAutoPlay begins it, stopAutoPlay ends it, and a touch pauses it
 * until the finger lifts.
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
import com.cydevex.estates.gson.searchlist.DevlmpListGson;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2TopLeftRadius;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public class AdvFlyBanner extends RelativeLayout {

    /**
     * Message code for the auto play chain; stopAutoPlay removes messages by this code.
     */
    private static final int WHAT_AUTO_PLAY = 1000;
    public static final int LEFT = 1;
    public static final int CENTER = 0;//指示点位置，居中
    public static final int RIGHT = 2;//居右
    private static final int LWC = LinearLayout.LayoutParams.WRAP_CONTENT;
    private static final int RMP = RelativeLayout.LayoutParams.MATCH_PARENT;
    private static final int RWP = RelativeLayout.LayoutParams.WRAP_CONTENT;
    private boolean mIsImageUrl = false;//是否是图片的地址
    private boolean mIsOneImg = false;//是否只有一张图片
    private boolean mAutoPlayAble = true;//是否自动播放
    private boolean mIsAutoPlaying = false;//是否正在自动播放
    /**
     * Delay in milliseconds between two automatic page advances.
     */
    private int mAutoPalyTime = 5000;//自动播放间隔时间
    private int mPointPosition = CENTER;//指示器默认居中
    private Context mContext = null;

    private int mPointDrawableResId = R.drawable.selector_bgabanner_point;//小圆点图片资源
    private ViewPager mViewPager;//图片控件
    private Drawable mPointContainerBackgroundDrawable;//指示器容器背景
    private TextView mTips;//显示文字描述的
    private LinearLayout mPointRealContainerLl;
    private RelativeLayout.LayoutParams mPointRealContainerLp;//指示器容器
    private List<Integer> mImages;//图片集
    private List<DevlmpListGson.DataBean> dataBeans;//图片集
    private List<ImageItem> mImageUrls;//图片地址集
    private List<String> mTipsDatas;//文字描述集
    private boolean mPointsIsVisible = true;//指示点是否可见
    /**
     * Pager position including the two copy pages, not an index into the list.
     */
    private int mCurrentPositon;//当前页面位置

    private OnPageChangeListener pageChangeListener;//页面改变监听
    private OnItemClickListener mOnItemClickListener;//条目值点击事件监听

    //用于自动播放的Handler
    private Handler mAutoPlayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Advances one pager position. Wrapping happens later, when the scroll goes idle: for
            // example, with 3 items, moving from page 3 to copy page 4 then jumps to page 1.
            mCurrentPositon++;
            mViewPager.setCurrentItem(mCurrentPositon);
            // Schedules the next step from inside the handler, so the chain runs until
            // stopAutoPlay removes the pending message.
            mAutoPlayHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, mAutoPalyTime);
        }

    };

    public AdvFlyBanner(Context context) {
        this(context, null);
        mContext = context;
    }

    public AdvFlyBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public AdvFlyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other constructors chain here, so init runs exactly once; the extra mContext
        // assignments set the same context again.
        init(context, attrs);
        mContext = context;
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Reads the FlyBanner XML attributes for indicator visibility, position and container
        // background; any missing attribute keeps the default given in each call.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlyBanner);
        //指示点是否可见
        mPointsIsVisible = ta.getBoolean(R.styleable.FlyBanner_banner_pointsVisibility, true);
        //指示器位置居中
        mPointPosition = ta.getInt(R.styleable.FlyBanner_banner_pointsPosition, CENTER);
        //指示器容器背景
        mPointContainerBackgroundDrawable = ta.getDrawable(R.styleable.FlyBanner_banner_pointsContainerBackground);

        // The TypedArray must be recycled after reading; all values are copied into fields before
        // this call.
        ta.recycle();
        setLayout(context);
    }

    private void setLayout(Context context) {
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (mPointContainerBackgroundDrawable == null) {
            // An alpha of 00 makes this default fully transparent, so the indicator strip shows no
            // background unless one is set in XML.
            mPointContainerBackgroundDrawable = new ColorDrawable(Color.parseColor("#00aaaaaa"));
        }

        //页面
        mViewPager = new ViewPager(context);
        // The pager is added first, so the indicator strip added next is drawn over the bottom of
        // the images.
        addView(mViewPager, new LayoutParams(RMP, RMP));

        //指示点包含布局
        RelativeLayout mPointsContainer = new RelativeLayout(context);
        // setBackground exists only from API 16; older versions need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mPointsContainer.setBackground(mPointContainerBackgroundDrawable);
        } else {
            mPointsContainer.setBackgroundDrawable(mPointContainerBackgroundDrawable);
        }
        mPointsContainer.setPadding(0, 10, 0, 10);
        LayoutParams params = new LayoutParams(RMP, RWP);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(mPointsContainer, params);

        //指示点布局
        mPointRealContainerLl = new LinearLayout(context);
        mPointRealContainerLl.setOrientation(LinearLayout.HORIZONTAL);
        // These params are kept so setPoinstPosition can replace the rule later.
        mPointRealContainerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mPointsContainer.addView(mPointRealContainerLl, mPointRealContainerLp);
        if (mPointRealContainerLl != null) {
            if (mPointsIsVisible) {
                mPointRealContainerLl.setVisibility(View.VISIBLE);
            } else {
                mPointRealContainerLl.setVisibility(View.GONE);
            }
        }

        // Only the values 0, 1 and 2 set a rule; any other value leaves the indicators at the
        // strip's default left edge.
        if (mPointPosition == CENTER) {
            mPointRealContainerLp.addRule(CENTER_HORIZONTAL);
        } else if (mPointPosition == LEFT) {
            mPointRealContainerLp.addRule(ALIGN_PARENT_LEFT);
        } else if (mPointPosition == RIGHT) {
            mPointRealContainerLp.addRule(ALIGN_PARENT_RIGHT);
        }


    }

    /**
     * 本地图片
     *
     * @param images
     */
    public void setImages(List<Integer> images) {
        this.mIsImageUrl = false;
        this.mImages = images;
        // Clearing dataBeans is required because getRealCount and instantiateItem check dataBeans
        // before anything else.
        this.dataBeans = null;
        // This method only ever sets mIsOneImg to true. Once set, touches no longer start or stop auto play.
        if (images.size() <= 1) {
            mIsOneImg = true;
        }
        initViewPager();
    }

    /**
     * 设置图片url
     *
     * @param urls 图片url集
     */
    public void setImagesUrl(List<ImageItem> urls) {
        this.mIsImageUrl = true;
        this.mImageUrls = urls;
        this.dataBeans = null;
        // As in setImages, a short list sets the one-image flag, but a longer list does not reset
        // it.
        if (urls.size() <= 1) {
            mIsOneImg = true;
        }
        initViewPager();
    }

    /**
     * 设置图片url
     *
     * @param bean
     */
    public void setBean(List<DevlmpListGson.DataBean> bean) {
        // Uses the image URL mode, but dataBeans takes priority in getRealCount and
        // instantiateItem. The one-image flag is recomputed here in both directions.
        this.mIsImageUrl = true;
        this.dataBeans = bean;
        mIsOneImg = bean.size() <= 1;
        initViewPager();
    }

    /**
     * 是否显示点
     *
     * @param isVisible
     */
    public void setPointsIsVisible(boolean isVisible) {
        if (mPointRealContainerLl != null) {
            if (isVisible) {
                mPointRealContainerLl.setVisibility(View.VISIBLE);
            } else {
                mPointRealContainerLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置指示点位置
     *
     * @param position
     */
    public void setPoinstPosition(int position) {
        // addRule with 0 clears a rule, so the old alignment is removed before the new one is
        // added.
        mPointRealContainerLp.addRule(CENTER_HORIZONTAL, 0);
        mPointRealContainerLp.addRule(ALIGN_PARENT_LEFT, 0);
        mPointRealContainerLp.addRule(ALIGN_PARENT_RIGHT, 0);
        if (position == CENTER) {
            mPointRealContainerLp.addRule(CENTER_HORIZONTAL);
        } else if (position == LEFT) {
            mPointRealContainerLp.addRule(ALIGN_PARENT_LEFT);
        } else if (position == RIGHT) {
            mPointRealContainerLp.addRule(ALIGN_PARENT_RIGHT);
        }
        // Setting the params again makes the layout apply the changed rules.
        mPointRealContainerLl.setLayoutParams(mPointRealContainerLp);
    }

    /**
     * 初始化ViewPAger的适配器
     */
    private void initViewPager() {
        FlyPageAdapter adapter = new FlyPageAdapter(mContext);
        // A new adapter on each call makes the pager create all pages again from the current list.
        mViewPager.setAdapter(adapter);
        // Removing before adding stops repeated initViewPager calls from registering the listener
        // more than once.
        mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        // Position 1 is the first real item when copies exist. With a single page, the pager
        // clamps this to 0.
        mViewPager.setCurrentItem(1, false);
    }

    /**
     * 将当前position转换成真实的位置
     *
     * @param position
     * @return
     */
    private int toRealPosition(int position) {
        int realPosition;
        if (mIsImageUrl) {
            // Pager positions are shifted by one because of the leading copy. For example, with 3
            // items: position 0 gives -1 % 3 = -1, which plus 3 gives 2 (the last item); positions
            // 1, 2 and 3 give 0, 1 and 2; position 4 gives 0. The list must not be empty, because
            // % 0 would throw ArithmeticException.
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

    /**
     * 添加指示点
     */
    private void addPoints() {
        mPointRealContainerLl.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 10, 10, 10);
        // Creates one indicator per image in URL or drawable mode; the count does not use
        // dataBeans.
        int dataSize = mIsImageUrl ? mImageUrls.size() : mImages.size();
        ImageView pointView;
        for (int i = 0; i < dataSize; i++) {
            pointView = new ImageView(getContext());
            pointView.setLayoutParams(params);
            // The selector drawable's enabled state shows which point is current; switchToPoint
            // toggles that state.
            pointView.setImageResource(mPointDrawableResId);
            mPointRealContainerLl.addView(pointView);
        }
    }

    //根据当前点切换显示
    private void switchToPoint(int currentPoint) {
        for (int i = 0; i < mPointRealContainerLl.getChildCount(); i++) {
            View childAt = mPointRealContainerLl.getChildAt(i);
            childAt.setEnabled(false);
        }
        // currentPoint must be a valid child index, so it must be a real index, not a pager
        // position that includes the copies.
        mPointRealContainerLl.getChildAt(currentPoint).setEnabled(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto play is paused while a finger is down and restarted on release; a one-image banner
        // is left alone.
        if (mAutoPlayAble && !mIsOneImg) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    startAutoPlay();
                    break;
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    break;
            }
        }
        // The event is always passed on, so the pager still receives swipes and items still
        // receive clicks.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 开始自动播放
     */
    public void startAutoPlay() {
        if (mAutoPlayAble) {
            // The flag prevents a second message chain, which would make the banner advance twice
            // per interval.
            if (!mIsAutoPlaying) {
                mIsAutoPlaying = true;
                mAutoPlayHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, mAutoPalyTime);
            }
        }
    }

    /**
     * 停止自动播放
     */
    public void stopAutoPlay() {
        if (mAutoPlayAble) {
            if (mIsAutoPlaying) {
                mIsAutoPlaying = false;
                // Removing pending messages ends the chain, because only handleMessage schedules
                // the next step.
                mAutoPlayHandler.removeMessages(WHAT_AUTO_PLAY);
            }
        }
    }

    /**
     * 条目单击/点击事件监听-在适配器的`instantiateItem()`方法中设置了监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;

    }

    /**
     * 页面改变监听-在`pageChangeListener`变量中设置监听
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (mIsImageUrl) {
                // The position is always below the page count, so the modulo leaves it unchanged.
                // The listener therefore receives pager positions, including 0 and count + 1 for
                // the copy pages.
                mCurrentPositon = position % (getRealCount() + 2);
            } else {
                mCurrentPositon = position % (getRealCount() + 2);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(mCurrentPositon);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Jumping only when idle lets the swipe animation onto a copy page finish before the
            // instant switch to the real page.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                int currentItem = mViewPager.getCurrentItem();
                // The real item count: the adapter count minus the two copy pages.
                int count = mViewPager.getAdapter().getCount() - 2;
                if (currentItem == 0) {
                    //切换到页面倒数第二张
                    mViewPager.setCurrentItem(count, false);
                } else if (currentItem == count + 1) {
                    //切换到页面正数第二张
                    mViewPager.setCurrentItem(1, false);
                }
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    public void setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * 获取当前位置
     *
     * @return 当前位置
     */
    public int getCurrentPostion() {
        // Returns the pager position, copies included, not the list index.
        return mViewPager.getCurrentItem();
    }

    /**
     * 设置对应位置
     */
    public void setPostion(int postion) {
        // The value is a pager position; 1 is the first real item when copies exist.
        mViewPager.setCurrentItem(postion);
    }

    /**
     * 获取对应位置的视图
     *
     * @return 对应位置的视图
     */
    public ImageView getPostionView(int postion) {
        // Indexes the pager's current child views, which are only the instantiated pages, not
        // adapter positions.
        // Each page is an item_house_adv layout; its image is the one in gfl_img.
        View page = mViewPager.getChildAt(postion);
        return page == null ? null : ((GlideFrameLayout2TopLeftRadius) page.findViewById(R.id.gfl_img)).getImageView();
    }

    //自定义适配器
    private class FlyPageAdapter extends PagerAdapter {

        private Context mContext;
        private LayoutInflater inflater;

        //适配器构造函数
        public FlyPageAdapter(Context context) {
            // Shares the banner's context; this is used for inflating pages and loading images.
            this.mContext = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            int realCount = 0;
            // One item gives a single page with no copies. An empty list gives no pages.
            if (getRealCount() <= 1) {
                realCount = getRealCount();
            } else {
                realCount = getRealCount() + 2;
            }
            return realCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Every page inflates item_house_adv. In image modes, only the image view is filled
            // in.
            View view = inflater.inflate(R.layout.item_house_adv, container, false);
            GlideFrameLayout2TopLeftRadius gfl_img = (GlideFrameLayout2TopLeftRadius) view.findViewById(R.id.gfl_img);
            if (dataBeans == null) {
                // setImagesUrl/setImages: the page shows only that image.
                if (mIsImageUrl) {
                    GlideUtils.loadTargetImg4(mContext, mImageUrls.get(toRealPosition(position)).path, gfl_img);
                } else {
                    // Local drawables hide the bar over the image, and this page gets no click
                    // listener.
                    gfl_img.setBarVisible(View.GONE);
                    gfl_img.setImageDrawable(mContext.getResources().getDrawable(mImages.get(toRealPosition(position))));
                }
                container.addView(view);
                return view;
            }
            // Bean pages show a fixed status label, the development name and a price.
            TextView tv_status = (TextView) view.findViewById(R.id.tv_);
            tv_status.setText(AdvFlyBanner.this.getResources().getString(R.string.str_quality_development));
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The listener receives the real list index and the bean's id, not the
                        // pager position.
                        mOnItemClickListener.onItemClick(toRealPosition(position), dataBeans.get(toRealPosition(position)).getId());
                    }
                }
            });

            // Uses the first face image, so each bean needs a non-empty image list, or get(0)
            // throws.
            GlideUtils.loadTargetImg4(mContext, dataBeans.get(toRealPosition(position)).getFace_img().get(0), gfl_img);
            tv_title.setText(dataBeans.get(toRealPosition(position)).getDevelopment_name());
            if (dataBeans.get(toRealPosition(position)).getCurrency_price_sold_price() != null) {
                // The price is shown only when the mid part is present and not empty. It is built
                // as start + " " + mid + end; otherwise the pending text is shown.
                if (dataBeans.get(toRealPosition(position)).getCurrency_price_sold_price().getMid()!=null&&!dataBeans.get(toRealPosition(position)).getCurrency_price_sold_price().getMid().isEmpty()){
                    tv_price.setText(dataBeans.get(toRealPosition(position)).getCurrency_price_sold_price().getStart() + " " + dataBeans.get(toRealPosition(position)).getCurrency_price_sold_price().getMid() + dataBeans.get(toRealPosition(position)).getCurrency_price_sold_price().getEnd());
                }else {
                    tv_price.setText(mContext.getResources().getString(R.string.str_pending));
                }
            } else {
                tv_price.setText(mContext.getResources().getString(R.string.str_pending));
            }
            tv_title.setText(dataBeans.get(toRealPosition(position)).getDevelopment_name());

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not reused: each removed view is dropped, and instantiateItem inflates a
            // new one.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }
    }

    /**
     * 条目单击事件监听接口
     */
    public interface OnItemClickListener {
        /**
         * The id comes from the bean's getId().
         */
        void onItemClick(int position, int id);//position是位置，ID是房源ID
    }

    /**
     * 页面改变监听接口
     */
    public interface OnPageChangeListener {
        /**
         * Receives the pager's values unchanged, with no real index conversion.
         */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }


}
