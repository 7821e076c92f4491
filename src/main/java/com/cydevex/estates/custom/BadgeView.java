/*
 * The constructor builds a red oval text view. If the target has a ViewGroup parent, it puts a new
 * FrameLayout at the target's index with the target's layout params, moves the target inside, and
 * adds the badge last so it draws on top. applyLayout turns badgePosition into FrameLayout gravity
 * plus equal margins, and works only once the badge sits in such a FrameLayout; with no ViewGroup
 * parent, the position and margin setters change nothing visible. Visibility follows the text:
 * empty text hides the badge.
 */
package com.cydevex.estates.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Count badge pinned to a corner of another view. The target is wrapped in a FrameLayout at its
 * place in the parent, with the badge on top; the badge hides itself while it has no text.
 */
public class BadgeView extends AppCompatTextView {
    /**
     * Any position value other than these five falls through to top-right in applyLayout.
     */
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private int badgePosition = POSITION_TOP_RIGHT;
    private int badgeMargin;
    private final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context, View target) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackground(background);
        updateVisibility();
        if (target != null && target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            // The params are read before removeView so the same object can be handed to the
            // container, which then takes the target's original place and sizing in the parent.
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(context);
            // The container gets a fresh generated id; the target keeps its own id inside it.
            container.setId(View.generateViewId());
            parent.addView(container, index, lp);
            // WRAP_CONTENT is kept; any other width or height becomes MATCH_PARENT so the target
            // fills the container that now carries its original size. Example: a 48px-wide target
            // gives a 48px container with the target matching it.
            container.addView(target, new FrameLayout.LayoutParams(lp.width == ViewGroup.LayoutParams.WRAP_CONTENT
                    ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT, lp.height == ViewGroup.LayoutParams.WRAP_CONTENT
                    ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Places the badge now that its params are FrameLayout params.
            applyLayout();
        }
    }

    public void setBadgePosition(int position) {
        badgePosition = position;
        applyLayout();
    }

    public void setBadgeMargin(int margin) {
        badgeMargin = margin;
        applyLayout();
    }

    /**
     * Only the fill colour changes; the shape stays oval.
     */
    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    private void applyLayout() {
        // Guards the cast, since without a ViewGroup parent on the target the badge has no
        // FrameLayout params.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                break;
            default:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
        }
        // The same margin applies to all four sides. Example: a margin of 4 at top-right puts the
        // badge 4px in from the top and right edges.
        lp.setMargins(badgeMargin, badgeMargin, badgeMargin, badgeMargin);
        // Reassigning the params makes the gravity and margin changes take effect in layout.
        setLayoutParams(lp);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateVisibility();
    }

    /**
     * Null or empty text gives GONE, so setText("") hides the badge and setText("3") shows it.
     */
    private void updateVisibility() {
        setVisibility(TextUtils.isEmpty(getText()) ? GONE : VISIBLE);
    }
}
