/*
 * Shows two full-screen child fragments in a vertical pager, with the search screen
 * (DHomeZeroFragment) at index 0 and HomeAc at index 1, and opens on index 1. `initView` builds
 * the page list, attaches the adapter and then starts a POST that fetches the user's profile with
 * the stored token. On success, the response is saved through PreferenceManager and PreferenceUtil
 * for other screens to read. `showHomeZeroFragment` lets callers switch the pager to the search
 * page.
 */
package com.cydevex.estates.view.menu.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.TabPageAdapter;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.member.GetUserInfoRequest;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.DBaseLayFragment;
import com.cydevex.estates.view.menu.HomeAc;
import com.cydevex.estates.widget.dwidget.VerticalPager;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends DBaseLayFragment {


    /**
     * The order in which fragments are added to this list is the page order the adapter shows.
     */
    private List<Fragment> fragments;

    @BindView(R.id.vertical_viewpager)
    VerticalPager viewpager;

    /**
     * The search page instance is kept so it is created once per `initView`.
     */
    private DHomeZeroFragment zeroFragment;


    @Override
    protected int setContentView() {
        return R.layout.home_vertical_view;
    }


    @Override
    protected void initView() {
        // Pages are created fresh on every `initView`. The adapter uses the child fragment
        // manager, so both pages belong to this fragment.
        HomeAc homeAc = new HomeAc();

        fragments = new ArrayList<>();
        zeroFragment = new DHomeZeroFragment();
        fragments.add(zeroFragment);
        fragments.add(homeAc);

        TabPageAdapter adapter = new TabPageAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // A limit of 3 is larger than the two pages, so both stay created while the user moves
        // between them.
        viewpager.setOffscreenPageLimit(3);
        // Starting on index 1 puts HomeAc first on screen. Page 0 is reached by paging or through
        // `showHomeZeroFragment`.
        viewpager.setCurrentItem(1);
        getUserInfoPost();
    }

    public void showHomeZeroFragment() {
        viewpager.setCurrentItem(0);
    }


    @Override
    protected void initData() {

    }


    @Override
    public void onMultiClick(View v) {

    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * The token comes from preferences under "USERTOKEN_CURRENT", with "" sent when none is saved.
     * The request is posted to `BaseService.getUserInfo`.
     */
    protected Disposable getUserInfoPost() {
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
        getUserInfoRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));

        return MyEasyHttp.create(getActivity())
                .addUrl(BaseService.getUserInfo)
                .addPostBean(getUserInfoRequest)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void noDataSuccess(String s) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The raw JSON is stored before parsing, so it is saved even if reading
                        // the fields below throws.
                        PreferenceManager.getInstance().setUserInfo(s);
                        UserInfoGson userinfo = new Gson().fromJson(s, UserInfoGson.class);
                        String rongcloud = userinfo.getData().getRongcloud();
                        String mobilephone = userinfo.getData().getMobile();
                        String email = userinfo.getData().getEmail();
                        PreferenceManager.getInstance().setIntention(userinfo.getData().getIs_set_intention());
                        PreferenceUtil.commitString("RONGCLOUD_CURRENT", rongcloud);
                        PreferenceUtil.commitString("USERNAME_CURRENT", "".equals(mobilephone) ? email : mobilephone);
                        userinfo.getData().getRongcloud_token();
                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });

    }
}
