/*
 * Keeps a list of every RadioButton found in the subtree of each child as that child is added, and
 * gives each button one shared checked listener. Only views present in a child's subtree at the
 * moment it is added are collected. The updating flag keeps the unchecking loop from re-running
 * the selection logic. Buttons without an id get a generated one, so the reported id is never
 * View.NO_ID.
 */
package com.cydevex.estates.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.cydevex.estates.widget.dwidget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Radio group whose buttons flow left to right and wrap onto new lines. The RadioButtons inside
 * it (also nested ones) are exclusive: checking one unchecks the others, and the listener gets the
 * id of the checked one.
 */
public class FlowRadioGroup extends FlowLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(FlowRadioGroup group, int checkedId);
    }

    private final List<RadioButton> buttons = new ArrayList<>();
    private OnCheckedChangeListener listener;
    private boolean updating;

    /**
     * setChecked(false) in the loop calls this same listener; those calls see updating set or
     * isChecked false and return at once.
     */
    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        if (updating || !isChecked) return;
        updating = true;
        for (RadioButton rb : buttons) {
            if (rb != button) rb.setChecked(false);
        }
        updating = false;
        // The listener is notified after the other buttons are cleared, so it sees the group with
        // only this button checked.
        if (listener != null) listener.onCheckedChanged(this, button.getId());
    };

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /** The index-th RadioButton of the group, in layout order. */
    public RadioButton getRadioButton(int index) {
        // Order is the order of collection: children in add order, with nested buttons taken depth
        // first. An out-of-range index throws IndexOutOfBoundsException.
        return buttons.get(index);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        collect(child);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        release(child);
    }

    private void release(View view) {
        if (view instanceof RadioButton) {
            // Detaching the listener stops a removed button from unchecking the group's remaining
            // buttons.
            buttons.remove(view);
            ((RadioButton) view).setOnCheckedChangeListener(null);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) release(group.getChildAt(i));
        }
    }

    private void collect(View view) {
        if (view instanceof RadioButton) {
            RadioButton rb = (RadioButton) view;
            // A generated id makes the id passed to the listener usable to tell buttons apart.
            if (rb.getId() == View.NO_ID) rb.setId(View.generateViewId());
            rb.setOnCheckedChangeListener(childListener);
            buttons.add(rb);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i));
        }
    }
}
