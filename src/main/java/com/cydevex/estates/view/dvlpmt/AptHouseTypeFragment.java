/*
 * A fragment that shows one house type of an apartment development. initView and onHiddenChanged
 * read a house-type object and its parent apartment object from the arguments bundle, and setData
 * draws them. It shows an image banner with a page counter, the price, room counts, rows that hide
 * when a value is missing, and up to three agent cards. onMultiClick first needs the cached app
 * config, then sends each button its own way: navigation calls on the host activity, a phone
 * dialog for one agent followed by a direct call or a bind screen, or an instant-message chat. The
 * chat path may first fetch user info and connect to RongIM. Login state everywhere is whether a
 * user token is stored in preferences.
 */
package com.cydevex.estates.view.dvlpmt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.myinterface.InfoCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.member.GetUserInfoRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.development.DevelopmentNewsResponse;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.response.house.AptInfoResponse;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityBindEmailOrPhone;
import com.cydevex.estates.view.ActivityDetailApt;
import com.cydevex.estates.view.BigImagePagerActivity;
import com.cydevex.estates.view.LoginActivity;
import com.cydevex.estates.view.base.DBaseLayFragment;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class AptHouseTypeFragment extends DBaseLayFragment {
    /**
     * Banner of the house type's image URLs; tv_number shows its 1-based position over the total.
     */
    @BindView(R.id.banner)
    BGABanner banner;
    /**
     * setData fills tv_1 to tv_10 in order: house name, area, price start, price mid plus end,
     * remaining rooms, decoration, payment text, shortest cycle, floor and check-in time.
     */
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;
    @BindView(R.id.tv_8)
    TextView tv_8;
    @BindView(R.id.tv_9)
    TextView tv_9;
    @BindView(R.id.tv_10)
    TextView tv_10;

    /**
     * Name and avatar of the first agent in the apartment's agent list; the fields ending in 2 and
     * 3 hold the second and third agents.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.item_agent_avatar)
    RoundedImageView item_agent_avatar;

    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.item_agent_avatar2)
    RoundedImageView item_agent_avatar2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.item_agent_avatar3)
    RoundedImageView item_agent_avatar3;

    /**
     * tv_0 receives the one-line room-count summary built in setData.
     */
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_0)
    TextView tv_0;
    @BindView(R.id.tv_02)
    TextView tv_02;

    /**
     * Rows that setData hides when their value is missing: remaining rooms of -1, empty payment
     * text, or a floor that is null, empty or "0".
     */
    @BindView(R.id.lin_5)
    LinearLayout lin_5;
    @BindView(R.id.lin_7)
    LinearLayout lin_7;
    @BindView(R.id.lin_9)
    LinearLayout lin_9;

    /**
     * One card per agent. lin_agent is shown or hidden by setData, but the second and third cards
     * are only ever switched to visible, so otherwise they keep the visibility set in the layout.
     */
    @BindView(R.id.lin_agent)
    LinearLayout lin_agent;
    @BindView(R.id.lin_agent2)
    LinearLayout lin_agent2;
    @BindView(R.id.lin_agent3)
    LinearLayout lin_agent3;
    /**
     * Toggled by the stored app language in initView: lin_at_1 alone for "cn", and lin_at_2 with
     * lin_at_3 for any other value.
     */
    @BindView(R.id.lin_at_1)
    LinearLayout lin_at_1;
    @BindView(R.id.lin_at_2)
    LinearLayout lin_at_2;
    @BindView(R.id.lin_at_3)
    LinearLayout lin_at_3;

    /**
     * Apartment id and house-type id as read back from the arguments.
     */
    private int id;
    private int id2;
    /**
     * Set from getActivity() in initView; used for intents, image loading and the phone dialog.
     */
    private Context mContext;
    private DBaseRecyclerAdapter<DevelopmentNewsResponse.DataBean> newsAdapter;
    /**
     * The house type being shown; it must be non-null before setData runs, because every field
     * read goes through it.
     */
    private AptInfoResponse.DataDTO.HouseTypeDTO dataDTO;
    /**
     * Parent apartment data; its agent list feeds the agent cards, the phone and chat buttons, and
     * its id goes into the click-tracking posts.
     */
    private AptInfoResponse.DataDTO aptDataDTO;
    private Activity activity;

    /**
     * Stores both ids and both objects under the keys "apt_id", "house_type_id", "d_d" and "data";
     * initView and onHiddenChanged read the same four keys back, so a renamed key must change in
     * all three places. The objects go in with putSerializable, so both types must be
     * Serializable.
     */
    public static AptHouseTypeFragment newInstance(int id, int id2, AptInfoResponse.DataDTO.HouseTypeDTO data, AptInfoResponse.DataDTO dataDTO) {
        Bundle args = new Bundle();
        AptHouseTypeFragment fragment = new AptHouseTypeFragment();
        args.putInt("apt_id", id);
        args.putInt("house_type_id", id2);
        args.putSerializable("d_d", data);
        args.putSerializable("data", dataDTO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_apt_housetype;
    }

    /**
     * With no arguments the fields stay at 0 or null and setData is skipped, leaving the layout's
     * default content; the language toggle still runs.
     */
    @Override
    protected void initView() {
        mContext = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            id = args.getInt("apt_id");
            id2 = args.getInt("house_type_id");
            dataDTO = (AptInfoResponse.DataDTO.HouseTypeDTO) args.getSerializable("d_d");
            aptDataDTO = (AptInfoResponse.DataDTO) args.getSerializable("data");
            setData(id, id2);
        }

        if (PreferenceManager.getInstance().getAppLanguage().equals("cn")) {
            lin_at_1.setVisibility(View.VISIBLE);
            lin_at_2.setVisibility(View.GONE);
            lin_at_3.setVisibility(View.GONE);
        } else {
            lin_at_1.setVisibility(View.GONE);
            lin_at_2.setVisibility(View.VISIBLE);
            lin_at_3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the fragment is shown again, the same argument bundle is read and setData runs once
     * more, so the banner adapter, delegate and page listener are replaced and every view is
     * redrawn from the stored objects.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //重新显示到最前端中
            Bundle args = getArguments();
            if (args != null) {
                id = args.getInt("apt_id");
                id2 = args.getInt("house_type_id");
                dataDTO = (AptInfoResponse.DataDTO.HouseTypeDTO) args.getSerializable("d_d");
                aptDataDTO = (AptInfoResponse.DataDTO) args.getSerializable("data");
                setData(id, id2);
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Draws everything from dataDTO and aptDataDTO; both must already be set from the arguments.
     * The text views are written even for rows that are then hidden.
     */
    private void setData(int development_id, int house_type_id) {
        // Each banner model is an image URL, loaded by GlideUtils into a centre-cropped ImageView.
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadHttpImg(getContext(), model, itemView);
            }
        });
        // A tap copies the image URL list and opens the full-screen pager at the tapped position,
        // with the screen's width and height passed as the image size.
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                List<String> list = new ArrayList<>();
                for (String timage : dataDTO.getImageSrc()) {
                    list.add(timage);
                }
                BigImagePagerActivity.startImagePagerActivity(mContext, list, position, new BigImagePagerActivity.ImageSize(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight()));
            }
        });

        // Autoplay only pays off with at least two images: five images autoplay, while one image
        // or a null list stays still.
        if (dataDTO.getImageSrc() != null && dataDTO.getImageSrc().size() >= 2) {
            banner.setAutoPlayAble(true);
        } else {
            banner.setAutoPlayAble(false);
        }
        // The same list is both the models and the banner data; null is passed for the tips.
        banner.setData(dataDTO.getImageSrc(), null);

        // Keeps the counter in step with swipes; page index 2 of 5 images shows "3/5".
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tv_number.setText((i + 1) + "/" + dataDTO.getImageSrc().size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Initial counter before any swipe; a null image list shows "1/0" instead of failing.
        tv_number.setText("1/" + (dataDTO.getImageSrc() == null ? 0 : dataDTO.getImageSrc().size()));

        tv_1.setText(dataDTO.getHouseName());
        tv_2.setText(dataDTO.getArea());
        // With a price object and a non-empty mid part, tv_3 gets the start and tv_4 the mid
        // joined to the end; for mid "5000" and end "X", tv_4 shows "5000X". Otherwise tv_3 shows
        // the negotiable string and tv_4 keeps whatever text it already had.
        if (dataDTO.getPriceArr() != null && !dataDTO.getPriceArr().getMid().isEmpty()) {
            tv_3.setText(dataDTO.getPriceArr().getStart());
            tv_4.setText(dataDTO.getPriceArr().getMid() + dataDTO.getPriceArr().getEnd());
        } else {
            tv_3.setText(getString(R.string.houseresource_negotiable));
        }

        // The concatenation makes a String, so the CharSequence form of setText is used; -1 hides
        // the row on the next lines.
        tv_5.setText(dataDTO.getLastRoom() + getString(R.string.str_apt_otherinfo5));

        if (dataDTO.getLastRoom() == -1) {
            lin_5.setVisibility(View.GONE);

        } else {
            lin_5.setVisibility(View.VISIBLE);
        }


        // A count of -1 is shown as 0 for each of the five room kinds. For bedroom -1 and bathroom
        // 2, the text starts "0 <bed label> 2 <bath label>"; the balcony, parlor and kitchen
        // numbers sit right against their labels, with no space between the balcony label and the
        // parlor count.
        String bedRoom = dataDTO.getBedroom().toString().equals("-1") ? "0" : dataDTO.getBedroom().toString();
        String bathroom = dataDTO.getBathroom().toString().equals("-1") ? "0" : dataDTO.getBathroom().toString();
        String Balcony = dataDTO.getBalcony().toString().equals("-1") ? "0" : dataDTO.getBalcony().toString();
        String Parlor = dataDTO.getParlor().toString().equals("-1") ? "0" : dataDTO.getParlor().toString();
        String Kitchen = dataDTO.getKitchen().toString().equals("-1") ? "0" : dataDTO.getKitchen().toString();
        tv_0.setText(bedRoom + " " + getString(R.string.home_page_header_bed) + " " + bathroom + " " + getString(R.string.morcondition_bathroom) + " " + Balcony + getString(R.string.str_dvlpmt_balcony) + Parlor + getString(R.string.str_dvlpmt_living_room) + " " + Kitchen + getString(R.string.str_dvlpmt_kitchen));

        tv_6.setText(dataDTO.getDecoration().getValue());
        // The row hides on empty payment text, but tv_7 is still set just below.
        if (dataDTO.getPaymentStr().isEmpty()) {
            lin_7.setVisibility(View.GONE);

        } else {
            lin_7.setVisibility(View.VISIBLE);
        }
        tv_7.setText(dataDTO.getPaymentStr());
        // Appending "" turns the value into a String before it reaches setText.
        tv_8.setText(dataDTO.getShortestCycle() + "");
        tv_9.setText(dataDTO.getFloor());
        // The null check comes first so that isEmpty and equals are only reached for a real
        // string; tv_9 was already set above either way.
        if (dataDTO.getFloor() == null || dataDTO.getFloor().isEmpty() || dataDTO.getFloor().equals("0")) {
            lin_9.setVisibility(View.GONE);

        } else {
            lin_9.setVisibility(View.VISIBLE);
        }
        tv_10.setText(dataDTO.getCheckInTimeStr());

        // Cards fill in list order: one agent shows only the first card, two agents also turn on
        // the second, three turn on all three. A null list hides the first card and leaves the
        // other two alone.
        if (aptDataDTO.getAgentList() != null && aptDataDTO.getAgentList().size() >= 1) {
            tv_name.setText(aptDataDTO.getAgentList().get(0).getNickname());
            GlideUtils.loadAgentImg(mContext, aptDataDTO.getAgentList().get(0).getHeadimg(), item_agent_avatar);
            lin_agent.setVisibility(View.VISIBLE);
        } else {
            lin_agent.setVisibility(View.GONE);
        }
        if (aptDataDTO.getAgentList() != null && aptDataDTO.getAgentList().size() >= 2) {
            lin_agent2.setVisibility(View.VISIBLE);
            tv_name2.setText(aptDataDTO.getAgentList().get(1).getNickname());
            GlideUtils.loadAgentImg(mContext, aptDataDTO.getAgentList().get(1).getHeadimg(), item_agent_avatar2);
        }
        if (aptDataDTO.getAgentList() != null && aptDataDTO.getAgentList().size() >= 3) {
            lin_agent3.setVisibility(View.VISIBLE);
            tv_name3.setText(aptDataDTO.getAgentList().get(2).getNickname());
            GlideUtils.loadAgentImg(mContext, aptDataDTO.getAgentList().get(2).getHeadimg(), item_agent_avatar3);
        }

    }

    /**
     * Every button, including return and back, does nothing unless the cached app config is a
     * non-empty JSON string that parses into an object with a non-null data part; the phone
     * buttons read showPhoneNeedLogin from that data.
     */
    @Override
    @OnClick({R.id.iv_return, R.id.iv_tel, R.id.iv_im2, R.id.iv_tel2, R.id.iv_tel3, R.id.iv_im, R.id.iv_back, R.id.iv_im3})
    public void onMultiClick(View view) {
        String config = AppConfig.getInstance().getAppConfig();
        if (config.equals("")) {
            return;
        }
        AppConfigGson configGson = new Gson().fromJson(config, AppConfigGson.class);
        if (configGson == null) {
            return;
        }
        if (configGson.getData() == null) {
            return;
        }
        // This local id is the clicked view's id and hides the apartment-id field inside this
        // method.
        int id = view.getId();
        switch (id) {
            // The cast requires the host activity to be ActivityDetailApt; that activity then
            // shows its floor-type view.
            case R.id.iv_return:
                ((ActivityDetailApt) getActivity()).showFloorType();
                break;
            // Phone for the first agent: allowed when the config's showPhoneNeedLogin is "0" or a
            // user token is stored; otherwise the login page opens.
            case R.id.iv_tel:
                if (configGson.getData().getShowPhoneNeedLogin().equals("0") || !isLoggedOut()) {
                    // With no phone entries for this agent, the tap does nothing.
                    if (aptDataDTO.getAgentList().get(0).getTel().size() > 0) {
                        List<AllPhoneTelBean> tellist = new ArrayList<>();
                        for (AptInfoResponse.DataDTO.AgentListDTO.TelDTOX tel : aptDataDTO.getAgentList().get(0).getTel()) {
                            AllPhoneTelBean bean1 = new AllPhoneTelBean();
                            bean1.setArea_code(tel.getAreaCode());
                            bean1.setShowtel(tel.getShowtel());
                            // The dialled number joins the area code and the number with no
                            // separator; area code "12" and number "3456" give "123456".
                            bean1.setTel(tel.getAreaCode() + tel.getTel());
                            tellist.add(bean1);
                        }
                        // The dialog lists the numbers and passes the one the user picks to
                        // callBack; the "3" argument and the empty cancle handler mean nothing
                        // else happens on cancel.
                        BottomDialog.showAddDialog(mContext, "3", tellist, new BottomDialog.CallPhoneBack() {
                            @Override
                            public void callBack(String phone) {
                                String usinfo = PreferenceManager.getInstance().getUserInfo();
                                UserInfoGson gson = new Gson().fromJson(usinfo, UserInfoGson.class);
                                // When user info is stored, a call goes ahead only if it has an
                                // account or a connect phone. If both are empty, the bind screen
                                // opens with type 1 and request code 1070 instead.
                                if (gson != null && gson.getData() != null && gson.getData().getAccount().isEmpty() && gson.getData().getConnect_phone().isEmpty()) {
                                    Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                    intent.putExtra("type", 1);
                                    startActivityForResult(intent, 1070);
                                } else {
                                    // Places the call, then posts a click record with the
                                    // apartment id, the first agent's id and the chosen number; 54
                                    // is passed as given.
                                    call(phone);
                                    PhoneClickParams.setPhoneClickPost(getActivity(), aptDataDTO.getId(), "", 54, aptDataDTO.getAgentList().get(0).getId() + "", phone);
                                }
                            }

                            @Override
                            public void cancle() {

                            }
                        });
                    }

                } else {
                    goLoginPage();
                }
                break;
            // Chat with the first agent: a logged-out user is sent to login; otherwise chat starts
            // only after the microphone permission succeeds, and a refusal does nothing.
            case R.id.iv_im:
                if (isLoggedOut()) {
                    goLoginPage();
                } else {
                    PermissionManager.microphonePermission(getActivity(), new PermissionManager.PermissionCallBack() {
                        @Override
                        public void success() {
                            goChat(0);
                        }

                        @Override
                        public void fail(List<String> permissions) {
                        }
                    });

                }
                break;
            // Same flow as iv_tel, but for the agent at index 1 of the list.
            case R.id.iv_tel2:
                if (configGson.getData().getShowPhoneNeedLogin().equals("0") || !isLoggedOut()) {
                    if (aptDataDTO.getAgentList().get(1).getTel().size() > 0) {
                        List<AllPhoneTelBean> tellist = new ArrayList<>();
                        for (AptInfoResponse.DataDTO.AgentListDTO.TelDTOX tel : aptDataDTO.getAgentList().get(1).getTel()) {
                            AllPhoneTelBean bean1 = new AllPhoneTelBean();
                            bean1.setArea_code(tel.getAreaCode());
                            bean1.setShowtel(tel.getShowtel());
                            bean1.setTel(tel.getAreaCode() + tel.getTel());
                            tellist.add(bean1);
                        }
                        BottomDialog.showAddDialog(mContext, "3", tellist, new BottomDialog.CallPhoneBack() {
                            @Override
                            public void callBack(String phone) {
                                String usinfo = PreferenceManager.getInstance().getUserInfo();
                                UserInfoGson gson = new Gson().fromJson(usinfo, UserInfoGson.class);
                                if (gson != null && gson.getData() != null && gson.getData().getAccount().isEmpty() && gson.getData().getConnect_phone().isEmpty()) {
                                    Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                    intent.putExtra("type", 1);
                                    startActivityForResult(intent, 1070);
                                } else {
                                    call(phone);
                                    PhoneClickParams.setPhoneClickPost(getActivity(), aptDataDTO.getId(), "", 54, aptDataDTO.getAgentList().get(1).getId() + "", phone);
                                }
                            }

                            @Override
                            public void cancle() {

                            }
                        });
                    }

                } else {
                    goLoginPage();
                }
                break;
            // Same flow as iv_im, but opening the chat with the agent at index 1.
            case R.id.iv_im2:
                if (isLoggedOut()) {
                    goLoginPage();
                } else {
                    PermissionManager.microphonePermission(getActivity(), new PermissionManager.PermissionCallBack() {
                        @Override
                        public void success() {
                            goChat(1);
                        }

                        @Override
                        public void fail(List<String> permissions) {
                        }
                    });

                }
                break;
            // Same flow as iv_tel, but for the agent at index 2 of the list.
            case R.id.iv_tel3:
                if (configGson.getData().getShowPhoneNeedLogin().equals("0") || !isLoggedOut()) {
                    if (aptDataDTO.getAgentList().get(2).getTel().size() > 0) {
                        List<AllPhoneTelBean> tellist = new ArrayList<>();
                        for (AptInfoResponse.DataDTO.AgentListDTO.TelDTOX tel : aptDataDTO.getAgentList().get(2).getTel()) {
                            AllPhoneTelBean bean1 = new AllPhoneTelBean();
                            bean1.setArea_code(tel.getAreaCode());
                            bean1.setShowtel(tel.getShowtel());
                            bean1.setTel(tel.getAreaCode() + tel.getTel());
                            tellist.add(bean1);
                        }
                        BottomDialog.showAddDialog(mContext, "3", tellist, new BottomDialog.CallPhoneBack() {
                            @Override
                            public void callBack(String phone) {
                                String usinfo = PreferenceManager.getInstance().getUserInfo();
                                UserInfoGson gson = new Gson().fromJson(usinfo, UserInfoGson.class);
                                if (gson != null && gson.getData() != null && gson.getData().getAccount().isEmpty() && gson.getData().getConnect_phone().isEmpty()) {
                                    Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                    intent.putExtra("type", 1);
                                    startActivityForResult(intent, 1070);
                                } else {
                                    call(phone);
                                    PhoneClickParams.setPhoneClickPost(getActivity(), aptDataDTO.getId(), "", 54, aptDataDTO.getAgentList().get(2).getId() + "", phone);
                                }
                            }

                            @Override
                            public void cancle() {

                            }
                        });
                    }

                } else {
                    goLoginPage();
                }
                break;
            // Same flow as iv_im, but opening the chat with the agent at index 2.
            case R.id.iv_im3:
                if (isLoggedOut()) {
                    goLoginPage();
                } else {
                    PermissionManager.microphonePermission(getActivity(), new PermissionManager.PermissionCallBack() {
                        @Override
                        public void success() {
                            goChat(2);
                        }

                        @Override
                        public void fail(List<String> permissions) {
                        }
                    });
                }
                break;
            // Asks the host ActivityDetailApt to hide this fragment; the cast has the same
            // requirement as iv_return.
            case R.id.iv_back:
                ((ActivityDetailApt) getActivity()).hideFragment(this);
                break;

        }
    }

    protected boolean isLoggedOut() {
        // Returns true when no user token is stored. Every caller in this class relies on that
        // meaning.
        return PreferenceUtil.getString("USERTOKEN_CURRENT", "").isEmpty();
    }

    /**
     * Every caller in this class gets here only when isLoggedOut() is true, so those paths always
     * add the "LOGIN_PAGE_UNLOGIN" type extra; the plain intent is only used if a token exists.
     */
    public void goLoginPage() {
        if (isLoggedOut()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("type", "LOGIN_PAGE_UNLOGIN");
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    //拨打电话
    private String currentCallPhone = "";//当前需要拨打的电话

    /**
     * The number is kept in currentCallPhone because checkCallPermission reads the field, not a
     * parameter. From Android 6.0 (API 23) CALL_PHONE is a runtime permission; below that it is
     * granted at install, so ACTION_CALL dials at once.
     */
    public void call(String tell) {
        currentCallPhone = tell;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //版本号6.0及以上
            checkCallPermission();
        } else {
            LogUtil.i("call()------phone=" + tell);
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tell));
            startActivity(intent);
        }
    }

    /**
     * If the permission is missing, it is requested with a rationale string and request code 111,
     * and no call is placed on that path; the number stays in currentCallPhone. If it is granted,
     * ACTION_CALL dials the stored number directly, with no dialer confirmation.
     */
    private void checkCallPermission() {
        boolean result = PermissionManager.checkPermission(getActivity(), Constant.PERMS_CALL_PHONE);
        LogUtil.i("result======" + result);
        if (!result) {
            PermissionManager.requestPermission(getActivity(),
                    getString(R.string.notice_call_info), 111, Constant.PERMS_CALL_PHONE);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + currentCallPhone));
            startActivity(intent);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * Opens a private RongIM conversation using the agent's RongIM id as the target and the
     * nickname as the title, then posts an IM click record with the apartment id and the agent's
     * id; 54 is passed as given.
     */
    private void beginChat(int position) {
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, aptDataDTO.getAgentList().get(position).getRongcloud(), aptDataDTO.getAgentList().get(position).getNickname());
        IMClickParams.setIMClickPost(getActivity(), aptDataDTO.getId(), "", aptDataDTO.getAgentList().get(position).getId() + "", 54);
    }

    /**
     * Constant.RONG_CONNECT_ID is static and shared across screens. It is set only by a successful
     * connect in initRongCloud, so a non-empty value skips the connect and opens the chat at once.
     */
    private void goChat(final int position) {
        if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
            beginChat(position);
        } else {
            initRongCloud(new RongConnectCallBack() {
                @Override
                public void successBack(String token) {
                    beginChat(position);
                }
            });
        }
    }

    /**
     * With no user token or no stored RongIM token, it fetches user info, stores the returned
     * token and calls itself again; that retry then takes the connect branch, because
     * getUserInfoPost calls back only with a non-empty token. When logged out, getUserInfoPost
     * returns without calling back, so the chain stops. The connect call is given a time limit of
     * 5.
     */
    protected void initRongCloud(final RongConnectCallBack callBack) {
        if (isLoggedOut() || TextUtils.isEmpty(PreferenceUtil.getString("RONGCLOUDTOKEN_CURRENT", ""))) {
            getUserInfoPost(new InfoCallBack() {
                @Override
                public void successBack(String rongToken, String result) {
                    PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rongToken);
                    initRongCloud(callBack);
                }
            });
        } else {
            RongIM.connect(PreferenceUtil.getString("RONGCLOUDTOKEN_CURRENT", ""), 5, new RongIMClient.ConnectCallback() {
                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                }

                // The shared connect id is stored before the callback, so later chats skip the
                // connect. The RongIM user id, not the token, is what reaches successBack.
                @Override
                public void onSuccess(String userId) {
                    Constant.RONG_CONNECT_ID = userId;
                    callBack.successBack(userId);
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode e) {
                    // An incorrect token triggers a fresh user-info fetch, stores the new token
                    // and retries the connect. A timeout or any other error code ends the attempt
                    // without calling back, so no chat opens.
                    if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                        getUserInfoPost(new InfoCallBack() {
                            @Override
                            public void successBack(String rongToken, String result) {
                                PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rongToken);
                                initRongCloud(callBack);
                            }
                        });
                    } else if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                    }
                }
            });
        }
    }

    /**
     * Returns null without a request when logged out; otherwise it posts the stored user token to
     * the user-info endpoint and returns the request's Disposable.
     */
    protected Disposable getUserInfoPost(final InfoCallBack callBack) {
        if (isLoggedOut()) {
            return null;
        }
        GetUserInfoRequest loginRequest = new GetUserInfoRequest();
        loginRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        return MyEasyHttp.create(getActivity())
                .addUrl(BaseService.getUserInfo)
                .addPostBean(loginRequest)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // The raw JSON is saved first, so the phone callbacks in onMultiClick read
                        // this same user info when they check account and connect phone.
                        PreferenceManager.getInstance().setUserInfo(result);
                        UserInfoGson bean = new Gson().fromJson(result, UserInfoGson.class);
                        String uid = bean.getData().getRongcloud();
                        String mobile = bean.getData().getMobile();
                        String email = bean.getData().getEmail();
                        PreferenceUtil.commitString("RONGCLOUD_CURRENT", uid);
                        //用户名--手机号或则邮箱
                        PreferenceUtil.commitString("USERNAME_CURRENT", "".equals(mobile) ? email : mobile);
                        String rongToken = bean.getData().getRongcloud_token();
                        // The token is stored even when empty, which makes initRongCloud fetch
                        // again next time. The callback fires only for a non-empty token, so an
                        // empty one ends the chat attempt silently.
                        PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rongToken);

                        if (!TextUtils.isEmpty(rongToken)) {
                            callBack.successBack(rongToken, result);
                        }
                    }

                    // No-data, failure and exception results all end here with no callback, so the
                    // chat or connect that was waiting never continues.
                    @Override
                    public void noDataSuccess(String msg) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                    }
                });
    }

    /**
     * Nothing is added to outState. The shown data is rebuilt from the arguments bundle in
     * initView and onHiddenChanged instead.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
