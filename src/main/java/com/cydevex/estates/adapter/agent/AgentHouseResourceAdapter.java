/*
 * Binds an agent's or a store's house listings into search-result rows: name, cover image, price,
 * counts, location, follow star and feature tags. The type field decides which host activity
 * receives events. The adapter casts its Context to ActivityDetailStore for 0 or
 * ActivityDetailAgent for 1, then calls setFollowData on star taps and showHouseDetail on image
 * taps. The app config is parsed from preferences once, in the constructor, and supplies the image
 * domain for every row. Rows are created and bound through the onCreate and onBind hooks of
 * BaseRecyclerHeaderAdapter.
 */
package com.cydevex.estates.adapter.agent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.response.agent.GetAgentHouseResouceResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.ImageLoaderUtils;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.ActivityDetailAgent;
import com.cydevex.estates.view.ActivityDetailStore;
import com.cydevex.estates.view.base.BaseRecyclerHeaderAdapter;
import com.google.gson.Gson;

import java.util.List;

/**
 * 经纪人房源
 */
public class AgentHouseResourceAdapter extends BaseRecyclerHeaderAdapter<GetAgentHouseResouceResponse.DataBean> {
    private Context mContext = null;
    private AppConfigGson mAppConfigResposne = null;
    // 0: ActivityDetailStore, 1: ActivityDetailAgent
    private int type = 0;

