/*
 * Shows a store's agents as a list: each row gets the agent's head image and real name, and
 * tapping a row opens that agent's detail screen. The agent list is passed in once and read
 * directly in getItemCount and onBindViewHolder; it is not copied. The image URL joins an image
 * domain, read from the app config JSON, with the agent's head image path. A selected index is
 * kept only so that getCurrentItem can return that agent.
 */
package com.cydevex.estates.adapter.store;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.response.GetStoreInfoResponse;
import com.cydevex.estates.response.agent.GetAgentHouseResouceResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.CropSquareTransformation;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.ActivityDetailAgent;
import com.cydevex.estates.view.ActivityDetailStore;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StoreDetailAgentAdapter extends BaseRecyclerAdapter<List<GetAgentHouseResouceResponse.DataBean>, StoreDetailAgentAdapterViewHolder> {
    public Context mContext = null;
    /**
     * Index into listData used by getCurrentItem; nothing here checks it against the list size.
     */
    public int selectPostion = 0;
    List<GetStoreInfoResponse.DataBean.AgentArrayBean> listData ;

    public StoreDetailAgentAdapter(Context context, List<GetStoreInfoResponse.DataBean.AgentArrayBean> data) {
        super(context);
        this.mContext = context;
        this.listData = data;
        // Logs the list size, so a null list fails here with a NullPointerException rather than
        // later during binding.
        LogUtil.i("适配器接收数据长度=" + listData.size());
    }

    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        // Rebinds every row, because the selected position may affect any visible item.
        notifyDataSetChanged();
    }

    public GetStoreInfoResponse.DataBean.AgentArrayBean getCurrentItem() {
        // Returns the agent at the selected index, 0 by default. If the list is empty, this throws
        // IndexOutOfBoundsException.
        return listData.get(selectPostion);
    }

    @Override
    public StoreDetailAgentAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_storedetail_agent, parent, false);
        StoreDetailAgentAdapterViewHolder viewHolder = new StoreDetailAgentAdapterViewHolder(mContext, view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final StoreDetailAgentAdapterViewHolder holder, final int position) {
        // Stores the position and agent in the holder first; the holder's own click handler only
        // logs them.
        holder.bind(position, listData.get(position));
        if (holder instanceof StoreDetailAgentAdapterViewHolder) {
            final GetStoreInfoResponse.DataBean.AgentArrayBean mDataBean = listData.get(position);
            // The config is parsed from its JSON string again for every bound row to get the image
            // domain.
            String appConfig = AppConfig.getInstance().getAppConfig();
            AppConfigGson appConfigGson = new Gson().fromJson(appConfig, AppConfigGson.class);
            // The URL is plain concatenation; for example, a domain ending in "/" and a head image
            // of "a.jpg" give ".../a.jpg". If the load fails, the app logo is shown instead.
            Picasso.with(mContext)
                    .load(appConfigGson.getData().getImg_domain_name() + mDataBean.getHeadimg())
                    .transform(new CropSquareTransformation())
                    .error(R.mipmap.app_logo_compass)
                    .into(holder.img_storedetail_agent);
            holder.text_storedetail_agentname.setText(mDataBean.getTruename());
            // This listener sits on the inner row layout, separate from the listener bind() sets
            // on the whole item view.
            holder.layout_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the agent id and then closes the current screen. The context must
                    // therefore be an ActivityDetailStore, or the cast throws ClassCastException.
                    Intent intent = new Intent(mContext, ActivityDetailAgent.class);
                    intent.putExtra("agent_id",mDataBean.getAgent_id());
                    mContext.startActivity(intent);
                    ((ActivityDetailStore) mContext).finish();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }
}
