/*
 * Shows the user's own listings in three swipeable tabs, and sends the header's plus button to the
 * matching publishing screen. initData builds the tab pages and selects the tab passed as the
 * "type" extra. initView wires the header button, a release menu dialog, and an edit dialog that
 * asks whether to continue or restart a saved draft. Both dialogs share tagTypePosition: whatever
 * opens the edit dialog first stores a tab index or demand type there, and the edit dialog's
 * choices read it back. Drafts are kept in PreferenceManager, keyed by type and login state, and
 * an EventBus event with code 1 closes the menu.
 */
package com.cydevex.estates.view.ui.myreleaselist;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.cydevex.estates.MyApplication;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.blurry.Blurry;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.demand.HousingPromptActivity;
import com.cydevex.estates.view.demand.ReleaseDemandAndHousingNewActivity;
import com.cydevex.estates.view.ui.releasehouse.NewReleaseHouseActivity;
import com.cydevex.estates.view.ui.releasehouse.NewReleaseLandActivity;
import com.cydevex.estates.view.ui.releasehouse.ReleaseDemandActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.ReleaseMenuDialog;
import com.cydevex.estates.widget.dwidget.SelectDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的发布
 */
public class MyReleaseActivity extends BaseEventActivity {

    private Context mContext;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.my_head_view)
    BaseHeadView headView;
    @BindView(R.id.my_release_table_layout)
    SmartTabLayout tableLayout;
    /**
     * Tab titles; initData reads indexes 0 to 2, so the array must hold at least three entries.
     */
    @BindArray(R.array.str_arr_my_release)
    String[] releaseStrs;
    @BindView(R.id.my_release_view_pager)
    ViewPager viewPager;
    private FragmentPagerItems pages;
    private FragmentPagerItemAdapter adapter;

    /**
     * Tab selected first, read from the "type" extra in initData; it stays 0 when the intent has
     * no extras.
     */
    private int position;

    @Override
    protected void onMultiClick(View v) {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_my_release;
    }

    /**
     * Release menu; throughout this class a getSize() greater than 3 is treated as the expanded
     * demand list opened by showMoreDemand, and 3 or fewer as the short list.
     */
    private ReleaseMenuDialog menuDialog;

    private SelectDialog<String> edtDialog;
    /**
     * Shared by the plus button, the menu and the edit dialog. In the short case it holds 0 (house
     * screens) or 1 (land screens); after a tap on the expanded menu it holds the demand type 0 to
     * 4.
     */
    private int tagTypePosition;

    @Override
    protected void initView() {
        mContext = this;

        headView.setTitleText(R.string.mine_myrelease);
        headView.setRightBtnText("+");
        headView.setRightBtnTextSize(25F);
        headView.setRightBtnTextColor(R.color.color_base_3);
        headView.setRightBtnListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The current page is read at tap time, so the edit dialog's later choices act on
                // the tab the user is actually on.
                tagTypePosition = viewPager.getCurrentItem();
                if (tagTypePosition == 0) {

                    // Stored user info is parsed on every tap. Only a types value of 1 may publish
                    // from tabs 0 and 1; any other user is sent to HousingPromptActivity and this
                    // screen closes.
                    if (GsonUtil.gsonToBean(PreferenceManager.getInstance().getUserInfo(), UserInfoGson.class)
                            .getData().getTypes() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "2");
                        startActivity(ReleaseDemandAndHousingNewActivity.class, bundle);
                    } else {
                        startActivity(HousingPromptActivity.class);
                        finish();
                    }
                } else if (tagTypePosition == 1) {

                    if (GsonUtil.gsonToBean(PreferenceManager.getInstance().getUserInfo(), UserInfoGson.class)
                            .getData().getTypes() == 1) {
                        // An empty stored land draft leaves nothing to resume, so the land form
                        // opens directly; otherwise the edit dialog offers continue or reset.
                        if (TextUtils.isEmpty(PreferenceManager.getInstance().getReleaseLandParams())) {
                            startActivity(NewReleaseLandActivity.class);
                        } else edtDialog.show();
                    } else {
                        startActivity(HousingPromptActivity.class);
                        finish();
                    }

                } else if (tagTypePosition == 2) {
                    // The third tab opens the same screen as tab 0 for type 1 users, but without
                    // the user-type check.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    startActivity(ReleaseDemandAndHousingNewActivity.class, bundle);
                }
            }
        });

        // Four rows: a prompt header, continue, reset and cancel; onItemClick acts only on
        // positions 1 and 2.
        List<String> edtStrs = new ArrayList<>();
        edtStrs.add(getString(R.string.str_is_continue_edt));
        edtStrs.add(getString(R.string.str_continue_edt));
        edtStrs.add(getString(R.string.str_reset_edt));
        edtStrs.add(getString(R.string.app_cancel));
        edtDialog = new SelectDialog<>(this, edtStrs, new SelectDialog.SelectCallBack<String>() {
            @Override
            public void convert(TextView textView, String bean, int position) {
                textView.setText(bean);
                // Row 0 is the question itself, so it is drawn smaller and disabled and cannot be
                // picked.
                if (position == 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimension(R.dimen.sp_12));
                    textView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_base_3));
                    textView.setEnabled(false);
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimension(R.dimen.sp_15));
                    textView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_4499ff));
                    textView.setEnabled(true);
                }
                // Cancel at row 3 is drawn bold; the switch in onItemClick has no case for it, so
                // tapping it runs no branch there.
                if (position == 3)
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onItemClick(String bean, int position) {
                // Both branches depend on tagTypePosition, set by whatever opened this dialog.
                // They also depend on menuDialog, which is assigned later in initView but before
                // any click can reach this code.
                switch (position) {
                    // Reset: with the expanded menu it starts a fresh demand of that type, passing
                    // no data. Otherwise it first clears the saved house or land draft, so the
                    // form opens empty.
                    case 2:
                        if (menuDialog.getSize() > 3) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", String.valueOf(tagTypePosition));
                            bundle.putInt("channel", 20);
                            startActivity(ReleaseDemandActivity.class, bundle);
                        } else {
                            if (tagTypePosition == 0) {
                                PreferenceManager.getInstance().setReleaseHouseParams("");
                                startActivity(NewReleaseHouseActivity.class);
                            } else if (tagTypePosition == 1) {
                                PreferenceManager.getInstance().setReleaseLandParams("");
                                startActivity(NewReleaseLandActivity.class);
                            }

                        }
                        break;
                    case 1:
                        // Continue: with the expanded menu the saved draft for this type and login
                        // state is parsed and passed as "intent model". Otherwise the house or
                        // land form opens without clearing, so the draft is still there.
                        if (menuDialog.getSize() > 3) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", String.valueOf(tagTypePosition));
                            bundle.putInt("channel", 20);
                            // Example: tagTypePosition 2 while logged in builds the key from ("2",
                            // "0"), the same key that case 2 of the menu checked before it showed
                            // this dialog.
                            String s = PreferenceManager.getInstance().getReleaseDemandParams(
                                    SharePKeyName.getKeyName(String.valueOf(tagTypePosition), isLoggedOut() ? "1" : "0"));
                            bundle.putString("data", "1");
                            bundle.putSerializable("intent model", GsonUtil.gsonToBean(s, MyReleaseDemandGson.class));
                            startActivity(ReleaseDemandActivity.class, bundle);
                        } else {
                            if (tagTypePosition == 0) {
                                startActivity(NewReleaseHouseActivity.class);
                            } else if (tagTypePosition == 1) {
                                startActivity(NewReleaseLandActivity.class);
                            }
                        }
                        break;
                }
            }
        });

        // Created after edtDialog, whose callbacks read it only when a row is clicked.
        menuDialog = new ReleaseMenuDialog(this);
        menuDialog.setOnItemClickListener(new DBaseRecyclerAdapter.OnClickListener<ReleaseMenuDialog.Bean>() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, ReleaseMenuDialog.Bean bean, int position) {
                // Stores the demand type (expanded menu) or the tab index (short menu) so that
                // continue or reset in the edit dialog targets the same draft.
                tagTypePosition = menuDialog.getSize() > 3 ? position : position - 1;
                // Example: in the short list, tapping position 2 sets tagTypePosition to 1 and
                // takes the land branch; in the expanded list, position 2 keeps 2 as the demand
                // type.
                switch (position) {
                    case 0:
                        if (menuDialog.getSize() > 3) {
                            // && binds tighter than ||, so only the draft under the current login
                            // state is checked ("0" when logged in, "1" when logged out). A
                            // non-empty draft opens the continue-or-reset dialog; otherwise a new
                            // type-0 demand starts.
                            if (!isLoggedOut() && !PreferenceManager.getInstance().getReleaseDemandParams(
                                    SharePKeyName.getKeyName("0", "0")).isEmpty() ||
                                    isLoggedOut() && !PreferenceManager.getInstance().getReleaseDemandParams(
                                            SharePKeyName.getKeyName("0", "1")).isEmpty()) {
                                edtDialog.show();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "0");
                                bundle.putInt("channel", 5);
                                bundle.putInt("from_type_id", 52);
                                startActivity(ReleaseDemandActivity.class, bundle);
                            }
                        } else {
                            // Position 0 of the short list does not publish anything; it expands
                            // the menu into the demand list.
                            menuDialog.setMarginBottom(true);
                            menuDialog.showMoreDemand();
                        }
                        break;
                    case 1:
                        if (menuDialog.getSize() > 3) {
                            if (!isLoggedOut() && !PreferenceManager.getInstance().getReleaseDemandParams(
                                    SharePKeyName.getKeyName("1", "0")).isEmpty() ||
                                    isLoggedOut() && !PreferenceManager.getInstance().getReleaseDemandParams(
                                            SharePKeyName.getKeyName("1", "1")).isEmpty()) {
                                edtDialog.show();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "1");
                                bundle.putInt("channel", 5);
                                bundle.putInt("from_type_id", 52);
                                startActivity(ReleaseDemandActivity.class, bundle);
                            }
                        } else {
                            // Short-list position 1 goes to the house form, or to the edit dialog
                            // when a house draft is saved.
                            if (TextUtils.isEmpty(PreferenceManager.getInstance().getReleaseHouseParams())) {
                                startActivity(NewReleaseHouseActivity.class);
                            } else edtDialog.show();
                        }
                        break;
                    case 2:
                        if (menuDialog.getSize() > 3) {
                            if (!isLoggedOut() && !PreferenceManager.getInstance().getReleaseDemandParams(
                                    SharePKeyName.getKeyName("2", "0")).isEmpty() ||
                                    isLoggedOut() && !PreferenceManager.getInstance().getReleaseDemandParams(
                                            SharePKeyName.getKeyName("2", "1")).isEmpty()) {
                                edtDialog.show();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putInt("channel", 5);
                                bundle.putInt("from_type_id", 52);
                                startActivity(ReleaseDemandActivity.class, bundle);
                            }
                        } else {
                            if (TextUtils.isEmpty(PreferenceManager.getInstance().getReleaseLandParams())) {
                                startActivity(NewReleaseLandActivity.class);
                            } else edtDialog.show();
                        }
                        break;
                    case 3:
                        // Positions 3 and 4 act only in the expanded list; in the short case they
                        // do nothing.
                        if (menuDialog.getSize() > 3) {
                            if (!isLoggedOut() && !PreferenceManager.getInstance().getReleaseDemandParams(
                                    SharePKeyName.getKeyName("3", "0")).isEmpty() ||
                                    isLoggedOut() && !PreferenceManager.getInstance().getReleaseDemandParams(
                                            SharePKeyName.getKeyName("3", "1")).isEmpty()) {
                                edtDialog.show();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "3");
                                bundle.putInt("channel", 5);
                                bundle.putInt("from_type_id", 52);
                                startActivity(ReleaseDemandActivity.class, bundle);
                            }
                        }
                        break;
                    case 4:
                        if (menuDialog.getSize() > 3) {

                            if (!isLoggedOut() && !PreferenceManager.getInstance().getReleaseDemandParams(
                                    SharePKeyName.getKeyName("4", "0")).isEmpty() ||
                                    isLoggedOut() && !PreferenceManager.getInstance().getReleaseDemandParams(
                                            SharePKeyName.getKeyName("4", "1")).isEmpty()) {
                                edtDialog.show();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "4");
                                bundle.putInt("channel", 5);
                                bundle.putInt("from_type_id", 52);
                                startActivity(ReleaseDemandActivity.class, bundle);
                            }
                        }
                        break;
                }
            }
        });
        // Every cancel, including the one triggered from onMassage, collapses the menu back to the
        // short list, so the next opening starts there.
        menuDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                menuDialog.setLess();
                // The blur on mainLayout is removed 300 ms later, posted to the looper of the
                // thread running this listener.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Blurry.delete(mainLayout);
                    }

                }, 300);
            }
        });
    }

    @Override
    protected void initData() {
        // Without extras the first tab stays selected.
        if (getIntent().getExtras() != null)
            position = getIntent().getExtras().getInt("type", 0);

        pages = new FragmentPagerItems(this);
        // The first two tabs reuse MyReleaseHouseFragment with no arguments given here; in this
        // code they differ only by title.
        pages.add(FragmentPagerItem.of(releaseStrs[0], MyReleaseHouseFragment.class));
        pages.add(FragmentPagerItem.of(releaseStrs[1], MyReleaseHouseFragment.class));
        pages.add(FragmentPagerItem.of(releaseStrs[2], MyDemandFragment.class));
        // A limit of 3 keeps all three pages alive while swiping between them.
        viewPager.setOffscreenPageLimit(3);
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        tableLayout.setViewPager(viewPager);
        // Called after setAdapter and setViewPager, so the pager has pages and the tab strip
        // follows the jump; ViewPager clamps an index outside 0 to 2.
        viewPager.setCurrentItem(position);
    }

    /**
     * Runs on the main thread; code 1 cancels the menu, which also fires the menu's cancel
     * listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent event) {
        if (event.getCode() == 1) {
            menuDialog.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
