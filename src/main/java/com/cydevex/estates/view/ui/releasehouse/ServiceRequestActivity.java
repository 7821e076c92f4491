/*
 * Shows and saves the service terms of one demand: how many days it runs, how many people may
 * serve it, which contact methods are allowed, and a contact time window. initView labels two
 * radio groups from the day and people option arrays, sets defaults and listeners, then loads the
 * saved terms from one of two endpoints chosen by the site key. The response re-checks the
 * matching buttons and boxes. The fields time, uuid, demand_id and tagDemandType are shared by
 * loading, the time picker and submit. submit reads the checked widgets back into a
 * SubmitRquestBean, posts it, and on success closes the screen with result 2101.
 */
package com.cydevex.estates.view.ui.releasehouse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.MyDemandInfoGson;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.FlowRadioGroup;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.SelectWheelView;
import com.google.gson.Gson;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 服务要求
 */
public class ServiceRequestActivity extends BaseEventActivity {

    @BindView(R.id.release_base_head_view)
    BaseHeadView headView;
    /**
     * Day-count choices; the labels of its first six buttons come from one of the three day
     * arrays.
     */
    @BindView(R.id.frg_q1)
    FlowRadioGroup frg_q1;
    /**
     * People-count choices; its first six buttons are labelled from peopleCountOptions.
     */
    @BindView(R.id.frg_q2)
    FlowRadioGroup frg_q2;
    /**
     * The listeners in initView re-check a box when it is unchecked while the other box is also
     * unchecked.
     */
    @BindView(R.id.cb_im)
    CheckBox cb_im;
    @BindView(R.id.cb_tel)
    CheckBox cb_tel;
    /**
     * Tapping it opens the start/end hour picker; it shows the chosen window with the device GMT
     * offset in front.
     */
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.btn_submit)
    TextView btn_submit;

    /**
     * Read from the demand_type extra. A value of 3 or 4 selects longDayOptions, 0 selects
     * shortDayOptions, and 1 or 2 selects mediumDayOptions. Any other value leaves the day labels
     * as the layout has them.
     */
    private int tagDemandType;
    /**
     * Each option array has six entries, one per button index. Loading and submit both need index
     * i of an array to match button i of its group, and submit strips the unit text to get these
     * strings back.
     */
    private String[] longDayOptions = {"5", "10", "30", "60", "90", "180"};
    private String[] shortDayOptions = {"3", "5", "10", "15", "30", "60"};
    private String[] mediumDayOptions = {"5", "10", "15", "30", "60", "90"};
    private String[] peopleCountOptions = {"1", "3", "5", "7", "10", "15"};

    private SelectWheelView selectWheelView;
    /**
     * Sent with the znz requests and with submit to name the demand; it is 0 if the extra is
     * missing.
     */
    private int demand_id;

    /**
     * Whole hours only; set once in initView and reused for every displayed and submitted offset.
     */
    private int currentGmt; // 当前GMT

    @Override
    protected int setContentView() {
        return R.layout.activity_service_request;
    }

    @Override
    protected void initView() {
        headView.setTitleText(getString(R.string.str_service_request));
        // getOffset at the current instant includes daylight saving. Integer division truncates
        // toward zero: 28,800,000 ms gives 8, +5:30 gives 5, and -3:30 gives -3.
        currentGmt = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (1000 * 60 * 60); // 当前GMT
        tagDemandType = getIntent().getExtras().getInt("demand_type", 0);
        demand_id = getIntent().getExtras().getInt("demand_id", 0);
        // The id extra becomes uuid; getNewData posts it to look up the demand, and submit sends
        // it back.
        uuid = getIntent().getExtras().getString("id");
        selectWheelView = new SelectWheelView(this);
        // Labels are the option value followed by the localized day text, e.g. "30" plus the day
        // string.
        if (tagDemandType == 3 || tagDemandType == 4) {
            for (int i = 0; i < longDayOptions.length; i++) {
                RadioButton rb = frg_q1.getRadioButton(i);
                rb.setText(longDayOptions[i] + getString(R.string.str_day));
            }
        } else if (tagDemandType == 0) {
            for (int i = 0; i < shortDayOptions.length; i++) {
                RadioButton rb = frg_q1.getRadioButton(i);
                rb.setText(shortDayOptions[i] + getString(R.string.str_day));
            }
        } else if (tagDemandType == 1 || tagDemandType == 2) {
            for (int i = 0; i < mediumDayOptions.length; i++) {
                RadioButton rb = frg_q1.getRadioButton(i);
                rb.setText(mediumDayOptions[i] + getString(R.string.str_day));
            }
        }

        // People labels are the same for every demand type.
        for (int i = 0; i < peopleCountOptions.length; i++) {
            RadioButton rb = frg_q2.getRadioButton(i);
            rb.setText(peopleCountOptions[i] + getString(R.string.str_people));
        }

        //默认选中第一项
        frg_q1.getRadioButton(0).setChecked(true);
        frg_q2.getRadioButton(0).setChecked(true);

        // Unchecking IM while phone is unchecked checks IM again at once, so the user's unchecking
        // can't leave both boxes unchecked; the cb_tel listener mirrors this.
        cb_im.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    if (!cb_tel.isChecked()) {
                        cb_im.setChecked(true);
                    }
                }
            }
        });
        cb_tel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    if (!cb_im.isChecked()) {
                        cb_tel.setChecked(true);
                    }
                }
            }
        });
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both wheels get the same 25 labels, 0:00 through 24:00, rebuilt on every tap.
                List<String> t1 = new ArrayList<>();
                List<String> t2 = new ArrayList<>();
                for (int i = 0; i <= 24; i++) {
                    t1.add(String.valueOf(i + ":00"));
                    t2.add(String.valueOf(i + ":00"));
                }
                selectWheelView.setTitle(getString(R.string.userdemand_start_time), getString(R.string.userdemand_end_time));
                selectWheelView.setTime(t1, t2);
                selectWheelView.setCallBack(new SelectWheelView.WheelCallBack() {
                    @Override
                    public void sureBack(List<WheelView<String>> wheelViewList) {
                        String s1 = wheelViewList.get(0).getSelectedItemData();
                        String s2 = wheelViewList.get(1).getSelectedItemData();
                        // time keeps the bare range, such as 9:00-18:00; the offset prefix is
                        // added only to the displayed text.
                        time = s1 + "-" + s2;
                        // A full-day range in either order is stored as the unlimited text itself.
                        // submit compares against that text to leave out the time zone and contact
                        // time.
                        if (time.equals("0:00-24:00") || time.equals("24:00-0:00")) {
                            time = getString(R.string.morcondition_unlimited);
                            tv_time.setText(time);
                        } else {
                            // With an offset of -5 the ternary yields -5, whose sign is already
                            // present, giving [GMT-5]9:00-18:00. With 8 it adds a plus, giving
                            // [GMT+8]9:00-18:00.
                            tv_time.setText("[GMT" + (currentGmt >= 0 ? "+" + currentGmt : currentGmt) + "]" + time);
                        }
                    }
                });
                selectWheelView.show();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        // The znz site loads through a relative path using the token and demand_id; other sites
        // use the full API URL with uuid.
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            getData();
        } else {
            getNewData();
        }
    }

    /**
     * Restores the saved terms for sites other than znz. On failure or empty data nothing happens,
     * so the defaults from initView remain.
     */
    private void getNewData() {
        MyEasyHttp.create(this)
                .addUrl(PreferenceManager.getInstance().getApiUrl() + "demand/info")
                .addPostBean(MyEasyRequest.isGetHouse(uuid))
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        MyDemandInfoGson myDemandInfoGson = gson.fromJson(result, MyDemandInfoGson.class);
                        MyDemandInfoGson.DataBean data = myDemandInfoGson.getData();
                        if (data != null) {
                            // The limit is compared as text: 7 becomes "7" and checks button 3. A
                            // value that is not in the list leaves the current selection.
                            if (data.getService_number_limit() > 0) {
                                for (int i = 0; i < peopleCountOptions.length; i++) {
                                    String loadingPeople = peopleCountOptions[i];
                                    if (String.valueOf(data.getService_number_limit()).equals(loadingPeople)) {
                                        RadioButton rb = frg_q2.getRadioButton(i);
                                        rb.setChecked(true);
                                        break;
                                    }
                                }
                            }
                            // Contact methods and the contact time are restored only inside this
                            // branch, so they keep their defaults when time_max is 0 or less.
                            if (Integer.parseInt(data.getTime_max()) > 0) {
                                if (tagDemandType == 3 || tagDemandType == 4) {
                                    for (int i = 0; i < longDayOptions.length; i++) {
                                        String time_max = longDayOptions[i];
                                        if (data.getTime_max().equals(time_max)) {
                                            RadioButton rb = frg_q1.getRadioButton(i);
                                            rb.setChecked(true);
                                            break;
                                        }
                                    }
                                } else if (tagDemandType == 0) {
                                    for (int i = 0; i < shortDayOptions.length; i++) {
                                        String time_max = shortDayOptions[i];
                                        if (data.getTime_max().equals(time_max)) {
                                            RadioButton rb = frg_q1.getRadioButton(i);
                                            rb.setChecked(true);
                                            break;
                                        }
                                    }
                                } else if (tagDemandType == 1 || tagDemandType == 2) {
                                    for (int i = 0; i < mediumDayOptions.length; i++) {
                                        String time_max = mediumDayOptions[i];
                                        if (data.getTime_max().equals(time_max)) {
                                            RadioButton rb = frg_q1.getRadioButton(i);
                                            rb.setChecked(true);
                                            break;
                                        }
                                    }
                                }
                                // The boxes are only checked here, never cleared; a value of
                                // "im,phone" checks both.
                                if (data.getContact_limit().contains("im")) {
                                    cb_im.setChecked(true);
                                }
                                if (data.getContact_limit().contains("phone")) {
                                    cb_tel.setChecked(true);
                                }
                                // The two list elements are joined with a dash and kept in
                                // time, so a later submit sends this text back.
                                if (data.getContact_time() != null && data.getContact_time().size() == 2) {
                                    time = data.getContact_time().get(0) + "-" + data.getContact_time().get(1);
                                    tv_time.setText("[GMT" + (currentGmt >= 0 ? "+" + currentGmt : currentGmt) + "]" + time);
                                } else {
                                    tv_time.setText(R.string.morcondition_unlimited);
                                }
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }
                });
    }

    /**
     * Does the same restore as getNewData for the znz site. It posts type 1 to the path that
     * submit posts type 2 to, and reads the nested data object into a SubmitRquestBean.
     */
    private void getData() {
        SubmitRquestBean rquestBean = new SubmitRquestBean();
        rquestBean.setType(1);
        rquestBean.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        rquestBean.setDemand_id(demand_id);
        MyEasyHttp.create(this)
                .addUrl("znz_demand/demand_service_info")
                .addPostBean(rquestBean)
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsonObject = null;
                        SubmitRquestBean demand_service_info = null;
                        // A JSONException leaves demand_service_info null, so the whole restore is
                        // skipped.
                        try {
                            jsonObject = new JSONObject(s);
                            demand_service_info = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), SubmitRquestBean.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (demand_service_info != null) {
                            int service_number = Integer.parseInt(demand_service_info.getService_number());
                            if (service_number > 0) {
                                for (int i = 0; i < peopleCountOptions.length; i++) {
                                    String loadingPeople = peopleCountOptions[i];
                                    if (demand_service_info.getService_number().equals(loadingPeople)) {
                                        RadioButton rb = frg_q2.getRadioButton(i);
                                        rb.setChecked(true);
                                        break;
                                    }
                                }
                            }
                            // time_max gates the day, contact and time restore here, just as in
                            // getNewData.
                            int time_max = Integer.parseInt(demand_service_info.getTime_max());
                            if (time_max > 0) {
                                if (tagDemandType == 3 || tagDemandType == 4) {
                                    for (int i = 0; i < longDayOptions.length; i++) {
                                        String day = longDayOptions[i];
                                        if (demand_service_info.getTime_max().equals(day)) {
                                            RadioButton rb = frg_q1.getRadioButton(i);
                                            rb.setChecked(true);
                                            break;
                                        }
                                    }
                                } else if (tagDemandType == 0) {
                                    for (int i = 0; i < shortDayOptions.length; i++) {
                                        String day = shortDayOptions[i];
                                        if (demand_service_info.getTime_max().equals(day)) {
                                            RadioButton rb = frg_q1.getRadioButton(i);
                                            rb.setChecked(true);
                                            break;
                                        }
                                    }
                                } else if (tagDemandType == 1 || tagDemandType == 2) {
                                    for (int i = 0; i < mediumDayOptions.length; i++) {
                                        String day = mediumDayOptions[i];
                                        if (demand_service_info.getTime_max().equals(day)) {
                                            RadioButton rb = frg_q1.getRadioButton(i);
                                            rb.setChecked(true);
                                            break;
                                        }
                                    }
                                }
                                if (demand_service_info.getContact_limit().contains("im")) {
                                    cb_im.setChecked(true);
                                }
                                if (demand_service_info.getContact_limit().contains("phone")) {
                                    cb_tel.setChecked(true);
                                }
                                // Here contact_time arrives as one string and is kept in time as
                                // it is. Both it and time_zone must be non-empty; otherwise the
                                // unlimited label is shown and time keeps its previous value.
                                if (!demand_service_info.getTime_zone().isEmpty() && !demand_service_info.getContact_time().isEmpty()) {
                                    time = demand_service_info.getContact_time();
                                    tv_time.setText("[GMT" + (currentGmt >= 0 ? "+" + currentGmt : currentGmt) + "]" + demand_service_info.getContact_time());
                                } else {
                                    tv_time.setText(R.string.morcondition_unlimited);
                                }
                            }
                        }
                    }

                    @Override
                    public void noDataSuccess(String s) {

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
     * All setup, including the first request, happens in initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * Filled from the intent in initView and passed to setUuid on submit.
     */
    private String uuid;
    /**
     * The bare hour range from the picker or the server, or the unlimited text. submit sends it as
     * contact_time unless it equals that text.
     */
    private String time; // 时间
    /**
     * Builds the payload from the current widget state; type 2 and a fixed time_min of "0" are
     * always sent.
     */
    private void submit() {
        SubmitRquestBean rquestBean = new SubmitRquestBean();
        rquestBean.setType(2);
        rquestBean.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        rquestBean.setDemand_id(demand_id);
        rquestBean.setUuid(uuid);
        rquestBean.setTime_min("0");
        // Reads the six day buttons and strips the localized day suffix, so a label of 30 plus the
        // day text becomes "30". If no button is checked, time_max stays null.
        for (int i = 0; i < 6; i++) {
            RadioButton rb = frg_q1.getRadioButton(i);
            if (rb.isChecked()) {
                rquestBean.setTime_max(rb.getText().toString().replace(getString(R.string.str_day), ""));
            }
        }
        // The same number is sent as both service_number and service_number_limit.
        for (int i = 0; i < 6; i++) {
            RadioButton rb = frg_q2.getRadioButton(i);
            if (rb.isChecked()) {
                rquestBean.setService_number(rb.getText().toString().replace(getString(R.string.str_people), ""));
                rquestBean.setService_number_limit(rb.getText().toString().replace(getString(R.string.str_people), ""));
            }
        }
        // Produces "im", "phone", "im,phone" or an empty string, the form that the loaders search
        // with contains.
        String likeType = "";
        if (cb_im.isChecked()) {
            likeType += "im";
        }
        if (cb_tel.isChecked()) {
            if (cb_im.isChecked()) {
                likeType += ",phone";
            } else {
                likeType += "phone";
            }
        }
        rquestBean.setContact_limit(likeType);
        // The device offset in whole hours is sent with any explicit contact window.
        if (!getString(R.string.morcondition_unlimited).equals(time)) {
            rquestBean.setTime_zone(String.valueOf(currentGmt));
            rquestBean.setContact_time(time);
        }

        // The URL choice mirrors initView: the znz path shared with getData, or otherwise the API
        // URL plus demand/service.
        MyEasyHttp.create(this)
                .addUrl((PreferenceManager.getInstance().getSiteKey().equals("znz") ? "znz_demand/demand_service_info" : PreferenceManager.getInstance().getApiUrl() + "demand/service"))
                .addPostBean(rquestBean)
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        // The caller receives result code 2101 and the screen closes. On any
                        // failure the screen stays open and shows no message.
                        setResult(2101);
                        finish();
                    }

                    @Override
                    public void noDataSuccess(String s) {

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
     * Empty; clicks are handled by the listeners set in initView.
     */
    @Override
    protected void onMultiClick(View v) {

    }

    /**
     * Serves both as the outgoing request body and, in getData, as the parse target for the
     * response data. Fields left unset stay null, or 0 for the ints.
     */
    private class SubmitRquestBean {

        private String token;
        private int type;
        private int demand_id;
        private String time_min;
        private String time_max;
        private String contact_limit;
        private String service_number;
        private String contact_time;
        private String time_zone;
        /**
         * Written and read through setUuid and getUuid, so the value of the id extra is stored
         * under the name id.
         */
        private String id;
        private String service_number_limit;

        public String getService_number_limit() {
            return service_number_limit;
        }

        public void setService_number_limit(String service_number_limit) {
            this.service_number_limit = service_number_limit;
        }

        public String getUuid() {
            return id;
        }

        public void setUuid(String uuid) {
            this.id = uuid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDemand_id() {
            return demand_id;
        }

        public void setDemand_id(int demand_id) {
            this.demand_id = demand_id;
        }

        public String getTime_min() {
            return time_min;
        }

        public void setTime_min(String time_min) {
            this.time_min = time_min;
        }

        public String getTime_max() {
            return time_max;
        }

        public void setTime_max(String time_max) {
            this.time_max = time_max;
        }

        public String getContact_limit() {
            return contact_limit;
        }

        public void setContact_limit(String contact_limit) {
            this.contact_limit = contact_limit;
        }

        public String getService_number() {
            return service_number;
        }

        public void setService_number(String service_number) {
            this.service_number = service_number;
        }

        public String getContact_time() {
            return contact_time;
        }

        public void setContact_time(String contact_time) {
            this.contact_time = contact_time;
        }

        public String getTime_zone() {
            return time_zone;
        }

        public void setTime_zone(String time_zone) {
            this.time_zone = time_zone;
        }
    }

}
