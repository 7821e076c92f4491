/*
 * Fragment that supplies fragment_home_new_n as its content layout through setContentView and
 * implements SmartRefresh's refresh and load-more callbacks; none of its hooks or callbacks take
 * any action.
 */
package com.cydevex.estates.view.menu.home;

import androidx.annotation.NonNull;
import android.view.View;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.DBaseLayFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class HomeNewNFragment extends DBaseLayFragment implements OnRefreshLoadMoreListener {
    @Override
    protected int setContentView() {
        return R.layout.fragment_home_new_n;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onMultiClick(View v) {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * Refresh and load-more events reach these methods only if this fragment is registered as the
     * listener on a RefreshLayout.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
