/*
 * Runs a countdown on a TextView: while it ticks the view is disabled and shows the remaining
 * seconds, and on finish it is enabled again with the loginpwd_reset_checkcode_get text.
 */
package com.cydevex.estates.util.dutils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.cydevex.estates.R;
import com.cydevex.estates.util.StringUtils;

public class TimerUtil extends CountDownTimer {

    private TextView mTextView;

    /**
     * @param textView          控件
     * @param millisInFuture    倒计时时间
     * @param countDownInterval 间隔时间
     */
    public TimerUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Rounds to whole seconds, then subtracts one; e.g. 59,990 ms left gives 60 - 1 = 59.
        int second = (int) (Math.round((millisUntilFinished / 1000.0)) - 1);
        mTextView.setText(second + StringUtils.addSpaceStr(1) + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setEnabled(true);
        mTextView.setText(R.string.loginpwd_reset_checkcode_get);
    }

}
