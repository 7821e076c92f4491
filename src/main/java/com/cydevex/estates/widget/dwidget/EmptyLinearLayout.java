/*
 * A LinearLayout that inflates an empty-page view in every constructor and adds it as a child,
 * hidden at first. setStatus switches only that child between VISIBLE and GONE, so the layout's
 * other children are left as they are. The text and image setters work on views looked up inside
 * that child during initialisation.
 */
package com.cydevex.estates.widget.dwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevex.estates.R;

/**
 * 默认空页面的自定义布局
 */
public class EmptyLinearLayout extends LinearLayout {


    /**
     * Status values for setStatus; only NO_DATA shows the empty view.
     */
    public static final int DATA = 0;

    public static final int NO_DATA = 1;

    private View              emptyLayout;
    private TextView          textView;
    private ImageView         imageView;



    public EmptyLinearLayout(Context context) {
        super(context);
        initEmptyView(context);
    }

    public EmptyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEmptyView(context);
    }

    public EmptyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEmptyView(context);
    }

    /**
     * 动态添加默认布局
     */
    private void initEmptyView(Context context) {
        emptyLayout = new LinearLayout(getContext());
        // Inflated without attaching, so emptyLayout is the empty-page view itself, added as a
        // child; hiding it leaves the other children of this layout shown.
        emptyLayout = LayoutInflater.from(context).inflate(R.layout.base_empty_view, this, false);
        addView(emptyLayout);
        // setTextMessage and setImageViewVis depend on both of these lookups finding their views
        // in base_empty_view.
        textView = (TextView) emptyLayout.findViewById(R.id.base_empty_text);
        imageView = (ImageView) emptyLayout.findViewById(R.id.base_empty_iv);
        emptyLayout.setVisibility(GONE);
    }

    /**
     * 通过全局常量来设置各种状态
     */
    public void setStatus(int status) {
        // Any value other than NO_DATA is treated as DATA and hides the empty-page view.
        switch (status) {
            case NO_DATA:// 显示emptyLayout
                emptyLayout.setVisibility(VISIBLE);

                break;
            case DATA:
            default:// 隐藏emptyLayout
                emptyLayout.setVisibility(GONE);
                break;
        }
    }

    /**
     * Takes a string resource id; the String overload below sets literal text instead.
     */
    public void setTextMessage(int resource) {
        textView.setText(resource);
    }

    public void setTextMessage(String textStr) {
        textView.setText(textStr);
    }

    /**
     * true shows the image; false uses GONE rather than INVISIBLE, so the hidden image takes no
     * space.
     */
    public void setImageViewVis(boolean flat) {
        if (flat) {
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
    }



}
