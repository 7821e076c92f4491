/*
 * Screen for editing one text value and returning it to the calling activity. onCreate inflates
 * the layout and binds the views, then runs the base onCreate, initView and initData in that
 * order. initData reads the "type" extra, and only the value "username" sets the title and
 * pre-fills the field from the "default" extra. Tapping the right-hand title text returns the
 * entered text with result code 2 and closes the screen.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;

public class ActivityAllInput extends OtherBaseActivity {

    @BindView(R.id.layout_input_all_top)
    RelativeLayout layout_input_all_top;

    @BindView(R.id.edit_input_all_value)
    ClearEditText edit_input_all_value;

    /**
     * Empty until initData reads the "type" extra, so it stays empty when the extra is absent.
     */
    private String type = "";
    private String str_default = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings, including the inherited title views bound by the superclass
        // binding, are set up before super.onCreate and initView use them.
        setContentView(R.layout.activity_input_all);
        ButterKnife.bind(this);
        mContext = ActivityAllInput.this;
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        text_title_right.setVisibility(View.VISIBLE);
        // INVISIBLE hides the right image but keeps its space in the title bar.
        img_title_right.setVisibility(View.INVISIBLE);
        img_back_left.setImageResource(R.mipmap.img_title_back);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
            // Any other type value leaves the title and the input field unchanged.
            if (type.equals("username")) {
                text_title_middle.setText(getString(R.string.personalinfo__edit));
                str_default = intent.getStringExtra("default");
                edit_input_all_value.setText(str_default);
            }
        }
    }


    @OnClick({R.id.text_title_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_title_right:
                Intent intent1 = new Intent();
                intent1.putExtra("username", edit_input_all_value.getText().toString());
                // The caller has to check for result code 2, not RESULT_OK, and read the
                // "username" key; that key is used whatever the type was.
                setResult(2, intent1);
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
