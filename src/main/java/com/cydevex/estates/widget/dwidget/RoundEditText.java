/*
 * An AppCompatEditText that paints its own rounded background and outline. The constructors read
 * colours, corner radius and stroke width from XML attributes, or use fixed defaults when there
 * are none. From these they build a StateListDrawable background, and onDraw strokes a rounded
 * rectangle over the text in strokeColor. After inflation, the colour and radius setters rebuild
 * the background, while the stroke setters only invalidate so that the next onDraw picks up the
 * change.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.cydevex.estates.R;
import com.cydevex.estates.util.DisplayUtil;

public class RoundEditText extends AppCompatEditText {

    private Paint      mPaint       = new Paint();
    private RectF      mRectF       = new RectF();
    /**
     * When true, initView replaces strokeColor with the current text colour once; later changes to
     * the text colour are not followed.
     */
    private boolean    mFollowTextColor;
    private int        cornerRadius;
    private int        contentColor;
    private int        strokeWidth;
    private int        strokeColor;
    private int        pressedColor;
    private int        enableColor;

    public RoundEditText(Context context) {
        this(context, null);
    }

    public RoundEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RoundEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if(attrs != null) {
            // attribute indices within R.styleable.RoundEditText
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundEditText);
            // The fallbacks chain: the pressed and stroke colours default to the content colour,
            // so an unset pressed colour gives no visible change on press.
            this.contentColor = ta.getColor(0, Color.TRANSPARENT);
            this.pressedColor = ta.getColor(1, this.contentColor);
            this.enableColor = ta.getColor(3, Color.parseColor("#FFFFFF"));
            // Stroke width defaults to 1 pixel, so onDraw strokes the outline unless the attribute
            // sets 0.
            this.strokeWidth = ta.getDimensionPixelSize(6, 1);
            this.strokeColor = ta.getColor(5, this.contentColor);
            this.cornerRadius = ta.getDimensionPixelSize(2, 0);
            this.mFollowTextColor = ta.getBoolean(4, false);
            ta.recycle();
        } else {
            this.parseWithoutAttrs();
        }

        this.initView();
    }

    /**
     * Gives the same values the attribute path gives when no attribute is set.
     */
    private void parseWithoutAttrs() {
        this.contentColor = Color.TRANSPARENT;
        this.pressedColor = Color.TRANSPARENT;
        this.enableColor = Color.parseColor("#FFFFFF");
        this.strokeWidth = 1;
        this.strokeColor = this.contentColor;
        this.cornerRadius = 0;
        this.mFollowTextColor = false;
    }

    private void initView() {
        this.mPaint.setStyle(Paint.Style.STROKE);
        this.mPaint.setAntiAlias(true);
        this.mPaint.setStrokeWidth((float)this.strokeWidth);
        // Runs after the attributes are read, so following the text colour overrides any stroke
        // colour set in XML.
        if(this.mFollowTextColor && this.strokeColor != this.getCurrentTextColor()) {
            this.strokeColor = this.getCurrentTextColor();
        }

        Drawable drawable = this.getPressedSelector(this.enableColor, this.contentColor, this.pressedColor, this.cornerRadius);
        this.setBackground(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.mPaint.setColor(this.strokeColor);
        if(this.strokeWidth > 0) {
            // Insetting by half the stroke width keeps the stroke inside the view, because Paint
            // centres a stroke on its path. For example, with strokeWidth 4 on a 100 by 40 view
            // the rect runs from 2,2 to 98,38.
            this.mRectF.left = (float)this.strokeWidth * 0.5F;
            this.mRectF.top = (float)this.strokeWidth * 0.5F;
            this.mRectF.right = (float)this.getMeasuredWidth() - (float)this.strokeWidth * 0.5F;
            this.mRectF.bottom = (float)this.getMeasuredHeight() - (float)this.strokeWidth * 0.5F;
            // Offsetting by the scroll position keeps the outline fixed on screen while the text
            // scrolls, since the canvas passed to onDraw is translated by the scroll amount.
            this.mRectF.offset((float)this.getScrollX(), (float)this.getScrollY());
            canvas.drawRoundRect(this.mRectF, (float)this.cornerRadius, (float)this.cornerRadius, this.mPaint);
        }
    }

    /**
     * Takes a width in pixels; a value of 0 or less turns the outline off in onDraw.
     */
    public void setStrokeWidth(int rodeWidth) {
        try {
            this.strokeWidth = rodeWidth;
            this.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Expects a colour resource id, not a colour value; it is resolved through
     * ContextCompat.getColor.
     */
    public void setStrokeColor(int colorResource) {
        try {
            this.strokeColor = ContextCompat.getColor(this.getContext(), colorResource);
            this.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the new colour for both the normal and pressed states, so any pressed colour from XML
     * is dropped.
     */
    public void setContentColorResource(int colorResource) {
        try {
            int color = ContextCompat.getColor(this.getContext(), colorResource);
            this.contentColor = color;
            Drawable drawable = this.getPressedSelector(this.enableColor, color, color, this.cornerRadius);
            this.setBackground(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The radius goes through DisplayUtil.dip2px before use, unlike the pixel size read from XML.
     * Like setContentColorResource, it sets the pressed state to contentColor.
     */
    public void setRadius(int cornerRadius) {
        this.cornerRadius = DisplayUtil.dip2px(cornerRadius);
        Drawable drawable = this.getPressedSelector(this.enableColor, this.contentColor, this.contentColor, this.cornerRadius);
        this.setBackground(drawable);
    }

    /**
     * StateListDrawable picks the first matching entry, so pressed wins over enabled. The empty
     * state set last only shows when the view is not enabled, which means enableColor fills the
     * disabled background.
     */
    private Drawable getPressedSelector(int enableColor, int normalColor, int pressedColor, int cornerRadius) {
        GradientDrawable enableDrawable = this.createShape(enableColor, cornerRadius);
        GradientDrawable pressedDrawable = this.createShape(pressedColor, cornerRadius);
        GradientDrawable normalDrawable = this.createShape(normalColor, cornerRadius);
        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateDrawable.addState(new int[]{android.R.attr.state_enabled}, normalDrawable);
        stateDrawable.addState(new int[0], enableDrawable);
        return stateDrawable;
    }

    /**
     * Fill only, with no stroke; the outline comes from onDraw.
     */
    private GradientDrawable createShape(int color, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius((float)cornerRadius);
        drawable.setColor(color);
        return drawable;
    }

}
