/*
 * Binds several kinds of listing rows to recycler adapters and opens a share sheet for a house,
 * for fragments that extend this base. Each adapter factory returns null for a null list;
 * otherwise it returns an anonymous DBaseRecyclerAdapter whose convert fills text, loads images
 * through GlideUtils and shows or hides the optional views of the row layout, which is item_house
 * in most factories. Because several factories share item_house, each convert sets the visibility
 * of the optional views it uses for its own kind of row. House-type summaries come from
 * getHouseTypeText, which reads the house-type config through getHouseType and the houseDatas
 * field that the AppConfig callback fills. showShareDialog builds a share URL and image address,
 * then sends the chosen target to ShareFileUtils.
 */
package com.cydevex.estates.view.base;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.custom.AutoNewLineLayout2;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.AttentionDevlmpGson;
import com.cydevex.estates.gson.AttentionHouseGson;
import com.cydevex.estates.gson.AttentionLandListGson;
import com.cydevex.estates.gson.PromotionsListGson;
import com.cydevex.estates.gson.ReleaseDemandGson;
import com.cydevex.estates.gson.ReleaseHouseGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.util.ShareFileUtils;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHouseFragment extends BaseEventFragment {
    /**
     * House-type config list, written only by the AppConfig callback in getHouseType; it stays
     * null until that callback has run at least once.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;

    //获取房型数据
    @Override
    protected List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHouseType() {
        // The callback stores the list in houseDatas, and the code below reads that field
        // afterwards. This call returns fresh data only if success has run before the null check.
        // Otherwise it returns whatever an earlier callback stored, or an empty list.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeBeans
                    , List<ConfigSupportGson.DataBean.GetSupportBean> getSupportBeans
                    , List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans
                    , List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertypeBeans
                    , List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionBeans
                    , List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> childrenBeanXXX) {
                houseDatas = houseTypeBeans;
            }
        });
        // An empty list instead of null lets getHouseTypeText loop over the result without a null
        // check.
        if (houseDatas == null) {
            return new ArrayList<>();
        }
        return houseDatas;

    }

    @Override
    protected String getHouseTypeText(String houseType, int bedroom_number, String area) {
        // Separator placed between the summary parts: the vertical-bar string resource, padded on
        // each side by StringUtils.addSpaceStr(1).
        String separator = StringUtils.addSpaceStr(1) + getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);

        String strType = "";
        // Turns the houseType code into its display value by matching the config item's name; the
        // first match wins. houseType must be non-null. With no match strType stays empty. A
        // houseType of "" never matches, because items with empty names are skipped.
        for (ConfigHouseTypeGson.DataBean.HousetypeBean housetypeBean : getHouseType()) {
            if (houseType.equals(housetypeBean.getName()) && !TextUtils.isEmpty(housetypeBean.getName())) {
                strType = housetypeBean.getValue();
                break;
            }
        }

        String strbed = "";
        // A bedroom count of zero drops the bedroom part; any other count gets the bed suffix from
        // resources.
        if (bedroom_number == 0) {
            strbed = "";
        } else {
            strbed = bedroom_number + getString(R.string.home_page_header_bed);
        }
        String strArea = "";
        // Only the exact string "0" counts as no area; area must be non-null, and any other value
        // gets the square-area unit appended.
        if (area.equals("0")) {
            strArea = "";
        } else {
            strArea = area + getString(R.string.str_area_square);
        }

        // Joins the non-empty parts in the order type, bedrooms, area, putting the separator only
        // between parts, so there is never a leading or trailing separator. Example: type value
        // "Condo", 3 bedrooms, area "120" gives "Condo" + sep + "3"+bedSuffix + sep + "120"+unit.
        // With no type match, 0 bedrooms and area "80", the result is just "80"+unit.
        if (strType.equals("")) {
            if (strbed.equals("")) {
                strType = strArea;
            } else {
                if (strArea.equals("")) {
                    strType = strbed;
                } else {
                    strType = strbed + separator + strArea;
                }
            }
        } else {
            if (strbed.equals("")) {
                if (!strArea.equals("")) {
                    strType = strType + separator + strArea;
                }
            } else {
                if (strArea.equals("")) {
                    strType = strType + separator + strbed;

                } else {
                    strType = strType + separator + strbed + separator + strArea;
                }
            }
        }


        // When all three parts are empty, the result is the empty string.
        return strType;
    }

    /**
     * Adapter for followed houses. It returns null for a null list, so callers must check before
     * attaching it.
     */
    protected DBaseRecyclerAdapter<AttentionHouseGson.DataBean> getHouseAdapter(List<AttentionHouseGson.DataBean> mDatas) {
        if (mDatas == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<AttentionHouseGson.DataBean>(getContext(), mDatas, R.layout.item_house) {
            @Override
            public void convert(DBaseRecyclerHolder holder, AttentionHouseGson.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title_text, item.getHouse_name());
                holder.setText(R.id.item_house_area_text, item.getHouse_location());
                // The type line combines the config type name, bedroom count and area through
                // getHouseTypeText.
                holder.setText(R.id.item_house_type_text, getHouseTypeText(item.getConfig_type_name_1(),
                        item.getBed_room_number(), item.getArea()));
                // The price text is the start and mid of the price object joined together, and its
                // end goes to the separate price-type view. Unlike the development adapter, this
                // one does not check the price object for null.
                holder.setText(R.id.item_house_price_text, item.getCurrency_price_sold_price().getStart() + item.getCurrency_price_sold_price().getMid());
                holder.setText(R.id.item_house_price_type_text, item.getCurrency_price_sold_price().getEnd());
                //添加推荐
                ViewShowUtil.setLabel(getContext(), item.getRecommend(), (TextView) holder.getView(R.id.item_label_text));

                //加载图片
                String photosurl = item.getFace_img();
                GlideUtils.loadTargetImg(getContext(), photosurl, (GlideFrameLayout) holder.getView(R.id.item_house_img));

                // Hides the land total price, the feature tags, the remark and lin1. The other
                // adapters that share item_house use these views.
                holder.getView(R.id.item_land_total_price).setVisibility(View.GONE);
                holder.getView(R.id.item_feature_text).setVisibility(View.GONE);
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                holder.getView(R.id.lin1).setVisibility(View.GONE);

            }
        };
    }

    /**
     * Adapter for followed developments; it uses the same item_house layout and returns null for a
     * null list.
     */
    protected DBaseRecyclerAdapter<AttentionDevlmpGson.DataBean> getDevlmpAdapter(List<AttentionDevlmpGson.DataBean> mDatas) {
        if (mDatas == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<AttentionDevlmpGson.DataBean>(getContext(), mDatas, R.layout.item_house) {
            @Override
            public void convert(DBaseRecyclerHolder holder, AttentionDevlmpGson.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title_text, item.getHouse_name());
                holder.setText(R.id.item_house_area_text, item.getHouse_location());
                // The type line is the item's house_type_show text followed by the area range that
                // ViewShowUtil.getDevlmpArea builds from the minimum and maximum area.
                holder.setText(R.id.item_house_type_text, item.getHouse_type_show()+ViewShowUtil.getDevlmpArea(getContext(),item.getAreaLastArrMin(),item.getAreaLastArrMax()));

                // The price is shown only when the price object exists and its mid part is
                // non-empty. Otherwise the row shows the pending string and clears the price-type
                // view, so no stale unit remains.
                if (item.getCurrency_price_sold_price() != null && item.getCurrency_price_sold_price().getMid() != null && !item.getCurrency_price_sold_price().getMid().isEmpty()) {
                    holder.setText(R.id.item_house_price_text, item.getCurrency_price_sold_price().getStart() + item.getCurrency_price_sold_price().getMid());
                    holder.setText(R.id.item_house_price_type_text, item.getCurrency_price_sold_price().getEnd());
                } else {
                    holder.setText(R.id.item_house_price_text, getString(R.string.str_pending));
                    holder.setText(R.id.item_house_price_type_text, "");
                }

                //添加推荐
                ViewShowUtil.setLabel(getContext(), item.getRecommend(), (TextView) holder.getView(R.id.item_label_text));

                //加载图片
                String photosurl = item.getFace_img();
                GlideUtils.loadTargetImg(getContext(), photosurl, (GlideFrameLayout) holder.getView(R.id.item_house_img));

                // The tag container is made visible and cleared before tags are added, so
                // rebinding a holder does not append to the previous item's tags. The sold-status
                // tag comes first, only when ViewShowUtil returns a view for it. Then one default
                // tag is added per feature string, so getFeature must be non-null.
                holder.getView(R.id.item_feature_text).setVisibility(View.VISIBLE);
                ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).removeAllViews();
                //楼盘状态
                if (ViewShowUtil.getLabelTextView(getContext(),item.getSold_status())!=null){
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getLabelTextView(getContext(),item.getSold_status()));
                }
                //楼盘特色
                for (int i = 0; i < item.getFeature().size(); i++) {
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getDefaultTextView(getContext(),item.getFeature().get(i)));
                }

                // Development rows do not use the land total price or the remark, so both are
                // hidden.
                holder.getView(R.id.item_land_total_price).setVisibility(View.GONE);
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);

            }
        };
    }

    /**
     * Adapter for followed land listings; it returns null for a null list and binds into
     * item_house.
     */
    protected DBaseRecyclerAdapter<AttentionLandListGson.DataBean> getLandAdapter(List<AttentionLandListGson.DataBean> mDatas) {
        if (mDatas == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<AttentionLandListGson.DataBean>(getContext(), mDatas, R.layout.item_house) {
            @Override
            public void convert(DBaseRecyclerHolder holder, AttentionLandListGson.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title_text, item.getHouse_name());
                holder.setText(R.id.item_house_area_text, item.getHouse_location());
                // The type line comes from ViewShowUtil.getLandAreaText, using the property name
                // and area.
                holder.setText(R.id.item_house_type_text, ViewShowUtil.getLandAreaText(getContext(),item.getProperty_name(),item.getArea()));
                holder.setText(R.id.item_house_price_text, item.getCurrency_price_sold_price().getStart() + item.getCurrency_price_sold_price().getMid());
                holder.setText(R.id.item_house_price_type_text, item.getCurrency_price_sold_price().getEnd());

                //添加推荐
                ViewShowUtil.setLabel(getContext(), item.getRecommend(), (TextView) holder.getView(R.id.item_label_text));

                //加载图片
                String photosurl = item.getFace_img();
                GlideUtils.loadTargetImg(getContext(), photosurl, (GlideFrameLayout) holder.getView(R.id.item_house_img));
                // The total-price line is visible only for items whose second config type is
                // "dealtype_used" and whose unit price is non-empty; config_type_name_2 must be
                // non-null. The total-price text is set even when the line stays hidden.
                if (item.getConfig_type_name_2().equals("dealtype_used") && !TextUtils.isEmpty(item.getUnit_price())) {
                    holder.getView(R.id.item_land_total_price).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.item_land_total_price).setVisibility(View.GONE);
                }
                holder.setText(R.id.item_land_total_price, ViewShowUtil.getLandTotalPrice(getContext(),item.getSold_price()));




                // Land rows do not use the feature tags, the remark or lin1, so these views are
                // hidden.
                holder.getView(R.id.item_feature_text).setVisibility(View.GONE);
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                holder.getView(R.id.item_feature_text).setVisibility(View.GONE);
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                holder.getView(R.id.lin1).setVisibility(View.GONE);
            }
        };
    }

    /**
     * Adapter for the user's own released houses; it returns null for a null list and binds into
     * item_house.
     */
    protected DBaseRecyclerAdapter<ReleaseHouseGson.DataBean> getReleaseHouseAdapter(List<ReleaseHouseGson.DataBean> mDatas) {
        if (mDatas == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<ReleaseHouseGson.DataBean>(getContext(), mDatas, R.layout.item_house) {
            @Override
            public void convert(DBaseRecyclerHolder holder, ReleaseHouseGson.DataBean bean, int position, boolean isScrolling) {


                // Rent listings get the rent label on the green background. Every other type gets
                // the sale label on the yellow background. getType must be non-null.
                if (bean.getType().equals("dealtype_rent")) {
                    holder.setText(R.id.item_label_text, getString(R.string.detail_store_houses_rent));
                    holder.getView(R.id.item_label_text).setBackground(getContext().getResources().getDrawable(R.drawable.bg_label_green));
                } else {
                    holder.setText(R.id.item_label_text, getString(R.string.detail_store_houses_sole));
                    holder.getView(R.id.item_label_text).setBackground(getContext().getResources().getDrawable(R.drawable.bg_label_yellow));
                }
                // The title line uses the listing's description, and the area line uses its
                // location.
                holder.setText(R.id.item_house_title_text, bean.getDescription());
                holder.setText(R.id.item_house_area_text, bean.getLocation());
                holder.setText(R.id.item_house_price_text, bean.getCurrency_price_sold_price().getStart() + bean.getCurrency_price_sold_price().getMid());
                holder.setText(R.id.item_house_price_type_text, bean.getCurrency_price_sold_price().getEnd());

                //加载图片
                if (bean.getFaceImg() != null && !bean.getFaceImg().isEmpty()) {
                    if (bean.getFaceImg().get(0) != null && !bean.getFaceImg().get(0).isEmpty()) {
                        GlideUtils.loadTargetImg(getContext(), bean.getFaceImg().get(0), (GlideFrameLayout) holder.getView(R.id.item_house_img));
                    } else {
                        GlideUtils.loadTargetImg(getContext(), "", (GlideFrameLayout) holder.getView(R.id.item_house_img));
                    }
                } else {
                    GlideUtils.loadTargetImg(getContext(), "", (GlideFrameLayout) holder.getView(R.id.item_house_img));
                }

                // For isShelf "1", the remark shows the status text from ViewShowUtil.getStatus,
                // or is hidden when that text is empty, and the shelf layout is hidden. For other
                // shelf values, status 4 shows the remark and hides the shelf layout. Any other
                // status hides the remark and shows the shelf layout only for isShelf "2".
                // Example: isShelf "3" with status 1 hides both views.
                if (bean.getIsShelf().equals("1")) {
                    if (ViewShowUtil.getStatus(getContext(), bean.getStatus()).equals("")) {
                        holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.item_house_remark).setVisibility(View.VISIBLE);
                        holder.setText(R.id.item_house_remark, ViewShowUtil.getStatus(getContext(), bean.getStatus()));
                    }
                    holder.getView(R.id.item_shelf_layout).setVisibility(View.GONE);
                } else {
                    if (bean.getStatus() == 4) {
                        holder.getView(R.id.item_shelf_layout).setVisibility(View.GONE);
                        holder.getView(R.id.item_house_remark).setVisibility(View.VISIBLE);
                        holder.setText(R.id.item_house_remark, ViewShowUtil.getStatus(getContext(), bean.getStatus()));
                    } else {
                        holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                        if(bean.getIsShelf().equals("2")){
                            holder.getView(R.id.item_shelf_layout).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.item_shelf_layout).setVisibility(View.GONE);
                        }
                    }
                }

                // For land listings, the total line is shown only for non-rent listings whose unit
                // price is neither empty nor "0"; its text is the total label, a dollar sign and
                // the sold price. The type line then comes from ViewShowUtil.getLandProperty.
                if (bean.getHouse_type().equals("housetype_land")) {
                    if (TextUtils.isEmpty(bean.getUnit_price()) || bean.getUnit_price().equals("0")) {
                        holder.getView(R.id.item_land_total_price).setVisibility(View.GONE);
                    } else {
                        if (bean.getType().equals("dealtype_rent")) {
                            holder.getView(R.id.item_land_total_price).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.item_land_total_price).setVisibility(View.VISIBLE);
                            holder.setText(R.id.item_land_total_price, getString(R.string.str_price_total) + StringUtils.addSpaceStr(1) + "$" + StringUtils.addSpaceStr(1) + bean.getSold_price());
                        }

                    }

                    holder.setText(R.id.item_house_type_text,
                            ViewShowUtil.getLandProperty(getContext(),
                                    bean.getProperty(),
                                    bean.getHouse_area()));
                } else {
                    // Passing "" as the type means getHouseTypeText can never match a config name,
                    // so only bedrooms and area appear. Example: 2 bedrooms with area "0" gives
                    // "2" plus the bed suffix.
                    holder.setText(R.id.item_house_type_text, getHouseTypeText("", bean.getBedroom(), bean.getHouse_area()));
                    holder.getView(R.id.item_land_total_price).setVisibility(View.GONE);
                }
                // Released-house rows never use the feature tags or lin1.
                holder.getView(R.id.item_feature_text).setVisibility(View.GONE);
                holder.getView(R.id.lin1).setVisibility(View.GONE);
            }
        };
    }

    /**
     * Adapter for promotions, bound into the separate item_promotions layout; it returns null for
     * a null list.
     */
    protected DBaseRecyclerAdapter<PromotionsListGson.DataBeanX.DataBean> getPromotionsListAdapter(List<PromotionsListGson.DataBeanX.DataBean> mDatas) {
        if (mDatas == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<PromotionsListGson.DataBeanX.DataBean>(getContext(), mDatas, R.layout.item_promotions) {
            @Override
            public void convert(DBaseRecyclerHolder holder, PromotionsListGson.DataBeanX.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_act_title_text, item.getTitle());
                holder.setText(R.id.item_act_time_text, item.getShow_time());

                String type = "";
                // Each show range is followed by one space, so the text keeps a trailing space.
                // For example, ["A","B"] gives "A B ", and an empty array gives "".
                for (String new_type : item.getShow_range_arr()) {
                    type = type + new_type + " ";
                }
                holder.setText(R.id.item_act_type_text, type);

                // Status 0 shows the pending text and status 1 the send text, both in green;
                // status 2 shows the issued text in orange. Any other value sets neither the text
                // nor the colour of the status view.
                if (item.getStatusX() == 0) {
                    holder.setTextColor(R.id.item_act_status_text, R.color.color_green_s);
                    holder.setText(R.id.item_act_status_text, getString(R.string.str_promotions_pending));
                } else if (item.getStatusX() == 1) {
                    holder.setTextColor(R.id.item_act_status_text, R.color.color_green_s);
                    holder.setText(R.id.item_act_status_text, getString(R.string.str_promotions_send));
                } else if (item.getStatusX() == 2) {
                    holder.setTextColor(R.id.item_act_status_text, R.color.color_orange_1);
                    holder.setText(R.id.item_act_status_text, getString(R.string.str_promotions_issued));
                }
                GlideUtils.loadTargetImg(getContext(), item.getIcon_img(), (GlideFrameLayout) holder.getView(R.id.item_act_img));

            }
        };
    }

    /**
     * Adapter for the user's released demands, bound into item_my_release_demand; it returns null
     * for a null list.
     */
    protected DBaseRecyclerAdapter<ReleaseDemandGson.DataBean> getReleaseDemandAdapter(List<ReleaseDemandGson.DataBean> list) {
        if (list == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<ReleaseDemandGson.DataBean>(getContext(), list, R.layout.item_my_release_demand) {
            @Override
            public void convert(DBaseRecyclerHolder holder, ReleaseDemandGson.DataBean bean, int position, boolean isScrolling) {
                holder.setText(R.id.item_demand_content, bean.getDescription());


                // Visibility depends on ViewShowUtil.getDemandLocation built from province and
                // city, but the text shown is the bean's own location field.
                if (TextUtils.isEmpty(ViewShowUtil.getDemandLocation(bean.getProvince(), bean.getCity()))) {
                    holder.getView(R.id.item_demand_location_text).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_demand_location_text).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_demand_location_text, bean.getLocation());
                }

                // The first avatar is always visible. It shows the first agent's head only when
                // there is at least one agent and the status is 2; otherwise it shows the default
                // agent icon. getAgent_head must be non-null.
                if (bean.getAgent_head().size() > 0&&bean.getStatus()==2) {
                    holder.getView(R.id.item_demand_avatar).setVisibility(View.VISIBLE);
                    GlideUtils.loadAgentImg(getContext(),bean.getAgent_head().get(0).getHead(), (ImageView) holder.getView(R.id.item_demand_avatar));
                } else {
                    holder.getView(R.id.item_demand_avatar).setVisibility(View.VISIBLE);
                    ((RoundedImageView) holder.getView(R.id.item_demand_avatar)).setImageResource(R.mipmap.icon_default_agent);
                }

                // The second and third avatars appear only when the list has more than one or more
                // than two entries. Unlike the first avatar, they do not check the status.
                if (bean.getAgent_head().size() > 1) {
                    holder.getView(R.id.item_demand_avatar2).setVisibility(View.VISIBLE);
                    GlideUtils.loadAgentImg(getContext(),bean.getAgent_head().get(1).getHead(), (ImageView) holder.getView(R.id.item_demand_avatar2));
                } else {
                    holder.getView(R.id.item_demand_avatar2).setVisibility(View.GONE);
                }

                if (bean.getAgent_head().size() > 2) {
                    holder.getView(R.id.item_demand_avatar3).setVisibility(View.VISIBLE);
                    GlideUtils.loadAgentImg(getContext(),bean.getAgent_head().get(2).getHead(), (ImageView) holder.getView(R.id.item_demand_avatar3));
                } else {
                    holder.getView(R.id.item_demand_avatar3).setVisibility(View.GONE);
                }

                // The tip starts as prompt1. That value stays for development demands, for unknown
                // types, and for any status other than 2.
                String type_tip = getString(R.string.userdemand_prompt1);
                if (bean.getType().equals("demand_rent")) {
                    ((LinearLayout) holder.getView(R.id.lin_1)).setVisibility(View.VISIBLE);
                    if (bean.getHouse_type().equals("housetype_land")) {
                        holder.setText(R.id.item_demand_type_text, getString(R.string.myrelease_rent_land));
                        holder.setTextColor(R.id.item_demand_type_text, R.color.color_53b564);
                        // Nested choice for rent demands. With status 2 and at least one agent,
                        // is_rec 1 gives prompt4 for land (prompt3 for houses below), and any
                        // other is_rec gives prompt2; both are formatted with the agent count.
                        // Fewer agents or another status gives prompt1. Example: status 2, 3
                        // agents, is_rec 0 gives prompt2 formatted with "3".
                        type_tip = bean.getStatus() == 2 ?
                                bean.getAgent_num() > 0 ?
                                        bean.getIs_rec() == 1 ? String.format(getString(R.string.userdemand_prompt4), String.valueOf(bean.getAgent_num()))
                                                : String.format(getString(R.string.userdemand_prompt2), String.valueOf(bean.getAgent_num())) : getString(R.string.userdemand_prompt1) : getString(R.string.userdemand_prompt1);
                    } else {
                        holder.setText(R.id.item_demand_type_text, getString(R.string.str_release_my_rent));
                        holder.setTextColor(R.id.item_demand_type_text, R.color.color_53b564);
                        type_tip = bean.getStatus() == 2 ?
                                bean.getAgent_num() > 0 ?
                                        bean.getIs_rec() == 1 ? String.format(getString(R.string.userdemand_prompt3), String.valueOf(bean.getAgent_num()))
                                                : String.format(getString(R.string.userdemand_prompt2), String.valueOf(bean.getAgent_num())) : getString(R.string.userdemand_prompt1) : getString(R.string.userdemand_prompt1);
                    }

                } else if (bean.getType().equals("demand_sell")) {
                    ((LinearLayout) holder.getView(R.id.lin_1)).setVisibility(View.VISIBLE);
                    // Sell demands follow the same tip rules as rent demands, but use the buy
                    // labels and the other label colour.
                    if (bean.getHouse_type().equals("housetype_land")) {
                        holder.setText(R.id.item_demand_type_text, getString(R.string.myrelease_buy_land));
                        holder.setTextColor(R.id.item_demand_type_text, R.color.color_line9737);
                        type_tip = bean.getStatus() == 2 ?
                                bean.getAgent_num() > 0 ?
                                        bean.getIs_rec() == 1 ? String.format(getString(R.string.userdemand_prompt4), String.valueOf(bean.getAgent_num()))
                                                : String.format(getString(R.string.userdemand_prompt2), String.valueOf(bean.getAgent_num())) : getString(R.string.userdemand_prompt1) : getString(R.string.userdemand_prompt1);
                    } else {
                        holder.setText(R.id.item_demand_type_text, getString(R.string.str_release_my_buy));
                        holder.setTextColor(R.id.item_demand_type_text, R.color.color_line9737);
                        type_tip = bean.getStatus() == 2 ?
                                bean.getAgent_num() > 0 ?
                                        bean.getIs_rec() == 1 ? String.format(getString(R.string.userdemand_prompt3), String.valueOf(bean.getAgent_num()))
                                                : String.format(getString(R.string.userdemand_prompt2), String.valueOf(bean.getAgent_num())) : getString(R.string.userdemand_prompt1) : getString(R.string.userdemand_prompt1);
                    }

                } else if (bean.getType().equals("demand_dev")) {
                    // Development demands hide lin_1 and keep the default tip. An unknown type
                    // leaves the label, its colour and lin_1 as they were.
                    holder.setText(R.id.item_demand_type_text, getString(R.string.myrelease_find_new_property));
                    holder.setTextColor(R.id.item_demand_type_text, R.color.color_3698e9);
                    ((LinearLayout) holder.getView(R.id.lin_1)).setVisibility(View.GONE);
                }
                holder.setText(R.id.item_demand_title, type_tip);

                // Statuses 1 and 2 show the remaining time: days and hours when both are positive,
                // otherwise whichever one is positive, otherwise an empty string. Example: 2 days
                // and 0 hours gives the day prompt with "2". Statuses 3, 4 and 6 show red
                // rejected, expired and resolved texts. Any other status leaves the time view
                // untouched.
                if (bean.getStatus() == 1 || bean.getStatus() == 2) {
                    if (bean.getDay() > 0 && bean.getHours() > 0) {
                        holder.setText(R.id.item_demand_time_text, String.format(getString(R.string.userdemand_day_and_hours_prompt), String.valueOf(bean.getDay()), String.valueOf(bean.getHours())));
                    } else if (bean.getDay() > 0) {
                        holder.setText(R.id.item_demand_time_text, String.format(getString(R.string.userdemand_day_prompt), String.valueOf(bean.getDay())));
                    } else if (bean.getHours() > 0) {
                        holder.setText(R.id.item_demand_time_text, String.format(getString(R.string.userdemand_hours_prompt), String.valueOf(bean.getHours())));
                    } else {
                        holder.setText(R.id.item_demand_time_text, "");
                    }
                    holder.setTextColor(R.id.item_demand_time_text, R.color.color_base_3);
                } else {
                    if (bean.getStatus() == 3) {
                        holder.setText(R.id.item_demand_time_text, getString(R.string.userdemand_not_pass));
                        holder.setTextColor(R.id.item_demand_time_text, R.color.color_ee5247);
                    } else if (bean.getStatus() == 4) {
                        holder.setText(R.id.item_demand_time_text, getString(R.string.userdemand_expired));
                        holder.setTextColor(R.id.item_demand_time_text, R.color.color_ee5247);
                    } else if (bean.getStatus() == 6) {
                        holder.setText(R.id.item_demand_time_text, getString(R.string.userdemand_resolved));
                        holder.setTextColor(R.id.item_demand_time_text, R.color.color_ee5247);
                    }
                }
            }
        };
    }


    /**
     * Shows a share sheet for one house. Its own clicks send the house link to ShareFileUtils and
     * then close the sheet.
     */
    protected void showShareDialog(Activity context, String houseId, String houseName, String image) {
        // The link is the configured share base plus "house_info/" and the house id, followed by
        // the common request parameters from MyEasyRequest.configParams() and then
        // "&share_type=2".
        String url = AppConfig.getInstance().getConfigShareUrl() + "house_info/" + houseId + MyEasyRequest.configParams() + "&share_type=2";
        // relative image paths get the configured picture host
        if(!image.contains("http:/")&&!image.contains("https:/")){
            image = AppConfig.getInstance().getConfigPicUrl() + image;
        }


        // The layout is inflated without a parent. The dialog is shown at once, and its listeners
        // and window attributes are set below on that same dialog.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(inflate);
        dialog.show();

        // The lambda-free anonymous listener needs an effectively final variable, and image may be
        // reassigned above, so it gets a final copy.
        String finalImage = image;
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three share rows call shareWeb with the same link, title, description string
                // and logo, differing only in the SHARE_MEDIA target. Cancel matches no case.
                // Every click, cancel included, reaches dismiss.
                switch (v.getId()) {
                    case R.id.view_share_weixin:
                        ShareFileUtils.shareWeb(context, url, houseName, getString(R.string.detail_house_share_detail), finalImage, R.mipmap.app_logo_compass, SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.view_share_weixinfriend:
                        ShareFileUtils.shareWeb(context, url, houseName, getString(R.string.detail_house_share_detail), finalImage, R.mipmap.app_logo_compass, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.view_share_facebook:
                        ShareFileUtils.shareWeb(context, url, houseName, getString(R.string.detail_house_share_detail), finalImage, R.mipmap.app_logo_compass, SHARE_MEDIA.FACEBOOK);
                        break;
                }
                dialog.dismiss();
            }
        };


        RelativeLayout weixinLayout = inflate.findViewById(R.id.view_share_weixin);
        RelativeLayout weixinFriendLayout = inflate.findViewById(R.id.view_share_weixinfriend);
        RelativeLayout facebookLayout = inflate.findViewById(R.id.view_share_facebook);
        TextView cancelText = inflate.findViewById(R.id.text_share_cancel);
        weixinLayout.setOnClickListener(onClickListener);
        weixinFriendLayout.setOnClickListener(onClickListener);
        facebookLayout.setOnClickListener(onClickListener);
        cancelText.setOnClickListener(onClickListener);

        // Removing the decor padding and setting MATCH_PARENT width with BOTTOM gravity makes the
        // sheet span the full screen width along the bottom edge. getWindow is used without a null
        // check.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }
}