    public AgentHouseResourceAdapter(Context mContext, int type) {
        this.mContext = mContext;
        this.type = type;
        // Parsed once here, so a config saved to preferences later is not seen by this adapter
        // instance. The stored JSON must parse to a non-null object, because every bind reads its
        // image domain.
        mAppConfigResposne = new Gson().fromJson(PreferenceManager.getInstance().getAppConfig(), AppConfigGson.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_house_search_result, viewGroup, false);
        return new AgentHouseResourceAdapterViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, GetAgentHouseResouceResponse.DataBean mDataBean) {
        LogUtil.i("getPosition===" + position);
        if (viewHolder instanceof AgentHouseResourceAdapter.AgentHouseResourceAdapterViewHolder) {
            AgentHouseResourceAdapter.AgentHouseResourceAdapterViewHolder holder = (AgentHouseResourceAdapter.AgentHouseResourceAdapterViewHolder) viewHolder;
            holder.text_item_searchhouse_address.setText((mDataBean.getHouse_name()));
            String imgurl = "";
            if (mDataBean.getFace_img() != null) {
                if (mDataBean.getFace_img().size() > 0) {
                    // Only the first face image is shown. Example: domain D and first image
                    // "x.jpg" give D + "x.jpg" + the size suffix. With a null or empty list, the
                    // URL is D + the suffix alone.
                    imgurl = mAppConfigResposne.getData().getImg_domain_name() + mDataBean.getFace_img().get(0) + "!auto_uandroid_only_ys_50";
                    LogUtil.i("经纪人房源AgentHouseResourceAdapter.imgurl=" + imgurl);
                } else {
                    imgurl = mAppConfigResposne.getData().getImg_domain_name() + "!auto_uandroid_only_ys_50";
                }
            } else {
                imgurl = mAppConfigResposne.getData().getImg_domain_name() + "!auto_uandroid_only_ys_50";
            }
            ImageLoaderUtils.showAllListHousePic(mContext, holder.img_searchresult_house, imgurl);
            LogUtil.i("经纪人房源类型====" + mDataBean.getConfig_type_name_1());
            // Land listings have no parking, bathroom, bedroom or floor counts, so those four
            // views are hidden. The else branch must show them again, because a recycled holder
            // may have hidden them for a land row.
            if (mDataBean.getConfig_type_name_1().equals("housetype_land")) {
                holder.text_item_parking_number.setVisibility(View.GONE);
                holder.text_item_washer_number.setVisibility(View.GONE);
                holder.text_item_bed_number.setVisibility(View.GONE);
                holder.text_item_floor_number.setVisibility(View.GONE);
            } else {
                holder.text_item_parking_number.setVisibility(View.VISIBLE);
                holder.text_item_washer_number.setVisibility(View.VISIBLE);
                holder.text_item_bed_number.setVisibility(View.VISIBLE);
                holder.text_item_floor_number.setVisibility(View.VISIBLE);
            }
            ViewShowUtil.getPrice(mContext, mDataBean.getNegotiable(), mDataBean.getConfig_type_name_2(), mDataBean.getConfig_type_name_1(), mDataBean.getSold_price(), mDataBean.getUnit_price());
            String unitType = ViewShowUtil.getUnitType(mContext, mDataBean.getNegotiable(), mDataBean.getConfig_type_name_2(), mDataBean.getConfig_type_name_1(), mDataBean.getSold_price(), mDataBean.getUnit_price());
            // The price comes from currency_price_sold_price: start and mid are joined as the
            // value, and end is shown as the unit beside it.
            holder.text_item_house_price_value.setText(mDataBean.getCurrency_price_sold_price().getStart() + mDataBean.getCurrency_price_sold_price().getMid());
            holder.text_money_unit.setText(mDataBean.getCurrency_price_sold_price().getEnd());
            LogUtil.i("-------单位---", unitType);
            // 0 means not followed; any other value shows the selected star.
            if (mDataBean.getIs_follow() == 0) {
                holder.img_house_search_like.setImageResource(R.mipmap.img_star_default);

            } else {
                holder.img_house_search_like.setImageResource(R.mipmap.img_star_select);
            }
            if (TextUtils.isEmpty(mDataBean.getHouse_location())) {
                holder.text_location.setVisibility(View.GONE);
            } else {
                holder.text_location.setText(mDataBean.getHouse_location());
                holder.text_location.setVisibility(View.VISIBLE);
            }

            holder.text_item_searchhouse_address.setText(mDataBean.getHouse_name());
            // A parking count of zero or below is shown as "0"; bathroom and bedroom counts are
            // shown as they are.
            holder.text_item_parking_number.setText(mDataBean.getPark() <= 0 ? "0" : "" + mDataBean.getPark());
            holder.text_item_washer_number.setText("" + mDataBean.getShower_room_number());
            holder.text_item_bed_number.setText("" + mDataBean.getBed_room_number());
            // An empty floor string is shown as "0" instead of leaving the field blank.
            if (mDataBean.getFloor_all().equals("")) {
                holder.text_item_floor_number.setText("0");
            } else {
                holder.text_item_floor_number.setText(mDataBean.getFloor_all());
            }
            holder.text_item_search_area.setText(mDataBean.getArea() + "㎡");
            holder.img_house_search_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position from this bind, the id as a string and the second type name go
                    // to the host activity so it can update that row. Any type other than 0 or 1
                    // makes the tap do nothing.
                    if (type == 0) {
                        ((ActivityDetailStore) mContext).setFollowData(position, mDataBean.getId() + "", mDataBean.getConfig_type_name_2());
                    } else if (type == 1) {
                        ((ActivityDetailAgent) mContext).setFollowData(position, mDataBean.getId() + "", mDataBean.getConfig_type_name_2());
                    }
                }
            });
            if (mDataBean.getFeature() != null) {
                // Tags are built anew on every bind, so views left by a recycled holder must be
                // removed first or tags would pile up.
                holder.anl_tags.removeAllViews();
                List<String> listFeature = mDataBean.getFeature();
                if (listFeature.size() == 0) {
                    holder.anl_tags.setVisibility(View.GONE);
                } else {
                    holder.anl_tags.setVisibility(View.VISIBLE);
                    for (int i = 0; i < listFeature.size(); i++) {
                        LogUtil.i("listFeature===" + listFeature.get(i));
                        TextView textView = new TextView(mContext);
                        textView.setTextColor(Color.WHITE);
                        textView.setTextSize(11f);
                        textView.setPadding(14, 12, 14, 12);
                        textView.setBackgroundResource(R.drawable.item_housedetail_service_style);
                        textView.setText(listFeature.get(i));
                        holder.anl_tags.addView(textView);
                    }
                }

            } else {
                holder.anl_tags.setVisibility(View.GONE);
            }
            holder.img_searchresult_house.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // 按下时图片变暗
                            float[] mHueMatrix = new float[20];
                            // R
                            mHueMatrix[0] = 1;
                            mHueMatrix[1] = mHueMatrix[2] = mHueMatrix[3] = 0;
                            // ColorMatrix reads these 20 values as a 4x5 row-major matrix, one row
                            // per output channel, with the fifth column as a constant offset. Each
                            // of R, G and B keeps its own value with factor 1 and adds -80,
                            // clamped to 0..255, while alpha is unchanged. Example: a pixel (200,
                            // 150, 60) becomes (120, 70, 0).
                            mHueMatrix[4] = -80;
                            // G
                            mHueMatrix[6] = 1;
                            mHueMatrix[5] = mHueMatrix[7] = mHueMatrix[8] = 0;
                            mHueMatrix[9] = -80;
                            // B
                            mHueMatrix[12] = 1;
                            mHueMatrix[10] = mHueMatrix[11] = mHueMatrix[13] = 0;
                            mHueMatrix[14] = -80;
                            // A
                            mHueMatrix[18] = 1;
                            mHueMatrix[15] = mHueMatrix[16] = mHueMatrix[17] = mHueMatrix[19] = 0;

                            ColorMatrix mColorMatrix = new ColorMatrix();
                            mColorMatrix.set(mHueMatrix);
                            holder.img_searchresult_house.setColorFilter(new ColorMatrixColorFilter(mColorMatrix));
                            break;
                        // A cancelled gesture only restores the image, so a press that turns into
                        // a list scroll does not open the detail.
                        case MotionEvent.ACTION_CANCEL:
                            holder.img_searchresult_house.setColorFilter(null);

                            break;
                        // Release clears the darkening and opens the detail through the host
                        // activity chosen by type, using the position captured at bind time.
                        case MotionEvent.ACTION_UP:
                            holder.img_searchresult_house.setColorFilter(null);
                            if (type == 0) {

                                ((ActivityDetailStore) mContext).showHouseDetail(position, mDataBean.getId(), mDataBean.getConfig_type_name_2());
                            } else if (type == 1) {
                                LogUtil.i("------" + mDataBean.getConfig_type_name_2());
                                ((ActivityDetailAgent) mContext).showHouseDetail(position, mDataBean.getId(), mDataBean.getConfig_type_name_2());
                            }
                            break;
                    }
                    // Returning true consumes the down event. That is what lets this listener
                    // receive the later UP or CANCEL for the same gesture.
                    return true;
                }
            });

        }
    }

    class AgentHouseResourceAdapterViewHolder extends BaseRecyclerHeaderAdapter<GetAgentHouseResouceResponse.DataBean>.Holder {
        View itemview = null;
        TextView text_item_searchhouse_address, text_item_house_price_value, text_money_unit, text_item_search_area
                , text_item_parking_number, text_item_washer_number, text_item_bed_number, text_item_floor_number, text_location;
        ImageView img_house_search_like, // 喜欢
                img_searchresult_house;
        AutoNewLineLayout anl_tags;
        GetAgentHouseResouceResponse.DataBean mDataBean;
        LinearLayout layout_item_view;

        /**
         * Looks up every row view once, so onBind only sets values and listeners on these fields.
         */
        public AgentHouseResourceAdapterViewHolder(View view) {
            super(view);
            itemview = view;
            text_item_searchhouse_address = view.findViewById(R.id.text_item_searchhouse_address);
            img_house_search_like = itemview.findViewById(R.id.img_house_search_like);
            img_searchresult_house = itemview.findViewById(R.id.img_searchresult_house);
            text_item_house_price_value = itemview.findViewById(R.id.text_item_house_price_value);
            text_money_unit = itemview.findViewById(R.id.text_money_unit);
            text_item_searchhouse_address = itemview.findViewById(R.id.text_item_searchhouse_address);
            anl_tags = itemview.findViewById(R.id.anl_tags);
            text_item_parking_number = itemview.findViewById(R.id.text_item_parking_number);
            text_item_washer_number = itemview.findViewById(R.id.text_item_washer_number);
            text_item_bed_number = itemview.findViewById(R.id.text_item_bed_number);
            text_item_floor_number = itemview.findViewById(R.id.text_item_floor_number);
            text_item_search_area = itemview.findViewById(R.id.text_item_search_area);
            text_location = (TextView) itemView.findViewById(R.id.location_text);
            layout_item_view = itemview.findViewById(R.id.layout_item_view);
        }
    }
}
