/*
 * Same weakly held button countdown as VerifyHandler: each message shows the seconds left,
 * disables the button and queues the next message a second later. At zero it reloads the start
 * value and re-enables the button. It has only the one cancel method.
 */
package com.cydevex.estates.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.cydevex.estates.R;
import com.cydevex.estates.util.dutils.PreferenceManager;

import java.lang.ref.WeakReference;

/**
 * 获取验证码handler
 *
 */
public class VerifyHandler2 extends Handler {
    /**
     * Parsed from PreferenceManager's string; non-numeric text throws NumberFormatException at
     * construction.
     */
    public int second = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());

	private WeakReference<Button> wr;
	private Context mContext = null;

	public VerifyHandler2(Context context, Button btn) {
		mContext = context;
		wr = new WeakReference<Button>(btn);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		Button btn = wr.get();
		if (btn == null) {
			return;
		}
		// At 0 no further message is queued, so the countdown stops here.
		if (second <= 0) {
            LogUtil.i("if second====" + second);
            second = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());
            btn.setEnabled(true);
            btn.setText(mContext.getString(R.string.bindphone_number_checkcode_reget));
        } else {
            LogUtil.i("else second====" + second);
            btn.setText(String.format(second + mContext.getString(R.string.bingphone_time_minutes)));
            btn.setEnabled(false);
			Message m = this.obtainMessage();
			this.sendMessageDelayed(m, 1000);
		}
		second--;
	}
	/**
	 * Zeroing second makes any queued message take the reset branch and set the reget text.
	 */
	public void cancle() {
		second = 0;
		Button btn = wr.get();
		btn.setEnabled(true);
		btn.setText(mContext.getString(R.string.bindphone_number_checkcode_get_));	}
}
