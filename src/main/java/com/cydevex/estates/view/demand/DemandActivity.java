/*
 * Shows a menu of demand types and opens ReleaseDemandNewActivity for the one the user picks.
 * initView reads the channel and from_type_id extras once. On each pick, onMultiClick copies both
 * into a new bundle together with a type string, starts the release screen, sets result 5101 and
 * finishes. The rent-land and buy-land rows are hidden unless the stored site key is "znz", so
 * only that site can reach those two cases.
 */
package com.cydevex.estates.view.demand;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.BaseEventActivity;

public class DemandActivity extends BaseEventActivity {
    private Context mContext;
    @BindView(R.id.lin_rentland)
    LinearLayout lin_rentland;
    @BindView(R.id.lin_buyland)
    LinearLayout lin_buyland;
    /**
     * The channel the caller passed in, forwarded unchanged under "channel". It is 0 when the
     * extra is absent.
     */
    private int from_page_id;
    /**
     * Forwarded unchanged under "from_type_id". It is 0 when the extra is absent.
     */
    private int from_type_id;

    @Override
    protected int setContentView() {
        return R.layout.activity_demand;
    }

    @Override
    protected void initView() {
        // 状态栏沉浸
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        mContext = this;
        // getExtras() returns null when the starting intent has no extras, so every caller must
        // supply a bundle or this line throws.
        from_page_id = getIntent().getExtras().getInt("channel", 0);
        from_type_id = getIntent().getExtras().getInt("from_type_id", 0);
        // equals is called on the stored key itself, so getSiteKey must not return null here.
        if (!PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            lin_rentland.setVisibility(View.GONE);
            lin_buyland.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.lin_renthouse, R.id.lin_buynewhouse, R.id.lin_buy2ndhouse, R.id.lin_rentland, R.id.lin_buyland})
    protected void onMultiClick(View v) {
        // Every pick follows the same steps: forward channel and from_type_id, add the type code,
        // start the release screen, report 5101 and close. For example, tapping the new-house row
        // sends type "2".
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_renthouse:
                Bundle bundle = new Bundle();
                bundle.putInt("channel", from_page_id);
                bundle.putInt("from_type_id", from_type_id);
                bundle.putString("type", "0");//0租房,1购房,2新房,3租地,4购地
                startActivity(ReleaseDemandNewActivity.class, bundle);
                // The result is set before finish so that the caller's onActivityResult receives
                // 5101 instead of the default cancel code.
                this.setResult(5101);
                finish();
                break;
            case R.id.lin_buy2ndhouse:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("channel", from_page_id);
                bundle1.putInt("from_type_id", from_type_id);
                bundle1.putString("type", "1");//0租房,1购房,2新房,3租地,4购地
                startActivity(ReleaseDemandNewActivity.class, bundle1);
                this.setResult(5101);
                finish();
                break;
            case R.id.lin_buynewhouse:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("channel", from_page_id);
                bundle2.putInt("from_type_id", from_type_id);
                bundle2.putString("type", "2");//0租房,1购房,2新房,3租地,4购地
                startActivity(ReleaseDemandNewActivity.class, bundle2);
                this.setResult(5101);
                finish();
                break;
            case R.id.lin_rentland:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("channel", from_page_id);
                bundle3.putInt("from_type_id", from_type_id);
                bundle3.putString("type", "3");//0租房,1购房,2新房,3租地,4购地
                startActivity(ReleaseDemandNewActivity.class, bundle3);
                this.setResult(5101);
                finish();
                break;
            case R.id.lin_buyland:
                Bundle bundle4 = new Bundle();
                bundle4.putInt("channel", from_page_id);
                bundle4.putInt("from_type_id", from_type_id);
                bundle4.putString("type", "4");//0租房,1购房,2新房,3租地,4购地
                startActivity(ReleaseDemandNewActivity.class, bundle4);
                this.setResult(5101);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is loaded here. Apart from the site-key check in initView, the screen is static.
     */
    @Override
    protected void initData() {

    }
}
