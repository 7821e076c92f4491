/*
 * Shows the activity_map_google layout and lets ButterKnife fill its title, tab and location
 * views. Of all the clicks it receives, only the back image does anything. onCreate must set the
 * layout before binding, and the click handler is wired by that binding, so neither the fields nor
 * the handler work before onCreate.
 */
package com.cydevex.estates.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.BaseActivity;

/**
 * The Google-map screen that only its binding names (nothing starts it): the views the binding
 * sets and the click handler it calls, whose back image closes the screen.
 */
public class ActivityMapsGoogle extends BaseActivity {

    /**
     * ButterKnife assigns these fields by id when bind runs. They must stay non-private so the
     * generated binding can reach them, and they hold nothing before onCreate.
     */
    @BindView(R.id.text_title_left)
    TextView text_title_left;
    @BindView(R.id.img_back_left)
    ImageView img_back_left;
    @BindView(R.id.text_title_middle)
    TextView text_title_middle;
    @BindView(R.id.text_title_right)
    TextView text_title_right;
    @BindView(R.id.img_title_right)
    ImageView img_title_right;
    @BindView(R.id.layout_title_all)
    RelativeLayout layout_title_all;
    @BindView(R.id.text_hometop_left_map_google)
    TextView text_hometop_left_map_google;
    @BindView(R.id.text_hometop_left_bottomline_map_google)
    TextView text_hometop_left_bottomline_map_google;
    @BindView(R.id.layout_hometop_left_map_google)
    RelativeLayout layout_hometop_left_map_google;
    @BindView(R.id.text_hometop_middle_map_google)
    TextView text_hometop_middle_map_google;
    @BindView(R.id.text_hometop_middle_bottomline_map_google)
    TextView text_hometop_middle_bottomline_map_google;
    @BindView(R.id.layout_hometop_middle_map_google)
    RelativeLayout layout_hometop_middle_map_google;
    @BindView(R.id.text_hometop_right_map_google)
    TextView text_hometop_right_map_google;
    @BindView(R.id.text_hometop_right_bottomline_map_google)
    TextView text_hometop_right_bottomline_map_google;
    @BindView(R.id.layout_hometop_right_map_google)
    RelativeLayout layout_hometop_right_map_google;
    @BindView(R.id.layout_title_googlemap)
    LinearLayout layout_title_googlemap;
    @BindView(R.id.text_getlocation_sure)
    TextView text_getlocation_sure;
    @BindView(R.id.text_notice_chooselocation)
    TextView text_notice_chooselocation;
    @BindView(R.id.location_google_title)
    TextView locationText;
    @BindView(R.id.img_map_left_google)
    ImageView img_map_left_google;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_google);
        // bind looks up each id in the content view, so it must come after setContentView. A
        // required id that is missing from the layout makes it throw.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_hometop_left_map_google, R.id.layout_hometop_middle_map_google, R.id.layout_hometop_right_map_google,
            R.id.img_map_left_google, R.id.text_getlocation_sure})
    void onClick(View v) {
        // The three tab layouts and the confirm text also reach this handler, but they match no
        // branch, so tapping them has no effect.
        if (v.getId() == R.id.img_map_left_google) {
            finish();
        }
    }
}
