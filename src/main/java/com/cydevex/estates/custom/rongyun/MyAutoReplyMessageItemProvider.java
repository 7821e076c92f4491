/*
 * Draws CustomizeAutoReplyMessage items in a conversation, either as a list of house cards or as a
 * plain text bubble. newView inflates the row once, caches its views in a ViewHolder tag and
 * stores the context in mContext. bindView reuses that holder, parses the message extra as JSON
 * into TextMessgeExtraBean entries and fills one card per entry using the text helpers below. An
 * absent extra, or any failure while building cards, leads to the text bubble with link handling.
 * Most helpers read mContext, so they depend on newView having run on this instance first.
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

import com.cydevex.estates.CustomizeAutoReplyMessage;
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
 * Binds this provider to CustomizeAutoReplyMessage and sets its display flags: portrait and
 * progress shown, not centred, summary without the sender name.
 */
@ProviderTag(centerInHorizontal = false, messageContent = CustomizeAutoReplyMessage.class, showPortrait = true, showProgress = true, showSummaryWithName = false)
public class MyAutoReplyMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeAutoReplyMessage> {

    private static final String TAG = "MyAutoReplyMessageItemProvider";
    /**
     * Set by newView and read by bindView and the instance helpers; it holds whichever context
     * last created a row.
     */
    private Context mContext;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.my_text_message, null);
        ViewHolder holder = new ViewHolder();
        holder.message = (AutoLinkTextView) view.findViewById(R.id.tv_content);
        // Kept so received messages get their original colours back after a recycled view was
        // bound as a sent message with white text.
        holder.defaultTextColors = holder.message.getTextColors();
        holder.lin_houseInfo = (LinearLayout) view.findViewById(R.id.lin_houseInfo);
        view.setTag(holder);
        return view;
    }

    /**
     * Null data or null content gives null; longer text is cut to its first 100 characters, so a
     * 150-character reply shows only 100, and emoji codes are then converted by
     * AndroidEmoji.ensure.
     */
    @Override
    public android.text.Spannable getContentSummary(android.content.Context context, CustomizeAutoReplyMessage data) {


        if (data == null) {
            return null;
        }

        String content = data.getContent();

        if (content != null) {
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(content));
        }

        return null;
    }

    /**
     * This overload always returns null; the context overload above supplies the real summary.
     */
    @Override
    public Spannable getContentSummary(CustomizeAutoReplyMessage data) {
        return null;
    }

    /**
     * Views looked up once in newView and stored as the row's tag, so bindView can skip
     * findViewById on recycled rows.
     */
    private static class ViewHolder {
        boolean longClick;
        AutoLinkTextView message;
        ColorStateList defaultTextColors;
        LinearLayout lin_houseInfo;
    }


    @Override
    public void bindView(final View v, int position, CustomizeAutoReplyMessage content, final UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // The message is read from the UIMessage, not from the content parameter.
        CustomizeAutoReplyMessage textMessage = (CustomizeAutoReplyMessage) data.getContent();
        // A non-empty extra selects card mode; the catch below turns any failure inside it back
        // into a text bubble.
        if (textMessage.getExtra() != null && !textMessage.getExtra().isEmpty()) {
            holder.message.setVisibility(View.GONE);
            holder.lin_houseInfo.setVisibility(View.VISIBLE);
            try {
                // The TypeToken keeps the List element type that erasure would drop, so Gson
                // builds TextMessgeExtraBean objects rather than generic maps.
                Type type = new TypeToken<List<TextMessgeExtraBean>>() {
                }.getType();
                List<TextMessgeExtraBean> list = new Gson().fromJson(textMessage.getExtra(), type);
                if (list != null && list.size() > 0) {
                    // Rows are recycled, so cards from a previous binding are cleared before new
                    // ones are added.
                    if (holder.lin_houseInfo.getChildCount() > 0) {
                        holder.lin_houseInfo.removeAllViews();
                    }
                    for (TextMessgeExtraBean bean : list) {
                        // Each card is freshly inflated, so its views start from layout defaults
                        // and need no reset.
                        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_housecard, null);
                        GlideFrameLayout2TopRadius houseImage = inflate.findViewById(R.id.item_img);
                        TextView labelText = inflate.findViewById(R.id.item_label_text);
                        ImageView playVrIcon = inflate.findViewById(R.id.iv_vvr);
                        TextView titleText = inflate.findViewById(R.id.item_title_text);
                        TextView d1Text = inflate.findViewById(R.id.item_d1);
                        TextView d2Text = inflate.findViewById(R.id.item_d2);
                        TextView priceText = inflate.findViewById(R.id.item_price_text);
                        TextView priceTypeText = inflate.findViewById(R.id.item_price_type_text);
                        // Only the string "1" marks a property card, which gets a coloured label
                        // and the gain and rental return lines; anything else is laid out as land
                        // or a development.
                        boolean isProperty = bean.getIsProperty().equals("1") ? true : false;
                        if (isProperty) {
                            // main_tag_color must be a decimal integer string; otherwise parseInt
                            // throws and the whole message falls back to text.
                            ViewShowUtil.setLabel(mContext, bean.getMain_tag(), Integer.parseInt(bean.getMain_tag_color()), labelText);
                            GlideUtils.loadTargetImg2(mContext, bean.getHouse_img(), houseImage);
                            // Video alone gives the play icon, VR with or without video gives the
                            // VR icon, and neither hides it; for example is_video "1" and is_vr
                            // "1" show VR.
                            if (bean.getIs_video().equals("1") || bean.getIs_vr().equals("1")) {
                                playVrIcon.setVisibility(View.VISIBLE);
                                if (bean.getIs_video().equals("1") && !bean.getIs_vr().equals("1")) {
                                    playVrIcon.setImageResource(R.mipmap.icon_gray_play);
                                } else {
                                    playVrIcon.setImageResource(R.mipmap.icon_gray_vr);
                                }
                            } else {
                                playVrIcon.setVisibility(View.GONE);
                            }
                            titleText.setText(bean.getHouse_name());
                            // The percent sign is stripped because yearUp and returnUp append
                            // their own, so "5%" becomes "5" and then shows as the label plus
                            // "5%"; an empty value shows the pending text.
                            d1Text.setText(yearUp(bean.getYears_recent_gain().replace("%", "")));
                            d2Text.setText(returnUp(bean.getRent_return().replace("%", "")));
                            priceText.setText(getDevPri(bean.getPrice()));
                            // The unit text, including any str_square_up suffix, comes from
                            // getDevlmpPrice.
                            priceTypeText.setText(getDevlmpPrice(bean.getPrice(), bean.getPrice_unit()));
                        } else {
                            GlideUtils.loadTargetImg2(mContext, bean.getHouse_img(), houseImage);
                            if (bean.getIs_video().equals("1") || bean.getIs_vr().equals("1")) {
                                playVrIcon.setVisibility(View.VISIBLE);
                                if (bean.getIs_video().equals("1") && !bean.getIs_vr().equals("1")) {
                                    playVrIcon.setImageResource(R.mipmap.icon_gray_play);
                                } else {
                                    playVrIcon.setImageResource(R.mipmap.icon_gray_vr);
                                }
                            } else {
                                playVrIcon.setVisibility(View.GONE);
                            }
                            titleText.setText(bean.getHouse_name());
                            // Land shows only its area through getLandAreaText with an empty name;
                            // other types show the house type line.
                            if (bean.getConfig_type_name_1().equals("housetype_land")) {//土地
                                d1Text.setText(getLandAreaText(mContext, "", bean.getArea()));
                            } else {//楼盘
                                // An empty room count becomes 0, which getHouseTypeText treats as
                                // absent; any other non-numeric value throws and triggers the text
                                // fallback.
                                d1Text.setText(getHouseTypeText(
                                        bean.getHouse_type(),
                                        "".equals(bean.getHouse_room()) ? 0 : Integer.parseInt(bean.getHouse_room()),
                                        bean.getArea()));
                            }
                            d2Text.setVisibility(View.GONE);
                            priceText.setText(getDevPri(bean.getPrice()));
                            // Unlike property cards, the unit code is shown as raw text rather
                            // than mapped through getDevlmpPrice.
                            priceTypeText.setText(bean.getPrice_unit());
                        }
                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a card posts a MessageEvent with the "intent_house_info"
                                // key, the card's href and 301 on the default EventBus; opening
                                // the listing is left to its subscribers.
                                EventBus.getDefault().post(new MessageEvent("intent_house_info", bean.getHref(), 301));
                                if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                                } else {
                                }
                            }
                        });
                        holder.lin_houseInfo.addView(inflate);
                    }
                } else {
                    // An empty or null list is sent to the catch so the message still shows as
                    // text.
                    throw new IllegalStateException("No house cards in extra");
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.message.setVisibility(View.VISIBLE);
                holder.lin_houseInfo.setVisibility(View.GONE);
                // Sent messages get the right bubble with white text, received ones the left
                // bubble with the colours saved in newView.
                if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                    holder.message.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right);
                    holder.message.setTextColor(Color.WHITE);
                } else {
                    holder.message.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);
                    holder.message.setTextColor(holder.defaultTextColors);
                }

                final TextView textView = holder.message;
                if (data.getContentSpannable() != null) {
                    int size = data.getContentSpannable().length();
                    // Text over 500 characters is set 50 ms later through the view's handler, so
                    // this bind returns first; 600 characters are deferred, 300 are set at once,
                    // and without a handler the text is always set directly.
                    if (v.getHandler() != null && size > 500) {
                        v.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                textView.setText(data.getContentSpannable());
                            }
                        }, 50);
                    } else {
                        textView.setText(data.getContentSpannable());
                    }
                }
                // Link taps go first to the behaviour listener, or only if that is absent to the
                // click listener; a true from the one consulted ends handling.
                holder.message.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
                    public boolean onLinkClick(String link) {
                        boolean intercepted = false;
                        RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                        RongIM.ConversationClickListener listener1 = RongContext.getInstance().getConversationClickListener();

                        if (listener != null) {
                            intercepted = listener.onMessageLinkClick(v.getContext(), link);
                        } else if (listener1 != null) {
                            intercepted = listener1.onMessageLinkClick(v.getContext(), link, data.getMessage());
                        }

                        if (listener != null || listener1 != null) {
                            if (intercepted) {
                                return true;
                            }
                        }

                        // Links starting with "http" in any case, which covers "https", open the
                        // kit's webview action limited to this app's package.
                        String str = link.toLowerCase();
                        if (str.startsWith("http") || str.startsWith("https")) {
                            Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                            intent.setPackage(v.getContext().getPackageName());
                            intent.putExtra("url", link);
                            v.getContext().startActivity(intent);
                            return true;
                        } else {
                            // Reaching here means no listener intercepted, so this returns false.
                            return intercepted;
                        }
                    }
                }));

            }

        } else {
            // Without an extra the message is shown as plain text, with the same bubble,
            // deferred-text and link rules as the fallback above.
            holder.message.setVisibility(View.VISIBLE);
            holder.lin_houseInfo.setVisibility(View.GONE);
            if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                holder.message.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right);
                holder.message.setTextColor(Color.WHITE);
            } else {
                holder.message.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);
                holder.message.setTextColor(holder.defaultTextColors);
            }

            final TextView textView = holder.message;
            if (data.getContentSpannable() != null) {
                int size = data.getContentSpannable().length();
                if (v.getHandler() != null && size > 500) {
                    v.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(data.getContentSpannable());
                        }
                    }, 50);
                } else {
                    textView.setText(data.getContentSpannable());
                }
            }
            holder.message.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
                public boolean onLinkClick(String link) {
                    boolean intercepted = false;
                    RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                    RongIM.ConversationClickListener listener1 = RongContext.getInstance().getConversationClickListener();

                    if (listener != null) {
                        intercepted = listener.onMessageLinkClick(v.getContext(), link);
                    } else if (listener1 != null) {
                        intercepted = listener1.onMessageLinkClick(v.getContext(), link, data.getMessage());
                    }

                    if (listener != null || listener1 != null) {
                        if (intercepted) {
                            return true;
                        }
                    }

                    String str = link.toLowerCase();
                    if (str.startsWith("http") || str.startsWith("https")) {
                        Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                        intent.setPackage(v.getContext().getPackageName());
                        intent.putExtra("url", link);
                        v.getContext().startActivity(intent);
                        return true;
                    } else {
                        return intercepted;
                    }
                }
            }));
        }
    }

    @Override
    public void onItemClick(View view, int position, CustomizeAutoReplyMessage content, UIMessage message) {
    }

    /**
     * Joins the house type, room count and area with the padded str_vertical_space separator,
     * leaving out empty parts; for example type "", room 3 and area "120" give 3 with the bed
     * string, the separator, then 120 with the area string. A room count of 0 and an area of "" or
     * "0" count as empty.
     */
    protected String getHouseTypeText(String house_type, int house_room, String house_area) {
        String nullStr = "";
        String point = StringUtils.addSpaceStr(1) + mContext.getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);
        String houseRoomStr = house_room == 0 ? nullStr : house_room + mContext.getString(R.string.home_page_header_bed);
        String houseAreaStr = "".equals(house_area) || house_area.equals("0") ? nullStr : house_area + mContext.getString(R.string.str_area_square);
        String websiteSign = house_type;
        // With no type, the result is whichever of room and area is present, both joined, or ""
        // when neither is.
        if (websiteSign.equals("")) {
            if (houseRoomStr.equals("")) {//卧*  面*
                websiteSign = houseAreaStr;
            } else if (houseAreaStr.equals("")) {
                websiteSign = houseRoomStr;
            } else {
                websiteSign = houseRoomStr + point + houseAreaStr;
            }
        } else {//户型
            // With a type, it always leads and any present room and area parts follow in that
            // order.
            if (houseRoomStr.equals("")) {//现*  面*
                if (houseAreaStr.equals("")) {
                } else {
                    websiteSign = websiteSign + point + houseAreaStr;
                }
            } else {
                if (houseAreaStr.equals("")) {//卧*  现*
                    websiteSign = websiteSign + point + houseRoomStr;
                } else {
                    websiteSign = websiteSign + point + houseRoomStr + point + houseAreaStr;
                }
            }
        }
        return websiteSign;
    }

    /**
     * Static, so it takes the context explicitly; an area of "0" is dropped and an empty name
     * leaves the area alone, so ("", "500") gives 500 plus the area string and ("Lot A", "0")
     * gives "Lot A".
     */
    public static String getLandAreaText(Context context, String landFullName, String area) {
        String nullStr = "";
        String sign = "";
        String space = StringUtils.addSpaceStr(1) + context.getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);

        if (TextUtils.isEmpty(landFullName)) {
            sign = (area.equals("0") ? nullStr : (area + context.getString(R.string.str_area_square)));
        } else {
            sign = landFullName + (area.equals("0") ? nullStr : (space + area + context.getString(R.string.str_area_square)));
        }
        return sign;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both show the pending text after the increase
     * label; "5" gives the label, a colon, padding and "5%".
     */
    protected String yearUp(String percent) {
        String label = mContext.getString(R.string.str_price_increase) + ":" + StringUtils.addSpaceStr(1);
        if (TextUtils.isEmpty(percent)) {
            label = label + mContext.getString(R.string.str_pending);
            return label;
        } else {
            return label + percent + "%";
        }
    }

    /**
     * Same pattern as yearUp, with the rental income label.
     */
    protected String returnUp(String percent) {
        String label = mContext.getString(R.string.str_rental_income) + ":" + StringUtils.addSpaceStr(1);
        if (TextUtils.isEmpty(percent)) {
            label = label + mContext.getString(R.string.str_pending);
            return label;
        } else {
            return label + percent + "%";
        }
    }

    /**
     * Only the exact string "0" gives the negotiable text; any other price, e.g. "250000", follows
     * the dollar sign and padding unformatted.
     */
    public String getDevPri(String price) {
        if (!price.equals("0")) {
            return "$" + StringUtils.addSpaceStr(1) + price;
        } else {
            return mContext.getString(R.string.houseresource_negotiable);
        }
    }

    /**
     * A price of "0" gets no unit, matching the negotiable text from getDevPri. Unit "4" or "5"
     * uses the each-site string and others the square string; "1" and "4" add a space and
     * str_square_up, so "1" gives square plus up, "4" each-site plus up, "5" each-site alone and
     * "2" square alone.
     */
    public String getDevlmpPrice(String price, String price_unit) {
        if (price.equals("0")) {
            return "";
        } else {
            String str = (price_unit.equals("4") || price_unit.equals("5")) ? mContext.getString(R.string.houseresource_each_stite) : mContext.getString(R.string.str_square);
            if (price_unit.equals("1") || price_unit.equals("4")) {
                str = str + " " + mContext.getString(R.string.str_square_up);
            }
            return str;
        }
    }
}
