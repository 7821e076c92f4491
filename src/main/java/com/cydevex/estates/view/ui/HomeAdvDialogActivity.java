/*
 * Shows a home advertisement image as a dialog and routes a tap on it by the ad's jump type.
 * initView takes a HomeImgGson.DataBean from the bundle, loads its image with Glide, wires both
 * click handlers, and sets the close button's visibility from getSkipable. A tap on the image or
 * on close finishes the dialog. While getSkipable is 0, the close button is hidden and onKeyDown
 * swallows the back key, so back cannot dismiss the ad.
 */
package com.cydevex.estates.view.ui;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.gson.HomeImgGson;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityDetailAgent;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeAdvDialogActivity extends BaseEventActivity {

    @BindView(R.id.iv_adv)
    RoundedImageView iv_adv;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private HomeImgGson.DataBean dataBean;
    private Context mContext;

    @Override
    protected int setContentView() {
        return R.layout.activity_homeadv_dialog;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onMultiClick(View view) {

    }

    @Override
    protected void initView() {
        mContext = this;
        // 顶部的状态栏设置为透明
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

        // The ad bean must be present under "data". The image load, the click handler and
        // onKeyDown all dereference it without a null check.
        dataBean = (HomeImgGson.DataBean) getBundleSerializable("data");
        GlideUtils.loadHttpImg(mContext, dataBean.getImg(), iv_adv);

        iv_adv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // jump_url holds a URL or an id depending on jump_type. Type 1 opens a web page,
                // and 2 goes to WebViewIntent.intentNewDetail. Types 3 and 5 parse it as an int
                // development or agent id, and 4 passes it as a house id string. Type 6 does
                // nothing, and any other type shows an error toast.
                switch (dataBean.getJump_type()) {
                    case 1:
                        //外链
                        if (dataBean.getJump_url().length() > 1) {
                            WebViewIntent.intentUrl(mContext, dataBean.getJump_url(),dataBean.getTitle());
                        }
                        break;

                    case 2:
                        WebViewIntent.intentNewDetail(mContext, dataBean.getJump_url());
                        break;

                    case 3:
                        Intent intent = new Intent(mContext, ActivityDetailDvlpmt.class);
                        // Integer.parseInt throws NumberFormatException when jump_url is not a
                        // plain integer, for example "12a"; the same holds for case 5.
                        intent.putExtra("developerment_id", Integer.parseInt(dataBean.getJump_url()));
                        intent.putExtra("search_type", "dealtype_newhouse");
                        intent.putExtra("position", "");
                        mContext.startActivity(intent);
                        break;

                    case 4:
                        Intent intent3 = new Intent(mContext, DetailHouseNewActivity.class);
                        intent3.putExtra("search_type", "");
                        intent3.putExtra("houseId", dataBean.getJump_url());
                        mContext.startActivity(intent3);
                        break;

                    case 5:
                        Intent intent2 = new Intent(mContext, ActivityDetailAgent.class);
                        intent2.putExtra("agent_id", Integer.parseInt(dataBean.getJump_url()));
                        mContext.startActivity(intent2);
                        break;
                    case 6:
                        break;

                    default:
                        ToastUtils.showShort(mContext.getResources().getString(R.string.str_error_url));
                        break;
                }
                // Runs after every branch, including 6 and unknown types, so any tap on the image
                // closes the dialog.
                finish();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A getSkipable of 0 uses INVISIBLE rather than GONE, so the button still takes up its
        // space in the layout.
        if (dataBean.getSkipable() == 0) {
            iv_close.setVisibility(View.INVISIBLE);
        } else {
            iv_close.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here. Repeats from a held key fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            if (dataBean.getSkipable() == 0) {
                // Returning true consumes the key, so an unskippable ad stays open.
                return true;
            } else {
                finish();
                return true;
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
