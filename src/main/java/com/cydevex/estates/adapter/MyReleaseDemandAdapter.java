/*
 * Shows the user's published demand entries in a RecyclerView, with one row per DataBean from the
 * list given to the constructor. Each bind fills in the description, the status name and a
 * "province,city" line, and sets up a horizontal image strip. It also wires the edit and delete
 * buttons back to the hosting ActivityMyRelease. Delete first asks for confirmation in an
 * AlertDialog built by showAlertDialog. The list is held by reference, so replacing it or changing
 * its contents needs a notify call before the rows change.
 */
package com.cydevex.estates.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.listener.OnItemClickLitener;
import com.cydevex.estates.response.member.MyPublishDemandResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.ActivityMyRelease;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;

import java.util.List;

public class MyReleaseDemandAdapter extends BaseRecyclerAdapter<List<MyPublishDemandResponse.DataBean>, MyReleaseDemandAdapter.MyReleaseAdapterHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    private List<MyPublishDemandResponse.DataBean> dataBeanList;
    /**
     * Index read by getSelection. It starts at 0 and is never checked against the list size, so it
     * must be a valid index whenever getSelection runs.
     */
    private int selected = 0;
    private Context mContext;
    /**
     * Set once from the constructor's context, and every edit and delete action on a row is routed
     * to it.
     */
    ActivityMyRelease mActivityMyRelease = null;
    /**
     * Reference to the most recent confirmation dialog; each showAlertDialog call replaces it.
     */
    private AlertDialog mAlertDialog;

    @Override
    public int getItemCount() {
        // An empty list shows no rows, but a null list passed in or set later throws
        // NullPointerException here.
        return dataBeanList.size();
    }

    @Override
    public MyReleaseAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false because RecyclerView attaches the
        // row itself; the holder receives the adapter's context rather than the parent's.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_release, parent, false);
        return new MyReleaseAdapterHolder(mContext, view);
    }

    public MyReleaseDemandAdapter(Context context, List<MyPublishDemandResponse.DataBean> dataBeanList) {
        super(context);
        this.mContext = context;
        this.dataBeanList = dataBeanList;
        // The cast throws ClassCastException unless the adapter is built with an ActivityMyRelease
        // as its context, for example not with an application context.
        mActivityMyRelease = (ActivityMyRelease) context;
    }

    public List<MyPublishDemandResponse.DataBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setSelection(int position) {
        // Stores the index for getSelection and then redraws every row.
        this.selected = position;
        notifyDataSetChanged();
    }

    public MyPublishDemandResponse.DataBean getSelection() {
        // With the default index 0 and an empty list, this throws IndexOutOfBoundsException.
        return this.dataBeanList.get(selected);
    }

    public List<MyPublishDemandResponse.DataBean> getModels() {
        return this.dataBeanList;
    }

    public void setDataBeanList(List<MyPublishDemandResponse.DataBean> dataBeanList) {
        // Only swaps the reference. The caller must call notifyDataSetChanged or a finer notify
        // method for the rows to show the new list.
        this.dataBeanList = dataBeanList;
    }

    @Override
    public void onBindViewHolder(MyReleaseAdapterHolder holder, final int position) {
        // Called first on every bind, so the holder's stored position and bean always match the
        // item now shown in this row.
        holder.bind(position, dataBeanList.get(position));
        if (holder instanceof MyReleaseAdapterHolder) {
            final MyPublishDemandResponse.DataBean dataBean = dataBeanList.get(position);
            holder.text_releaseitem_housedescripte.setText(dataBean.getDescription());
            holder.text_releaseitem_state.setText(dataBean.getStatus_name());

            // Joins province and city with a comma and no space: province "A" and city "B" display
            // as "A,B".
            holder.text_release_location.setText(dataBean.getProvince() + "," + dataBean.getCity());

            holder.text_releaseitem_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands this row's bean to the activity, which runs the editing flow.
                    mActivityMyRelease.editDemand(dataBean);
                }
            });

            if (dataBean.getImg().equals("")) {
                LogUtil.i("图片地址无效0--------");
                // Visibility is set in both branches because a recycled row keeps the visibility
                // left by its previous item.
                holder.recycler_release_img.setVisibility(View.GONE);
            } else {
                holder.recycler_release_img.setVisibility(View.VISIBLE);
                LogUtil.i("图片地址有效-----");
                // A fresh horizontal layout manager and SingleImgAdapter are created on every
                // bind, so a recycled row shows the current bean's images instead of the last
                // item's.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.recycler_release_img.setLayoutManager(manager);
                List<String> imgs = dataBean.getImg();
                LogUtil.i("--------图片长度=" + imgs.size());
                SingleImgAdapter singleImgAdapter = new SingleImgAdapter(mContext, "", imgs);
                holder.recycler_release_img.setAdapter(singleImgAdapter);
            }


            holder.text_releaseitem_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion happens only from the positive button. The negative button has a
                    // null listener, so it just closes the dialog.
                    showAlertDialog("", mContext.getString(R.string.myrelease_housedelete_sure),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // position is the index captured when this row was last bound,
                                    // not the live adapter position. After a removal, the rows
                                    // below must be rebound (for example with
                                    // notifyDataSetChanged), or their delete buttons send outdated
                                    // indexes.
                                    mActivityMyRelease.delDmand(position, dataBean.getId());
                                }
                            }, mContext.getString(R.string.app_confirm), null, mContext.getString(R.string.app_cancel));

                }
            });


        }
    }

    /**
     * Looks up the row's views once per inflated layout, so binding needs no further findViewById
     * calls.
     */
    class MyReleaseAdapterHolder extends RecyclerView.ViewHolder {
        Context mContext = null;
        View itemview = null;
        LinearLayoutManager linearLayoutManager = null;
        int position;
        LinearLayout layout_mine_release_item;
        TextView text_releaseitem_housedescripte;//描述
        RecyclerView recycler_release_img;//图片
        TextView text_release_location;
        TextView text_releaseitem_state;//状态
        TextView text_releaseitem_delete;//删除
        TextView text_releaseitem_edit;//编辑
        MyPublishDemandResponse.DataBean dataBean;

        public MyReleaseAdapterHolder(Context context, View iv) {
            super(iv);
            this.mContext = context;
            itemview = null;
            linearLayoutManager = new LinearLayoutManager(mContext);
            layout_mine_release_item = (LinearLayout) iv.findViewById(R.id.layout_mine_release_item);
            text_releaseitem_housedescripte = (TextView) iv.findViewById(R.id.text_releaseitem_housedescripte);
            recycler_release_img = (RecyclerView) iv.findViewById(R.id.recycler_release_img);
            text_release_location = (TextView) iv.findViewById(R.id.text_release_location);
            text_releaseitem_state = (TextView) iv.findViewById(R.id.text_releaseitem_state);
            text_releaseitem_delete = (TextView) iv.findViewById(R.id.text_releaseitem_delete);
            text_releaseitem_edit = (TextView) iv.findViewById(R.id.text_releaseitem_edit);
        }

        public void bind(int position, MyPublishDemandResponse.DataBean dataBean) {
            this.position = position;
            this.dataBean = dataBean;
        }


    }

    /**
     * Builds the dialog and shows it at once with the given texts and listeners. A button given a
     * null listener only dismisses the dialog.
     */
    protected void showAlertDialog(String title, String message, DialogInterface.OnClickListener onPositiveButtonClickListener, String positiveButtonText, DialogInterface.OnClickListener onNegativeButtonClickListener, String negativeButtonText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeButtonText, onNegativeButtonClickListener);
        mAlertDialog = builder.show();
    }

}
