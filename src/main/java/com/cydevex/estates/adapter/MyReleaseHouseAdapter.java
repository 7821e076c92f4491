/*
 * Lists the user's published houses in a RecyclerView, using the same row layout as the demand
 * list. Each bind shows the house name and status name and fills a horizontal image strip from the
 * bean's face images. The edit and delete buttons call back into the hosting ActivityMyRelease,
 * and delete waits for confirmation in a dialog from showAlertDialog. The constructor's list is
 * kept by reference, and swapping it through setDataBeanList does not refresh the view by itself.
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
import com.cydevex.estates.response.member.MyPublishHouseResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.ActivityMyRelease;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;

import java.util.List;

public class MyReleaseHouseAdapter extends BaseRecyclerAdapter<List<MyPublishHouseResponse.DataBean>, MyReleaseHouseAdapter.MyReleaseAdapterHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    private List<MyPublishHouseResponse.DataBean> dataBeanList;
    /**
     * Index used by getSelection, starting at 0. Nothing checks it against the list size.
     */
    private int selected = 0;
    private Context mContext;
    /**
     * Comes from casting the constructor's context, so the adapter only works inside an
     * ActivityMyRelease.
     */
    ActivityMyRelease mActivityMyRelease = null;
    private AlertDialog mAlertDialog;

    public MyReleaseHouseAdapter(Context context, List<MyPublishHouseResponse.DataBean> dataBeanList) {
        super(context);
        this.mContext = context;
        this.dataBeanList = dataBeanList;
        // Throws ClassCastException when the context is not an ActivityMyRelease.
        mActivityMyRelease = (ActivityMyRelease) context;
    }

    public List<MyPublishHouseResponse.DataBean> dataBeanList() {
        return this.dataBeanList;
    }

    public void setDataBeanList(List<MyPublishHouseResponse.DataBean> dataBeanList) {
        // Replaces the list without notifying, so the caller must trigger a refresh afterwards.
        this.dataBeanList = dataBeanList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setSelection(int position) {
        // Records the index and redraws all rows.
        this.selected = position;
        notifyDataSetChanged();
    }

    public MyPublishHouseResponse.DataBean getSelection() {
        // Throws IndexOutOfBoundsException if the list is empty or selected is past its end.
        return this.dataBeanList.get(selected);
    }

    public List<MyPublishHouseResponse.DataBean> getModels() {
        return this.dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list throws NullPointerException here, while an empty one yields zero rows.
        return dataBeanList.size();
    }

    @Override
    public MyReleaseAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_release, parent, false);
        return new MyReleaseAdapterHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(MyReleaseAdapterHolder holder, final int position) {
        // Runs before the fields are filled, so the holder always records the item it currently
        // shows.
        holder.bind(position, dataBeanList.get(position));
        if (holder instanceof MyReleaseAdapterHolder) {
            final MyPublishHouseResponse.DataBean dataBean = dataBeanList.get(position);
            holder.text_releaseitem_housedescripte.setText(dataBean.getHouse_name());//楼盘标题
            // The location is only written to the log; nothing here sets text_release_location.
            LogUtil.i("dataBean.getStatus()==" + dataBean.getStatus() + "；location=" + dataBean.getLocation());
            // Concatenating with "" makes the value a String, so a null status name appears as the
            // text "null".
            holder.text_releaseitem_state.setText("" + dataBean.getStatus_name());//状态
            holder.text_releaseitem_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity receives this row's bean and handles editing.
                    mActivityMyRelease.editHouse(dataBean);
                }
            });
            holder.text_releaseitem_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is deleted until the user confirms. The cancel button has no
                    // listener and only dismisses the dialog.
                    showAlertDialog("", mContext.getString(R.string.myrelease_housedelete_sure),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Sends the bound-time index and the id turned into a String.
                                    // Rows below a removed item must be rebound, or they keep
                                    // passing their old indexes.
                                    mActivityMyRelease.delHouse(position, "" + dataBean.getId());
                                }
                            }, mContext.getString(R.string.app_confirm), null, mContext.getString(R.string.app_cancel));

                }
            });
            // A new layout manager and image adapter on every bind make a recycled row show only
            // the current house's images.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recycler_release_img.setLayoutManager(manager);
            SingleImgAdapter singleImgAdapter = new SingleImgAdapter(mContext, "homelove", dataBean.getFace_img());
            singleImgAdapter.setOnItemClickListener(new OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // This position is the tapped image's index inside the strip, not the row
                    // index, which it shadows.
                    LogUtil.i("-----------------position=" + position);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            holder.recycler_release_img.setAdapter(singleImgAdapter);
        }
    }

    /**
     * Keeps direct references to the row's views so each bind only sets values.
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
        MyPublishHouseResponse.DataBean dataBean;

        public MyReleaseAdapterHolder(Context context, View iv) {
            super(iv);
            this.mContext = context;
            itemview = null;
            layout_mine_release_item = (LinearLayout) iv.findViewById(R.id.layout_mine_release_item);
            text_releaseitem_housedescripte = (TextView) iv.findViewById(R.id.text_releaseitem_housedescripte);
            recycler_release_img = (RecyclerView) iv.findViewById(R.id.recycler_release_img);
            text_release_location = (TextView) iv.findViewById(R.id.text_release_location);
            text_releaseitem_state = (TextView) iv.findViewById(R.id.text_releaseitem_state);
            text_releaseitem_delete = (TextView) iv.findViewById(R.id.text_releaseitem_delete);
            text_releaseitem_edit = (TextView) iv.findViewById(R.id.text_releaseitem_edit);
        }

        /**
         * Stores the row index and bean most recently bound to this holder.
         */
        public void bind(int position, MyPublishHouseResponse.DataBean dataBean) {
            this.position = position;
            this.dataBean = dataBean;
        }


    }

    /**
     * Shows the dialog straight away and keeps it in mAlertDialog, replacing any earlier one.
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
