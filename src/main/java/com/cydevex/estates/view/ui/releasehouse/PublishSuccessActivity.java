/*
 * Shows the outcome screen after a house, land or demand is published. initData reads the "type"
 * tag from the extras and picks the title, message and two button texts; onMultiClick routes each
 * button by the same tag. For a demand, the again button first opens ServiceRequestActivity for a
 * result; a result of 2101 rewrites the texts, and the button's new text is what later sends it to
 * the demand's details instead. Close, Back and the my-list button post MessageEvent("success", 1)
 * only when "is_shown_mine" is 1, while the details path posts it always.
 */
package com.cydevex.estates.view.ui.releasehouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.ui.myreleaselist.MyReleaseActivity;
import com.cydevex.estates.widget.dwidget.RoundTextView;

import org.greenrobot.eventbus.EventBus;

public class PublishSuccessActivity extends BaseEventActivity {
    @BindView(R.id.publish_success_title)
    TextView publishTitle;
    @BindView(R.id.publish_msg)
    TextView publishMsg;
    @BindView(R.id.publish_again_btn)
    Button publishAgainBtn;
    @BindView(R.id.publish_house_text)
    RoundTextView publishHouseText;

    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Never null, since missing extras default to ""; a value matching no case leaves the layout's
     * texts and makes the again button do nothing.
     */
    private String tagType;
    private String tagDemandType;
    /**
     * Kept as a string and parsed to int only when a demand screen is opened, so it must hold a
     * decimal integer on those paths.
     */
    private String demand_id;

    @Override
    protected int setContentView() {
        return R.layout.activity_publish_success;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Extras must be present, as getExtras() is dereferenced directly here and in the click
        // handlers.
        tagType = getIntent().getExtras().getString("type", "");
        demand_id = getIntent().getExtras().getString("demand_id", "");
        tagDemandType = getIntent().getExtras().getString("demand_type", "");
        switch (tagType) {
            case "发布房源":
                publishTitle.setText(R.string.str_publish_success_house);
                publishMsg.setText(R.string.str_publish_success_house_msg);
                publishAgainBtn.setText(R.string.str_publish_again_house);
                publishHouseText.setText(R.string.str_publish_my_house);
                break;
            case "发布土地":
                publishTitle.setText(R.string.str_publish_success_land);
                publishMsg.setText(R.string.str_publish_success_land_msg);
                publishAgainBtn.setText(R.string.str_publish_again_land);
                publishHouseText.setText(R.string.str_publish_my_land);
                break;
            case "发布需求":
                publishTitle.setText(R.string.str_publish_success_demand);
                publishMsg.setText(R.string.str_publish_success_demand_msg);
                publishAgainBtn.setText(R.string.str_service_request);
                publishHouseText.setText(R.string.str_publish_my_demand);
                break;
        }
    }


    @OnClick({R.id.publish_again_btn, R.id.iv_close, R.id.publish_house_text})
    @Override
    protected void onMultiClick(View view) {
        // Returns early when isFastClick reports a rapid repeat click.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.publish_again_btn:
                // 再次发布
                if (tagType.equals("发布房源"))
                    startActivity(NewReleaseHouseActivity.class);
                else if (tagType.equals("发布土地"))
                    startActivity(NewReleaseLandActivity.class);
                else if (tagType.equals("发布需求")) {
                    // The screen's state is read from the button text: it equals this label only
                    // after onActivityResult has accepted a service request.
                    if (publishAgainBtn.getText().toString().equals(getString(R.string.userdemand_view_demand_details))) {

                        // The list is started before the details screen, so the details open on
                        // top of the demand list.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        startActivity(MyReleaseActivity.class, bundle);

                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("demand_id", Integer.parseInt(demand_id));
                        startActivity(DemandDetailsActivity.class, bundle1);

                        // Unlike the close and list paths, this post does not check
                        // "is_shown_mine".
                        EventBus.getDefault().post(new MessageEvent("success", 1));
                        finish();
                    } else {
                        // Request code 2001 is the one onActivityResult checks; demand_type and
                        // demand_id are sent as ints, so both strings must parse.
                        Intent it = new Intent(PublishSuccessActivity.this, ServiceRequestActivity.class);
                        it.putExtra("type", 1);
                        it.putExtra("demand_type", Integer.parseInt(tagDemandType));
                        it.putExtra("demand_id", Integer.parseInt(demand_id));
                        startActivityForResult(it, 2001);
                    }
                }
                break;
            case R.id.iv_close:
                // A missing flag defaults to 0, so the event is posted only when the caller set it
                // to 1.
                if (1 == getIntent().getExtras().getInt("is_shown_mine", 0))
                    EventBus.getDefault().post(new MessageEvent("success", 1));
                finish();
                break;
            case R.id.publish_house_text:
                // 我发布的
                if (tagType.equals("发布房源")) {
                    // MyReleaseActivity is told which list to show: 0 for houses, 1 for land, 2
                    // for demands.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    startActivity(MyReleaseActivity.class, bundle);
                } else if (tagType.equals("发布土地")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivity(MyReleaseActivity.class, bundle);
                } else if (tagType.equals("发布需求")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    startActivity(MyReleaseActivity.class, bundle);
                }

                // The screen finishes even when the tag matched none of the branches above.
                if (1 == getIntent().getExtras().getInt("is_shown_mine", 0))
                    EventBus.getDefault().post(new MessageEvent("success", 1));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posted on Back only, under the same is_shown_mine rule as the close button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && 1 == getIntent().getExtras().getInt("is_shown_mine", 0))
            EventBus.getDefault().post(new MessageEvent("success", 1));
        // A repeated Back key event while the key is held posts nothing; super still handles the
        // key.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 2101 for request 2001 changes the screen; any other result leaves the demand
        // texts as initData set them.
        if (requestCode == 2001 && resultCode == 2101) {
            publishTitle.setText(R.string.str_publish_success_request_success);
            publishMsg.setText(R.string.str_publish_success_request_success_msg);
            publishAgainBtn.setText(R.string.userdemand_view_demand_details);
            publishHouseText.setText(R.string.str_publish_my_demand);
        }
    }
}
