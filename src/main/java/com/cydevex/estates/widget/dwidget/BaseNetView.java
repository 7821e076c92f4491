/*
 * A status overlay that shows either a loading panel or a message panel with tap-to-reload text,
 * chosen by the codes passed to setStatue. init inflates the layout into this view and starts it
 * hidden. Tapping the message text switches to LOADING and calls the ReLoadDataListener. Taps are
 * throttled by one click time shared across all instances.
 */
package com.cydevex.estates.widget.dwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevex.estates.R;

/**
 * 网络异常界面
 */

public class BaseNetView extends LinearLayout implements View.OnClickListener {
	// none loading
	public static final int GONE = 5;
	/**
	 * Loading数据
	 */
	public static final int LOADING = 0;
	/**
	 * 停止Loading
	 */
	public static final int STOP_LOADING = 1;
	/**
	 * 没有数据
	 */
	public static final int NO_DATA = 2;
	/**
	 * 网络错误
	 */
	public static final int ERROR_NETWORK = 3;
	/**
	 * 数据错误
	 */
	public static final int ERROR_DATA = 4;

	/**
	 * This GONE constant is 5 and hides View.GONE (8) inside this class, which is why visibility
	 * calls write View.GONE in full.
	 */
	private static final int MIN_CLICK_DELAY_TIME = 1000;
	/**
	 * Being static, this value is shared by every BaseNetView, so a tap on one view blocks taps on
	 * all of them for 1000 ms.
	 */
	private static long lastClickTime;
	// Views
	private TextView reloadText;
	private View mView;
	private LinearLayout mNoDataLayout;
	private RelativeLayout mLlLoading;
	private Context mContext;

	private TextView baseNetMsg;
	private ReLoadDataListener mListener;

	public void setReLoadDataListener(ReLoadDataListener listener) {
		mListener = listener;
	}

	public BaseNetView(Context context) {
		super(context);
		init(context);
	}

	public BaseNetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseNetView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {

		LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mView = inflate.inflate(R.layout.loading_layout, this);

		mLlLoading = (RelativeLayout) mView.findViewById(R.id.loading_layout);

		mContext = context;
		mNoDataLayout = (LinearLayout) mView.findViewById(R.id.no_data_layout);
		reloadText = (TextView) mView.findViewById(R.id.no_data_text);
		reloadText.setOnClickListener(this);

		baseNetMsg = (TextView) mView.findViewById(R.id.base_net_msg);
		// Passing GONE (5) matches none of the panel codes, so the whole view starts hidden.
		setStatue(GONE);

	}

	/**
	 * NO_DATA, ERROR_NETWORK and ERROR_DATA overwrite this text, so call setMsg after setStatue
	 * for the text to stay.
	 */
	public void setMsg(CharSequence charSequence) {

		baseNetMsg.setText(charSequence);
	}

	/**
	 * The view is made visible first, then each code picks a panel. STOP_LOADING, GONE and any
	 * unknown code hide the whole view again. LOADING leaves the message text as it was.
	 */
	public void setStatue(int statue) {
		this.setVisibility(View.VISIBLE);
		try {
			if (statue == LOADING) {
				mLlLoading.setVisibility(View.VISIBLE);
				mNoDataLayout.setVisibility(View.GONE);
			} else if (statue == STOP_LOADING) {
				this.setVisibility(View.GONE);
			} else if (statue == NO_DATA) {
				mLlLoading.setVisibility(View.GONE);
				mNoDataLayout.setVisibility(View.VISIBLE);
				baseNetMsg.setText(getResources().getString(R.string.recyclerview_news_nodata));

			} else if (statue == ERROR_NETWORK) {
				mLlLoading.setVisibility(View.GONE);
				mNoDataLayout.setVisibility(View.VISIBLE);
				baseNetMsg.setText(getResources().getString(R.string.notice_network_error));
			} else if (statue == ERROR_DATA) {
				mLlLoading.setVisibility(View.GONE);
				mNoDataLayout.setVisibility(View.VISIBLE);
				baseNetMsg.setText(getResources().getString(R.string.str_data_error));
			} else {
				this.setVisibility(View.GONE);

			}
		} catch (OutOfMemoryError error) {
		}
	}

	@Override
	public void onClick(View v) {
		long currentTime = System.currentTimeMillis();
		// For example, with taps at 0 ms, 600 ms and 1200 ms, the second tap is ignored and the
		// third is handled.
		if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
			return;
		}
		lastClickTime = currentTime;
		if (v.getId() == R.id.no_data_text) {
			if (mListener != null) {
				// The loading state is shown only when a listener exists, before reLoadData is
				// called, so a state that reLoadData sets at once is kept.
				setStatue(LOADING);
				mListener.reLoadData();
			}
		}
	}

	/**
	 * Called when the user taps the reload text, after the view has switched to LOADING.
	 */
	public interface ReLoadDataListener {
		public void reLoadData();
	}

}
