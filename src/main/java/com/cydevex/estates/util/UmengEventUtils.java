/*
 * Event hooks for a statistics library, each taking a Context. Every method has an empty body, so
 * callers can invoke them at each click or screen with no effect and no dependence on the Context
 * passed.
 */
package com.cydevex.estates.util;

import android.content.Context;

import java.util.HashMap;

/**
 * 友盟统计工具类
 *
 */
public class UmengEventUtils {
	private static final String PHONEMODEL = "phone_model";
	private static final String DEVICEID = "deviceid";
	private static final String MAC = "mac";
	private static final String IMSI = "imsi";

	/**
	 * Returns a new, empty map on each call; nothing is put into it.
	 */
	private static HashMap<String, String> getInstallMap(Context mContext) {
		return new HashMap<String, String>();
	}

	/**
	 * Like every event method below, the body is empty and mContext is not read.
	 */
	public static void clickAgentDetailCall(Context mContext) {
	}

	public static void clickHomeSearch(Context mContext) {
	}

	public static void clickInsertDemand(Context mContext) {
	}

	public static void clickInsertDemandSuccess(Context mContext) {
	}

	public static void clickInsertHouse(Context mContext) {
	}

	public static void clickInsertHouseSuccess(Context mContext) {
	}

	public static void clickLoginBtn(Context mContext) {
	}

	public static void clickMainHome(Context mContext) {
	}

	public static void clickMainLikeHouse(Context mContext) {
	}

	public static void clickMainMapSearch(Context mContext) {
	}

	public static void clickMainMine(Context mContext) {
	}

	public static void clickMainMsg(Context mContext) {
	}

	public static void clickMainNews(Context mContext) {
	}

	public static void clickMainRelease(Context mContext) {
	}

	public static void clickRegistBtn(Context mContext) {
	}

	public static void clickRegistGetVerificationCode(Context mContext) {
	}

	public static void clickRegistVerificationCodeSuccess(Context mContext) {
	}

	public static void loginSuccess(Context mContext) {
	}

	public static void registSuccess(Context mContext) {
	}

	public static void showAgentDetail(Context mContext) {
	}

	public static void showNewHouseDetail(Context mContext) {
	}

	public static void showRentHouseDetail(Context mContext) {
	}

	public static void showSplashAdvertise(Context mContext) {
	}

	public static void showStoreDetail(Context mContext) {
	}

	public static void splashPageClickAdvertise(Context mContext) {
	}
}
