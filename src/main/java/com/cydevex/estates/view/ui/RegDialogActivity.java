/*
 * A login-prompt popup. The "type" extra tells it which screen opened it, and that choice picks
 * the analytics event names. The login button logs a "<screen>_login_pop_login" event, opens the
 * login page and closes the popup. The close icon logs the matching "<screen>_login_pop_close"
 * event and closes. For a type outside 1 to 7 neither button logs, navigates or closes.
 */
package com.cydevex.estates.view.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.view.base.activity.BaseEventActivity;

public class RegDialogActivity extends BaseEventActivity {
    @BindView(R.id.lin_main)
    LinearLayout lin_main;
    @BindView(R.id.tv_reg)
    TextView tv_reg;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private Context mContext;
    /**
     * Source screen code, 1 to 7. Any other value, including 0 when the key is absent, makes both
     * buttons do nothing.
     */
    int type;

    @Override
    protected int setContentView() {
        return R.layout.activity_reg_dialog;
    }

    @Override
    protected void initView() {
        mContext = this;
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // The launching intent must carry an extras bundle, because getExtras() is read directly.
        type = getIntent().getExtras().getInt("type", 0);
        // type selects the screen the popup came from; each button logs its own click event
        tv_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes map to event prefixes: 1 apartment_list, 2 development_list, 3 rent_list,
                // 4 buy_list, 5 land_list, 6 home, 7 web.
                switch (type) {
                    case 1:
                        fireBaseclickEvent("apartment_list_login_pop_login");
                        // The login page is opened before finish so this popup is closed, not left
                        // behind the login screen.
                        goLoginPage();
                        finish();
                        break;
                    case 2:
                        fireBaseclickEvent("development_list_login_pop_login");
                        goLoginPage();
                        finish();
                        break;
                    case 3:
                        fireBaseclickEvent("rent_list_login_pop_login");
                        goLoginPage();
                        finish();
                        break;
                    case 4:
                        fireBaseclickEvent("buy_list_login_pop_login");
                        goLoginPage();
                        finish();
                        break;
                    case 5:
                        fireBaseclickEvent("land_list_login_pop_login");
                        goLoginPage();
                        finish();
                        break;
                    case 6:
                        fireBaseclickEvent("home_login_pop_login");
                        goLoginPage();
                        finish();
                        break;
                    case 7:
                        fireBaseclickEvent("web_login_pop_login");
                        goLoginPage();
                        finish();
                        break;
                    // An unknown type does nothing, so the popup stays open after the tap.
                    default:
                        break;
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same code-to-prefix mapping as the login button, with a "_close"
                // suffix, and closes without opening login.
                switch (type) {
                    case 1:
                        fireBaseclickEvent("apartment_list_login_pop_close");
                        finish();
                        break;
                    case 2:
                        fireBaseclickEvent("development_list_login_pop_close");
                        finish();
                        break;
                    case 3:
                        fireBaseclickEvent("rent_list_login_pop_close");
                        finish();
                        break;
                    case 4:
                        fireBaseclickEvent("buy_list_login_pop_close");
                        finish();
                        break;
                    case 5:
                        fireBaseclickEvent("land_list_login_pop_close");
                        finish();
                        break;
                    case 6:
                        fireBaseclickEvent("home_login_pop_close");
                        finish();
                        break;
                    case 7:
                        fireBaseclickEvent("web_login_pop_close");
                        finish();
                        break;
                    // An unknown type leaves the popup open here too.
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onMultiClick(View v) {

    }
}
