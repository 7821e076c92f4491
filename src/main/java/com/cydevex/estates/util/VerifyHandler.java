/*
 * Runs a once-a-second countdown on a button. Each message shows the remaining seconds, disables
 * the button and queues the next message one second later; at zero the button is re-enabled and no
 * message is queued. The button is held weakly, so the loop stops once it is collected.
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
 */
public class VerifyHandler extends Handler {
    /**
     * Start value: PreferenceManager's configured string parsed as an int, which throws
     * NumberFormatException when the handler is built if non-numeric.
     */
    public int second = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());

	private WeakReference<Button> wr;
	private Context mContext = null;

	public VerifyHandler(Context context, Button btn) {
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
		// With a start value of 60, messages show 60 down to 1; the message seen at 0 reloads the
		// start value, re-enables the button and ends the loop.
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
	 * A message already queued still arrives and, finding 0, replaces this text with the reget
	 * text.
	 */
	public void cancle() {
		second = 0;
		Button btn = wr.get();
		btn.setEnabled(true);
		btn.setText(mContext.getString(R.string.bindphone_number_checkcode_get_));	}
	/**
	 * 恢复
	 */
	public void cancle2() {
		second = 0;
		Button btn = wr.get();
		btn.setEnabled(true);
		btn.setText(mContext.getString(R.string.loginpwd_reset_checkcode_get));
	}
}
