/*
 * Shows house-card chat messages in a RongIM conversation list. newView inflates a bubble that
 * holds a text view and a card container. bindView parses the message's extra field with Gson as a
 * list of card beans and adds one card row per entry. If the extra is null or empty, or parsing or
 * binding throws, the row falls back to a plain text bubble styled by message direction, with link
 * taps routed through the conversation listeners. The helper methods build card captions from
 * string fields. newView stores the context in mContext, which bindView and every helper read, so
 * newView has to run before them.
 */
package com.cydevex.estates.custom.rongyun;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevex.estates.CustomizeHouseCardMessage;
import com.cydevex.estates.R;
import com.cydevex.estates.gson.TextMessgeExtraBean;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2TopRadius;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 房源卡片消息ui展示类。
 *
 */
@ProviderTag(messageContent = CustomizeHouseCardMessage.class, showPortrait = true, centerInHorizontal = false, showProgress = true, showSummaryWithName = false)
public class MyHouseCardMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeHouseCardMessage> {

    private static final String TAG = "MyTextMessageItemProvider";
    /**
     * Replaced on each newView call and shared by all rows this provider binds; every getString
     * and inflate in the binding and caption helpers goes through it.
     */
    private Context mContext;

    /**
     * Kept as the view tag so a recycled row reuses its looked-up views. defaultTextColors holds
     * the text view's colours from before any binding, so a received bubble can restore them after
     * the row was last bound as a sent bubble with white text.
     */
    private static class ViewHolder{
        AutoLinkTextView message;
        LinearLayout lin_houseInfo;
        boolean longClick;
        ColorStateList defaultTextColors;
    }

