/*
 * Renders chat text messages in a conversation list, and picks the layout from the message's extra
 * field. With no extra, it shows a plain text bubble whose links go to registered conversation
 * listeners or an in-app web view. With an extra, the extra is a JSON object whose msgtype selects
 * property cards, a localized auto-reply, a location preview with a static map, or a GIF. newView
 * inflates the row and stores a ViewHolder as its tag, and bindView reads that holder back on
 * every bind, clearing lin_houseInfo before adding new card content. Long-pressing a plain bubble
 * opens a popup that copies the text or sends it to a translation endpoint; the reply arrives on a
 * network thread and is posted back to the text view, which carries the message id as a tag so a
 * row rebound to another message is left alone. The Context kept by newView and the latest popup
 * are shared by bindView, the translation callbacks and the text helpers, so newView must run
 * before bindView.
 */
package com.cydevex.estates.custom.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.bumptech.glide.Glide;
import com.cydevex.estates.R;
import com.cydevex.estates.gson.AutoReplyGson;
import com.cydevex.estates.gson.LocationGson;
import com.cydevex.estates.gson.TextMessgeExtraBean;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2BottomRadius;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2TopRadius;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this provider for TextMessage content, showing the portrait and send progress,
 * aligning rows to a side instead of centering them, and building summaries without the sender
 * name.
 */
@ProviderTag(centerInHorizontal = false, messageContent = TextMessage.class, showPortrait = true, showProgress = true, showSummaryWithName = false)
public class MyTextMessageItemProvider extends TextMessageItemProvider {
    private static final String TAG = "MyTextMessageItemProvider";
    /**
     * Context from the most recent newView call, read by bindView, the popup, the translation
     * callbacks and every instance text helper; it stays null until the first row has been
     * created.
     */
    private Context mContext;
    /**
     * Popup from the latest long-press. Each long-press overwrites it, so the copy, translate and
     * translation-result paths dismiss whichever popup was created last, which is not always the
     * one opened for their row.
     */
    private PopWinLongMore popWinLongMore;

