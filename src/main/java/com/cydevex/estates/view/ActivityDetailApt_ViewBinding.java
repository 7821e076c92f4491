/*
 * Connects the views of ActivityDetailApt's layout to the activity's fields and routes their
 * clicks to the activity's single onClick handler. The constructor first lets the base binding do
 * its own lookups. It then finds each required id under the source view, casts it to the field's
 * declared type and assigns it on the target. A view that also takes clicks is kept in a private
 * field of this binding and gets a debouncing listener. unbind reverses all of this once, first
 * nulling the target fields, then detaching and dropping the listeners, and finally delegating to
 * the base binding.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.banner.FlyBanner;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Extends the base activity binding, so one instance covers the views declared by the base
 * activity as well as the ones bound here.
 */
public class ActivityDetailApt_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * The activity being bound. It is non-null from construction until the first unbind, and unbind
   * uses it as the "still bound" marker.
   */
  private ActivityDetailApt target;

  /**
   * Holds the share icon so unbind can detach its listener. The target also holds this view as
   * img_title_right_share, but unbind nulls that field before the listeners are removed.
   */
  private View img_title_right_share_view;

  private View lin_agent2_view;

  private View lin_agent3_view;

  private View item_agent_avatarb_view;

  private View lin_telegram_view;

  private View lin_whatsapp_view;

  private View lin_telegram2_view;

  private View lin_whatsapp2_view;

  private View lin_telegram3_view;

  private View lin_whatsapp3_view;

  private View layout_map_up_newhouse_view;

  /**
   * Views bound only for their click (this field and the ones after it) have no matching field on
   * the target. This private reference is therefore the only way unbind can reach them to clear
   * their listener.
   */
  private View img_back_left_view;

  private View devlmp_chat_layout_view;

  private View devlmp_phone_num_layout_view;

  private View iv_tel_view;

  private View iv_tel2_view;

  private View iv_tel3_view;

  private View iv_im_view;

  private View iv_im2_view;

  private View iv_im3_view;

  private View tv_floor_type_more_view;

  private View lin_agent1_view;

  private View tv_pu6_view;

  private View tv_pu5_view;

  private View tv_pu4_view;

  private View tv_pu3_view;

  private View tv_pu2_view;

  private View tv_pu1_view;

  /**
   * Binds against the activity's whole window tree. getDecorView is read here, so call this only
   * after the activity has set its content view; otherwise the first required lookup throws.
   */
  public ActivityDetailApt_ViewBinding(ActivityDetailApt target) {
    // Delegates to the two-argument constructor, with the decor view as the root that every id is
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains every id listed below. All lookups are required, so one
   * missing id or one view of the wrong type aborts the binding with an IllegalStateException
   * naming the field or method.
   */
  public ActivityDetailApt_ViewBinding(final ActivityDetailApt target, View source) {
    // The base binding runs first and binds its own fields and listeners on the same target and
    // source before any lookup below.
    super(target, source);

    // Stored before any lookup, so the marker is set while the rest of the constructor runs. If a
    // lookup throws, the binding object is never returned, so unbind cannot be reached.
    this.target = target;

    // Reused scratch variable for each view that needs both a field assignment and a listener, or
    // a listener alone.
    View view;
    // The description string is only used in the exception message when the id is absent. It names
    // both the field and onClick, because this view serves both.
    view = Utils.findRequiredView(source, R.id.img_title_right_share, "field 'img_title_right_share' and method 'onClick'");
    // castView checks the found view against ImageView before assigning it. A layout that uses a
    // different widget type under this id fails here rather than later in the activity.
    target.img_title_right_share = Utils.castView(view, R.id.img_title_right_share, "field 'img_title_right_share'", ImageView.class);
    // Kept so unbind can call setOnClickListener(null) on exactly the same view object.
    img_title_right_share_view = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still being handled. The guard is shared across all such listeners, so
    // two rapid taps on different views bound here may yield only one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards the clicked view itself. The activity's
        // onClick has to tell the sources apart, for example by the view's id, since the same
        // method receives all of them.
        target.onClick(p0);
      }
    });
    // From here on, plain fields are bound with findRequiredViewAsType, which performs the lookup
    // and the typed cast in one step and installs no listener.
    target.scrollview_newhouse_detail = Utils.findRequiredViewAsType(source, R.id.scrollview_newhouse_detail, "field 'scrollview_newhouse_detail'", NestedScrollView.class);
    // The field name differs from the layout id (detail_house_new_base_net). The binding depends
    // only on the id, so renaming the field alone would not break the lookup.
    target.netView = Utils.findRequiredViewAsType(source, R.id.detail_house_new_base_net, "field 'netView'", BaseNetView.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.banner_newhousedetail_top = Utils.findRequiredViewAsType(source, R.id.banner_newhousedetail_top, "field 'banner_newhousedetail_top'", FlyBanner.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_house_new_detail_name, "field 'text_name'", TextView.class);
    target.anl_characteristics = Utils.findRequiredViewAsType(source, R.id.anl_characteristics_house_new, "field 'anl_characteristics'", AutoNewLineLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.lin_kfs = Utils.findRequiredViewAsType(source, R.id.lin_kfs, "field 'lin_kfs'", LinearLayout.class);
    target.lin_ldzs = Utils.findRequiredViewAsType(source, R.id.lin_ldzs, "field 'lin_ldzs'", LinearLayout.class);
    target.lin_zfys = Utils.findRequiredViewAsType(source, R.id.lin_zfys, "field 'lin_zfys'", LinearLayout.class);
    target.lin_floor = Utils.findRequiredViewAsType(source, R.id.lin_floor, "field 'lin_floor'", LinearLayout.class);
    target.lin_jznd = Utils.findRequiredViewAsType(source, R.id.lin_jznd, "field 'lin_jznd'", LinearLayout.class);
    target.tv_kfs = Utils.findRequiredViewAsType(source, R.id.tv_kfs, "field 'tv_kfs'", TextView.class);
    target.tv_ldzs = Utils.findRequiredViewAsType(source, R.id.tv_ldzs, "field 'tv_ldzs'", TextView.class);
    target.tv_zfys = Utils.findRequiredViewAsType(source, R.id.tv_zfys, "field 'tv_zfys'", TextView.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.tv_jznd = Utils.findRequiredViewAsType(source, R.id.tv_jznd, "field 'tv_jznd'", TextView.class);
    target.tv_zj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tv_zj'", TextView.class);
    target.tv_payway = Utils.findRequiredViewAsType(source, R.id.tv_payway, "field 'tv_payway'", TextView.class);
    target.tv_fyhx = Utils.findRequiredViewAsType(source, R.id.tv_fyhx, "field 'tv_fyhx'", TextView.class);
    target.tv_zxqk = Utils.findRequiredViewAsType(source, R.id.tv_zxqk, "field 'tv_zxqk'", TextView.class);
    target.tv_fymj = Utils.findRequiredViewAsType(source, R.id.tv_fymj, "field 'tv_fymj'", TextView.class);
    target.tv_zq = Utils.findRequiredViewAsType(source, R.id.tv_zq, "field 'tv_zq'", TextView.class);
    target.tv_gyjs = Utils.findRequiredViewAsType(source, R.id.tv_gyjs, "field 'tv_gyjs'", TextView.class);
    target.tv_yhhd = Utils.findRequiredViewAsType(source, R.id.tv_yhhd, "field 'tv_yhhd'", TextView.class);
    target.lin_zxqk = Utils.findRequiredViewAsType(source, R.id.lin_zxqk, "field 'lin_zxqk'", LinearLayout.class);
    target.lin_payway = Utils.findRequiredViewAsType(source, R.id.lin_payway, "field 'lin_payway'", LinearLayout.class);
    target.lin_yhhd = Utils.findRequiredViewAsType(source, R.id.lin_yhhd, "field 'lin_yhhd'", LinearLayout.class);
    target.layout_housedetail_support = Utils.findRequiredViewAsType(source, R.id.layout_housedetail_support, "field 'layout_housedetail_support'", LinearLayout.class);
    target.layout_housedetail_wyfw = Utils.findRequiredViewAsType(source, R.id.layout_housedetail_wyfw, "field 'layout_housedetail_wyfw'", LinearLayout.class);
    target.recycler_support = Utils.findRequiredViewAsType(source, R.id.recycler_support, "field 'recycler_support'", RecyclerView.class);
    target.recycler_wyfw = Utils.findRequiredViewAsType(source, R.id.recycler_wyfw, "field 'recycler_wyfw'", RecyclerView.class);
    target.lin_agent = Utils.findRequiredViewAsType(source, R.id.lin_agent, "field 'lin_agent'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    // The field tv_time is bound to id tv_agent_time1, and tv_time2 and tv_time3 below follow the
    // same pattern. Changing these ids in the layout means changing the ids passed here, not the
    // field names.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_agent_time1, "field 'tv_time'", TextView.class);
    target.lin_at_1 = Utils.findRequiredViewAsType(source, R.id.lin_at_1, "field 'lin_at_1'", LinearLayout.class);
    target.lin_at_2 = Utils.findRequiredViewAsType(source, R.id.lin_at_2, "field 'lin_at_2'", LinearLayout.class);
    target.lin_at_3 = Utils.findRequiredViewAsType(source, R.id.lin_at_3, "field 'lin_at_3'", LinearLayout.class);
    // lin_agent2 is both a field and a click source. Its description therefore mentions the
    // method, and its listener is tracked in lin_agent2_view.
    view = Utils.findRequiredView(source, R.id.lin_agent2, "field 'lin_agent2' and method 'onClick'");
    target.lin_agent2 = Utils.castView(view, R.id.lin_agent2, "field 'lin_agent2'", LinearLayout.class);
    lin_agent2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_des2 = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'tv_des2'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_agent_time2, "field 'tv_time2'", TextView.class);
    target.item_agent_avatar2 = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar2, "field 'item_agent_avatar2'", RoundedImageView.class);
    target.item_agent_avatar = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar, "field 'item_agent_avatar'", RoundedImageView.class);
    // v_lin1 to v_lin3 use findRequiredView without a type, so they accept any View subclass and
    // the target fields are expected to be plain View.
    target.v_lin1 = Utils.findRequiredView(source, R.id.v_lin1, "field 'v_lin1'");
    target.v_lin2 = Utils.findRequiredView(source, R.id.v_lin2, "field 'v_lin2'");
    target.v_lin3 = Utils.findRequiredView(source, R.id.v_lin3, "field 'v_lin3'");
    view = Utils.findRequiredView(source, R.id.lin_agent3, "field 'lin_agent3' and method 'onClick'");
    target.lin_agent3 = Utils.castView(view, R.id.lin_agent3, "field 'lin_agent3'", LinearLayout.class);
    lin_agent3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.tv_des3 = Utils.findRequiredViewAsType(source, R.id.tv_des3, "field 'tv_des3'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_agent_time3, "field 'tv_time3'", TextView.class);
    target.item_agent_avatar3 = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar3, "field 'item_agent_avatar3'", RoundedImageView.class);
    // The avatar is cast to RoundedImageView from the makeramen library. Its listener is tracked
    // separately from the other agent avatars, which are bound without click handling.
    view = Utils.findRequiredView(source, R.id.item_agent_avatarb, "field 'item_agent_avatarb' and method 'onClick'");
    target.item_agent_avatarb = Utils.castView(view, R.id.item_agent_avatarb, "field 'item_agent_avatarb'", RoundedImageView.class);
    item_agent_avatarb_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_agent_nameb = Utils.findRequiredViewAsType(source, R.id.tv_agent_nameb, "field 'tv_agent_nameb'", TextView.class);
    target.tv_agent_typeb = Utils.findRequiredViewAsType(source, R.id.tv_agent_typeb, "field 'tv_agent_typeb'", TextView.class);
    target.recycler_housetype_pic = Utils.findRequiredViewAsType(source, R.id.recycler_housetype_pic, "field 'recycler_housetype_pic'", RecyclerView.class);
    target.tv_floor_title = Utils.findRequiredViewAsType(source, R.id.tv_floor_title, "field 'tv_floor_title'", TextView.class);
    target.layout_detail_newhouse_typepic = Utils.findRequiredViewAsType(source, R.id.layout_detail_newhouse_typepic, "field 'layout_detail_newhouse_typepic'", LinearLayout.class);
    // fr_ is used exactly as named, both as the field and as the id, and is bound as a
    // FrameLayout.
    target.fr_ = Utils.findRequiredViewAsType(source, R.id.fr_, "field 'fr_'", FrameLayout.class);
    target.lin_third_im1 = Utils.findRequiredViewAsType(source, R.id.lin_third_im1, "field 'lin_third_im1'", LinearLayout.class);
    target.lin_third_im2 = Utils.findRequiredViewAsType(source, R.id.lin_third_im2, "field 'lin_third_im2'", LinearLayout.class);
    target.lin_third_im3 = Utils.findRequiredViewAsType(source, R.id.lin_third_im3, "field 'lin_third_im3'", LinearLayout.class);
    // The six telegram and whatsapp rows (three numbered pairs) follow the same
    // field-plus-listener pattern. Each pair reports through the one onClick method, so that
    // method must tell them apart by view.
    view = Utils.findRequiredView(source, R.id.lin_telegram, "field 'lin_telegram' and method 'onClick'");
    target.lin_telegram = Utils.castView(view, R.id.lin_telegram, "field 'lin_telegram'", LinearLayout.class);
    lin_telegram_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_whatsapp, "field 'lin_whatsapp' and method 'onClick'");
    target.lin_whatsapp = Utils.castView(view, R.id.lin_whatsapp, "field 'lin_whatsapp'", LinearLayout.class);
    lin_whatsapp_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_telegram2, "field 'lin_telegram2' and method 'onClick'");
    target.lin_telegram2 = Utils.castView(view, R.id.lin_telegram2, "field 'lin_telegram2'", LinearLayout.class);
    lin_telegram2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_whatsapp2, "field 'lin_whatsapp2' and method 'onClick'");
    target.lin_whatsapp2 = Utils.castView(view, R.id.lin_whatsapp2, "field 'lin_whatsapp2'", LinearLayout.class);
    lin_whatsapp2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_telegram3, "field 'lin_telegram3' and method 'onClick'");
    target.lin_telegram3 = Utils.castView(view, R.id.lin_telegram3, "field 'lin_telegram3'", LinearLayout.class);
    lin_telegram3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_whatsapp3, "field 'lin_whatsapp3' and method 'onClick'");
    target.lin_whatsapp3 = Utils.castView(view, R.id.lin_whatsapp3, "field 'lin_whatsapp3'", LinearLayout.class);
    lin_whatsapp3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map layout is both a field and a click source. The map widgets bound right after it are
    // plain fields without listeners.
    view = Utils.findRequiredView(source, R.id.layout_map_up_newhouse, "field 'layout_map_up_newhouse' and method 'onClick'");
    target.layout_map_up_newhouse = Utils.castView(view, R.id.layout_map_up_newhouse, "field 'layout_map_up_newhouse'", LinearLayout.class);
    layout_map_up_newhouse_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named mapLinear while the id is map_linear. Only the id passed here matters to
    // the lookup.
    target.mapLinear = Utils.findRequiredViewAsType(source, R.id.map_linear, "field 'mapLinear'", LinearLayout.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.tv_map_titile = Utils.findRequiredViewAsType(source, R.id.tv_map_titile, "field 'tv_map_titile'", TextView.class);
    target.tv_mapaddress = Utils.findRequiredViewAsType(source, R.id.tv_mapaddress, "field 'tv_mapaddress'", TextView.class);
    // Bound for its click only. The description mentions just the method, and the view is never
    // stored on the target, only in img_back_left_view.
    view = Utils.findRequiredView(source, R.id.img_back_left, "method 'onClick'");
    img_back_left_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The devlmp chat and phone layouts are click-only as well. Removing either id from the layout
    // makes construction throw, even though the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.devlmp_chat_layout, "method 'onClick'");
    devlmp_chat_layout_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.devlmp_phone_num_layout, "method 'onClick'");
    devlmp_phone_num_layout_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_tel, iv_tel2 and iv_tel3 are click-only icons that all report through the same onClick.
    // Their ids are distinct from the telegram and whatsapp rows bound above.
    view = Utils.findRequiredView(source, R.id.iv_tel, "method 'onClick'");
    iv_tel_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel2, "method 'onClick'");
    iv_tel2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel3, "method 'onClick'");
    iv_tel3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_im to iv_im3 repeat the click-only pattern. Each one gets its own listener instance,
    // tracked in its own field.
    view = Utils.findRequiredView(source, R.id.iv_im, "method 'onClick'");
    iv_im_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_im2, "method 'onClick'");
    iv_im2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_im3, "method 'onClick'");
    iv_im3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_floor_type_more is click-only. Its view reaches the activity only as the argument of
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_floor_type_more, "method 'onClick'");
    tv_floor_type_more_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_agent1 is wired for clicks but, unlike lin_agent2 and lin_agent3, has no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.lin_agent1, "method 'onClick'");
    lin_agent1_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six tv_pu views are bound from tv_pu6 down to tv_pu1. The order only affects which
    // lookup fails first when several ids are missing.
    view = Utils.findRequiredView(source, R.id.tv_pu6, "method 'onClick'");
    tv_pu6_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu5, "method 'onClick'");
    tv_pu5_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu4, "method 'onClick'");
    tv_pu4_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu3, "method 'onClick'");
    tv_pu3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu2, "method 'onClick'");
    tv_pu2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu1, "method 'onClick'");
    tv_pu1_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases every reference this binding created, so the activity and its views can be collected.
   * It can be called at most once per binding.
   */
  @Override
  public void unbind() {
    // Read into a local so the null check and the field clearing below all act on the same object,
    // even after this.target is reset.
    ActivityDetailApt target = this.target;
    // A second call finds target null and throws. This is how double unbinding is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a call that fails later part-way through still leaves the
    // binding marked as released.
    this.target = null;

    // Nulls the target fields in the same order they were bound. After this point the activity
    // must not touch these fields until it binds again.
    target.img_title_right_share = null;
    target.scrollview_newhouse_detail = null;
    target.netView = null;
    target.lin_bottom = null;
    target.banner_newhousedetail_top = null;
    target.tv_number = null;
    target.text_name = null;
    target.anl_characteristics = null;
    target.tv_price = null;
    target.tv_unit = null;
    target.lin_kfs = null;
    target.lin_ldzs = null;
    target.lin_zfys = null;
    target.lin_floor = null;
    target.lin_jznd = null;
    target.tv_kfs = null;
    target.tv_ldzs = null;
    target.tv_zfys = null;
    target.tv_floor = null;
    target.tv_jznd = null;
    target.tv_zj = null;
    target.tv_payway = null;
    target.tv_fyhx = null;
    target.tv_zxqk = null;
    target.tv_fymj = null;
    target.tv_zq = null;
    target.tv_gyjs = null;
    target.tv_yhhd = null;
    target.lin_zxqk = null;
    target.lin_payway = null;
    target.lin_yhhd = null;
    target.layout_housedetail_support = null;
    target.layout_housedetail_wyfw = null;
    target.recycler_support = null;
    target.recycler_wyfw = null;
    target.lin_agent = null;
    target.tv_name = null;
    target.tv_des = null;
    target.tv_time = null;
    target.lin_at_1 = null;
    target.lin_at_2 = null;
    target.lin_at_3 = null;
    target.lin_agent2 = null;
    target.tv_name2 = null;
    target.tv_des2 = null;
    target.tv_time2 = null;
    target.item_agent_avatar2 = null;
    target.item_agent_avatar = null;
    target.v_lin1 = null;
    target.v_lin2 = null;
    target.v_lin3 = null;
    target.lin_agent3 = null;
    target.tv_name3 = null;
    target.tv_des3 = null;
    target.tv_time3 = null;
    target.item_agent_avatar3 = null;
    target.item_agent_avatarb = null;
    target.tv_agent_nameb = null;
    target.tv_agent_typeb = null;
    target.recycler_housetype_pic = null;
    target.tv_floor_title = null;
    target.layout_detail_newhouse_typepic = null;
    target.fr_ = null;
    target.lin_third_im1 = null;
    target.lin_third_im2 = null;
    target.lin_third_im3 = null;
    target.lin_telegram = null;
    target.lin_whatsapp = null;
    target.lin_telegram2 = null;
    target.lin_whatsapp2 = null;
    target.lin_telegram3 = null;
    target.lin_whatsapp3 = null;
    target.layout_map_up_newhouse = null;
    target.mapLinear = null;
    target.hsv = null;
    target.tv_map_titile = null;
    target.tv_mapaddress = null;

    // Each tracked view has its listener removed before its reference is dropped. Removing it
    // stops a late click from calling onClick on an activity that has already unbound.
    img_title_right_share_view.setOnClickListener(null);
    img_title_right_share_view = null;
    lin_agent2_view.setOnClickListener(null);
    lin_agent2_view = null;
    lin_agent3_view.setOnClickListener(null);
    lin_agent3_view = null;
    item_agent_avatarb_view.setOnClickListener(null);
    item_agent_avatarb_view = null;
    lin_telegram_view.setOnClickListener(null);
    lin_telegram_view = null;
    lin_whatsapp_view.setOnClickListener(null);
    lin_whatsapp_view = null;
    lin_telegram2_view.setOnClickListener(null);
    lin_telegram2_view = null;
    lin_whatsapp2_view.setOnClickListener(null);
    lin_whatsapp2_view = null;
    lin_telegram3_view.setOnClickListener(null);
    lin_telegram3_view = null;
    lin_whatsapp3_view.setOnClickListener(null);
    lin_whatsapp3_view = null;
    layout_map_up_newhouse_view.setOnClickListener(null);
    layout_map_up_newhouse_view = null;
    // The click-only views are reachable solely through these private fields. If a field were
    // nulled without detaching first, its listener would stay attached to the view.
    img_back_left_view.setOnClickListener(null);
    img_back_left_view = null;
    devlmp_chat_layout_view.setOnClickListener(null);
    devlmp_chat_layout_view = null;
    devlmp_phone_num_layout_view.setOnClickListener(null);
    devlmp_phone_num_layout_view = null;
    iv_tel_view.setOnClickListener(null);
    iv_tel_view = null;
    iv_tel2_view.setOnClickListener(null);
    iv_tel2_view = null;
    iv_tel3_view.setOnClickListener(null);
    iv_tel3_view = null;
    iv_im_view.setOnClickListener(null);
    iv_im_view = null;
    iv_im2_view.setOnClickListener(null);
    iv_im2_view = null;
    iv_im3_view.setOnClickListener(null);
    iv_im3_view = null;
    tv_floor_type_more_view.setOnClickListener(null);
    tv_floor_type_more_view = null;
    lin_agent1_view.setOnClickListener(null);
    lin_agent1_view = null;
    tv_pu6_view.setOnClickListener(null);
    tv_pu6_view = null;
    tv_pu5_view.setOnClickListener(null);
    tv_pu5_view = null;
    tv_pu4_view.setOnClickListener(null);
    tv_pu4_view = null;
    tv_pu3_view.setOnClickListener(null);
    tv_pu3_view = null;
    tv_pu2_view.setOnClickListener(null);
    tv_pu2_view = null;
    tv_pu1_view.setOnClickListener(null);
    tv_pu1_view = null;

    // The base binding is released last, after every field and listener owned by this subclass has
    // been cleared.
    super.unbind();
  }
}
