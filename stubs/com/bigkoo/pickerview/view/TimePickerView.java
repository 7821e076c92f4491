// Replacement for Android-PickerView 4.x's TimePickerView, written for this project: a bottom dialog with one
// wheel per enabled field (year..second) inside the range; the confirm button reports the picked date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder b;
    private final Dialog dialog;
    private final List<WheelView<String>> wheels = new ArrayList<>();
    private final int[] mins = new int[6];

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
        dialog = new Dialog(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(b.bgColor);
        LinearLayout bar = new LinearLayout(b.context);
        Button cancel = new Button(b.context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(b.context);
        title.setText(b.title);
        title.setGravity(Gravity.CENTER);
        Button ok = new Button(b.context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (b.listener != null) b.listener.onTimeSelect(getTime().getTime(), v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(ok);
        root.addView(bar);
        LinearLayout row = new LinearLayout(b.context);
        Calendar start = b.startDate, end = b.endDate, now = b.date != null ? b.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            WheelView<String> w = new WheelView<>(b.context);
            w.setTextSize(b.contentTextSize, true);
            w.setSelectedItemTextColor(b.textColorCenter);
            w.setNormalItemTextColor(b.textColorOut);
            w.setShowDivider(true);
            w.setDividerColor(b.dividerColor);
            int lo, hi;
            if (i == 0) {
                lo = start != null ? start.get(Calendar.YEAR) : now.get(Calendar.YEAR) - 100;
                hi = end != null ? end.get(Calendar.YEAR) : now.get(Calendar.YEAR) + 100;
            } else {
                lo = i == 2 ? 1 : 0;
                // Only the year wheel follows the range; the other wheels always show their full
                // spans, with days 1 to 31, whereas the library narrows them to the range and the
                // month.
                hi = i == 1 ? 11 : i == 2 ? 31 : i == 3 ? 23 : 59;
            }
            mins[i] = lo;
            List<String> items = new ArrayList<>();
            for (int v = lo; v <= hi; v++) items.add((i == 1 ? v + 1 : v) + (b.labels[i] == null ? "" : b.labels[i]));
            w.setData(items);
            w.setSelectedItemPosition(Math.max(0, Math.min(hi, now.get(FIELDS[i])) - lo));
            wheels.add(w);
            if (b.type[i]) row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        dialog.setContentView(root);
        Window win = dialog.getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            win.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /** The picked fields, kept inside the builder's range. */
    private Calendar getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < 6; i++) {
            int v = mins[i] + wheels.get(i).getSelectedItemPosition();
            // For example, day 31 picked with February 2023 becomes 28.
            if (i == 2) v = Math.min(v, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            c.set(FIELDS[i], v);
        }
        // On confirm, a date outside the range is moved to its nearest end.
        if (b.startDate != null && c.before(b.startDate)) c.setTimeInMillis(b.startDate.getTimeInMillis());
        if (b.endDate != null && c.after(b.endDate)) c.setTimeInMillis(b.endDate.getTimeInMillis());
        return c;
    }

    /**
     * This is always a Dialog, unlike the library, which by default adds the picker to the
     * activity's decor view.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
