/*
 * Binds the detail screen's views into fields of an ActivityDetailHouseNew and routes the clicks
 * of seven views to its onClick. The constructor first lets the base binding bind its own views,
 * then looks up each id in the source view, stores the typed view in the target field, and keeps
 * every clickable view in a field of its own. unbind() reverses this: it clears the target fields,
 * detaches the seven listeners, and then clears the base binding. The target is held until
 * unbind(), which marks the binding as used.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cydevex.estates.R;
import com.cydevex.estates.banner.FlyBanner;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.cydevex.estates.widget.dwidget.BaseNetView;

/**
 * Binds ActivityDetailHouseNew's views and clicks. unbind() may run only once.
 */
public class ActivityDetailHouseNew_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; set to null by unbind(), which is how a second unbind() is
   * detected.
   */
  private ActivityDetailHouseNew target;

  /**
   * The seven views below keep a click listener. They are held here so unbind() can detach it even
   * from the two views that have no field on the target.
   */
  private View viewDevlmpPhoneNumLayout;
  private View viewDevlmpChatLayout;
  private View viewLayoutMapUpNewhouse;
  private View viewImgTitleRightShare;
  private View viewIvFind;
  private View viewImgBackLeft;
  private View viewImgTitleRight;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window's
   * hierarchy.
   */
  public ActivityDetailHouseNew_ViewBinding(ActivityDetailHouseNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDetailHouseNew_ViewBinding(final ActivityDetailHouseNew target, View source) {
    // The base binding runs first, so base-class views are bound before the ones below, and they
    // are released last in unbind().
    super(target, source);

    this.target = target;

    // Reused for each view that has both a field and a click listener: found once, then cast,
    // stored and given its listener.
    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view is not of the given class. A layout without this id therefore cannot open the
    // screen.
    target.scrollview_newhouse_detail = Utils.findRequiredViewAsType(source, R.id.scrollview_newhouse_detail, "field 'scrollview_newhouse_detail'", ScrollView.class);
    target.fr = Utils.findRequiredViewAsType(source, R.id.fr, "field 'fr'", FrameLayout.class);
    target.banner_newhousedetail_top = Utils.findRequiredViewAsType(source, R.id.banner_newhousedetail_top, "field 'banner_newhousedetail_top'", FlyBanner.class);
    // The description names both the field and the handler, so a missing id is reported for both
    // of them.
    view = Utils.findRequiredView(source, R.id.devlmp_phone_num_layout, "field 'layout_detail_newhouse_phone' and method 'onClick'");
    // castView checks the view's type only after the lookup, so the same View object is both the
    // field and the click source.
    target.layout_detail_newhouse_phone = Utils.castView(view, R.id.devlmp_phone_num_layout, "field 'layout_detail_newhouse_phone'", LinearLayout.class);
    viewDevlmpPhoneNumLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same onClick(View), so the target has to tell the views
        // apart by the view it is given, for example by its id.
        target.onClick(p0);
      }
    });
    // Chat entry: same find, cast, keep and listen steps as the phone layout above.
    view = Utils.findRequiredView(source, R.id.devlmp_chat_layout, "field 'chatLayout' and method 'onClick'");
    target.chatLayout = Utils.castView(view, R.id.devlmp_chat_layout, "field 'chatLayout'", LinearLayout.class);
    viewDevlmpChatLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the map layout, views are only stored in fields and get no listener, so
    // unbind() needs nothing but to clear them.
    target.layout_detail_newhouse_characteristics = Utils.findRequiredViewAsType(source, R.id.layout_detail_newhouse_characteristics, "field 'layout_detail_newhouse_characteristics'", LinearLayout.class);
    target.layout_detail_newhouse_support = Utils.findRequiredViewAsType(source, R.id.layout_detail_newhouse_support, "field 'layout_detail_newhouse_support'", LinearLayout.class);
    target.text_house_new_detail_name = Utils.findRequiredViewAsType(source, R.id.text_house_new_detail_name, "field 'text_house_new_detail_name'", TextView.class);
    target.text_house_new_detail_address = Utils.findRequiredViewAsType(source, R.id.text_house_new_detail_address, "field 'text_house_new_detail_address'", TextView.class);
    target.text_house_detail_price = Utils.findRequiredViewAsType(source, R.id.text_house_detail_price, "field 'text_house_detail_price'", TextView.class);
    target.text_house_new_detail_unit = Utils.findRequiredViewAsType(source, R.id.text_house_new_detail_unit, "field 'text_house_new_detail_unit'", TextView.class);
    target.text_housenew_detail_developation_value = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_value, "field 'text_housenew_detail_developation_value'", TextView.class);
    target.text_housenew_detail_hx_value = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_hx_value, "field 'text_housenew_detail_hx_value'", TextView.class);
    target.text_housenew_detail_finish_time_value = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_finish_time_value, "field 'text_housenew_detail_finish_time_value'", TextView.class);
    target.text_housenew_detail_structure_value = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_structure_value, "field 'text_housenew_detail_structure_value'", TextView.class);
    target.text_housenew_detail_floor_value = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_floor_value, "field 'text_housenew_detail_floor_value'", TextView.class);
    target.text_housenew_detail_parking_value = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_parking_value, "field 'text_housenew_detail_parking_value'", TextView.class);
    target.text_housenew_detail_developation = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation, "field 'text_housenew_detail_developation'", TextView.class);
    target.text_housenew_detail_hx = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_hx, "field 'text_housenew_detail_hx'", TextView.class);
    target.text_housenew_detail_finish_time = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_finish_time, "field 'text_housenew_detail_finish_time'", TextView.class);
    target.text_housenew_detail_structure = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_structure, "field 'text_housenew_detail_structure'", TextView.class);
    target.text_housenew_detail_floor = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_floor, "field 'text_housenew_detail_floor'", TextView.class);
    target.text_housenew_detail_parking = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_parking, "field 'text_housenew_detail_parking'", TextView.class);
    target.anl_characteristics_house_new = Utils.findRequiredViewAsType(source, R.id.anl_characteristics_house_new, "field 'anl_characteristics_house_new'", AutoNewLineLayout.class);
    target.text_description_detail_title = Utils.findRequiredViewAsType(source, R.id.text_description_detail_title, "field 'text_description_detail_title'", TextView.class);
    target.text_description_detail_infos_house_new = Utils.findRequiredViewAsType(source, R.id.text_description_detail_infos_house_new, "field 'text_description_detail_infos_house_new'", TextView.class);
    target.text_description_detail_info_more = Utils.findRequiredViewAsType(source, R.id.text_description_detail_info_more, "field 'text_description_detail_info_more'", TextView.class);
    target.recycler_housetype_pic = Utils.findRequiredViewAsType(source, R.id.recycler_housetype_pic, "field 'recycler_housetype_pic'", RecyclerView.class);
    target.layout_detail_newhouse_typepic = Utils.findRequiredViewAsType(source, R.id.layout_detail_newhouse_typepic, "field 'layout_detail_newhouse_typepic'", LinearLayout.class);
    target.recycler_house_new_feature = Utils.findRequiredViewAsType(source, R.id.recycler_house_new_feature, "field 'recycler_house_new_feature'", RecyclerView.class);
    // The map layout above the map view is clickable. The MapView bound after it is only stored.
    view = Utils.findRequiredView(source, R.id.layout_map_up_newhouse, "field 'layout_map_up_newhouse' and method 'onClick'");
    target.layout_map_up_newhouse = Utils.castView(view, R.id.layout_map_up_newhouse, "field 'layout_map_up_newhouse'", LinearLayout.class);
    viewLayoutMapUpNewhouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as a Baidu MapView; its lifecycle is handled by the target, not here.
    target.mapview_housedetail_newhouse = Utils.findRequiredViewAsType(source, R.id.mapview_housedetail_newhouse, "field 'mapview_housedetail_newhouse'", MapView.class);
    target.layout_title_all = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layout_title_all'", RelativeLayout.class);
    target.text_house_new_detail_address_map = Utils.findRequiredViewAsType(source, R.id.text_house_new_detail_address_map, "field 'text_house_new_detail_address_map'", TextView.class);
    // Share icon in the title bar: bound and clickable.
    view = Utils.findRequiredView(source, R.id.img_title_right_share, "field 'img_title_right_share' and method 'onClick'");
    target.img_title_right_share = Utils.castView(view, R.id.img_title_right_share, "field 'img_title_right_share'", ImageView.class);
    viewImgTitleRightShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the layout id differ here (netView vs detail_house_new_base_net), so a
    // lookup error quotes the field name.
    target.netView = Utils.findRequiredViewAsType(source, R.id.detail_house_new_base_net, "field 'netView'", BaseNetView.class);
    target.mapLinear = Utils.findRequiredViewAsType(source, R.id.map_linear, "field 'mapLinear'", LinearLayout.class);
    // ivFind is the last view that is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onClick'");
    target.ivFind = Utils.castView(view, R.id.iv_find, "field 'ivFind'", ImageView.class);
    viewIvFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back icon: only a listener, no target field, so it is reachable only through
    // viewImgBackLeft.
    view = Utils.findRequiredView(source, R.id.img_back_left, "method 'onClick'");
    viewImgBackLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title-bar right icon gets only a click listener here too; any field for it comes from
    // elsewhere, not from this binding.
    view = Utils.findRequiredView(source, R.id.img_title_right, "method 'onClick'");
    viewImgTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is read before the field is cleared, so the rest of the method can still reach
    // the activity.
    ActivityDetailHouseNew target = this.target;
    // A second call finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; the views themselves are
    // left untouched.
    target.scrollview_newhouse_detail = null;
    target.fr = null;
    target.banner_newhousedetail_top = null;
    target.layout_detail_newhouse_phone = null;
    target.chatLayout = null;
    target.layout_detail_newhouse_characteristics = null;
    target.layout_detail_newhouse_support = null;
    target.text_house_new_detail_name = null;
    target.text_house_new_detail_address = null;
    target.text_house_detail_price = null;
    target.text_house_new_detail_unit = null;
    target.text_housenew_detail_developation_value = null;
    target.text_housenew_detail_hx_value = null;
    target.text_housenew_detail_finish_time_value = null;
    target.text_housenew_detail_structure_value = null;
    target.text_housenew_detail_floor_value = null;
    target.text_housenew_detail_parking_value = null;
    target.text_housenew_detail_developation = null;
    target.text_housenew_detail_hx = null;
    target.text_housenew_detail_finish_time = null;
    target.text_housenew_detail_structure = null;
    target.text_housenew_detail_floor = null;
    target.text_housenew_detail_parking = null;
    target.anl_characteristics_house_new = null;
    target.text_description_detail_title = null;
    target.text_description_detail_infos_house_new = null;
    target.text_description_detail_info_more = null;
    target.recycler_housetype_pic = null;
    target.layout_detail_newhouse_typepic = null;
    target.recycler_house_new_feature = null;
    target.layout_map_up_newhouse = null;
    target.mapview_housedetail_newhouse = null;
    target.layout_title_all = null;
    target.text_house_new_detail_address_map = null;
    target.img_title_right_share = null;
    target.netView = null;
    target.mapLinear = null;
    target.ivFind = null;

    // Each held view loses its listener before the reference is dropped. The listeners capture the
    // target, so a view that outlives the activity would otherwise still call it.
    viewDevlmpPhoneNumLayout.setOnClickListener(null);
    viewDevlmpPhoneNumLayout = null;
    viewDevlmpChatLayout.setOnClickListener(null);
    viewDevlmpChatLayout = null;
    viewLayoutMapUpNewhouse.setOnClickListener(null);
    viewLayoutMapUpNewhouse = null;
    viewImgTitleRightShare.setOnClickListener(null);
    viewImgTitleRightShare = null;
    viewIvFind.setOnClickListener(null);
    viewIvFind = null;
    viewImgBackLeft.setOnClickListener(null);
    viewImgBackLeft = null;
    viewImgTitleRight.setOnClickListener(null);
    viewImgTitleRight = null;

    // The base part is released last, mirroring the constructor, which bound it first.
    super.unbind();
  }
}
