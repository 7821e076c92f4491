/*
 * Abstract base fragment that inflates its layout once, keeps the root view across view
 * re-creation, and passes pager visibility hints and show/hide changes to onFragmentVisibleChange.
 * Clicks sent to the fragment are throttled through one static timestamp before they reach
 * onMultiClick. On first creation onCreateView runs setContentView, ButterKnife binding, initView
 * and initData in that order, then reads the stored app configuration into countryCode. The
 * protected helpers start activities, build RecyclerView layout managers and build
 * DBaseRecyclerAdapter instances for several listing types. Each adapter's convert fills one row,
 * and the older adapters draw tag views into a one-line and a wrapping container, switching
 * between them through the item's isfold flag.
 */
package com.cydevex.estates.view.base;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.custom.AutoNewLineLayout2;
import com.cydevex.estates.gson.HomeFiveAgentGson;
import com.cydevex.estates.gson.HouseListNewGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.gson.searchlist.ApartmentsListGson;
import com.cydevex.estates.gson.searchlist.DevlmpListGson;
import com.cydevex.estates.gson.searchlist.HouseListGson;
import com.cydevex.estates.gson.searchlist.LandListGson;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.TestArray;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2Top10Radius;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ui.searchlist.DevlmpListNewGson;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so a subclass can register the fragment itself as the listener;
 * every click then passes through the throttle in onClick before onMultiClick sees it.
 */
public abstract class DBaseLayFragment extends Fragment implements View.OnClickListener {
    protected final static String TAG = "DBaseLayFragment";

    /**
     * Minimum gap in milliseconds between two accepted clicks, compared against differences of
     * System.currentTimeMillis in isFastClick.
     */
    private static final int MIN_CLICK_DELAY_TIME = 300;
    /**
     * Static, so one timestamp is shared by every instance of every subclass: a click in one
     * fragment can suppress a click in another fragment made within 300 ms.
     */
    private static long lastClickTime;

    /**
     * Root view cached across onCreateView calls. Being non-null marks that initView and initData
     * have already run, and it gates the visibility callbacks, which are only sent once a view
     * exists.
     */
    private View view;
    /**
     * Replaced on every onCreateView and released in onDestroyView, so each view lifecycle has its
     * own binding.
     */
    private Unbinder unbinder;
    /**
     * Becomes true the first time setUserVisibleHint is called, whatever the value, and stays
     * true; onCreateView uses it so that the initial visible callback is only sent for fragments
     * that received a hint.
     */
    private boolean tagViewpager;
    /**
     * 缓存，对应关系：房屋类型id (name)-房屋类型翻译(value)
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;
    /**
     * Filled from the stored app configuration on first view creation and compared with "CN" in
     * the newer adapters' convert methods, so those rows must bind after onCreateView has run.
     */
    private String countryCode;

