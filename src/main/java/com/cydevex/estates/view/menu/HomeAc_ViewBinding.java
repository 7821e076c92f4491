/*
 * Injects HomeAc's layout views and its home-page resource arrays from a source view. Taps on the
 * search text and on the map icon are sent to HomeAc.onMultiClick through debouncing listeners.
 * The constructor does every lookup at once. unbind nulls the view fields, detaches both listeners
 * and works only once per instance.
 */
package com.cydevex.estates.view.menu;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class HomeAc_ViewBinding implements Unbinder {
	private HomeAc target;

	/**
	 * Kept only so unbind can remove the search text's click listener; the next field does the
	 * same for the map icon.
	 */
	private View view7f090583;
	private View view7f090582;

	public HomeAc_ViewBinding(final HomeAc target, View source) {
		this.target = target;

		View view;
		target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'", LinearLayout.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.main_scroll_view, "field 'scrollView'", NestedScrollView.class);
		target.mainSearchLayout = Utils.findRequiredViewAsType(source, R.id.main_search_layout, "field 'mainSearchLayout'", LinearLayout.class);
		target.fakeBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeBar'");
		// findRequiredView throws if the id is absent from the layout. Its description string
		// names the field and the method, and is used in that error message.
		view = Utils.findRequiredView(source, R.id.main_search_text, "field 'searchText' and method 'onMultiClick'");
		target.searchText = Utils.castView(view, R.id.main_search_text, "field 'searchText'", TextView.class);
		view7f090583 = view;
		// The debouncing listener drops a second click that arrives before the first has been
		// handled, so a rapid double tap calls onMultiClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMultiClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.main_search_map_img, "field 'mapImg' and method 'onMultiClick'");
		target.mapImg = Utils.castView(view, R.id.main_search_map_img, "field 'mapImg'", ImageView.class);
		view7f090582 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMultiClick(p0);
			}
		});

		Context context = source.getContext();
		Resources res = context.getResources();
		// Read from the source view's context resources, so the labels follow the current
		// configuration. titleStrs pairs with titleIcons and titleStrs2 pairs with titleIcons2.
		target.titleStrs = res.getStringArray(R.array.str_arr_home_page);
		target.titleStrs2 = res.getStringArray(R.array.str_arr_home_page2);
		target.titleIcons = res.obtainTypedArray(R.array.icon_arr_home_page);
		target.titleIcons2 = res.obtainTypedArray(R.array.icon_arr_home_page2);
	}

	@Override
	public void unbind() {
		HomeAc target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is nulled before any cleanup, so a repeated unbind fails at the check above
		// instead of touching released views.
		this.target = null;

		// Only the view fields are cleared; the string and typed arrays assigned in the
		// constructor stay on the target.
		target.mainLinear = null;
		target.scrollView = null;
		target.mainSearchLayout = null;
		target.fakeBar = null;
		target.searchText = null;
		target.mapImg = null;

		// Each anonymous listener holds the HomeAc target, so removing it stops the views from
		// keeping the activity reachable.
		view7f090583.setOnClickListener(null);
		view7f090583 = null;
		view7f090582.setOnClickListener(null);
		view7f090582 = null;
	}
}
