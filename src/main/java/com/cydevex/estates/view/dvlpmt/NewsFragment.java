/*
 * Shows the news list of one development. initView reads the development id from the fragment's
 * arguments and posts it as JSON to the development news endpoint. The callback parses the reply
 * and passes handler_net either the parsed list (what 1) or the raw reply text (what 2).
 * handler_net then fills the RecyclerView or shows the server's message. Tapping an item opens its
 * link URL, and the back button asks the host activity to hide this fragment.
 */
package com.cydevex.estates.view.dvlpmt;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.DevelopmentNewsResponse2;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.base.DBaseLayFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//楼盘详情-楼盘动态
public class NewsFragment extends DBaseLayFragment {
    @BindView(R.id.recyclerview_news)
    RecyclerView recyclerview_news;
    @BindView(R.id.home_two_table)
    TabLayout home_two_table;
    /**
     * Set from getActivity in initView; used for the layout manager, adapter, image loads and
     * toasts.
     */
    private Context mContext;
    private int id;
    private List<DevelopmentNewsResponse2.DataBean> dataBeans;
    private DBaseRecyclerAdapter<DevelopmentNewsResponse2.DataBean> newsAdapter;
    private DevelopmentNewsResponse2 developmentNewsResponse;

    /**
     * iv_back clicks reach this method through NewsFragment_ViewBinding's debouncing listener. The
     * cast assumes the host is ActivityDetailDvlpmt; any other host would throw
     * ClassCastException.
     */
    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                ((ActivityDetailDvlpmt) getActivity()).hideFragment(this);
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_dvplmt_news;
    }

    @Override
    protected void initView() {
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt yields 0 when the key is absent. With no arguments at all, no request is sent
            // and the list stays empty.
            id = bundle.getInt("id");
            getNewsData();
        }
    }

    @Override
    protected void initData() {
        
    }

    private void getNewsData() {
        Map<String, Object> map = new HashMap<>();
        // Example: an id of 12 gives the body {"development_id":12}.
        map.put("development_id", id);
        String url = BaseService.BASE_URL_DEVELOP + BaseService.developmentNewsList;
        String json = new Gson().toJson(map);
        LogUtil.i("-----" + url + ";str_request==" + json);
        CompassRealOkUtil.doPostJson(url, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure sends what 2 with no obj, so case 2 shows no toast.
                handler_net.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                // The body is read once into str and then parsed twice: first as CompassResponse
                // to check for status 1, then as the full news response.
                if (new Gson().fromJson(str, CompassResponse.class).getStatus() == 1) {
                    DevelopmentNewsResponse2 responses = new Gson().fromJson(str, DevelopmentNewsResponse2.class);
                    Message message=new Message();
                    message.what=1;
                    message.obj=responses;
                    handler_net.sendMessage(message);
                }else {
                    // Any status other than 1 passes the raw text on, so the handler can read its
                    // msg.
                    Message message=new Message();
                    message.obj=str;
                    message.what=2;
                    handler_net.sendMessage(message);
                }
            }
        });
    }

    /**
     * Built with no Looper argument, so it uses the looper of the thread that creates the
     * fragment; replies are routed through it so views are only touched there.
     */
    Handler handler_net = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // recyclerview_news is nulled by NewsFragment_ViewBinding.unbind, so a reply
                    // arriving after the views are gone is dropped here.
                    if (recyclerview_news == null) {
                        break;
                    }
                    developmentNewsResponse = (DevelopmentNewsResponse2) msg.obj;
                    dataBeans = developmentNewsResponse.getData();
                    // Each successful reply installs a new layout manager and adapter, replacing
                    // any earlier list.
                    LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    recyclerview_news.setLayoutManager(llm);
                    newsAdapter = getDevlmpNewsAdapter(dataBeans);
                    recyclerview_news.setAdapter(newsAdapter);
                    // no adapter when the response carries no list
                    if (newsAdapter != null) {
                        newsAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DevelopmentNewsResponse2.DataBean>() {
                            @Override
                            public void onItemClick(RecyclerView parent, View view, DevelopmentNewsResponse2.DataBean data, int position) {
                                WebViewIntent.intentUrl(mContext, data.getLink_url());
                            }
                        });
                    }
                    break;
                case 2:
                    if (msg.obj != null) {
                        // The raw reply is parsed again only for its msg, which is shown as a
                        // toast.
                        CompassResponse compassResponse = new Gson().fromJson((String) msg.obj, CompassResponse.class);
                        ToastUtil.showToast(mContext, compassResponse.getMsg());
                    }
                    break;
            }
            return false;
        }
    });

    //新闻列表
    protected DBaseRecyclerAdapter<DevelopmentNewsResponse2.DataBean> getDevlmpNewsAdapter(List<DevelopmentNewsResponse2.DataBean> data) {
        // A null list yields no adapter; an empty list still yields one with no rows.
        if (null == data) return null;
        DBaseRecyclerAdapter<DevelopmentNewsResponse2.DataBean> adapter = new DBaseRecyclerAdapter<DevelopmentNewsResponse2.DataBean>(mContext, data, R.layout.item_devlmp_news2) {
            @Override
            public void convert(DBaseRecyclerHolder holder, DevelopmentNewsResponse2.DataBean bean, int pos, boolean isScrolling) {
                // Each row binds one bean: cover image into the GlideFrameLayout with id iv, then
                // news title, abstract, default look number and show time.
                GlideUtils.loadTargetImg(mContext, bean.getShow_face_img(), (GlideFrameLayout) holder.getView(R.id.iv));
                holder.setText(R.id.tv_name, bean.getNews_title());
                holder.setText(R.id.tv_desc, bean.getAbstractX());
                holder.setText(R.id.tv_his, bean.getDefault_look_num());
                holder.setText(R.id.tv_time, bean.getShow_time());
            }
        };
        return adapter;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onMultiClick(View v) {

    }
}