    /**
     * 获得静态数据存储-房屋类型
     *
     * @return
     */
    protected List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHouseType() {
        // Registers a callback that stores the house type list delivered by AppConfig. The method
        // returns whatever houseDatas holds when getConfigData returns: the list from this call or
        // an earlier one if success has already run, otherwise a fresh empty list. In that case
        // getHouseTypeText finds no translation.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseType, List<ConfigSupportGson.DataBean.GetSupportBean> configSupport, List<ConfigPropertyGson.DataBean.PropertyBean> configProperty, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> configHouseFeature, List<ConfigRenovationGson.DataBean.RenovationConditionBean> configRenovation, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> configAllCity) {
                // Overwrites the cache with the latest delivered list, so later calls see the
                // newest house types even if this one returned early.
                houseDatas = houseType;
            }
        });
        // The empty fallback list is not stored, so callers can iterate the result without a null
        // check while the cache stays unset.
        return houseDatas == null ? new ArrayList<>() : houseDatas;
    }

    /**
     * Inflation, initView and initData run only when no view is cached. Later calls rebind and
     * return the same view without repeating them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation only: the cached view is reused afterwards, so initView and initData
        // never run twice for the same fragment instance, even when the fragment goes back to the
        // stack and returns.
        if (view == null) {
            // attachToRoot is false because the container adds the returned view itself; attaching
            // here as well would add it twice.
            view = inflater.inflate(setContentView(), container, false);
            // Binding happens before initView so that the subclass's annotated fields are already
            // set when initView uses them.
            unbinder = ButterKnife.bind(this, view);
            initView();
            initData();
            // Parses the app configuration JSON kept in preferences. It runs after initView and
            // initData, so countryCode is still null while those two run; adapters read it later,
            // when rows bind.
            AppConfigGson pGson = new Gson().fromJson(PreferenceManager.getInstance().getAppConfig(), AppConfigGson.class);
            countryCode = pGson.getCountryCode();

            // A visibility hint may have arrived before the view existed, when setUserVisibleHint
            // skipped its dispatch because view was null; this sends the missed visible callback
            // once the view is ready.
            if (getUserVisibleHint() && tagViewpager) {
                onFragmentVisibleChange(true);
            }
        } else {
            // A reused view can still be attached to the parent from the previous lifecycle.
            // Removing it first prevents the IllegalStateException Android throws when a child
            // that already has a parent is added to another container.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            // onDestroyView unbound the previous binding, so the fields must be bound again to the
            // same cached view.
            unbinder = ButterKnife.bind(this, view);
        }
        // Both branches return the same instance, so the fragment's views keep their state across
        // recreation.
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Calls super first so that getUserVisibleHint below reports the new value.
        super.setUserVisibleHint(isVisibleToUser);
        // Marked before the view check so that onCreateView knows a hint arrived even when it came
        // before the view existed.
        tagViewpager = true;
        // Without a view, only the flag is recorded; onCreateView sends the callback later if the
        // hint is still true.
        if (view != null)
            onFragmentVisibleChange(getUserVisibleHint());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Calls super so the fragment's own hidden state is updated before the subclass is told.
        super.onHiddenChanged(hidden);
        // Here hidden true maps to invisible; like the pager path, nothing is sent before the view
        // exists.
        if (view != null)
            onFragmentVisibleChange(!hidden);
    }

    /**
     * Fragment 可见性变化回调
     */
    protected abstract void onFragmentVisibleChange(boolean isVisible);

    @Override
    public void onClick(View v) {
        // Rejected clicks are dropped silently; the subclass handler only ever sees accepted ones.
        if (isFastClick()) {
            return;
        }
        onMultiClick(v);
    }

    /**
     * 函数防抖
     *
     * @return
     */
    protected boolean isFastClick() {
        // Compares now with the previous click of any fragment of this class. The timestamp is
        // updated on every call, rejected ones included, so a steady run of quick taps keeps being
        // rejected. Example: taps at 0, 200 and 450 ms give accepted, rejected (200 < 300),
        // rejected (450 − 200 = 250 < 300).
        long currentClickTime;
        boolean flag = false;
        // Assignment inside the condition stores the current time and checks the gap in one step;
        // the gap must be at least 300 ms for the click to pass.
        if ((currentClickTime = System.currentTimeMillis()) - lastClickTime < MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated whether or not the click was accepted, which is what makes the window restart on
        // every tap.
        lastClickTime = currentClickTime;
        return flag;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound field references while the view field keeps the root, so the next
        // onCreateView can bind to the same view again. onCreateView always sets unbinder before
        // this can run.
        unbinder.unbind();
    }


    /*=====================================子类实现=================================*/

    /**
     * 设置布局资源
     *
     * @return 布局 id
     */
    protected abstract int setContentView();

    /**
     * 初始化 View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 事件处理
     *
     * @param view View
     */
    protected abstract void onMultiClick(View view);

    /*=========================================常用====================================*/
    protected View getContentView() {
        // Null until the first onCreateView, and afterwards the same cached root for the life of
        // the fragment instance.
        return view;
    }

    protected <T extends View> T findViewById(int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller's assignment. Before the first onCreateView, getContentView is null and this call
        // throws NullPointerException.
        return (T) getContentView().findViewById(id);
    }

    /**
     * 页面跳转
     *
     * @param clz
     */
    protected void startActivity(Class<?> clz) {
        // Builds an explicit Intent for clz with the hosting activity as source and starts it with
        // no extras.
        Intent intent = new Intent();
        intent.setClass(getActivity(), clz);
        startActivity(intent);
    }


    /**
     * 携带数据的页面跳转
     *
     * @param pClass
     * @param pBundle
     */
    protected void startActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        // A null bundle starts the activity without extras instead of failing.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    protected void startActivity(Class<?> clz, Bundle pBundle, View view, String common) {
        Intent intent = new Intent(getActivity(), clz);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        // The given view and name form the shared element pair for the scene transition; the
        // started activity needs a view with the same transition name for the animation to match.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, common);
        startActivity(intent, options.toBundle());
    }

    //********* 带返回跳转 *********
    public void startActivityResult(Class<?> clz, Bundle bundle, int resultCode) {
        // The value named resultCode is passed as the request code of startActivityForResult; it
        // comes back unchanged in this fragment's onActivityResult.
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, resultCode);
    }


    /**
     * 垂直布局参数
     */
    protected LinearLayoutManager getLinearVerticalParams() {
        // Vertical orientation, not reversed, so the first item sits at the top.
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 网格布局参数
     */
    protected GridLayoutManager getGridManagerParams(int num) {
        // num is the span count, the number of columns in the vertical grid; it must be at least 1
        // for GridLayoutManager.
        return new GridLayoutManager(getContext(), num);
    }


    /**
     * 出售列表 adapter2
     *
     * @return
     */
    protected DBaseRecyclerAdapter<HouseListGson.DataBean> getHouseAdapter2(List<HouseListGson.DataBean> houseListGson) {
        // A null list gives a null adapter, so callers must check the result before setting it on
        // a RecyclerView.
        if (houseListGson == null) {
            return null;
        }
        DBaseRecyclerAdapter<HouseListGson.DataBean> recyclerAdapter =
                new DBaseRecyclerAdapter<HouseListGson.DataBean>(getContext(), houseListGson, R.layout.item_house_n2) {
                    // convert runs for every bound row, including recycled holders, so every view
                    // it changes is reset here for each item, or a recycled row would keep the
                    // previous item's tags and visibility.
                    @Override
                    public void convert(DBaseRecyclerHolder holder, HouseListGson.DataBean item,
                                        int position, boolean isScrolling) {
                        holder.setText(R.id.item_house_title_text, item.getHouse_name());
                        holder.setText(R.id.item_house_area_text, item.getHouse_location());
                        // Combines the translated house type, bedroom count and area through
                        // getHouseTypeText; a type id with no cached translation leaves only
                        // bedrooms and area.
                        String houseType = getHouseTypeText(item.getConfig_type_name_1(), item.getBed_room_number(), item.getArea());
                        holder.setText(R.id.item_house_type_text, houseType);

                        // An empty middle part of the sold price shows the negotiable text with a
                        // blank unit; otherwise start and mid are joined with one space and end
                        // becomes the unit text.
                        if (item.getCurrency_price_sold_price().getMid().isEmpty()) {
                            holder.setText(R.id.item_house_price_text, getString(R.string.houseresource_negotiable));
                            holder.setText(R.id.item_house_price_type_text, "");
                        } else {
                            holder.setText(R.id.item_house_price_text, item.getCurrency_price_sold_price().getStart() + " " + item.getCurrency_price_sold_price().getMid());
                            holder.setText(R.id.item_house_price_type_text, item.getCurrency_price_sold_price().getEnd());
                        }

                        GlideUtils.loadTargetImg(getContext(),
                                item.getFace_img(),
                                (GlideFrameLayout) holder.getView(R.id.item_house_img));

                        // Both tag containers are made visible before refilling because a recycled
                        // holder may have had one hidden by the previous item's fold state; the
                        // isfold block below hides one of them again.
                        holder.getView(R.id.item_feature_text).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_feature_more_text).setVisibility(View.VISIBLE);
                        //特征
                        ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).removeAllViews();
                        ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).removeAllViews();
                        // textlength sums the unconstrained widths of all tags. Each tag is
                        // created three times, because a view can have only one parent: one copy
                        // for each container and one copy just for measuring.
                        int textlength = 0;
                        //实盘标签
                        if (item.getTrue_authen() != null && "2".equals(item.getTrue_authen())) {
                            ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getRealProperty(getContext()));
                            ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getRealProperty(getContext()));
                            TextView textview = ViewShowUtil.getRealProperty(getContext());
                            // UNSPECIFIED in both directions lets the TextView report its natural
                            // single-line width, which is what the total is compared against.
                            textview.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            textlength = textlength + textview.getMeasuredWidth();
                        }
                        //押一付一
                        if (item.getDeposit() != null && "1".equals(item.getDeposit()) && item.getPay_times() != null && "1".equals(item.getPay_times())) {
                            ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getRBLabelTextView(getContext(),
                                    getString(R.string.str_deposit_one_pay_on)));
                            ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getRBLabelTextView(getContext(),
                                    getString(R.string.str_deposit_one_pay_on)));
                            TextView textview = ViewShowUtil.getRBLabelTextView(getContext(), getString(R.string.str_deposit_one_pay_on));
                            textview.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            textlength = textlength + textview.getMeasuredWidth();

                        }

                        // Example: labels measuring 120 and 80 px plus one characteristic of 90 px
                        // give textlength 290; if lin is 250 px wide, the arrow is shown.
                        for (int i = 0; i < item.getLabel_ids_arr().size(); i++) {
                            ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getRBLabelTextView(getContext(), item.getLabel_ids_arr().get(i).getValue()));
                            ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getRBLabelTextView(getContext(), item.getLabel_ids_arr().get(i).getValue()));
                            TextView textview = ViewShowUtil.getRBLabelTextView(getContext(), item.getLabel_ids_arr().get(i).getValue());
                            textview.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            textlength = textlength + textview.getMeasuredWidth();
                        }
                        for (int i = 0; i < item.getCharacteristics_arr().size(); i++) {
                            ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getDefaultTextView(getContext(), item.getCharacteristics_arr().get(i).getValue()));
                            ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(getContext(), item.getCharacteristics_arr().get(i).getValue()));
                            TextView textview = ViewShowUtil.getDefaultTextView(getContext(), item.getCharacteristics_arr().get(i).getValue());
                            textview.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            textlength = textlength + textview.getMeasuredWidth();
                        }
                        // The tag row and its arrow area are shown when any of the four tag
                        // sources would add a tag, and hidden together otherwise, so rows without
                        // tags take no space.
                        if ((item.getTrue_authen() != null && "2".equals(item.getTrue_authen()))
                                || (item.getDeposit() != null && "1".equals(item.getDeposit()) && item.getPay_times() != null && "1".equals(item.getPay_times()))
                                || (item.getCharacteristics_arr() != null && item.getCharacteristics_arr().size() > 0)
                                || (item.getLabel_ids_arr() != null && item.getLabel_ids_arr().size() > 0)) {
                            holder.getView(R.id.lin).setVisibility(View.VISIBLE);
                            holder.getView(R.id.rel_more).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.lin).setVisibility(View.GONE);
                            holder.getView(R.id.rel_more).setVisibility(View.GONE);
                        }
                        // Effectively final copy so the anonymous layout listener can capture the
                        // total computed for this binding.
                        int finalTextlength = textlength;
                        // Widths are not known during convert, so the comparison waits for the
                        // next layout pass. The listener removes itself on its first call and
                        // fires once per binding.
                        holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                holder.getView(R.id.lin).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                // Strictly greater: tags that exactly fill the row count as
                                // fitting, and the arrow becomes INVISIBLE so it keeps its space.
                                if (finalTextlength > holder.getView(R.id.lin).getWidth()) {
                                    ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                                } else {
                                    ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                        // isfold 1 shows the wrapping container with the up arrow, and 0 shows the
                        // one-line container with the down arrow. Any other value leaves both
                        // containers visible as set above.
                        if (item.getIsfold() == 1) {
                            ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                            ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).setVisibility(View.GONE);
                            ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).setVisibility(View.VISIBLE);
                        } else if (item.getIsfold() == 0) {
                            //收起
                            ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                            ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).setVisibility(View.GONE);
                            ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).setVisibility(View.VISIBLE);
                        }

                        ((RelativeLayout) holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The fold flag only flips while the arrow is visible, so rows
                                // whose tags fit cannot be expanded. notifyDataSetChanged runs
                                // either way and rebinds all rows, which reapplies the fold state.
                                if (((ImageView) holder.getView(R.id.iv_more)).getVisibility() == View.VISIBLE) {
                                    if (item.getIsfold() == 0) {
                                        //展开
                                        item.setIsfold(1);
                                    } else {
                                        //收起
                                        item.setIsfold(0);
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        });

                        // The remark view of this shared layout is always hidden in this list.
                        holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                    }
                };
        return recyclerAdapter;
    }

    /**
     * 公寓列表 adapter
     *
     * @return
     */
    protected DBaseRecyclerAdapter<ApartmentsListGson.DataDTOX.DataDTO> getAprAdapter(List<ApartmentsListGson.DataDTOX.DataDTO> dto) {
        // Same null contract as the sale list: a null list gives a null adapter.
        if (dto == null) {
            return null;
        }
        DBaseRecyclerAdapter<ApartmentsListGson.DataDTOX.DataDTO> recyclerAdapter =
                new DBaseRecyclerAdapter<ApartmentsListGson.DataDTOX.DataDTO>(getContext(), dto, R.layout.item_apr_l) {
                    @Override
                    public void convert(DBaseRecyclerHolder holder, ApartmentsListGson.DataDTOX.DataDTO item, int position, boolean isScrolling) {
                        holder.setText(R.id.item_house_title_text, item.getTitle());
                        holder.setText(R.id.item_house_area_text, item.getProvinceName() + "-" + item.getCityName() + "-" + item.getAreaName());

                        // Builds a slash-separated list of bedroom counts, skipping a count when
                        // the text already contains it followed by a slash. Example: house types
                        // with bedrooms 1, 2, 1 give "1/2/", shown as "1/2" after the trailing
                        // slash is cut below.
                        String bedroom = "";
                        for (ApartmentsListGson.DataDTOX.DataDTO.HouseTypeDTO houseTypeDTO : item.getHouseType()) {
                            if (!(bedroom.contains(houseTypeDTO.getBedroom() + "/"))) {
                                bedroom += houseTypeDTO.getBedroom() + "/";
                            }
                        }
                        // Four cases: no bedrooms and no acreage gives an empty text, acreage
                        // alone is shown as is, bedrooms alone get the bedroom suffix, and both
                        // are joined with " | ".
                        if (bedroom.isEmpty()) {
                            if (item.getAcreage().isEmpty()) {
                                holder.setText(R.id.item_house_type_text, "");
                            } else {
                                holder.setText(R.id.item_house_type_text, item.getAcreage());
                            }

                        } else {
                            if (item.getAcreage().isEmpty()) {
                                // substring drops the trailing slash left by the loop; bedroom is
                                // non-empty in this branch, so length − 1 is never negative.
                                holder.setText(R.id.item_house_type_text, bedroom.substring(0, bedroom.length() - 1) + getString(R.string.releasedemand_str_bedroom));
                            } else {
                                holder.setText(R.id.item_house_type_text, bedroom.substring(0, bedroom.length() - 1) + getString(R.string.releasedemand_str_bedroom) + " | " + item.getAcreage());
                            }
                        }
                        // Emptiness is checked on the price field, while the displayed parts come
                        // from the price array; an empty price shows the negotiable text with a
                        // blank unit.
                        if (item.getPrice().isEmpty()) {
                            holder.setText(R.id.item_house_price_text, getString(R.string.houseresource_negotiable));
                            holder.setText(R.id.item_house_price_type_text, "");
                        } else {
                            holder.setText(R.id.item_house_price_text, item.getPriceArr().getStart() + " " + item.getPriceArr().getMid());
                            holder.setText(R.id.item_house_price_type_text, item.getPriceArr().getEnd());
                        }
                        // Uses the first apartment image, so each item needs at least one image or
                        // get(0) throws IndexOutOfBoundsException.
                        GlideUtils.loadTargetImg(getContext(),
                                item.getApartmentImage().get(0).getImageSrc(),
                                (GlideFrameLayout) holder.getView(R.id.item_house_img));

                        holder.getView(R.id.item_feature_text).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_feature_more_text).setVisibility(View.VISIBLE);

                        // The remark view is hidden for every apartment row.
                        holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                        // The tag area and fold arrow are only set up when there are labels;
                        // otherwise lin_1 is hidden and no layout listener is added.
                        if (item.getLabelName() != null && item.getLabelName().size() > 0) {
                            holder.getView(R.id.lin_1).setVisibility(View.VISIBLE);
                            holder.getView(R.id.item_feature_text).setVisibility(View.VISIBLE);
                            holder.getView(R.id.item_feature_more_text).setVisibility(View.VISIBLE);
                            ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).removeAllViews();
                            ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).removeAllViews();
                            // Same three-copies measuring scheme as the sale list, with label
                            // names as the only tag source.
                            int textlength = 0;
                            for (int i = 0; i < item.getLabelName().size(); i++) {
                                ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getDefaultTextView(getContext(), item.getLabelName().get(i)));
                                ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(getContext(), item.getLabelName().get(i)));
                                TextView textview = ViewShowUtil.getDefaultTextView(getContext(), item.getLabelName().get(i));
                                textview.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                textlength = textlength + textview.getMeasuredWidth();
                            }
                            int finalTextlength = textlength;
                            // The width check waits for the next layout pass and removes its
                            // listener on the first call, as in the sale list.
                            holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    holder.getView(R.id.lin).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    // Logs the measured row width each time the check runs.
                                    Log.i("----------", "---------=" + holder.getView(R.id.lin).getWidth());
                                    if (finalTextlength > holder.getView(R.id.lin).getWidth()) {
                                        ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                                    } else {
                                        ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                                    }
                                }
                            });
                            // In the collapsed case only the wrapping container is hidden; the
                            // one-line container stays visible from the setup above.
                            if (item.getIsfold() == 1) {
                                ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                                ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).setVisibility(View.GONE);
                                ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).setVisibility(View.VISIBLE);
                            } else if (item.getIsfold() == 0) {
                                //收起
                                ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                                ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).setVisibility(View.GONE);
                            }

                            ((RelativeLayout) holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                                // Same toggle rule as the sale list: the flag flips only while the
                                // arrow is visible, then all rows are rebound.
                                @Override
                                public void onClick(View view) {
                                    if (((ImageView) holder.getView(R.id.iv_more)).getVisibility() == View.VISIBLE) {
                                        if (item.getIsfold() == 0) {
                                            //展开
                                            item.setIsfold(1);
                                        } else {
                                            //收起
                                            item.setIsfold(0);
                                        }
                                    }
                                    notifyDataSetChanged();
                                }
                            });
                        } else {
                            // Without labels the whole tag block is hidden.
                            holder.getView(R.id.lin_1).setVisibility(View.GONE);
                        }
                        // The bottom section of this layout is always hidden for apartment rows.
                        holder.getView(R.id.lin_bottom).setVisibility(View.GONE);
                    }
                };
        return recyclerAdapter;
    }

    /**
     * 发展商(分销项目)列表 适配器
     *
     * @return
     */
    protected DBaseRecyclerAdapter<DevlmpListGson.DataBean> getDevlmpAdapter2(List<DevlmpListGson.DataBean> houseListGson) {
        // Null list gives a null adapter, as for the other list builders.
        if (houseListGson == null) {
            return null;
        }
        DBaseRecyclerAdapter<DevlmpListGson.DataBean> recyclerAdapter =
                new DBaseRecyclerAdapter<DevlmpListGson.DataBean>(getContext(), houseListGson, R.layout.item_devlmp) {
                    @Override
                    public void convert(DBaseRecyclerHolder holder, DevlmpListGson.DataBean item, int position, boolean isScrolling) {
                        holder.setText(R.id.item_devlmp_title_text, item.getDevelopment_name());
                        holder.setText(R.id.item_devlmp_area_text, item.getShow_country_province());
                        // yearUp turns the recent gain into the labelled percentage text, or a
                        // dash when it is empty.
                        holder.setText(R.id.item_devlmp_year_text, yearUp(item.getYears_recent_gain()));
                        String returnRate = "";
                        String returnRateNum = "";
                        // The rental value parts are joined with no spaces. Example: start "$",
                        // mid "500", end "/mo" give "$500/mo"; an empty middle part shows "-"
                        // after the label instead.
                        if (!item.getCurrency_price_rent_income_month().getMid().isEmpty()) {
                            returnRateNum = item.getCurrency_price_rent_income_month().getStart() + item.getCurrency_price_rent_income_month().getMid() + item.getCurrency_price_rent_income_month().getEnd();
                        } else {
                            returnRateNum = "-";
                        }
                        returnRate = getString(R.string.str_rental_value) + ":" + returnRateNum;
                        holder.setText(R.id.item_return_text, returnRate);
                        // Null checks on the sold price and its middle part come first, so a
                        // missing price shows the pending text instead of throwing.
                        if (item.getCurrency_price_sold_price() != null && item.getCurrency_price_sold_price().getMid() != null && !item.getCurrency_price_sold_price().getMid().isEmpty()) {
                            holder.setText(R.id.item_devlmp_price_text, item.getCurrency_price_sold_price().getStart() + " " + item.getCurrency_price_sold_price().getMid());
                            holder.setText(R.id.item_devlmp_price_type_text, item.getCurrency_price_sold_price().getEnd());
                        } else {
                            holder.setText(R.id.item_devlmp_price_text, getString(R.string.str_pending));
                            holder.setText(R.id.item_devlmp_price_type_text, "");
                        }
                        ViewShowUtil.setLabel(getContext(), item.getMain_tag(), item.getMain_tag_color(),
                                (TextView) holder.getView(R.id.item_devlmp_label_text));
                        // Uses the first face image, so the list needs at least one entry.
                        GlideUtils.loadTargetImg(getContext(),
                                item.getFace_img().get(0),
                                (GlideFrameLayout) holder.getView(R.id.item_devlmp_img));

                        // Both tag containers are reset to visible for recycled holders before the
                        // fold and discount logic below hides one.
                        holder.getView(R.id.item_devlmp_feature_text).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_devlmp_feature_more_text).setVisibility(View.VISIBLE);

                        //特征
                        ((AutoNewLineLayout2) holder.getView(R.id.item_devlmp_feature_text)).removeAllViews();
                        ((AutoNewLineLayout) holder.getView(R.id.item_devlmp_feature_more_text)).removeAllViews();
                        // Tags come from three sources here: the sales-status tag, property types
                        // and characteristics; their widths are summed for the arrow check.
                        int textlength = 0;
                        //施工进度
                        if (ViewShowUtil.getLabelTextView(getContext(), item.getSold_status()) != null) {
                            ((AutoNewLineLayout2) holder.getView(R.id.item_devlmp_feature_text)).addView(ViewShowUtil.getLabelTextView(getContext(), item.getSold_status(), item.getOpen_time(), item.getDelivery_time()));
                            ((AutoNewLineLayout) holder.getView(R.id.item_devlmp_feature_more_text)).addView(ViewShowUtil.getLabelTextView(getContext(), item.getSold_status(), item.getOpen_time(), item.getDelivery_time()));
                            TextView textview = ViewShowUtil.getLabelTextView(getContext(), item.getSold_status(), item.getOpen_time(), item.getDelivery_time());
                            textview.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            textlength = textlength + textview.getMeasuredWidth();
                        }
                        //物业类型
                        for (String str : item.getProperties_types_arr()) {
                            ((AutoNewLineLayout2) holder.getView(R.id.item_devlmp_feature_text)).addView(ViewShowUtil.getPropertiesTypeTextView(getContext(), str));
                            ((AutoNewLineLayout) holder.getView(R.id.item_devlmp_feature_more_text)).addView(ViewShowUtil.getPropertiesTypeTextView(getContext(), str));
                            TextView textview = ViewShowUtil.getPropertiesTypeTextView(getContext(), str);
                            textview.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            textlength = textlength + textview.getMeasuredWidth();
                        }
                        for (int i = 0; i < item.getCharacteristics().size(); i++) {
                            ((AutoNewLineLayout2) holder.getView(R.id.item_devlmp_feature_text)).addView(ViewShowUtil.getDefaultTextView(getContext(), item.getCharacteristics().get(i).getFeature()));
                            ((AutoNewLineLayout) holder.getView(R.id.item_devlmp_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(getContext(), item.getCharacteristics().get(i).getFeature()));
                            TextView textview = ViewShowUtil.getDefaultTextView(getContext(), item.getCharacteristics().get(i).getFeature());
                            textview.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            textlength = textlength + textview.getMeasuredWidth();
                        }
                        // Captured once so the layout listener and the fold logic below see the
                        // same discount list.
                        List<DevlmpListGson.DataBean.DiscountBean> discountBeans = item.getDiscount();
                        // Logs the summed tag width for this row.
                        Log.i("----------", "---------" + textlength + "--------");
                        int finalTextlength = textlength;
                        // Deferred until layout gives lin a real width, and removed after its
                        // first call.
                        holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                holder.getView(R.id.lin).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                Log.i("----------", "---------=" + holder.getView(R.id.lin).getWidth());
                                // With any discount the arrow is shown even when the tags fit, so
                                // expanding the row can reveal the tags hidden behind the discount
                                // banner.
                                if ((discountBeans != null && discountBeans.size() > 0) || finalTextlength > holder.getView(R.id.lin).getWidth()) {
                                    ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                                } else {
                                    ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                        // Shows the first discount's title and chooses the badge image by app
                        // language; for a language other than these three, no image is set here.
                        if (discountBeans != null && discountBeans.size() > 0) {
                            ((TextView) holder.getView(R.id.tv_discount)).setText(discountBeans.get(0).getTitle());
                            ((LinearLayout) holder.getView(R.id.lin_discount)).setVisibility(View.VISIBLE);
                            String str = PreferenceManager.getInstance().getAppLanguage();
                            if (str.equals("kh")) {
                                ((ImageView) holder.getView(R.id.iv_discount)).setImageResource(R.mipmap.icon_discount_km);
                            } else if (str.equals("en")) {
                                ((ImageView) holder.getView(R.id.iv_discount)).setImageResource(R.mipmap.icon_discount_en);
                            } else if (str.equals("cn")) {
                                ((ImageView) holder.getView(R.id.iv_discount)).setImageResource(R.mipmap.icon_discount_cn);
                            }
                            ((LinearLayout) holder.getView(R.id.lin_discount)).setVisibility(View.VISIBLE);
                        } else {
                            ((LinearLayout) holder.getView(R.id.lin_discount)).setVisibility(View.GONE);
                        }
                        // A sales status of 3 shows the shelf overlay with the status text; any
                        // other status hides it.
                        if (item.getSold_status() == 3) {
                            holder.getView(R.id.item_shelf_layout).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_shelf, item.getShow_sold_status());
                        } else {
                            holder.getView(R.id.item_shelf_layout).setVisibility(View.GONE);
                        }
                        // When collapsed, a row with a discount hides the one-line tags too, so
                        // only the discount banner shows until the user expands the row.
                        if (item.getIsfold() == 1) {
                            ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                            ((AutoNewLineLayout2) holder.getView(R.id.item_devlmp_feature_text)).setVisibility(View.GONE);
                            ((AutoNewLineLayout) holder.getView(R.id.item_devlmp_feature_more_text)).setVisibility(View.VISIBLE);
                        } else if (item.getIsfold() == 0) {
                            //收起
                            ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                            ((AutoNewLineLayout) holder.getView(R.id.item_devlmp_feature_more_text)).setVisibility(View.GONE);
                            if (discountBeans != null && discountBeans.size() > 0) {
                                //有折扣
                                ((AutoNewLineLayout2) holder.getView(R.id.item_devlmp_feature_text)).setVisibility(View.GONE);
                            } else {
                                ((AutoNewLineLayout2) holder.getView(R.id.item_devlmp_feature_text)).setVisibility(View.VISIBLE);
                            }
                        }

                        ((RelativeLayout) holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same toggle rule as the other lists: the flag flips only while
                                // the arrow is visible, and every row is rebound.
                                if (((ImageView) holder.getView(R.id.iv_more)).getVisibility() == View.VISIBLE) {
                                    if (item.getIsfold() == 0) {
                                        //展开
                                        item.setIsfold(1);
                                    } else {
                                        //收起
                                        item.setIsfold(0);
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        });

                        // The media icon appears when either status is positive. Only a video
                        // shows the play icon; any VR, with or without a video, shows the VR icon.
                        // Example: video 1 and VR 0 gives play; video 1 and VR 2 gives VR.
                        if (item.getStatus_vedio() > 0 || item.getStatus_vrsee() > 0) {
                            holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                            if (item.getStatus_vedio() > 0 && item.getStatus_vrsee() == 0) {
                                ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_play);
                            } else {
                                ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_vr);
                            }
                        } else {
                            holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                        }
                    }
                };
        return recyclerAdapter;
    }


    /**
     * 土地列表 adapter2
     *
     * @return
     */
    protected DBaseRecyclerAdapter<LandListGson.DataBean> getLandAdapter2(List<LandListGson.DataBean> landListGson) {
        // A null list gives a null adapter; the land list reuses the sale-list row layout.
        if (landListGson == null) {
            return null;
        }
        DBaseRecyclerAdapter<LandListGson.DataBean> recyclerAdapter =
                new DBaseRecyclerAdapter<LandListGson.DataBean>(getContext(), landListGson, R.layout.item_house_n2) {
                    @Override
                    public void convert(DBaseRecyclerHolder holder, LandListGson.DataBean item, int position, boolean isScrolling) {
                        holder.setText(R.id.item_house_title_text, item.getHouse_name());
                        holder.setText(R.id.item_house_area_text, item.getHouse_location());
                        // Land rows show the land area text in the type line instead of the house
                        // type, bedroom and area text.
                        String houseType = ViewShowUtil.getLandAreaText(getContext(),
                                item.getProperty_name(), item.getArea());
                        // 面积 | 总价
                        String area_sold_price = "";
                        // 加sold_price字段过滤总价为0

                        if (!item.getSold_price().equals("") && !item.getSold_price().equals("0")) {
                            // Built only when the sold price is neither empty nor "0": one space,
                            // the separator string, one space, then the total price made from
                            // start, mid and end with no spaces between them.
                            area_sold_price = StringUtils.addSpaceStr(1) + getContext().getString(R.string.str_vertical_space)
                                    + StringUtils.addSpaceStr(1) + ViewShowUtil.getLandTotalPrice(getContext(),
                                    item.getCurrency_price_sold_price().getStart() +
                                            item.getCurrency_price_sold_price().getMid() +
                                            item.getCurrency_price_sold_price().getEnd());
                        }
                        // The area text and optional total-price suffix share one line; without a
                        // sold price only the area text appears.
                        holder.setText(R.id.item_house_type_text, houseType + area_sold_price);

                        // The unit price text is cleared when its start part is null, while the
                        // unit is always set.
                        if (item.getCurrency_price_unit_price().getStart() != null) {
                            holder.setText(R.id.item_house_price_text, item.getCurrency_price_unit_price().getStart() +
                                    " " + item.getCurrency_price_unit_price().getMid());
                        } else {
                            holder.setText(R.id.item_house_price_text, "");
                        }
                        holder.setText(R.id.item_house_price_type_text, item.getCurrency_price_unit_price().getEnd());
                        // The recommend value drives the label tag through ViewShowUtil.
                        ViewShowUtil.setLabel(getContext(), item.getRecommend(), (TextView) holder.getView(R.id.item_label_text));

                        GlideUtils.loadTargetImg(getContext(),
                                item.getFace_img(),
                                (GlideFrameLayout) holder.getView(R.id.item_house_img));

                        // Both tag containers are reset to visible for recycled holders before the
                        // fold block hides one.
                        holder.getView(R.id.item_feature_text).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_feature_more_text).setVisibility(View.VISIBLE);

                        ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).removeAllViews();
                        ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).removeAllViews();
                        int textlength = 0;
                        // Suggested uses are the only tag source for land rows; each adds one tag
                        // to both containers and its measured width to the total.
                        for (int i = 0; i < item.getSuggested_use_show_arr().size(); i++) {
                            ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getDefaultTextView(getContext(), item.getSuggested_use_show_arr().get(i).getValue()));
                            ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(getContext(), item.getSuggested_use_show_arr().get(i).getValue()));
                            TextView textview = ViewShowUtil.getDefaultTextView(getContext(), item.getSuggested_use_show_arr().get(i).getValue());

                            textview.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            textlength = textlength + textview.getMeasuredWidth();
                        }
                        // The tag row and arrow area are shown only when there are suggested uses.
                        if (item.getSuggested_use_show_arr() != null && item.getSuggested_use_show_arr().size() > 0) {
                            holder.getView(R.id.lin).setVisibility(View.VISIBLE);
                            holder.getView(R.id.rel_more).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.lin).setVisibility(View.GONE);
                            holder.getView(R.id.rel_more).setVisibility(View.GONE);
                        }
                        int finalTextlength = textlength;
                        // Same one-shot layout check as the sale list; the arrow appears only when
                        // the summed width is greater than the row width.
                        holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                holder.getView(R.id.lin).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                Log.i("----------", "---------=" + holder.getView(R.id.lin).getWidth());
                                if (finalTextlength > holder.getView(R.id.lin).getWidth()) {
                                    ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                                } else {
                                    ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                        // isfold 1 expands to the wrapping container and 0 collapses to the
                        // one-line container; other values leave both visible.
                        if (item.getIsfold() == 1) {
                            ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                            ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).setVisibility(View.GONE);
                            ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).setVisibility(View.VISIBLE);
                        } else if (item.getIsfold() == 0) {
                            //收起
                            ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                            ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).setVisibility(View.GONE);
                            ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).setVisibility(View.VISIBLE);
                        }

                        ((RelativeLayout) holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The flag flips only while the arrow is visible, then all rows
                                // rebind.
                                if (((ImageView) holder.getView(R.id.iv_more)).getVisibility() == View.VISIBLE) {
                                    if (item.getIsfold() == 0) {
                                        //展开
                                        item.setIsfold(1);
                                    } else {
                                        //收起
                                        item.setIsfold(0);
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        });
                        // The remark view is always hidden for land rows.
                        holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                        // Here video wins over VR, the opposite order from the development list:
                        // with both statuses positive, a land row shows the play icon.
                        if (item.getStatus_vedio() > 0) {
                            holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                            ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_play);
                        } else if (item.getStatus_vrsee() > 0) {
                            holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                            ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_vr);
                        } else {
                            holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                        }
                    }
                };
        return recyclerAdapter;
    }


    /**
     * 经纪人列表 adater
     *
     * @return
     */
    protected DBaseRecyclerAdapter<HomeFiveAgentGson.DataBean> getAgentAdater(List<HomeFiveAgentGson.DataBean> landListGson) {
        // Unlike the other builders there is no null check; the list goes straight to the adapter
        // constructor.
        DBaseRecyclerAdapter<HomeFiveAgentGson.DataBean> recyclerAdapter =
                new DBaseRecyclerAdapter<HomeFiveAgentGson.DataBean>(getContext(), landListGson, R.layout.item_agent) {
                    @Override
                    public void convert(DBaseRecyclerHolder holder, HomeFiveAgentGson.DataBean item, int position, boolean isScrolling) {
                        // The avatar is read from the list passed to this method at the row
                        // position, so that list must stay index-aligned with the adapter's items.
                        GlideUtils.loadAgentImg(getContext(),
                                landListGson.get(position).getHeadimg(),
                                (ImageView) holder.getView(R.id.item_agent_avatar));
                        holder.setText(R.id.item_agent_nick_name, item.getNickname());
                        // When the service areas are null the text is not set, so a recycled row
                        // keeps whatever it showed before.
                        if (item.getService_area_show() != null) {
                            String area = "";
                            for (int i = 0; i < item.getService_area_show().size(); i++) {
                                // Joins the areas with "/" between them but not after the last
                                // one. Example: ["A", "B", "C"] gives "A/B/C".
                                area = area + item.getService_area_show().get(i) + (i < (item.getService_area_show().size() - 1) ? "/" : "");
                            }
                            holder.setText(R.id.item_agent_mark, area);
                        }

                        // An active type of 1 gives the green dot and any other value the orange
                        // dot, drawn as the status text's left drawable.
                        if (item.getShow_active_type() == 1) {
                            //活跃
                            ((TextView) holder.getView(R.id.tv_agent_status)).setCompoundDrawablesWithIntrinsicBounds(
                                    getContext().getDrawable(R.drawable.shape_green5_point), null, null, null);
                        } else {
                            //不活跃
                            ((TextView) holder.getView(R.id.tv_agent_status)).setCompoundDrawablesWithIntrinsicBounds(
                                    getContext().getDrawable(R.drawable.shape_orange5_point), null, null, null);
                        }

                        // Counts are turned into strings by concatenation before being passed to
                        // setText.
                        holder.setText(R.id.item_rent_num, item.getRent_num() + "");
                        holder.setText(R.id.item_used_num, item.getUsed_num() + "");
                        holder.setText(R.id.item_land_num, item.getLand_num() + "");

                        // Each language code shows its own flag when the list contains it. An
                        // empty list makes the whole row INVISIBLE, so it still keeps its space.
                        if (item.getLanguage().size() > 0) {
                            holder.getView(R.id.item_language_linear).setVisibility(View.VISIBLE);
                            if (TestArray.useLoop(item.getLanguage(), "cn")) {
                                holder.getView(R.id.item_chinese_img).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.item_chinese_img).setVisibility(View.GONE);
                            }
                            if (TestArray.useLoop(item.getLanguage(), "en")) {
                                holder.getView(R.id.item_usa_img).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.item_usa_img).setVisibility(View.GONE);
                            }
                            if (TestArray.useLoop(item.getLanguage(), "kh")) {
                                holder.getView(R.id.item_cambodia_img).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.item_cambodia_img).setVisibility(View.GONE);
                            }
                        } else {
                            holder.getView(R.id.item_language_linear).setVisibility(View.INVISIBLE);
                        }

                        // Label codes "1", "2" and "3" each toggle one badge independently; an
                        // empty list hides all three.
                        if (item.getLabel_show_arr().size() > 0) {
                            if (TestArray.useLoop(item.getLabel_show_arr(), "1")) {
                                holder.getView(R.id.item_attest).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.item_attest).setVisibility(View.GONE);
                            }
                            if (TestArray.useLoop(item.getLabel_show_arr(), "2")) {
                                holder.getView(R.id.item_best).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.item_best).setVisibility(View.GONE);
                            }
                            if (TestArray.useLoop(item.getLabel_show_arr(), "3")) {
                                holder.getView(R.id.item_recommend).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.item_recommend).setVisibility(View.GONE);
                            }
                        } else {
                            holder.getView(R.id.item_recommend).setVisibility(View.GONE);
                            holder.getView(R.id.item_best).setVisibility(View.GONE);
                            holder.getView(R.id.item_attest).setVisibility(View.GONE);
                        }
                        // The last login time is shown as received.
                        holder.setText(R.id.item_time, item.getLogin_time());
                    }
                };
        return recyclerAdapter;
    }


    /**
     * 房屋类型 | 卧室 | 面积
     *
     * @param houseType 房屋类型id
     * @param bed_room  卧室
     * @param area      面积
     */
    protected String getHouseTypeText(String houseType, int bed_room, String area) {

        //间隔
        String space = StringUtils.addSpaceStr(1)
                + getString(R.string.str_vertical_space)
                + StringUtils.addSpaceStr(1);

        //房屋类型翻译
        String houseTypeStr = "";
        // Takes the value of the first cached entry whose name equals the given id, skipping
        // entries with empty names. houseType must not be null, because equals is called on it.
        for (ConfigHouseTypeGson.DataBean.HousetypeBean data : getHouseType()) {
            if (houseType.equals(data.getName()) && !TextUtils.isEmpty(data.getName())) {
                houseTypeStr = data.getValue();
                break;
            }
        }

        //卧室
        String bedRoomStr = bed_room == 0 ? "" : bed_room + getString(R.string.home_page_header_bed);
        //面积
        String roomStr = area.equals("0") ? "" : area + getString(R.string.str_area_square);

        // Parts are joined with the separator built above. Example: translation "Villa", bed_room
        // 3 and area "120" give Villa, separator, 3 with the bed suffix, separator, then 120 with
        // the area suffix; with no translation, bed_room 0 and area "0", the result is empty.
        String result = houseTypeStr;

        // No translation: the result is just the area, just the bedrooms, or both joined by the
        // separator.
        if (houseTypeStr.equals("")) {
            if (bedRoomStr.equals("")) {
                result = roomStr;
            } else if (roomStr.equals("")) {
                result = bedRoomStr;
            } else {
                result = bedRoomStr + space + roomStr;
            }
        } else {
            // With a translation but no bedrooms and an area of "0", the result stays the
            // translation alone, as set above.
            if (bedRoomStr.equals("")) {
                if (!roomStr.equals("")) {
                    result = houseTypeStr + space + roomStr;
                }
            } else {
                if (roomStr.equals("")) {
                    result = houseTypeStr + space + bedRoomStr;
                } else {
                    result = houseTypeStr + space + bedRoomStr + space + roomStr;
                }
            }
        }
        // Never null: the empty cases end as "".
        return result;
    }

    protected String yearUp(String year) {

        // Example: year "12.5" gives the label, a colon, one space and "12.5%"; a null or empty
        // year gives the label with "-".
        String yearUp = getString(R.string.str_price_increase) + ":" + StringUtils.addSpaceStr(1);
        if (TextUtils.isEmpty(year)) {
            yearUp = yearUp + "-";
        } else {
            yearUp = yearUp + year + "%";
        }
        return yearUp;
    }


    /*=======================================分片模式============================================*/
    /**
     * 出售列表 adapter2
     *
     * @return
     */
    protected DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> getHouseAdapter22(List<HouseListNewGson.DataBeanX.DataBean> houseListGson) {
        // A null list gives a null adapter; this builder uses the newer row layout.
        if (houseListGson == null) {
            return null;
        }
        DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> recyclerAdapter =
                new DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean>(getContext(), houseListGson, R.layout.item_house_2lnn) {
                    @Override
                    public void convert(DBaseRecyclerHolder holder, HouseListNewGson.DataBeanX.DataBean item,
                                        int position, boolean isScrolling) {
                        /*标题*/
                        holder.setText(R.id.item_house_title, item.getTitle());
                        /*卧室*/
                        holder.setText(R.id.item_house_bedroom, String.valueOf(item.getBedroom()));
                        /*浴室*/
                        holder.setText(R.id.item_house_bathroom, String.valueOf(item.getBathroom()));
                        /*面积*/
                        holder.setText(R.id.item_house_area, item.getArea_str());

                        // A bedroom count of 0 hides both the count and its divider v_lin1, so no
                        // stray divider is left; the bathroom block does the same with v_lin2.
                        if (item.getBedroom() > 0) {
                            holder.getView(R.id.v_lin1).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.item_house_bedroom)).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.v_lin1).setVisibility(View.GONE);
                            ((TextView) holder.getView(R.id.item_house_bedroom)).setVisibility(View.GONE);
                        }
                        if (item.getBathroom() > 0) {
                            holder.getView(R.id.v_lin2).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.item_house_bathroom)).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.v_lin2).setVisibility(View.GONE);
                            ((TextView) holder.getView(R.id.item_house_bathroom)).setVisibility(View.GONE);
                        }


                        /*房屋类型 | 物业类型*/
                        String type = "";
                        // House type and property type are joined with " | " only when both exist.
                        // Example: "A" and "B" give "A | B", and only "B" gives "B". Both strings
                        // must be non-null, because isEmpty is called on them.
                        if (!item.getHouse_type_str().isEmpty()) {
                            type = type + item.getHouse_type_str();
                        }
                        if (!item.getProperty_type_str().isEmpty()) {
                            type = type + (type.isEmpty() ? "" : " | ") + item.getProperty_type_str();
                        }

                        /*地址*/
                        String address = "";
                        // For site key "sin" only the postal area is used; otherwise province,
                        // city and district are joined with single spaces.
                        if (PreferenceManager.getInstance().getSiteKey().equals("sin")) {
                            if (!item.getPostal_area().isEmpty()) {
                                address = address + item.getPostal_area();
                            }
                        } else {
                            address = item.getProvince_str() + " " + item.getCity() + " " + item.getDistrict_str();
                        }

                        // The view named item_house_address receives the type string and
                        // item_house_type receives the address.
                        holder.setText(R.id.item_house_address, type);
                        holder.setText(R.id.item_house_type, address);

                        //价格
                        String currentCurrency = PreferenceManager.getInstance().getCurrentCurrency();
                        // For currencies "3" and "6" the middle part comes before the start part,
                        // with no space; otherwise start then mid. The end part is always the unit
                        // text.
                        if (currentCurrency.equals("3") || currentCurrency.equals("6")) {
                            holder.setText(R.id.item_house_price, item.getShow_price_arr().getMid() + item.getShow_price_arr().getStart());
                        } else {
                            holder.setText(R.id.item_house_price, item.getShow_price_arr().getStart() + item.getShow_price_arr().getMid());
                        }
                        holder.setText(R.id.item_house_price_unit, item.getShow_price_arr().getEnd());

                        // Cover and icon follow a fixed priority: a VR link uses the VR cover;
                        // then a domestic video when countryCode is "CN"; then a foreign video
                        // when it is not; otherwise the plain face image with no icon. countryCode
                        // is only read once a video link has passed its check.
                        if (item.getVr_link_url() != null && !item.getVr_link_url().isEmpty()) {
                            //有vr连接
                            holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                            ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_vr);
                            GlideUtils.loadTargetImg22(getContext(),
                                    item.getVr_face_img(),
                                    holder.getView(R.id.item_house_img));
                        } else if (item.getVideo_link_url() != null && !item.getVideo_link_url().isEmpty() && countryCode.equals("CN")) {
                            //有视频链接 （国内）
                            holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                            ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                            GlideUtils.loadTargetImg22(getContext(),
                                    item.getVideo_face_img(),
                                    holder.getView(R.id.item_house_img));
                        } else if (item.getVideo_link_url_foreign() != null && !item.getVideo_link_url_foreign().isEmpty() && !countryCode.equals("CN")) {
                            //有视频链接 （国外）
                            holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                            ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                            GlideUtils.loadTargetImg22(getContext(),
                                    item.getVideo_face_img_foreign(),
                                    holder.getView(R.id.item_house_img));
                        } else {
                            holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                            GlideUtils.loadTargetImg22(getContext(),
                                    item.getFace_img(),
                                    holder.getView(R.id.item_house_img));
                        }
                    }
                };
        return recyclerAdapter;
    }

    /**
     * 发展商(分销项目)列表 适配器
     *
     * @return
     */
    protected DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> getDevlmpAdapter22(List<DevlmpListNewGson.DataBeanX.DataBean> houseListGson) {
        // A null list gives a null adapter.
        if (houseListGson == null) {
            return null;
        }
        DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> recyclerAdapter =
                new DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean>(getContext(), houseListGson, R.layout.item_devlmp_2lnn) {
                    @Override
                    public void convert(DBaseRecyclerHolder holder, DevlmpListNewGson.DataBeanX.DataBean item, int position, boolean isScrolling) {
                        // The face image is loaded first, and each branch below then loads again,
                        // either a media cover or the face image.
                        GlideUtils.loadTargetImg22(getContext(),
                                item.getFace_img(),
                                (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                        // VR comes first, then the China video when countryCode is "CN", then the
                        // abroad video otherwise; each size check guards its get(0).
                        if (item.getStatus_vrsee() > 0 && item.getArr_vrsee().size()>0) {
                            holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                            ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_vr);
                            GlideUtils.loadTargetImg22(getContext(),
                                    item.getArr_vrsee().get(0).getFaceImg(),
                                    (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                        } else if (item.getStatus_vedio_china() > 0 && countryCode.equals("CN") && item.getArr_vedio().getChina().size()>0){
                            holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                            ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                            GlideUtils.loadTargetImg22(getContext(),
                                    item.getArr_vedio().getChina().get(0).getFaceImg(),
                                    (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                        } else if (item.getStatus_vedio_abroad() > 0 && !countryCode.equals("CN") && item.getArr_vedio().getAbroad().size()>0){
                            holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                            ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                            GlideUtils.loadTargetImg22(getContext(),
                                    item.getArr_vedio().getAbroad().get(0).getFaceImg(),
                                    (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                        } else {
                            holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                            GlideUtils.loadTargetImg22(getContext(),
                                    item.getFace_img(),
                                    (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                        }

                        // The title comes from the display name field.
                        holder.setText(R.id.item_devlmp_title_text, item.getShow_development_name());
                        /*房屋类型 例如：住宅（公寓）| 现房*/
                        String type = "";
                        // Only the first development type is used, then the property text is added
                        // after " | " when present. Example: types ["A", "B"] and property "C"
                        // give "A | C".
                        if (item.getDev_type_arr() != null && item.getDev_type_arr().size() > 0) {
                            type = type + item.getDev_type_arr().get(0);
                        }
                        if (item.getShow_property() != null && !item.getShow_property().isEmpty()) {
                            type = type + (type.isEmpty() ? "" : " | ") + item.getShow_property();
                        }
                        /*状态 例如：top 2023  | 金边市 柬埔寨*/
                        String addressText = "";
                        // An empty delivery time leaves the address line without the TOP prefix,
                        // so no leading separator appears below.
                        if (!item.getShow_delivery_time().isEmpty()) {
                            addressText = "TOP " + item.getShow_delivery_time();
                        }

                        // For site key "sin" only the postal area follows the prefix; otherwise
                        // province, city and district do, each after " | " when text already
                        // exists.
                        if (PreferenceManager.getInstance().getSiteKey().equals("sin")) {
                            if (!item.getPostal_area().isEmpty()){
                                addressText = addressText + (addressText.isEmpty() ? "" : " | ") + item.getPostal_area();
                            }
                        } else {
                            addressText = addressText + (addressText.isEmpty() ? "" : " | ") + item.getShow_province() + " " + item.getShow_city() + " " + item.getShow_district();
                        }

                        holder.setText(R.id.item_devlmp_type, type);
                        holder.setText(R.id.item_devlmp_address, addressText);

                        // Price priority: a non-empty site-specific price is shown as is;
                        // otherwise an empty middle part of the total price shows the pending
                        // text. Otherwise, with parts S, M and E, currencies "3" and "6" show "M
                        // ES" and all others show "S ME".
                        if (item.getSin_show_price() != null && !item.getSin_show_price().isEmpty()) {
                            holder.setText(R.id.item_devlmp_price, item.getSin_show_price());
                        } else if (item.getShow_total_price_arr().getMid().isEmpty()) {
                            holder.setText(R.id.item_devlmp_price, getString(R.string.str_pending));
                        } else {
                            //价格
                            String currentCurrency = PreferenceManager.getInstance().getCurrentCurrency();
                            if (currentCurrency.equals("3") || currentCurrency.equals("6")) {
                                holder.setText(R.id.item_devlmp_price, item.getShow_total_price_arr().getMid() + " " + item.getShow_total_price_arr().getEnd() + item.getShow_total_price_arr().getStart());
                            } else {
                                holder.setText(R.id.item_devlmp_price, item.getShow_total_price_arr().getStart() + " " + item.getShow_total_price_arr().getMid() + item.getShow_total_price_arr().getEnd());
                            }
                        }
                        // An empty area makes the view INVISIBLE without clearing its text, so the
                        // row keeps its layout space.
                        if (item.getShow_area().isEmpty()){
                            ((TextView) holder.getView(R.id.item_devlmp_area)).setVisibility(View.INVISIBLE);
                        }else {
                            ((TextView) holder.getView(R.id.item_devlmp_area)).setVisibility(View.VISIBLE);
                            holder.setText(R.id.item_devlmp_area, item.getShow_area());
                        }

                    }
                };
        return recyclerAdapter;
    }


    /**
     * 房源类型|卧室·浴室|面积
     *
     * @param houseType
     * @param bed_room
     * @param bathroom
     * @param area
     * @return
     */
    protected String getHouseTypeText2(String houseType, int bed_room, int bathroom, String area) {
        //间隔
        String space = StringUtils.addSpaceStr(1)
                + getString(R.string.str_vertical_space)
                + StringUtils.addSpaceStr(1);

        //卧室
        String bedRoomStr = bed_room == 0 ? "" : bed_room + getString(R.string.home_page_header_bed);
        //浴室
        String bathRoomStr = bathroom == 0 ? "" : bathroom + getString(R.string.morcondition_bathroom);
        // Joins the non-empty parts with the separator, adding it only once text already exists.
        // Unlike getHouseTypeText, area gets no suffix and houseType is used as given. Example:
        // "", 2, 0, "80" give 2 with the bed suffix, separator, then "80".
        String houseTypeText = "";
        if (!"".equals(houseType)) {
            houseTypeText = houseTypeText + houseType;
        }
        if (!"".equals(bedRoomStr)) {
            houseTypeText = houseTypeText + (houseTypeText.isEmpty() ? "" : space) + bedRoomStr;
        }
        if (!"".equals(bathRoomStr)) {
            houseTypeText = houseTypeText + (houseTypeText.isEmpty() ? "" : space) + bathRoomStr;
        }
        if (!"".equals(area)) {
            houseTypeText = houseTypeText + (houseTypeText.isEmpty() ? "" : space) + area;
        }

        // All four parts empty give "".
        return houseTypeText;
    }
}
