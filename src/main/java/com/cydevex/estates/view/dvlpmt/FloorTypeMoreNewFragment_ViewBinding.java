package com.cydevex.estates.view.dvlpmt;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

/**
 * Binds FloorTypeMoreNewFragment's views and clicks. unbind() may run only once.
 */
public class FloorTypeMoreNewFragment_ViewBinding implements Unbinder {
  private FloorTypeMoreNewFragment target;

  private View viewIvBack;

  public FloorTypeMoreNewFragment_ViewBinding(final FloorTypeMoreNewFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FloorTypeMoreNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.vp = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
