/*
 * Base activity that inflates the layout id returned by the subclass, binds views with
 * ButterKnife, and then calls initView followed by initData. Clicks that reach onClick pass
 * through a 350 ms throttle that is shared by every instance before they go to the subclass's
 * onMultiClick. Helpers build a set of fragments in a container with one of them visible, and
 * later switch which one is shown by its index.
 */
package com.cydevex.estates.view.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

public abstract class BaseViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Defaults to the runtime subclass's simple name, not this base class's name.
     */
    protected String TAG = this.getClass().getSimpleName();
    public Unbinder unbinder;
    /**
     * 防止连续点击时间
     */
    private static final int MIN_CLICK_DELAY_TIME = 350;
    /**
     * Static, so a click in any activity derived from this class counts toward the throttle of
     * every other one.
     */
    private static long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // content that is already inflated.
        setContentView(setContentView());
        // The returned binder is stored so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int setContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onMultiClick(View v);

    /**
     * 控件被点击统一处理
     */
    @Override
    public void onClick(View v) {
        // Rapid clicks are dropped here and never reach onMultiClick.
        if (isFastClick()) {
            return;
        }
        onMultiClick(v);
    }

    /**
     * 判断是否快速点击，快速点击则不相应
     *
     * @return 是，否
     */
    protected boolean isFastClick() {
        boolean flag = false;
        // Example: a click at 1000 ms and another at 1200 ms differ by 200, which is under 350, so
        // the second click is reported as fast. The time is updated even for a fast click, so a
        // steady run of rapid clicks keeps being ignored.
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy; the binder comes from onCreate.
        unbinder.unbind();
    }

    /**
     * 管理Fragment，显示position位置的Fragment
     */
    protected void initFragment(int frameLayout, List<Fragment> fragmentList, int position) {
        // Every fragment currently held by the manager is removed before the new list is added, so
        // calling this again replaces the old set instead of stacking on top of it.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (fm != null) {
            for (Fragment fragment : fm.getFragments()) {
                transaction.remove(fragment);
            }
        }
        if (fragmentList != null) {
            for (int i = 0; i < fragmentList.size(); i++) {
                // Each fragment is added hidden, and only the one at position is then shown. A
                // position outside the list leaves them all hidden. Example: three fragments with
                // position 1 show only the second one.
                transaction.add(frameLayout, fragmentList.get(i)).hide(fragmentList.get(i));
                if (i == position) {
                    transaction.show(fragmentList.get(i));
                }
            }
        }
        transaction.commit();
    }

    /**
     * The index counts in the order the fragment manager returns from getFragments, which can
     * differ from the list passed to initFragment. Each fragment gets its own transaction
     * committed with commitAllowingStateLoss.
     */
    public void showFragment(int index) {
        int i = 0;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (index == i) {
                getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
            i++;
        }
    }
}
