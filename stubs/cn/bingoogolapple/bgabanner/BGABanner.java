// Replacement for BGABanner, written for this project on androidx ViewPager (the served 2.1.7 is built on the
// old support ViewPager): pages built from setData, filled by the Adapter, clicks to the Delegate, autoplay.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * No indicator dots are drawn, unlike BGABanner, which shows a point indicator under its pages.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BGABanner extends RelativeLayout {
    private static final int AUTO_PLAY_INTERVAL = 3000;
    private final ViewPager viewPager;
    private final TextView tipView;
    private final List<View> views = new ArrayList<>();
    private List<?> models = new ArrayList<>();
    private List<String> tips;
    private Adapter adapter;
    private Delegate delegate;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean autoPlayAble = true, attached;
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Autoplay steps through the real page count and, after the last page, animates back
            // across all pages to the first, whereas BGABanner's own adapter reports a very large
            // count while autoplaying so it keeps moving forward.
            if (views.size() > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size(), true);
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // The AttributeSet only reaches RelativeLayout here, so BGABanner's banner_ XML attributes,
    // such as the autoplay interval or indicator styling, are ignored and the interval stays fixed
    // at 3000 ms.
    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setBackgroundColor(0x44000000);
        tipView.setGravity(Gravity.CENTER_VERTICAL);
        tipView.setPadding(20, 8, 20, 8);
        tipView.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(tipView, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = listener;
        if (listener != null) viewPager.addOnPageChangeListener(listener);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    /** One ImageView page per model. */
    public void setData(List<?> models, List<String> tips) {
        setData(0, models, tips);
    }

    /** One page per model, inflated from layoutResId (an ImageView when 0). */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        List<View> pages = new ArrayList<>();
        int n = models == null ? 0 : models.size();
        for (int i = 0; i < n; i++) {
            View v;
            if (layoutResId != 0) {
                v = LayoutInflater.from(getContext()).inflate(layoutResId, viewPager, false);
            } else {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                v = iv;
            }
            pages.add(v);
        }
        setPages(pages, models, tips);
    }

    private void setPages(List<View> pages, List<?> models, List<String> tips) {
        views.clear();
        views.addAll(pages);
        this.models = models == null ? new ArrayList<>() : models;
        this.tips = tips;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = views.get(position);
                Object model = position < BGABanner.this.models.size() ? BGABanner.this.models.get(position) : null;
                if (adapter != null) adapter.fillBannerItem(BGABanner.this, v, model, position);
                v.setOnClickListener(c -> {
                    if (delegate != null) delegate.onBannerItemClick(BGABanner.this, v, model, position);
                });
                if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showTip(0);
        restartAutoPlay();
    }

    private void showTip(int position) {
        String tip = tips != null && position < tips.size() ? tips.get(position) : null;
        tipView.setText(tip);
        tipView.setVisibility(tip == null || tip.isEmpty() ? GONE : VISIBLE);
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (autoPlayAble && attached && views.size() > 1) postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        removeCallbacks(autoPlayTask);
    }

    private void restartAutoPlay() {
        if (autoPlayAble) startAutoPlay();
        else stopAutoPlay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (views == null) return; // called from the super constructor
        if (visibility == VISIBLE) restartAutoPlay();
        else stopAutoPlay();
    }
}
