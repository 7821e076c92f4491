/*
 * Shows a list of image paths as thumbnails and decides, for each row, what a tap does. A path
 * that already contains the photo host is loaded as given; any other path is joined to the image
 * domain from AppConfig. For type "homelove", a tap reaches the item click listener through the
 * holder. For any other type, a tap opens BigImagePagerActivity on the whole list at the tapped
 * index.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.listener.OnItemClickLitener;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.ImageLoaderUtils;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.BigImagePagerActivity;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;

import java.util.List;

public class SingleImgAdapter extends BaseRecyclerAdapter<List<String>, SingleImgAdapter.SingleImgAdapterViewHolder> {
    private Context mContext = null;
    private OnItemClickLitener mOnItemClickLitener;
    private List<String> face_Imgs;
    private String type="";
    public SingleImgAdapter(Context context, String type,List<String> face_Imgs) {
        super(context);
        mContext = context;
        this.type=type;
        this.face_Imgs=face_Imgs;
    }

    /**
     *        设置条目点击事件
     * @param mOnItemClickLitener
     */
    public void setOnItemClickListener(OnItemClickLitener mOnItemClickLitener) {
        // The listener is handed to each holder when the holder is created, so it must be set
        // before the list first lays out. Holders made earlier keep the old value.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public int getItemCount() {
        return face_Imgs.size();
    }

    public List<String> getFace_Imgs() {
        return face_Imgs;
    }

    @Override
    public SingleImgAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img,
                parent, false);
        return new SingleImgAdapterViewHolder(mContext, view,type, mOnItemClickLitener);
    }

    @Override
    public void onBindViewHolder(final SingleImgAdapterViewHolder holder, final int position) {
        if (holder instanceof SingleImgAdapter.SingleImgAdapterViewHolder) {
            final String s=face_Imgs.get(position);
            holder.bind(position,s);
            // Example: "a/b.jpg" becomes the configured domain + "a/b.jpg" + the size suffix,
            // while a path containing the host string is used unchanged.
            if (s.contains("https://oss.photo-host.example")){
                ImageLoaderUtils.showAllSendHousePic(mContext,holder.img_item,s);
            }else{
                String imageUrl= AppConfig.getInstance().getAppMain().getData().getImg_domain_name()+s+"!auto_uandroid_only_ys_50";
                ImageLoaderUtils.showAllSendHousePic(mContext,holder.img_item,imageUrl);
            }
            // bind has already made the holder the image's click listener. For any type other than
            // "homelove" that listener is replaced below, so the order of these two steps decides
            // which action a tap runs.
            if(type.equals("homelove")){
            }else {
                holder.img_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BigImagePagerActivity.startImagePagerActivity(mContext,getFace_Imgs(), position, new BigImagePagerActivity.ImageSize(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight()));
                    }
                });
            }
        }
    }

    class SingleImgAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Context mContext = null;
        private OnItemClickLitener mOnItemClickLitener = null;
        private View itemView;
        private ImageView img_item;
        private int position;
        private String faceImg;
        private String type;
        public SingleImgAdapterViewHolder(Context context, View view,String type, OnItemClickLitener listener) {
            super(view);
            this.mContext = context;
            this.itemView = view;
            this.type=type;
            this.mOnItemClickLitener = listener;
            img_item = (ImageView) itemView.findViewById(R.id.img_item);
        }

        public void bind(final int pos,final String faceImg) {
            // Stores the position at bind time, so onClick reports the row this recycled holder
            // currently shows.
            position = pos;
             this.faceImg=faceImg;
            img_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            LogUtil.i("type===="+type);
            // Only "homelove" acts here. For other types onBindViewHolder has replaced this
            // listener, so this method is not reached.
            if(type.equals("homelove")){
                 mOnItemClickLitener.onItemClick(v,position);
            }

        }
    }
}
