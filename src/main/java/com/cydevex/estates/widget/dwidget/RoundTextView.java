/*
 * Gives a TextView a rounded, state-dependent fill and a stroked rounded border. Construction
 * reads the styled attributes, or defaults when there are none, then initView configures the
 * border paint and installs a StateListDrawable background. onDraw strokes the border on top of
 * the drawn text using the same corner radius. The public setters change one stored value, then
 * either trigger a redraw (border) or rebuild the background (fill and radius).
 */
package com.cydevex.estates.widget.dwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cydevex.estates.R;
import com.cydevex.estates.util.DisplayUtil;

/**
 * @功能描述: 圆角背景的TextView
 */
public class RoundTextView extends AppCompatTextView {

    private Paint mPaint;
    /**
     * When true, the border colour is replaced by the current text colour, but only once, in
     * initView during construction.
     */
    private boolean mFollowTextColor;
    private int enableColor;  //不可用时的背景颜色
    private int strokeColor;  //外框颜色
    private int contentColor;  //内容背景颜色
    private int pressedColor;  //点击后的颜色
    /**
     * Pixel width used to inset the border rectangle; the paint's own stroke width is set from it
     * in initView.
     */
    private int strokeWidth; //外框宽度
    private int cornerRadius;  //圆角度数
    private RectF mRectF;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mRectF = new RectF();
        init(context, attrs);
    }

    /**
     * 初始化属性
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
            // Attributes are read by raw index into the RoundTextView styleable array; the pressed
            // and stroke colours fall back to the content colour, so omitting them gives a uniform
            // look.
            contentColor = array.getColor(0, Color.TRANSPARENT);//填充颜色
            pressedColor = array.getColor(1, contentColor);//添加点击后颜色
            enableColor = array.getColor(3, Color.parseColor("#FFFFFF"));
            // Defaults to a 1 px border even when no stroke width attribute is given.
            strokeWidth = array.getDimensionPixelSize(6, 1);
            strokeColor = array.getColor(5, contentColor);
            cornerRadius = array.getDimensionPixelSize(2, 0);
            mFollowTextColor = array.getBoolean(4, false);
            // Recycling returns the TypedArray to the framework pool, so it must not be read after
            // this line.
            array.recycle();
        } else {
            // Same defaults as the attribute branch, used for views created from code.
            contentColor = Color.TRANSPARENT;
            pressedColor = contentColor;
            enableColor = Color.parseColor("#FFFFFF");
            strokeWidth = 1;
            strokeColor = contentColor;
            cornerRadius = 0;
            mFollowTextColor = false;
        }
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(strokeWidth);
        // Uses the text colour set at construction time; a later setTextColor does not update the
        // border.
        if (mFollowTextColor && strokeColor != getCurrentTextColor()) {
            strokeColor = getCurrentTextColor();
        }
        setBackground(getPressedSelector(enableColor, contentColor, pressedColor, cornerRadius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first, so the border is painted over it.
        super.onDraw(canvas);
        mPaint.setColor(strokeColor);
        // A zero or negative width skips the border entirely; the background is still drawn.
        if (strokeWidth > 0) {
            // The stroke is centred on the rectangle's edge, so insetting by half its width keeps
            // it inside the view; for width 4 on a 100 px wide view, left is 2 and right 98, and
            // the stroke spans 0 to 4 and 96 to 100.
            mRectF.left = strokeWidth * 0.5f;
            mRectF.top = strokeWidth * 0.5f;
            mRectF.right = getMeasuredWidth() - strokeWidth * 0.5f;
            mRectF.bottom = getMeasuredHeight() - strokeWidth * 0.5f;
            canvas.drawRoundRect(mRectF, cornerRadius, cornerRadius, mPaint);
        }
    }

    /**
     * 设置自己的边框宽度
     */
    public void setStrokeWidth(int rodeWidth) {
        try {
            strokeWidth = rodeWidth;
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置边框颜色
     */
    public void setStrokeColor(int colorResource) {
        try {
            strokeColor = ContextCompat.getColor(getContext(), colorResource);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置内容显示颜色
     */
    public void setContentColorResource(int colorResource) {
        try {
            contentColor = ContextCompat.getColor(getContext(), colorResource);
            setBackground(getPressedSelector(enableColor, contentColor, contentColor, cornerRadius));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置圆角
     */
    public void setRadius(int radius) {
        cornerRadius = DisplayUtil.dip2px(radius);
        setBackground(getPressedSelector(enableColor, contentColor, contentColor, cornerRadius));
    }


    /**
     * 生成点击色彩变化效果
     */
    private Drawable getPressedSelector(int enabledColor, int normalColor, int pressedColor, int radius) {
        GradientDrawable enableShape = createShape(enabledColor, radius);
        GradientDrawable pressedShape = createShape(pressedColor, radius);
        GradientDrawable normalShape = createShape(normalColor, radius);

        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, pressedShape);
        selector.addState(new int[]{android.R.attr.state_enabled}, normalShape);
        selector.addState(new int[]{}, enableShape);

        return selector;

    }

    /**
     * 创建Shape对象
     */
    private GradientDrawable createShape(int color, int radius) {

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        shape.setColor(color);

        return shape;
    }
}
