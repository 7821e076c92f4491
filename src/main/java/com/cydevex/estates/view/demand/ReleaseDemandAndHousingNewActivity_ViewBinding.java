/*
 * Looks up each required view of the activity's layout by id, casts it to the type of the matching
 * activity field and stores it there. It also attaches debounced click listeners that all forward
 * to the activity's single onMultiClick handler. The four clickable views are kept in this
 * object's own fields so that unbind can later detach their listeners. The constructor must run
 * after the layout is inflated, because every lookup is required. unbind runs once and clears the
 * activity's view fields and the listeners together.
 */
package com.cydevex.estates.view.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;

public class ReleaseDemandAndHousingNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReleaseDemandAndHousingNewActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, because the back and
   * submit views have no field on the activity and unbind still has to remove their listeners.
   */
  private View codeTextView;

  private View phoneCodeView;

  private View ivBackView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the search root, so it can find any view in the activity's
   * content once setContentView has run.
   */
  public ReleaseDemandAndHousingNewActivity_ViewBinding(ReleaseDemandAndHousingNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseDemandAndHousingNewActivity_ViewBinding(final ReleaseDemandAndHousingNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is not under source or the view has the
    // wrong type; the quoted text only names the field in that error message.
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.rvHousetype = Utils.findRequiredViewAsType(source, R.id.rv_housetype, "field 'rvHousetype'", RecyclerView.class);
    target.linHousetype = Utils.findRequiredViewAsType(source, R.id.lin_housetype, "field 'linHousetype'", LinearLayout.class);
    target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    // This view is both a field and a click target, so it is fetched once untyped for the listener
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.login_code_text, "field 'codeText' and method 'onMultiClick'");
    target.codeText = Utils.castView(view, R.id.login_code_text, "field 'codeText'", TextView.class);
    codeTextView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has handled
    // the first one, and it passes the clicked view so that onMultiClick can tell the sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_country_number, "field 'phoneCode' and method 'onMultiClick'");
    target.phoneCode = Utils.castView(view, R.id.text_country_number, "field 'phoneCode'", TextView.class);
    phoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'iv_country'", ImageView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'phoneEdt'", ClearEditText.class);
    target.code_edt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'code_edt'", EditText.class);
    target.code_layout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onMultiClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onMultiClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseDemandAndHousingNewActivity target = this.target;
    // A second call fails at once instead of touching fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArea = null;
    target.rvType = null;
    target.rvPrice = null;
    target.rvHousetype = null;
    target.linHousetype = null;
    target.linPrice = null;
    target.etContent = null;
    target.linContent = null;
    target.codeText = null;
    target.phoneCode = null;
    target.iv_country = null;
    target.phoneEdt = null;
    target.code_edt = null;
    target.code_layout = null;
    target.etName = null;
    target.etWx = null;

    // The listeners are removed as well as the references dropped, so the views no longer hold
    // anonymous listeners that point back at the activity.
    codeTextView.setOnClickListener(null);
    codeTextView = null;
    phoneCodeView.setOnClickListener(null);
    phoneCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