    /**
     * Inflates one row and caches its three views in a ViewHolder stored as the row's tag, which
     * bindView reads back. The inflate passes no parent, so the inflater does not apply the layout
     * root's layout params.
     */
    @Override
    public View newView(final Context context, ViewGroup group) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.my_text_message, null);
        ViewHolder vh = new ViewHolder();
        vh.message = (AutoLinkTextView) view.findViewById(R.id.tv_content);
        vh.lin_houseInfo = (LinearLayout) view.findViewById(R.id.lin_houseInfo);
        vh.lin_main = (LinearLayout) view.findViewById(R.id.lin_main);
        view.setTag(vh);
        return view;
    }

    /**
     * Context-free summary: returns null here, and the Context overload below builds the summary
     * text.
     */
    @Override
    public Spannable getContentSummary(TextMessage data) {
        return null;
    }

    /**
     * Row taps do nothing here; house cards, auto-replies and locations attach their own click
     * listeners in bindView.
     */
    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {

    }

    /**
     * Returns null for a missing message or null content. Otherwise it keeps at most the first 100
     * characters, so a 150-character text keeps characters 0 to 99, runs them through
     * AndroidEmoji.ensure and wraps the result in a SpannableString.
     */
    @Override
    public Spannable getContentSummary(Context context, TextMessage data) {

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
     * Binds one message to a possibly recycled row. The text view is tagged with the message id
     * first, and then the extra decides the layout. A null or empty extra gives the plain bubble
     * with copy/translate long-press and link handling. Otherwise the extra is parsed as JSON with
     * an int msgtype and a string content: values 1 to 4 select card, auto-reply, location or GIF
     * layouts, and any other value gives the plain bubble.
     */
    @Override
    public void bindView(final View v, final int position, TextMessage content, final UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Translation callbacks finish after the row may have been rebound, so they compare this
        // id tag with their own message id before writing into the row.
        holder.message.setTag(R.id.tv_content, data.getMessageId());
        TextMessage textMessage = (TextMessage) data.getContent();
        // Empty extra: plain text bubble. Sent messages use the right bubble with white text, and
        // received ones use the left bubble with the base text color.
        if (textMessage.getExtra() == null || textMessage.getExtra().isEmpty()) {
            holder.message.setVisibility(View.VISIBLE);
            holder.lin_houseInfo.setVisibility(View.GONE);
            if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_right1);
                holder.message.setTextColor(Color.WHITE);
                holder.message.setText(textMessage.getContent());
            } else {
                holder.message.setTextColor(mContext.getResources().getColor(R.color.color_base_1));
                holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
                holder.message.setText(textMessage.getContent());
            }
            // Long-press shows the copy/translate popup through showAsPullUp, anchored to the
            // bubble with zero offsets. The handler returns false, so this listener does not
            // consume the long-click.
            holder.message.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    popWinLongMore = new PopWinLongMore(mContext, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                // Copies the shown text, spans included, through the legacy
                                // android.text.ClipboardManager, then shows a toast and closes the
                                // popup.
                                case R.id.tv_copy:
                                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboard.setText(holder.message.getText());
                                    ToastUtil.showToast(mContext, "复制成功");
                                    popWinLongMore.dismiss();
                                    break;
                                case R.id.tv_translation:
                                    // Starts the network request first, then posts a placeholder
                                    // translation bubble with a visible progress bar into
                                    // lin_houseInfo. The response handlers later clear
                                    // lin_houseInfo and put the result or a failure note in its
                                    // place.
                                    Translation(position, holder.message, holder.lin_houseInfo, holder.lin_main, data);
                                    holder.message.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Inflates a fresh translation layout each time; its
                                            // own lin_main gets the bubble background, while
                                            // holder.lin_main controls which side of the row it
                                            // sits on.
                                            View view = LayoutInflater.from(mContext).inflate(R.layout.my_text_translation_message, null);
                                            LinearLayout linearLayout = view.findViewById(R.id.lin_main);
                                            ProgressBar pb = view.findViewById(R.id.pb);
                                            pb.setVisibility(View.VISIBLE);
                                            // Removes earlier children so a second translation, or
                                            // cards left from an earlier bind of this row, do not
                                            // stack under the bubble.
                                            if (holder.lin_houseInfo.getChildCount() > 0) {
                                                holder.lin_houseInfo.removeAllViews();
                                            }
                                            holder.lin_houseInfo.setVisibility(View.VISIBLE);
                                            AutoLinkTextView tvContent = (AutoLinkTextView) view.findViewById(R.id.tv_content);
                                            // Aligns the row and chooses the right or left
                                            // translation background by message direction, so the
                                            // translation sits on the same side as the original
                                            // bubble.
                                            if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                                                holder.lin_main.setGravity(Gravity.RIGHT);
                                                linearLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right2);
                                            } else {
                                                holder.lin_main.setGravity(Gravity.LEFT);
                                                linearLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left2);
                                            }
                                            holder.lin_houseInfo.addView(view);
                                            // The empty listener makes the container clickable, so
                                            // taps on the translation stop at this container.
                                            holder.lin_houseInfo.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            });
                                            // Closes the popup once the placeholder is in place;
                                            // the response handlers also dismiss it.
                                            popWinLongMore.dismiss();
                                        }
                                    });
                                    break;
                            }
                        }
                    });
                    popWinLongMore.showAsPullUp(v, 0, 0);
                    return false;
                }
            });

            // If a prebuilt content spannable exists, this replaces the plain string set above.
            // Texts longer than 500 characters on an attached row are set 50 ms later through the
            // row's handler, so the bind returns before they are applied. With no handler (row not
            // attached), the text is set immediately.
            TextView tv = holder.message;
            if (data.getContentSpannable() != null) {
                int length = data.getContentSpannable().length();

                // For example, a 600-character spannable on an attached row is applied after the
                // delay, while a 400-character one, or any length on a detached row, is applied at
                // once.
                if (v.getHandler() != null && length > 500) {
                    v.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tv.setText(data.getContentSpannable());
                        }
                    }, 50);
                } else {
                    tv.setText(data.getContentSpannable());
                }
            }

            // Link taps go first to a registered conversation behavior listener, or to a
            // conversation click listener when no behavior listener exists. If neither exists, or
            // the one consulted returns false, links beginning with http open in the in-app web
            // view action, resolved inside this app's package. Any other link is reported as
            // unhandled by returning false.
            holder.message.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
                @Override
                public boolean onLinkClick(String link) {
                    boolean result = false;
                    RongIM.ConversationBehaviorListener behaviorListener = RongContext.getInstance().getConversationBehaviorListener();
                    RongIM.ConversationClickListener clickListener = RongContext.getInstance().getConversationClickListener();
                    if (behaviorListener != null) {
                        result = behaviorListener.onMessageLinkClick(v.getContext(), link);
                    } else {
                        if (clickListener != null) {
                            result = clickListener.onMessageLinkClick(v.getContext(), link, data.getMessage());
                        }
                    }
                    if ((behaviorListener != null || clickListener != null) && result) {
                        return true;
                    } else {
                        // The lowercase copy is used only for the scheme test; the intent carries
                        // the link exactly as received.
                        String str = link.toLowerCase();
                        if (str.startsWith("http") || str.startsWith("https")) {
                            Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                            intent.setPackage(v.getContext().getPackageName());
                            intent.putExtra("url", link);
                            v.getContext().startActivity(intent);
                            return true;
                        }
                    }
                    return false;
                }
            }));
        } else {
            // Non-empty extra: the text view is hidden and lin_houseInfo hosts a layout chosen by
            // msgtype. getInt and getString throw when msgtype or content is missing, which sends
            // the bind to the plain-text fallback in the outer catch.
            holder.message.setVisibility(View.GONE);
            holder.lin_houseInfo.setVisibility(View.VISIBLE);
            try {
                JSONObject object = new JSONObject(textMessage.getExtra());
                // JSONObject.getInt also accepts a numeric string, so a msgtype of "1" selects the
                // same branch as 1.
                int msgtype = object.getInt("msgtype");
                String content1 = object.getString("content");
                // msgtype 1: content is itself a JSON array of house cards, decoded by Gson into
                // TextMessgeExtraBean objects. One item_housecard view is added per element, in
                // array order.
                if (1 == msgtype) {
                    Type type = new TypeToken<List<TextMessgeExtraBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // Gson returns null for null or empty JSON text, and the check below treats
                    // that the same as an empty list.
                    List<TextMessgeExtraBean> textMessgeExtraBeanList = gson.fromJson(content1, type);
                    if (null != textMessgeExtraBeanList && textMessgeExtraBeanList.size() > 0) {
                        // Removes cards or translation bubbles left by an earlier bind of this
                        // recycled row.
                        if (holder.lin_houseInfo.getChildCount() > 0) {
                            holder.lin_houseInfo.removeAllViews();
                        }
                        for (final TextMessgeExtraBean textMessgeExtraBean : textMessgeExtraBeanList) {
                            // The card's own site key decides the price layout for isProperty "1"
                            // cards; the click handler reads it again from the bean.
                            String site_key = textMessgeExtraBean.getSite_key();
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_housecard, null);
                            GlideFrameLayout2TopRadius imageView = view.findViewById(R.id.item_img);
                            TextView item_label_text = view.findViewById(R.id.item_label_text);
                            ImageView vvr = view.findViewById(R.id.iv_vvr);
                            TextView item_title_text = view.findViewById(R.id.item_title_text);
                            TextView item_d1 = (TextView) view.findViewById(R.id.item_d1);
                            LinearLayout lin_m = view.findViewById(R.id.lin_m);
                            TextView item_d2 = (TextView) view.findViewById(R.id.item_d2);
                            TextView item_price_currency_text = (TextView) view.findViewById(R.id.item_price_currency_text);
                            TextView item_price_text = (TextView) view.findViewById(R.id.item_price_text);
                            TextView item_price_type_text = (TextView) view.findViewById(R.id.item_price_type_text);
                            // isProperty "1" cards show a colored label, image, badge, title and
                            // price, and hide both detail lines and lin_m. getIsProperty,
                            // getIs_video and getIs_vr have equals called on them, so a null value
                            // throws and the bind falls back to plain text.
                            if (textMessgeExtraBean.getIsProperty().equals("1")) {
                                int color = 0;
                                // A null or empty tag color becomes 0. Otherwise the value is
                                // parsed as a decimal int, so a non-numeric value throws
                                // NumberFormatException and the whole bind falls back to plain
                                // text.
                                if (!(textMessgeExtraBean.getMain_tag_color() == null || textMessgeExtraBean.getMain_tag_color().isEmpty())) {
                                    color = Integer.parseInt(textMessgeExtraBean.getMain_tag_color());
                                }
                                ViewShowUtil.setLabel(mContext, textMessgeExtraBean.getMain_tag(), color, item_label_text);
                                // Image load exceptions are printed and skipped, so the rest of
                                // the card is still filled.
                                try {
                                    GlideUtils.loadTargetImg2(mContext, textMessgeExtraBean.getHouse_img(), imageView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Media badge: video alone shows the play icon, VR with or without
                                // video shows the VR icon, and neither hides the badge. For
                                // example, is_video "1" with is_vr "1" gives the VR icon.
                                if (textMessgeExtraBean.getIs_video().equals("1") || textMessgeExtraBean.getIs_vr().equals("1")) {
                                    vvr.setVisibility(View.VISIBLE);
                                    if (textMessgeExtraBean.getIs_video().equals("1") && !textMessgeExtraBean.getIs_vr().equals("1")) {
                                        vvr.setImageResource(R.mipmap.icon_gray_play);
                                    } else {
                                        vvr.setImageResource(R.mipmap.icon_gray_vr);
                                    }
                                } else {
                                    vvr.setVisibility(View.GONE);
                                }
                                item_title_text.setText(textMessgeExtraBean.getHouse_name());
                                // A non-null site key other than "znz" uses the price layout
                                // below; a null key or "znz" uses the else branch.
                                if (null != site_key && !site_key.equals("znz")) {
                                    // The percent sign is stripped from years_recent_gain because
                                    // the helper appends its own, so "5%" becomes "5" and is shown
                                    // as "<label>: 5%". This detail line is hidden further down.
                                    item_d1.setText(DownaymentpRatio(textMessgeExtraBean.getYears_recent_gain().replace("%", "")));
                                    // For AED or kyats the amount comes first: price plus unit
                                    // goes in the first field and the currency code in the second.
                                    // Other currencies are prefixed instead, so currency "$" with
                                    // price "150,000" gives "$150,000", and the unit goes in the
                                    // second field.
                                    if (textMessgeExtraBean.getCurrency() != null && (textMessgeExtraBean.getCurrency().equals("AED") || textMessgeExtraBean.getCurrency().equals("kyats"))) {
                                        item_price_currency_text.setText(textMessgeExtraBean.getPrice() + textMessgeExtraBean.getPrice_unit());
                                        item_price_text.setText(textMessgeExtraBean.getCurrency());
                                    } else {
                                        item_price_currency_text.setText(textMessgeExtraBean.getCurrency() + textMessgeExtraBean.getPrice());
                                        item_price_text.setText(textMessgeExtraBean.getPrice_unit());
                                    }
                                } else {
                                    item_d1.setText(yearUp(textMessgeExtraBean.getYears_recent_gain().replace("%", "")));
                                    item_price_text.setText(textMessgeExtraBean.getPrice());
                                    // An empty price shows the pending string in the currency
                                    // field and clears the type field; item_price_text keeps the
                                    // empty price.
                                    if (textMessgeExtraBean.getPrice().isEmpty()) {
                                        item_price_type_text.setText("");
                                        item_price_currency_text.setText(mContext.getString(R.string.str_pending));
                                    } else {
                                        item_price_currency_text.setText(textMessgeExtraBean.getCurrency());
                                        item_price_type_text.setText(textMessgeExtraBean.getPrice_unit());
                                    }
                                }
                                // rent_return is stripped of "%" and formatted like the other
                                // details, then both detail lines and lin_m are hidden for this
                                // card kind.
                                item_d2.setText(returnUp(textMessgeExtraBean.getRent_return().replace("%", "")));
                                item_d1.setVisibility(View.GONE);
                                item_d2.setVisibility(View.GONE);
                                lin_m.setVisibility(View.GONE);
                            } else {
                                // Other card kinds get no label, but the same image loading and
                                // media badge rules as above.
                                try {
                                    GlideUtils.loadTargetImg2(mContext, textMessgeExtraBean.getHouse_img(), imageView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (textMessgeExtraBean.getIs_video().equals("1") || textMessgeExtraBean.getIs_vr().equals("1")) {
                                    vvr.setVisibility(View.VISIBLE);
                                    if (textMessgeExtraBean.getIs_video().equals("1") && !textMessgeExtraBean.getIs_vr().equals("1")) {
                                        vvr.setImageResource(R.mipmap.icon_gray_play);
                                    } else {
                                        vvr.setImageResource(R.mipmap.icon_gray_vr);
                                    }
                                } else {
                                    vvr.setVisibility(View.GONE);
                                }
                                item_title_text.setText(textMessgeExtraBean.getHouse_name());
                                // Kind "2" hides lin_m. Other kinds fill item_d1 with the land
                                // area for housetype_land, or else with house type, bedroom count
                                // and area, and show lin_m. An empty house_room counts as 0
                                // bedrooms; any other non-integer throws and triggers the
                                // plain-text fallback.
                                if (!(textMessgeExtraBean.getIsProperty().equals("2"))) {
                                    if (textMessgeExtraBean.getConfig_type_name_1().equals("housetype_land")) {
                                        item_d1.setText(getLandAreaText(mContext, "", textMessgeExtraBean.getArea()));
                                    } else {
                                        item_d1.setText(getHouseTypeText(textMessgeExtraBean.getHouse_type(), "".equals(textMessgeExtraBean.getHouse_room()) ? 0 : Integer.parseInt(textMessgeExtraBean.getHouse_room()), textMessgeExtraBean.getArea()));
                                    }
                                    lin_m.setVisibility(View.VISIBLE);
                                } else {
                                    lin_m.setVisibility(View.GONE);
                                }
                                item_d2.setVisibility(View.GONE);
                                // This price layout follows the app's own site key from
                                // PreferenceManager, not the card's site key used for isProperty
                                // "1" cards.
                                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                                    item_price_currency_text.setText(textMessgeExtraBean.getCurrency());
                                    item_price_text.setText(textMessgeExtraBean.getPrice() + textMessgeExtraBean.getPrice_unit());
                                } else {
                                    // AED and kyats put the amount first, the currency code second
                                    // and the unit in the type field. Other currencies prefix the
                                    // amount, put the unit second and clear the type field.
                                    if (textMessgeExtraBean.getCurrency() != null && (textMessgeExtraBean.getCurrency().equals("AED") || textMessgeExtraBean.getCurrency().equals("kyats"))) {
                                        item_price_currency_text.setText(textMessgeExtraBean.getPrice());
                                        item_price_text.setText(textMessgeExtraBean.getCurrency());
                                        item_price_type_text.setText(textMessgeExtraBean.getPrice_unit());
                                    } else {
                                        item_price_currency_text.setText(textMessgeExtraBean.getCurrency() + textMessgeExtraBean.getPrice());
                                        item_price_text.setText(textMessgeExtraBean.getPrice_unit());
                                        item_price_type_text.setText("");
                                    }
                                }
                            }
                            // Tapping a card depends on its site key. When it equals the app's
                            // key, isProperty "2" posts an intent_house_info event with the id and
                            // code 318, and other kinds post the href with code 301. A different
                            // non-empty key does nothing. A null or empty key opens the href
                            // through WebViewIntent.
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (textMessgeExtraBean.getSite_key() != null && !textMessgeExtraBean.getSite_key().equals("")) {
                                        if (textMessgeExtraBean.getSite_key().equals(PreferenceManager.getInstance().getSiteKey())) {
                                            if (!textMessgeExtraBean.getIsProperty().equals("2")) {
                                                EventBus.getDefault().post(new MessageEvent("intent_house_info", textMessgeExtraBean.getHref(), 301));
                                            } else {
                                                EventBus.getDefault().post(new MessageEvent("intent_house_info", String.valueOf(textMessgeExtraBean.getId()), 318));
                                            }
                                        }
                                    } else {
                                        WebViewIntent.intentUrl2(mContext, textMessgeExtraBean.getHref());
                                    }
                                }
                            });
                            // Cards are stacked vertically in lin_houseInfo over a transparent
                            // background instead of a chat bubble.
                            holder.lin_houseInfo.addView(view);
                            holder.lin_houseInfo.setBackgroundResource(R.color.transparent);
                        }
                    } else {
                        // An empty or null card list throws; the outer catch turns this into the
                        // plain text bubble.
                        throw new IllegalStateException("No house cards in extra");
                    }
                } else if (2 == msgtype) {
                    try {
                        AutoReplyGson autoReplyGson = new Gson().fromJson(content1, AutoReplyGson.class);
                        if (null != autoReplyGson) {
                            holder.message.setVisibility(View.GONE);
                            holder.lin_houseInfo.setVisibility(View.VISIBLE);
                            if (holder.lin_houseInfo.getChildCount() > 0) {
                                holder.lin_houseInfo.removeAllViews();
                            }
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_autoreply, null);
                            AutoLinkTextView tvContent = (AutoLinkTextView) view.findViewById(R.id.tv_content);
                            // The app language selects the text: "kh" and "cn" use their own
                            // fields, and any other value uses en.
                            String appLanguage = PreferenceManager.getInstance().getAppLanguage();
                            if (appLanguage.equals("kh")) {
                                tvContent.setText(autoReplyGson.getKh());
                            } else if (appLanguage.equals("cn")) {
                                tvContent.setText(autoReplyGson.getCn());
                            } else {
                                tvContent.setText(autoReplyGson.getEn());
                            }
                            // Tapping the auto-reply posts a call event with an empty payload and
                            // code 302.
                            holder.lin_houseInfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    EventBus.getDefault().post(new MessageEvent("call", "", 302));
                                }
                            });
                            holder.lin_houseInfo.addView(view);
                            // The auto-reply always uses the received-bubble background, whatever
                            // the message direction.
                            holder.lin_houseInfo.setBackgroundResource(R.drawable.rc_ic_bubble_left);
                        } else {
                            // A null decode result, for example from JSON null content, shows the
                            // text view in received-bubble style instead.
                            holder.message.setVisibility(View.VISIBLE);
                            holder.lin_houseInfo.setVisibility(View.GONE);
                            holder.message.setTextColor(mContext.getResources().getColor(R.color.color_base_1));
                            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.message.setVisibility(View.VISIBLE);
                        holder.lin_houseInfo.setVisibility(View.GONE);
                        holder.message.setTextColor(mContext.getResources().getColor(R.color.color_base_1));
                        holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
                    }
                } else if (3 == msgtype) {
                    // msgtype 3: content is a location object with name, address, and latitude and
                    // longitude as strings. A null decode result adds no card.
                    LocationGson locationGson = new Gson().fromJson(content1, LocationGson.class);
                    if (null != locationGson) {
                        holder.message.setVisibility(View.GONE);
                        holder.lin_houseInfo.setVisibility(View.VISIBLE);
                        if (holder.lin_houseInfo.getChildCount() > 0) {
                            holder.lin_houseInfo.removeAllViews();
                        }
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location, null);
                        GlideFrameLayout2BottomRadius imageView = (GlideFrameLayout2BottomRadius) view.findViewById(R.id.item_img);
                        TextView item_d1 = view.findViewById(R.id.item_d1);
                        TextView item_d2 = view.findViewById(R.id.item_d2);
                        item_d1.setText(locationGson.getName());
                        item_d2.setText(locationGson.getAddress());
                        // Coordinates are parsed from strings, so a non-numeric value throws into
                        // the outer catch. They are then converted from the COMMON coordinate type
                        // with the map SDK's CoordinateConverter before the map URL is built.
                        LatLng latLng = new LatLng(Double.parseDouble(locationGson.getLatitude()), Double.parseDouble(locationGson.getLongitude()));
                        CoordinateConverter converter = new CoordinateConverter()
                                .from(CoordinateConverter.CoordType.COMMON)
                                .coord(latLng);
                        LatLng desLatLng = converter.convert();
                        // Requests an 800 by 800 static map at zoom 18, with the center written
                        // longitude first; latitude 11.55 and longitude 104.92 give
                        // center=104.92,11.55 after conversion.
                        GlideUtils.loadTargetImg3(mContext, "http://api.map.baidu.com/"
                                + "staticimage?width=" + 800 + "&height=" + 800 + "&zoom=" + 18 + "&center=" + desLatLng.longitude + "," + desLatLng.latitude, imageView);
                        holder.lin_houseInfo.addView(view);
                        // Location previews use the bg_im_card background instead of a chat
                        // bubble.
                        holder.lin_houseInfo.setBackgroundResource(R.drawable.bg_im_card);
                        // Tapping the location posts a location event carrying the raw content
                        // JSON with code 303, so the receiver parses the coordinates itself.
                        holder.lin_houseInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBus.getDefault().post(new MessageEvent("location", content1, 303));
                            }
                        });
                    }
                } else {
                    // msgtype 4: content is a GIF URL.
                    if (4 == msgtype) {
                        holder.message.setVisibility(View.GONE);
                        holder.lin_houseInfo.setVisibility(View.VISIBLE);
                        if (holder.lin_houseInfo.getChildCount() > 0) {
                            holder.lin_houseInfo.removeAllViews();
                        }
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gif, null);
                        ImageView gif = (ImageView) view.findViewById(R.id.item_img);
                        LinearLayout item_house_linear = view.findViewById(R.id.item_house_linear);
                        // Glide loads the URL as an animated GIF, showing img_default while
                        // loading and on error.
                        Glide.with(mContext).asGif().load(content1).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(gif);
                        // Only the inner row's gravity follows direction here: right for sent
                        // messages, left for received ones.
                        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                            item_house_linear.setGravity(Gravity.RIGHT);
                        } else {
                            item_house_linear.setGravity(Gravity.LEFT);
                        }
                        holder.lin_houseInfo.addView(view);
                    } else {
                        // Any other msgtype renders the same plain bubble and link handling as an
                        // empty extra, but this branch attaches no long-press popup.
                        holder.message.setVisibility(View.VISIBLE);
                        holder.lin_houseInfo.setVisibility(View.GONE);
                        holder.message.setText(textMessage.getContent());
                        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_right1);
                            holder.message.setTextColor(Color.WHITE);
                        } else {
                            holder.message.setTextColor(mContext.getResources().getColor(R.color.color_base_1));
                            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
                        }
                        TextView tv = holder.message;
                        if (data.getContentSpannable() != null) {
                            int length = data.getContentSpannable().length();
                            if (v.getHandler() != null && length > 500) {
                                v.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv.setText(data.getContentSpannable());
                                    }
                                }, 50);
                            } else {
                                tv.setText(data.getContentSpannable());
                            }
                        }
                        holder.message.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
                            @Override
                            public boolean onLinkClick(String link) {
                                boolean result = false;
                                RongIM.ConversationBehaviorListener behaviorListener = RongContext.getInstance().getConversationBehaviorListener();
                                RongIM.ConversationClickListener clickListener = RongContext.getInstance().getConversationClickListener();
                                if (behaviorListener != null) {
                                    result = behaviorListener.onMessageLinkClick(v.getContext(), link);
                                } else {
                                    if (clickListener != null) {
                                        result = clickListener.onMessageLinkClick(v.getContext(), link, data.getMessage());
                                    }
                                }
                                if ((behaviorListener != null || clickListener != null) && result) {
                                    return true;
                                } else {
                                    String str = link.toLowerCase();
                                    if (str.startsWith("http") || str.startsWith("https")) {
                                        Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                                        intent.setPackage(v.getContext().getPackageName());
                                        intent.putExtra("url", link);
                                        v.getContext().startActivity(intent);
                                        return true;
                                    }
                                }
                                return false;
                            }
                        }));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.message.setVisibility(View.VISIBLE);
                holder.lin_houseInfo.setVisibility(View.GONE);
                holder.message.setText(textMessage.getContent());
                if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                    holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_right1);
                    holder.message.setTextColor(Color.WHITE);
                } else {
                    holder.message.setTextColor(mContext.getResources().getColor(R.color.color_base_1));
                    holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
                }
                TextView tv = holder.message;
                if (data.getContentSpannable() != null) {
                    int length = data.getContentSpannable().length();
                    if (v.getHandler() != null && length > 500) {
                        v.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv.setText(data.getContentSpannable());
                            }
                        }, 50);
                    } else {
                        tv.setText(data.getContentSpannable());
                    }
                }
                holder.message.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
                    @Override
                    public boolean onLinkClick(String link) {
                        boolean result = false;
                        RongIM.ConversationBehaviorListener behaviorListener = RongContext.getInstance().getConversationBehaviorListener();
                        RongIM.ConversationClickListener clickListener = RongContext.getInstance().getConversationClickListener();
                        if (behaviorListener != null) {
                            result = behaviorListener.onMessageLinkClick(v.getContext(), link);
                        } else {
                            if (clickListener != null) {
                                result = clickListener.onMessageLinkClick(v.getContext(), link, data.getMessage());
                            }
                        }
                        if ((behaviorListener != null || clickListener != null) && result) {
                            return true;
                        } else {
                            String str = link.toLowerCase();
                            if (str.startsWith("http") || str.startsWith("https")) {
                                Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                                intent.setPackage(v.getContext().getPackageName());
                                intent.putExtra("url", link);
                                v.getContext().startActivity(intent);
                                return true;
                            }
                        }
                        return false;
                    }
                }));
            }
        }
    }

    /**
     * Sends the bubble's current text to the translation endpoint and renders the outcome into
     * linearLayout under the bubble. The request runs asynchronously on OkHttp's dispatcher with
     * 10 s connect and write timeouts and a 20 s read timeout, so the method returns at once.
     * Connection failures, non-JSON bodies and any status other than 1 go to
     * showTranslationFailed; status 1 shows the data string.
     */
    private void Translation(int positon, final TextView texView, final LinearLayout linearLayout, final LinearLayout main, final UIMessage uiMessage) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // built as a JSON object so quotes and line breaks in the message are escaped
        JsonObject requestJson = new JsonObject();
        // The server receives the app language setting as target_language.
        requestJson.addProperty("target_language", PreferenceManager.getInstance().getAppLanguage());
        // source_text is read from the view at call time, so it is whatever text the bubble shows
        // when Translate is tapped.
        requestJson.addProperty("source_text", String.valueOf(texView.getText()));
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                requestJson.toString());

        String languaget = PreferenceManager.getInstance().getAppLanguage();
        CharSequence charSequencet = texView.getText();


        // POSTs the JSON body to BaseService.BASE_URL_DEVELOP joined with the getTranslateContent
        // path.
        Request request = new Request.Builder()
                .url(BaseService.BASE_URL_DEVELOP + BaseService.getTranslateContent)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // Both callbacks run on an OkHttp background thread, so every view change below is posted
        // through texView instead of being made here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("连接失败");
                showTranslationFailed(texView, linearLayout, main, uiMessage);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once as a string and is expected to be an object with an int
                // status and, on status 1, a string data.
                String res = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        final String data = jsonObject.getString("data");
                        texView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The tag set in bindView is an Integer, and Integer.equals
                                // compares values. A row now showing another message is therefore
                                // left untouched, and only the popup is closed.
                                if (!Integer.valueOf(uiMessage.getMessageId()).equals(texView.getTag(R.id.tv_content))) {
                                    popWinLongMore.dismiss();
                                    return;
                                }
                                View view = LayoutInflater.from(mContext).inflate(R.layout.my_text_translation_message, null);
                                LinearLayout ll = view.findViewById(R.id.lin_main);
                                // Replaces the progress placeholder or an earlier translation in
                                // the same container.
                                if (linearLayout.getChildCount() > 0) {
                                    linearLayout.removeAllViews();
                                }
                                linearLayout.setVisibility(View.VISIBLE);
                                AutoLinkTextView tvContent = (AutoLinkTextView) view.findViewById(R.id.tv_content);
                                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                                    main.setGravity(Gravity.RIGHT);
                                    ll.setBackgroundResource(R.drawable.rc_ic_bubble_right2);
                                } else {
                                    main.setGravity(Gravity.LEFT);
                                    ll.setBackgroundResource(R.drawable.rc_ic_bubble_left2);
                                }
                                tvContent.setText(data);
                                linearLayout.addView(view);
                                linearLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                                // Posts scroll2bottom with the message id and code 307 after the
                                // row has grown by the translation bubble.
                                EventBus.getDefault().post(new MessageEvent("scroll2bottom", String.valueOf(uiMessage.getMessageId()), 307));
                                popWinLongMore.dismiss();
                            }
                        });
                    } else {
                        showTranslationFailed(texView, linearLayout, main, uiMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showTranslationFailed(texView, linearLayout, main, uiMessage);
                }
            }
        });
    }

    /**
     * Shows the translation-failed string in the same bubble style used for results. Unlike the
     * success path, the popup is dismissed before the message-id check, so it closes even when the
     * row now shows another message.
     */
    private void showTranslationFailed(final TextView texView, final LinearLayout linearLayout, final LinearLayout main, final UIMessage uiMessage) {
        texView.post(new Runnable() {
            @Override
            public void run() {
                popWinLongMore.dismiss();
                if (!Integer.valueOf(uiMessage.getMessageId()).equals(texView.getTag(R.id.tv_content))) {
                    return;
                }
                View view = LayoutInflater.from(mContext).inflate(R.layout.my_text_translation_message, null);
                LinearLayout ll = view.findViewById(R.id.lin_main);
                if (linearLayout.getChildCount() > 0) {
                    linearLayout.removeAllViews();
                }
                linearLayout.setVisibility(View.VISIBLE);
                AutoLinkTextView tvContent = (AutoLinkTextView) view.findViewById(R.id.tv_content);
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    main.setGravity(Gravity.RIGHT);
                    ll.setBackgroundResource(R.drawable.rc_ic_bubble_right2);
                } else {
                    main.setGravity(Gravity.LEFT);
                    ll.setBackgroundResource(R.drawable.rc_ic_bubble_left2);
                }
                tvContent.setText(mContext.getString(R.string.str_translation_failed));
                linearLayout.addView(view);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                EventBus.getDefault().post(new MessageEvent("scroll2bottom", String.valueOf(uiMessage.getMessageId()), 307));
            }
        });
    }

    /**
     * Joins up to three parts with a separator made of str_vertical_space padded by
     * StringUtils.addSpaceStr(1) on each side. The parts are the house type, the bedroom count
     * with its unit when houseroom is non-zero, and the area with its unit when housearea is
     * neither empty nor "0". Empty parts are dropped along with their separators: housetype "", 3
     * rooms and area "120" give rooms + separator + area, and all empty gives "". housetype and
     * housearea must not be null.
     */
    protected String getHouseTypeText(String housetype, int houseroom, String housearea) {
        String dian = StringUtils.addSpaceStr(1) + mContext.getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);
        String rooms = "";
        String areas = "";
        if (houseroom != 0) {
            rooms = houseroom + mContext.getString(R.string.home_page_header_bed);
        }
        if (!"".equals(housearea) && !housearea.equals("0")) {
            areas = housearea + mContext.getString(R.string.str_area_square);
        }
        if (housetype.equals("")) {
            if (rooms.equals("")) {
                housetype = areas;
            } else {
                if (areas.equals("")) {
                    housetype = rooms;
                } else {
                    housetype = rooms + dian + areas;
                }
            }
        } else {
            if (rooms.equals("")) {
                if (!areas.equals("")) {
                    housetype = housetype + dian + areas;
                }
            } else {
                if (areas.equals("")) {
                    housetype = housetype + dian + rooms;
                } else {
                    housetype = housetype + dian + rooms + dian + areas;
                }
            }
        }
        return housetype;
    }

    /**
     * With an empty or null address, area "0" gives "" and any other area gets the square unit, so
     * bindView's call with area "500" returns "500" plus the unit. With an address, the area is
     * appended after the separator unless it is "0". housearea must not be null, and an empty area
     * still gets the unit.
     */
    public static String getLandAreaText(Context context, String address, String housearea) {
        String landTypeText = "";
        if (TextUtils.isEmpty(address)) {
            if (housearea.equals("0")) {
                landTypeText = "";
            } else {
                landTypeText = housearea + context.getString(R.string.str_area_square);
            }
        } else {
            String dian = StringUtils.addSpaceStr(1) + context.getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);
            if (housearea.equals("0")) {
                landTypeText = address;
            } else {
                landTypeText = address + dian + housearea + context.getString(R.string.str_area_square);
            }
        }
        return landTypeText;
    }

    /**
     * 年升值
     */
    protected String yearUp(String years_recent_gain) {
        // Builds the price-increase label, a colon and one space of padding, followed by the
        // pending string for an empty or null value, or by the value and "%", so "8" gives
        // "<label>: 8%".
        String yearUp = mContext.getString(R.string.str_price_increase) + ":" + StringUtils.addSpaceStr(1);
        return TextUtils.isEmpty(years_recent_gain) ? yearUp + mContext.getString(R.string.str_pending) : yearUp + years_recent_gain + "%";
    }

    /**
     * 首付比例
     */
    protected String DownaymentpRatio(String downaymentpRatio) {
        //首付比例
        String downRatio = mContext.getString(R.string.str_detailInfo2) + ":" + StringUtils.addSpaceStr(1);
        // Same shape with the str_detailInfo2 label: an empty or null value gives the pending
        // string, and "30" gives "<label>: 30%".
        return TextUtils.isEmpty(downaymentpRatio) ? (downRatio + mContext.getString(R.string.str_pending)) : (downRatio + downaymentpRatio + "%");
    }

    /**
     * 租金回报
     */
    protected String returnUp(String re) {
        //租金回报
        String str = mContext.getString(R.string.str_rental_income) + ":" + StringUtils.addSpaceStr(1);
        // Same shape with the rental-income label. bindView strips "%" from rent_return before
        // calling, so "6%" ends as "<label>: 6%" without a doubled sign.
        return TextUtils.isEmpty(re) ? (str + mContext.getString(R.string.str_pending)) : (str + re + "%");
    }

    /**
     * Exactly "0" maps to the negotiable string. Any other value, including an empty one, becomes
     * "$", the padding from StringUtils.addSpaceStr(1), and the price. price must not be null.
     */
    public String getDevPri(String price) {
        String pri;
        if (!price.equals("0")) {
            pri = "$" + StringUtils.addSpaceStr(1) + price;
        } else {
            pri = mContext.getString(R.string.houseresource_negotiable);
        }
        return pri;
    }

    /**
     * Unit text for a price: "0" gives "". Otherwise pricetype "4" or "5" starts from the per-site
     * string and any other type from the square string, and types "1" and "4" then append a space
     * and str_square_up. So "4" gives per-site + " " + square-up, and "2" gives the square string
     * alone.
     */
    public String getDevlmpPrice(String price, String pricetype) {
        String devlmpPrice;
        if (price.equals("0")) {
            devlmpPrice = "";
        } else {
            if (pricetype.equals("4") || pricetype.equals("5")) {
                devlmpPrice = mContext.getString(R.string.houseresource_each_stite);
            } else {
                devlmpPrice = mContext.getString(R.string.str_square);
            }
            if (pricetype.equals("1") || pricetype.equals("4")) {
                devlmpPrice = devlmpPrice + " " + mContext.getString(R.string.str_square_up);
            }
        }
        return devlmpPrice;
    }

    /**
     * Row views cached by newView and read on every bind. lin_main is the row whose gravity
     * follows message direction when a translation is shown, message is the text bubble, and
     * lin_houseInfo holds cards, auto-reply, location, GIF or translation content.
     */
    private static class ViewHolder {
        LinearLayout lin_main;
        AutoLinkTextView message;
        LinearLayout lin_houseInfo;
        boolean longClick;
    }
}