    /**
     * The context-free variant always returns null; the summary is built by the overload below.
     */
    @Override
    public Spannable getContentSummary(CustomizeHouseCardMessage data) {
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, CustomizeHouseCardMessage data) {
        // Null data or null content both give a null summary.
        if (data == null) {
            return null;
        }

        String content = data.getContent();

        if (content != null) {
            // Caps the summary at 100 characters: a 250-character content keeps characters 0 to
            // 99, and content of 100 or fewer is kept whole before emoji conversion.
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(content));
        }
        return null;
    }

    @Override
    public void onItemClick(View view, int position, CustomizeHouseCardMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        mContext = context;
        // Inflated without a parent; the holder is attached through setTag so bindView can get the
        // same views back when the row is reused.
        View view = LayoutInflater.from(context).inflate(R.layout.my_text_message, null);
        ViewHolder holder = new ViewHolder();
        holder.message = (AutoLinkTextView) view.findViewById(R.id.tv_content);
        // Captured here, before bindView can change the colour, so it is the layout's own colour
        // list.
        holder.defaultTextColors = holder.message.getTextColors();
        holder.lin_houseInfo = (LinearLayout)view.findViewById(R.id.lin_houseInfo);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final View v, int position, CustomizeHouseCardMessage content, final UIMessage data) {

        // The message is read from data rather than from the content parameter, and is cast to the
        // house-card type.
        final ViewHolder tag = (ViewHolder) v.getTag();
        CustomizeHouseCardMessage textMessage = (CustomizeHouseCardMessage) data.getContent();

        // Only a non-null, non-empty extra is parsed as cards; anything else goes to the
        // text-bubble branch at the end.
        if (textMessage.getExtra()!=null&&!textMessage.getExtra().isEmpty()){
            tag.message.setVisibility(View.GONE);
            tag.lin_houseInfo.setVisibility(View.VISIBLE);
            // Any exception in this block, such as malformed JSON, a null bean field, or a
            // non-numeric colour or room value, drops the whole message to the text-bubble
            // fallback in the catch block.
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // TextMessgeExtraBean objects rather than generic maps.
                Type TextMessgeExtraBeansListType = new TypeToken<List<TextMessgeExtraBean>>(){}.getType();
                List<TextMessgeExtraBean> textMessgeExtraBeans = new Gson().fromJson(textMessage.getExtra(), TextMessgeExtraBeansListType);
                if (textMessgeExtraBeans!=null&&textMessgeExtraBeans.size()>0) {
                    // Recycled rows still hold the cards from their previous binding; without
                    // clearing them, cards would pile up each time the row is rebound.
                    if (tag.lin_houseInfo.getChildCount()>0)
                        tag.lin_houseInfo.removeAllViews();
                    for (TextMessgeExtraBean textMessgeExtraBean : textMessgeExtraBeans) {
                        View houseView = LayoutInflater.from(mContext).inflate(R.layout.item_housecard, null);
                        GlideFrameLayout2TopRadius item_img = houseView.findViewById(R.id.item_img);
                        TextView item_label_text = houseView.findViewById(R.id.item_label_text);
                        ImageView iv_vvr = houseView.findViewById(R.id.iv_vvr);
                        TextView item_title_text = houseView.findViewById(R.id.item_title_text);
                        TextView item_d1 = houseView.findViewById(R.id.item_d1);
                        TextView item_d2 = houseView.findViewById(R.id.item_d2);
                        TextView item_price_text = houseView.findViewById(R.id.item_price_text);
                        TextView item_price_type_text = houseView.findViewById(R.id.item_price_type_text);
                        // An isProperty value of "1" selects the property layout, with a tag label
                        // and gain/rent lines; any other value uses the house-type layout in the
                        // else branch.
                        boolean isProperty =textMessgeExtraBean.getIsProperty().equals("1")?true:false;
                        if (isProperty) {
                            // The tag colour arrives as a string and is parsed as a decimal int
                            // before being passed on to the label helper.
                            ViewShowUtil.setLabel(mContext,textMessgeExtraBean.getMain_tag(),Integer.parseInt(textMessgeExtraBean.getMain_tag_color()),item_label_text);
                            GlideUtils.loadTargetImg2(mContext,textMessgeExtraBean.getHouse_img(),item_img);
                            // Icon choice: video "1" with vr not "1" shows the play icon; vr "1",
                            // with or without video, shows the VR icon; neither hides the icon.
                            if (textMessgeExtraBean.getIs_video().equals("1") || textMessgeExtraBean.getIs_vr().equals("1")) {
                                iv_vvr.setVisibility(View.VISIBLE);
                                if (textMessgeExtraBean.getIs_video().equals("1") && !textMessgeExtraBean.getIs_vr().equals("1")) {
                                    iv_vvr.setImageResource(R.mipmap.icon_gray_play);
                                } else {
                                    iv_vvr.setImageResource(R.mipmap.icon_gray_vr);
                                }
                            } else {
                                iv_vvr.setVisibility(View.GONE);
                            }
                                item_title_text.setText(textMessgeExtraBean.getHouse_name());
                                // The percent sign is stripped here and added back by
                                // yearUp/returnUp. For example, "12.5%" becomes "12.5", which is
                                // shown as the label plus "12.5%". An empty value shows the
                                // pending text instead.
                                item_d1.setText(yearUp(textMessgeExtraBean.getYears_recent_gain().replace("%", "")));
                                item_d2.setText(returnUp(textMessgeExtraBean.getRent_return().replace("%", "")));
                                item_price_text.setText(getDevPri(textMessgeExtraBean.getPrice()));
                                // Unlike the else branch, the unit line here is computed from the
                                // price and the unit code, not shown raw.
                                item_price_type_text.setText(getDevlmpPrice(textMessgeExtraBean.getPrice(), textMessgeExtraBean.getPrice_unit()));
                        } else {
                            GlideUtils.loadTargetImg2(mContext,textMessgeExtraBean.getHouse_img(),item_img);
                            if (textMessgeExtraBean.getIs_video().equals("1") || textMessgeExtraBean.getIs_vr().equals("1")) {
                                iv_vvr.setVisibility(View.VISIBLE);
                                if (textMessgeExtraBean.getIs_video().equals("1") && !textMessgeExtraBean.getIs_vr().equals("1")) {
                                    iv_vvr.setImageResource(R.mipmap.icon_gray_play);
                                } else {
                                    iv_vvr.setImageResource(R.mipmap.icon_gray_vr);
                                }
                            } else {
                                iv_vvr.setVisibility(View.GONE);
                            }
                                item_title_text.setText(textMessgeExtraBean.getHouse_name());

                                // Land listings show only the area, with an empty prefix, so
                                // getLandAreaText takes its first branch.
                                if (textMessgeExtraBean.getConfig_type_name_1().equals("housetype_land")) {
                                    item_d1.setText(getLandAreaText(mContext, "", textMessgeExtraBean.getArea()));
                                } else {
                                    // An empty room string becomes 0, which getHouseTypeText
                                    // treats as "no room part".
                                    int room = "".equals(textMessgeExtraBean.getHouse_room()) ? 0 : Integer.parseInt(textMessgeExtraBean.getHouse_room());
                                    item_d1.setText(getHouseTypeText(textMessgeExtraBean.getHouse_type(), room, textMessgeExtraBean.getArea()));
                                }
                                // Non-property cards have no second detail line, and the price
                                // unit string is shown as received.
                                item_d2.setVisibility(View.GONE);
                                item_price_text.setText(getDevPri(textMessgeExtraBean.getPrice()));
                                item_price_type_text.setText(textMessgeExtraBean.getPrice_unit());
                        }
                        houseView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tap is not handled here; it is posted on the default
                                // EventBus as a MessageEvent carrying "intent_house_info", the
                                // card's href and 301, for whichever subscriber listens.
                                EventBus.getDefault().post(new MessageEvent("intent_house_info",textMessgeExtraBean.getHref(),301));
                                if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                                }
                            }
                        });
                        tag.lin_houseInfo.addView(houseView);
                    }
                } else {
                    // Thrown on purpose so that an empty or null list takes the same text-bubble
                    // fallback as a parse failure.
                    throw new IllegalStateException("No house cards in extra");
                }
            } catch (Exception e) {
                e.printStackTrace();
                tag.message.setVisibility(View.VISIBLE);
                tag.lin_houseInfo.setVisibility(View.GONE);
                if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                    // Sent messages use the right bubble with white text; received ones use the
                    // left bubble and restore the colours saved in newView.
                    tag.message.setBackgroundResource(R.drawable.rc_ic_bubble_right);
                    tag.message.setTextColor(Color.WHITE);
                } else {
                    tag.message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
                    tag.message.setTextColor(tag.defaultTextColors);
                }
                final TextView textView = tag.message;
                if (data.getContentSpannable() != null) {
                    int priority = data.getContentSpannable().length();
                    // 长文本延迟设置
                    if (v.getHandler() != null && priority > 500) {
                        v.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                textView.setText(data.getContentSpannable());
                            }
                        }, 50L);
                    } else {
                        textView.setText(data.getContentSpannable());
                    }
                }
                // Link taps go first to the conversation behaviour listener, or to the click
                // listener if the first is absent. A true result consumes the tap. Otherwise,
                // links starting with http open the webview action scoped to this app's package,
                // and any other link returns the listener's result, or false.
                tag.message.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
                    @Override
                    public boolean onLinkClick(String link) {
                        boolean result = false;
                        RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                        RongIM.ConversationClickListener clickListener = RongContext.getInstance().getConversationClickListener();
                        if (listener != null) {
                            result = listener.onMessageLinkClick(v.getContext(), link);
                        } else if (clickListener != null) {
                            result = clickListener.onMessageLinkClick(v.getContext(), link, data.getMessage());
                        }
                        if ((listener != null || clickListener != null) && result) {
                            return true;
                        }
                        String lowerLink = link.toLowerCase();
                        if (lowerLink.startsWith("http") || lowerLink.startsWith("https")) {
                            Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                            intent.setPackage(v.getContext().getPackageName());
                            intent.putExtra("url", link);
                            v.getContext().startActivity(intent);
                            result = true;
                        }
                        return result;
                    }
                }));
            }
        }else{
            // Same text-bubble rendering as the fallback above, used when the message carries no
            // extra.
            tag.message.setVisibility(View.VISIBLE);
            tag.lin_houseInfo.setVisibility(View.GONE);
            if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                tag.message.setBackgroundResource(R.drawable.rc_ic_bubble_right);
                tag.message.setTextColor(Color.WHITE);
            } else {
                tag.message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
                tag.message.setTextColor(tag.defaultTextColors);
            }
            final TextView textView = tag.message;
            if (data.getContentSpannable() != null) {
                int priority = data.getContentSpannable().length();
                // 长文本延迟设置
                if (v.getHandler() != null && priority > 500) {
                    v.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(data.getContentSpannable());
                        }
                    }, 50L);
                } else {
                    textView.setText(data.getContentSpannable());
                }
            }
            tag.message.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
                @Override
                public boolean onLinkClick(String link) {
                    boolean result = false;
                    RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                    RongIM.ConversationClickListener clickListener = RongContext.getInstance().getConversationClickListener();
                    if (listener != null) {
                        result = listener.onMessageLinkClick(v.getContext(), link);
                    } else if (clickListener != null) {
                        result = clickListener.onMessageLinkClick(v.getContext(), link, data.getMessage());
                    }
                    if ((listener != null || clickListener != null) && result) {
                        return true;
                    }
                    String lowerLink = link.toLowerCase();
                    if (lowerLink.startsWith("http") || lowerLink.startsWith("https")) {
                        Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                        intent.setPackage(v.getContext().getPackageName());
                        intent.putExtra("url", link);
                        v.getContext().startActivity(intent);
                        result = true;
                    }
                    return result;
                }
            }));
        }
    }

    //房源卡片title
    protected String getHouseTypeText(String houseType, int houseRoom, String houseArea) {
        // 3&nbsp;居
        // | 2&nbsp;厅
        // | 9&nbsp;平方米
        String separator = StringUtils.addSpaceStr(1)+mContext.getString(R.string.str_vertical_space)+StringUtils.addSpaceStr(1);
        String houseRoomStr = houseRoom == 0 ? "" : houseRoom + mContext.getString(R.string.home_page_header_bed);
        String houseAreaStr = "";
        if (!"".equals(houseArea) && !houseArea.equals("0")) {
            houseAreaStr = houseArea + mContext.getString(R.string.str_area_square);
        }

        // Joins the non-empty parts with the separator. For example, type "Villa", room 3 and area
        // "120" give "Villa", room text and area text joined by two separators. An empty type with
        // room 0 and area "0" gives "". A type with room 0 and area "0" gives the type alone.
        if (houseType.equals("")) {
            if (houseRoomStr.equals("")) {
                return houseAreaStr;
            }
            if (houseAreaStr.equals("")) {
                return houseRoomStr;
            }
            return houseRoomStr + separator + houseAreaStr;
        } else {
            if (houseRoomStr.equals("")) {
                if (!houseAreaStr.equals("")) {
                    return houseType + separator + houseAreaStr;
                }
            } else {
                if (houseAreaStr.equals("")) {
                    return houseType + separator + houseRoomStr;
                } else {
                    return houseType + separator + houseRoomStr + separator + houseAreaStr;
                }
            }
            return houseType;
        }
    }

    /**
     * With no prefix, returns the area plus the square-unit suffix, or "" when the area is "0".
     * With a prefix, returns the prefix alone for area "0", otherwise prefix + separator + area +
     * suffix.
     */
    public static String getLandAreaText(Context context,String houseArea, String houseAreaTru) {
        // 3&nbsp;居
        // | 2&nbsp;厅
        // | 9&nbsp;平方米
        String houseAreaTotal;
        if (TextUtils.isEmpty(houseArea)){
            houseAreaTotal = houseAreaTru.equals("0") ? "" : houseAreaTru + context.getString(R.string.str_area_square);
        }else {
            String separator = StringUtils.addSpaceStr(1) + context.getString(R.string.str_vertical_space)+StringUtils.addSpaceStr(1);
            houseAreaTotal = houseAreaTru.equals("0") ? houseArea : houseArea + separator + houseAreaTru + context.getString(R.string.str_area_square);
        }
        return houseAreaTotal;
    }

    protected String yearUp(String up) {
        // The label is the price-increase text, a colon and addSpaceStr(1). An input of "8" gives
        // label + "8%", and an empty input gives label + pending text.
        String label = mContext.getString(R.string.str_price_increase)+":"+StringUtils.addSpaceStr(1);
        if (TextUtils.isEmpty(up)) {
            up = label +mContext.getString(R.string.str_pending);
        } else {
            up = label + up + "%";
        }
        return up;
    }

    protected String returnUp(String re) {
        // Same pattern as yearUp with the rental-income label: "5" gives label + "5%", and an
        // empty input gives label + pending text.
        String label = mContext.getString(R.string.str_rental_income)+":"+StringUtils.addSpaceStr(1);
        if (TextUtils.isEmpty(re)) {
            re = label+mContext.getString(R.string.str_pending) ;
        } else {
            re = label + re + "%";
        }
        return re;
    }

    //价格为0时显示面议
    public String getDevPri(String str) {
        String pri = "";
        // A price of exactly "0" shows the negotiable text. Anything else is prefixed with "$" and
        // addSpaceStr(1) unformatted, so "350000" stays "350000" after the prefix.
        if (!str.equals("0")) {
            pri = "$"+StringUtils.addSpaceStr(1)+ str ;
        } else {
            pri = mContext.getString(R.string.houseresource_negotiable);
        }
        return pri;
    }

    public String getDevlmpPrice(String str, String unit) {
        String stringUnit = "";
        // A "0" price has no unit, matching the negotiable text from getDevPri.
        if (str.equals("0")) {
            return stringUnit = "";
        }
        // Unit codes "4" and "5" use the each-site string and all other codes the square string.
        // Codes "1" and "4" then append a space and the square-up string, so "4" gives both, "1"
        // gives square plus square-up, and "2" gives the square string alone.
        if (unit.equals("4") || unit.equals("5")) {
            stringUnit = mContext.getString(R.string.houseresource_each_stite);
        } else {
            stringUnit = mContext.getString(R.string.str_square);
        }
        if (unit.equals("1") || unit.equals("4")) {
            stringUnit = stringUnit + " " +mContext.getString(R.string.str_square_up);
        }
        return stringUnit;
    }


}
