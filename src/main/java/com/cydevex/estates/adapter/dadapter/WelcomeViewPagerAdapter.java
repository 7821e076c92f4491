/*
 * Backs a four-page welcome ViewPager whose page views are inflated once in the constructor and
 * then reused. Each page is filled when the pager asks for it: the image from imgResources, the
 * top and bottom text from the DataBean at the same index, and a row of four dots with the current
 * page's dot drawn in the highlight style. Only the last page shows the enter control, and its
 * click calls the subclass's enterMianPage. The page count comes from the views list, which is
 * sized by imgResources, so imgResources, dataBeans and the dot switch must all cover the same
 * positions.
 */
package com.cydevex.estates.adapter.dadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cydevex.estates.R;
import com.cydevex.estates.util.dutils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class WelcomeViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<View> views;
    /**
     * One image per page; the length of this array sets how many page views initView inflates.
     */
    private Integer[] imgResources = new Integer[]{
            R.mipmap.icon_welcome_1,
            R.mipmap.icon_welcome_2,
            R.mipmap.icon_welcome_3,
            R.mipmap.icon_welcome_4,
    };
    private List<DataBean> dataBeans;

    public abstract void setLanguageListener(int language);

    /**
     * Called from the enter control on the last page; the subclass decides what happens next.
     */
    public abstract void enterMianPage();

    public WelcomeViewPagerAdapter(Context context) {
        this.context = context;
        initView(this.context);
    }

    /**
     * Runs from the constructor, so views and dataBeans are filled before the pager first calls
     * getCount.
     */
    private void initView(Context context) {
        views = new ArrayList<>();
        dataBeans = new ArrayList<>();
        for (int i = 0; i < imgResources.length; i++) {
            // Inflated without a parent, so each view stays detached until instantiateItem adds it
            // to the pager.
            View view = LayoutInflater.from(context).inflate(R.layout.activity_welcome, null);
            views.add(view);
        }
        // Entries hold string resource IDs in page order. The list must have at least as many
        // entries as views, or instantiateItem throws for the later pages.
        DataBean dataBean1 = new DataBean(R.string.str_welcome_top_1_text, R.string.str_welcome_bottom_1_text);
        dataBeans.add(dataBean1);
        DataBean dataBean2 = new DataBean(R.string.str_welcome_top_2_text, R.string.str_welcome_bottom_2_text);
        dataBeans.add(dataBean2);
        DataBean dataBean3 = new DataBean(R.string.str_welcome_top_3_text, R.string.str_welcome_bottom_3_text);
        dataBeans.add(dataBean3);
        DataBean dataBean4 = new DataBean(R.string.str_welcome_top_4_text, R.string.str_welcome_bottom_4_text);
        dataBeans.add(dataBean4);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so identity is the match test.
        return view == o;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cached view must be removed here before it is shown again, because instantiateItem
        // adds the same view object and a view that already has a parent cannot be added twice.
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = views.get(position).findViewById(R.id.welcome_img);
        imageView.setImageResource(imgResources[position]);
        RelativeLayout relayout = views.get(position).findViewById(R.id.welcome_layout);
        LinearLayout linearLayout = views.get(position).findViewById(R.id.welcome_enter_main);
        TextView topText = views.get(position).findViewById(R.id.welcome_top_text);
        topText.setText(dataBeans.get(position).getTopText());
        TextView bottomTopText = views.get(position).findViewById(R.id.welcome_bottom_text);
        bottomTopText.setText(dataBeans.get(position).getBottomText());
        // The control is hidden first on every page, because only index 3, the last of the four
        // pages, shows it.
        linearLayout.setVisibility(View.GONE);
        if (position == 3) {
            linearLayout.setVisibility(View.VISIBLE);
            TextView tvEnterMain = views.get(position).findViewById(R.id.enter_main_text);
            tvEnterMain.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    enterMianPage();
                }
            });
        }
        // 点
        View dotZERO = views.get(position).findViewById(R.id.dot_0);
        View dotONE = views.get(position).findViewById(R.id.dot_1);
        View dotTWO = views.get(position).findViewById(R.id.dot_2);
        View dotTHREE = views.get(position).findViewById(R.id.dot_3);
        // On each page exactly one dot gets corner_text_default, the one matching position. A
        // fifth page would match no case and keep the backgrounds its layout defines.
        switch (position) {
            case 0:
                dotZERO.setBackground(context.getResources().getDrawable(R.drawable.corner_text_default));
                dotONE.setBackground(context.getResources().getDrawable(R.drawable.corner_text));
                dotTWO.setBackground(context.getResources().getDrawable(R.drawable.corner_text));
                dotTHREE.setBackground(context.getResources().getDrawable(R.drawable.corner_text));
                break;
            case 1:
                dotZERO.setBackground(context.getResources().getDrawable(R.drawable.corner_text));
                dotONE.setBackground(context.getResources().getDrawable(R.drawable.corner_text_default));
                dotTWO.setBackground(context.getResources().getDrawable(R.drawable.corner_text));
                dotTHREE.setBackground(context.getResources().getDrawable(R.drawable.corner_text));
                break;
            case 2:
                dotZERO.setBackground(context.getResources().getDrawable(R.drawable.corner_text));
                dotONE.setBackground(context.getResources().getDrawable(R.drawable.corner_text));
                dotTWO.setBackground(context.getResources().getDrawable(R.drawable.corner_text_default));
                dotTHREE.setBackground(context.getResources().getDrawable(R.drawable.corner_text));
                break;
            case 3:
                dotZERO.setBackground(context.getResources().getDrawable(R.drawable.corner_text));
                dotONE.setBackground(context.getResources().getDrawable(R.drawable.corner_text));
                dotTWO.setBackground(context.getResources().getDrawable(R.drawable.corner_text));
                dotTHREE.setBackground(context.getResources().getDrawable(R.drawable.corner_text_default));
                break;
        }
        container.addView(views.get(position));
        return views.get(position);
    }

    /**
     * Pairs the top and bottom string resource IDs of one page; the outer class reads them through
     * the private getters.
     */
    private class DataBean {
        private int topText;
        private int bottomText;

        public DataBean(int topText, int bottomText) {
            this.topText = topText;
            this.bottomText = bottomText;
        }

        private int getTopText() {
            return topText;
        }

        private void setTopText(int topText) {
            this.topText = topText;
        }

        private int getBottomText() {
            return bottomText;
        }

        private void setBottomText(int bottomText) {
            this.bottomText = bottomText;
        }
    }
}
