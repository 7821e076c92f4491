/*
 * Injects MineFragment's profile, counter, banner and menu views from a source view. It also loads
 * the collection and service label and icon arrays. Nine views get debouncing click listeners, and
 * every one of them calls the same MineFragment.onMultiClick with the tapped view. That handler
 * must therefore tell the sources apart from the view it receives. The constructor performs all
 * lookups. unbind clears the 21 view fields, detaches the nine listeners and may run only once.
 */
package com.cydevex.estates.view.menu;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydevex.estates.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
	private MineFragment target;

	/**
	 * Each of these nine fields holds a view that was given a click listener, and exists so unbind
	 * can remove that listener later. Three of them belong to views that have no field on the
	 * target.
	 */
	private View view7f0904af;
	private View view7f090282;
	private View view7f0904d6;
	private View view7f0904e4;
	private View view7f0907b5;
	private View view7f0907b7;
	private View view7f090283;
	private View view7f0904d2;
	private View view7f0904be;

	public MineFragment_ViewBinding(final MineFragment target, View source) {
		this.target = target;

		View view;
		// fakeBar is kept as a plain View, so no type check is done on it.
		target.fakeBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeBar'");
		target.tv_housing = Utils.findRequiredViewAsType(source, R.id.tv_housing, "field 'tv_housing'", TextView.class);
		target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
		target.tv_demand = Utils.findRequiredViewAsType(source, R.id.tv_demand, "field 'tv_demand'", TextView.class);
		target.tv_act = Utils.findRequiredViewAsType(source, R.id.tv_act, "field 'tv_act'", TextView.class);
		// lin_act is both an injected field and a click source. It is looked up once, then
		// castView checks that it is a LinearLayout and throws if it is not.
		view = Utils.findRequiredView(source, R.id.lin_act, "field 'lin_act' and method 'onMultiClick'");
		target.lin_act = Utils.castView(view, R.id.lin_act, "field 'lin_act'", LinearLayout.class);
		view7f0904af = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMultiClick(p0);
			}
		});
		// The settings icon follows the same pattern: it is looked up as a View, cast to
		// ImageView, stored for unbind, and given a listener.
		view = Utils.findRequiredView(source, R.id.home_mine_setting_img, "field 'homeMineSettingImg' and method 'onMultiClick'");
		target.homeMineSettingImg = Utils.castView(view, R.id.home_mine_setting_img, "field 'homeMineSettingImg'", ImageView.class);
		view7f090282 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMultiClick(p0);
			}
		});
		// These five views are assigned for display only and get no listener, so unbind just nulls
		// them.
		target.homeMineUsername = Utils.findRequiredViewAsType(source, R.id.home_mine_username, "field 'homeMineUsername'", TextView.class);
		target.homeMineServiceRecycler = Utils.findRequiredViewAsType(source, R.id.home_mine_service_recycler, "field 'homeMineServiceRecycler'", RecyclerView.class);
		target.avatarImg = Utils.findRequiredViewAsType(source, R.id.home_mine_avatar_img, "field 'avatarImg'", RoundedImageView.class);
		target.lin_adv = Utils.findRequiredViewAsType(source, R.id.lin_adv, "field 'lin_adv'", LinearLayout.class);
		target.lin_release = Utils.findRequiredViewAsType(source, R.id.lin_release, "field 'lin_release'", LinearLayout.class);
		// The demand and house rows follow the same pattern, each cast to LinearLayout and
		// recorded for unbind.
		view = Utils.findRequiredView(source, R.id.lin_demand, "field 'lin_demand' and method 'onMultiClick'");
		target.lin_demand = Utils.castView(view, R.id.lin_demand, "field 'lin_demand'", LinearLayout.class);
		view7f0904d6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMultiClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.lin_house, "field 'lin_house' and method 'onMultiClick'");
		target.lin_house = Utils.castView(view, R.id.lin_house, "field 'lin_house'", LinearLayout.class);
		view7f0904e4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMultiClick(p0);
			}
		});
		// The banner and the three tv_attention_t fields are display-only. A missing id or a wrong
		// widget type throws here during construction.
		target.Banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'Banner'", BGABanner.class);
		target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
		target.tv_attention_t3 = Utils.findRequiredViewAsType(source, R.id.tv_attention_t3, "field 'tv_attention_t3'", TextView.class);
		target.tv_attention_t2 = Utils.findRequiredViewAsType(source, R.id.tv_attention_t2, "field 'tv_attention_t2'", TextView.class);
		target.tv_attention_t1 = Utils.findRequiredViewAsType(source, R.id.tv_attention_t1, "field 'tv_attention_t1'", TextView.class);
		// The contact and feedback rows are cast to RelativeLayout. They must be RelativeLayouts
		// in the layout, or castView throws.
		view = Utils.findRequiredView(source, R.id.rel_contact_us, "field 'rel_contact_us' and method 'onMultiClick'");
		target.rel_contact_us = Utils.castView(view, R.id.rel_contact_us, "field 'rel_contact_us'", RelativeLayout.class);
		view7f0907b5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMultiClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rel_feed_back, "field 'rel_feed_back' and method 'onMultiClick'");
		target.rel_feed_back = Utils.castView(view, R.id.rel_feed_back, "field 'rel_feed_back'", RelativeLayout.class);
		view7f0907b7 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMultiClick(p0);
			}
		});
		// The user row, the data row and the attention row are bound for clicks only. The target
		// has no field for them, so the stored view is the only reference kept for unbind.
		view = Utils.findRequiredView(source, R.id.home_mine_user_linear, "method 'onMultiClick'");
		view7f090283 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMultiClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.lin_data, "method 'onMultiClick'");
		view7f0904d2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMultiClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.lin_attention, "method 'onMultiClick'");
		view7f0904be = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMultiClick(p0);
			}
		});

		// Three label arrays are each paired with an icon TypedArray (collection, service and
		// service2), all read from the source view's context resources.
		Context context = source.getContext();
		Resources res = context.getResources();
		target.collectionStrs = res.getStringArray(R.array.str_arr_collection);
		target.collectionIcons = res.obtainTypedArray(R.array.icon_arr_collection);
		target.serviceStrs = res.getStringArray(R.array.str_arr_service);
		target.serviceIcons = res.obtainTypedArray(R.array.icon_arr_service);
		target.serviceStrs2 = res.getStringArray(R.array.str_arr_service2);
		target.serviceIcons2 = res.obtainTypedArray(R.array.icon_arr_service2);
	}

	@Override
	public void unbind() {
		MineFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is nulled first, so a second unbind hits the IllegalStateException above instead
		// of clearing twice.
		this.target = null;

		// All 21 fields injected in the constructor are nulled here. The resource arrays are left
		// in place.
		target.fakeBar = null;
		target.tv_housing = null;
		target.tv_attention = null;
		target.tv_demand = null;
		target.tv_act = null;
		target.lin_act = null;
		target.homeMineSettingImg = null;
		target.homeMineUsername = null;
		target.homeMineServiceRecycler = null;
		target.avatarImg = null;
		target.lin_adv = null;
		target.lin_release = null;
		target.lin_demand = null;
		target.lin_house = null;
		target.Banner = null;
		target.prompt = null;
		target.tv_attention_t3 = null;
		target.tv_attention_t2 = null;
		target.tv_attention_t1 = null;
		target.rel_contact_us = null;
		target.rel_feed_back = null;

		// Each of the nine stored views loses its listener, which releases the MineFragment that
		// every anonymous listener holds. This includes the three views that have no field on the
		// target.
		view7f0904af.setOnClickListener(null);
		view7f0904af = null;
		view7f090282.setOnClickListener(null);
		view7f090282 = null;
		view7f0904d6.setOnClickListener(null);
		view7f0904d6 = null;
		view7f0904e4.setOnClickListener(null);
		view7f0904e4 = null;
		view7f0907b5.setOnClickListener(null);
		view7f0907b5 = null;
		view7f0907b7.setOnClickListener(null);
		view7f0907b7 = null;
		view7f090283.setOnClickListener(null);
		view7f090283 = null;
		view7f0904d2.setOnClickListener(null);
		view7f0904d2 = null;
		view7f0904be.setOnClickListener(null);
		view7f0904be = null;
	}
}
