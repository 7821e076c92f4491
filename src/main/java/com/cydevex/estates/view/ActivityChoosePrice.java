/*
 * Screen for picking a price range. onCreate binds the views and reads the "house status" and
 * "type" extras. It also turns an optional "price_default" bound into the label it stands for.
 * setTop then builds the band labels for that type, shows them in a two-column grid and preselects
 * the matching label or, failing that, the last one. Tapping an item moves the selection. The
 * confirm button returns the chosen label under "result" with result code 22 and finishes. The
 * drag view gets its own fixed list of labels.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.ChoosePriceAdapter;
import com.cydevex.estates.custom.ATDragView;
import com.cydevex.estates.listener.OnItemClickLitener;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers through setResult, so a caller only sees the chosen label if it starts this screen for a
 * result.
 */
public class ActivityChoosePrice extends OtherBaseActivity {

    @BindView(R.id.text_price_choose_sure)
    TextView text_price_choose_sure;

    @BindView(R.id.at_dragView_price_choose)
    ATDragView at_dragView_price_choose;

    @BindView(R.id.recycler_price)
    RecyclerView recycler_price;

    @BindView(R.id.layout_title_all)
    RelativeLayout layout_title_all;

    /**
     * Chooses the band list: "1", "2", "3", or the default list for any other value. It is read in
     * onCreate when a previous price arrives, and again in setTop.
     */
    private String searchType;

    /**
     * Created in setTop and null until then. click reads it, which works because setTop runs
     * inside onCreate before any click can arrive.
     */
    private ChoosePriceAdapter mChoosePriceAdapter = null;

    /**
     * Starts empty and, once onCreate has translated it, holds a display label rather than a
     * number. setTop compares it with each band label. If it stays empty or matches nothing, the
     * last item is selected.
     */
    private String price_default = "";

    /**
     * Passed to setResult as the result code, not as a request code.
     */
    private final int RESULT_HOUSEPRICE = 22;

    /**
     * Only consulted when searchType is "3". "dealtype_used" picks the bands up to $1000; any
     * other value picks the bands up to $500.
     */
    private String rentOrSell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and ButterKnife.bind come before super.onCreate. The binding also fills
        // the title views inherited from OtherBaseActivity, and setTop uses them later.
        setContentView(R.layout.activty_choose_price);
        mContext = this;
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // setTop reads searchType on every path, so it is read whether or not a previous price
        // comes with it.
        rentOrSell = intent.getStringExtra("house status");
        // Nothing checks this for null: a missing "type" makes the switch below throw
        // NullPointerException when "price_default" is present, and setTop's equals calls throw in
        // any case.
        searchType = intent.getStringExtra("type");
        if (intent.hasExtra("price_default")) {
            price_default = intent.getStringExtra("price_default");
            LogUtil.i("price_default===" + price_default);
            LogUtil.i("search_type===" + searchType);
            // Map the incoming price bound to the label shown in the list
            switch (searchType) {
                // Each incoming value is the upper bound of one band. For example, type "1" with
                // "100000" becomes "$50k-$100k". Any other value, say "60000", becomes the
                // unlimited label, which is also the last label in the list, so the same item ends
                // up selected either way.
                case "1":
                    switch (price_default) {
                        case "50000":
                            price_default = "$0-$50k";
                            break;
                        case "100000":
                            price_default = "$50k-$100k";
                            break;
                        case "200000":
                            price_default = "$100k-$200k";
                            break;
                        case "400000":
                            price_default = "$200k-$400k";
                            break;
                        case "500000":
                            price_default = "$400k-$500k";
                            break;
                        default:
                            price_default = getString(R.string.chooseprice_unlimited);
                            break;
                    }
                    break;
                // These labels must match setTop's "2" branch character for character, or the
                // match in setTop finds nothing and the unlimited item is selected instead.
                case "2":
                    switch (price_default) {
                        case "1500":
                            price_default = "$0-$1500";
                            break;
                        case "3000":
                            price_default = "$1500-$3000";
                            break;
                        case "5500":
                            price_default = "$3000-$5500";
                            break;
                        case "7000":
                            price_default = "$5500-$7000";
                            break;
                        case "8500":
                            price_default = "$7000-$8500";
                            break;
                        default:
                            price_default = getString(R.string.chooseprice_unlimited);
                            break;
                    }
                    break;
                case "3":
                    // Here "house status" is needed as well, since equals on a missing extra
                    // throws. The two branches give some values different labels: "50" becomes
                    // "$0-$50" in the first and "$20-$50" in the second, while "100" becomes
                    // "$50-$100" in both.
                    if (rentOrSell.equals("dealtype_used")) {
                        switch (price_default) {
                            case "50":
                                price_default = "$0-$50";
                                break;
                            case "100":
                                price_default = "$50-$100";
                                break;
                            case "200":
                                price_default = "$100-$200";
                                break;
                            case "500":
                                price_default = "$200-$500";
                                break;
                            case "1000":
                                price_default = "$500-$1000";
                                break;
                            default:
                                price_default = getString(R.string.chooseprice_unlimited);
                                break;
                        }
                    } else {
                        switch (price_default) {
                            case "20":
                                price_default = "$0-$20";
                                break;
                            case "50":
                                price_default = "$20-$50";
                                break;
                            case "100":
                                price_default = "$50-$100";
                                break;
                            case "200":
                                price_default = "$100-$200";
                                break;
                            case "500":
                                price_default = "$200-$500";
                                break;
                            default:
                                price_default = getString(R.string.chooseprice_unlimited);
                                break;
                        }

                    }
                    break;
                // Any type other than "1", "2" or "3" lands here. This list has four bands plus
                // unlimited, so only "500", "1500", "3000" and "5000" give a specific label.
                default:
                    switch (price_default) {
                        case "500":
                            price_default = "$0-$500";
                            break;
                        case "1500":
                            price_default = "$500-$1500";
                            break;
                        case "3000":
                            price_default = "$1500-$3000";
                            break;
                        case "5000":
                            price_default = "$3000-$5000";
                            break;
                        default:
                            price_default = getString(R.string.chooseprice_unlimited);
                            break;
                    }
                    break;
            }
        }


        setTop();
    }

    @OnClick({R.id.text_price_choose_sure})
    void click(View view) {
        // Only the confirm button is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.text_price_choose_sure:
                // The adapter's current pick is read here. Only its label goes back, so the caller
                // receives text such as "$50k-$100k", not the numeric bound it passed in.
                AreaModel areaModel = mChoosePriceAdapter.getCurrentSelect();
                Intent intent = new Intent();
                intent.putExtra("result", areaModel.getAreaName());
                // The caller tells this answer apart by result code 22 in onActivityResult rather
                // than by RESULT_OK.
                setResult(RESULT_HOUSEPRICE, intent);
                finish();
                break;
        }
    }

    /**
     * title
     */
    private void setTop() {
        // img_title_right, text_title_middle and img_back_left come from the base class. They are
        // filled by the inherited binding that ButterKnife.bind ran in onCreate.
        img_title_right.setVisibility(View.INVISIBLE);
        text_title_middle.setText(getString(R.string.chooseprice_title));
        img_back_left.setImageResource(R.mipmap.img_title_back);

        // Each branch yields a list that ends with the unlimited label: six entries for types "1",
        // "2" and "3", five for the default. The order sets the grid positions, so position 0 is
        // always the cheapest band.
        List<AreaModel> models = new ArrayList<AreaModel>();
        if (searchType.equals("1")) {
            AreaModel areaModel0 = new AreaModel();
            areaModel0.setAreaName("$0-$50k");
            models.add(areaModel0);

            AreaModel areaModel1 = new AreaModel();
            areaModel1.setAreaName("$50k-$100k");
            models.add(areaModel1);

            AreaModel areaModel2 = new AreaModel();
            areaModel2.setAreaName("$100k-$200k");
            models.add(areaModel2);

            AreaModel areaModel3 = new AreaModel();
            areaModel3.setAreaName("$200k-$400k");
            models.add(areaModel3);

            AreaModel areaModel4 = new AreaModel();
            areaModel4.setAreaName("$400k-$500k");
            models.add(areaModel4);

            AreaModel areaModel5 = new AreaModel();
            areaModel5.setAreaName(getString(R.string.chooseprice_unlimited));
            models.add(areaModel5);
        } else if (searchType.equals("3")) {
            // Must mirror the two label sets in onCreate's "3" case, or a previous price will not
            // be preselected.
            if (rentOrSell.equals("dealtype_used")) {

                AreaModel areaModel0 = new AreaModel();
                areaModel0.setAreaName("$0-$50");
                models.add(areaModel0);

                AreaModel areaModel1 = new AreaModel();
                areaModel1.setAreaName("$50-$100");
                models.add(areaModel1);

                AreaModel areaModel2 = new AreaModel();
                areaModel2.setAreaName("$100-$200");
                models.add(areaModel2);

                AreaModel areaModel3 = new AreaModel();
                areaModel3.setAreaName("$200-$500");
                models.add(areaModel3);

                AreaModel areaModel4 = new AreaModel();
                areaModel4.setAreaName("$500-$1000");
                models.add(areaModel4);

                AreaModel areaModel5 = new AreaModel();
                areaModel5.setAreaName(getString(R.string.chooseprice_unlimited));
                models.add(areaModel5);
            } else {
                AreaModel areaModel0 = new AreaModel();
                areaModel0.setAreaName("$0-$20");
                models.add(areaModel0);

                AreaModel areaModel1 = new AreaModel();
                areaModel1.setAreaName("$20-$50");
                models.add(areaModel1);

                AreaModel areaModel2 = new AreaModel();
                areaModel2.setAreaName("$50-$100");
                models.add(areaModel2);

                AreaModel areaModel3 = new AreaModel();
                areaModel3.setAreaName("$100-$200");
                models.add(areaModel3);

                AreaModel areaModel4 = new AreaModel();
                areaModel4.setAreaName("$200-$500");
                models.add(areaModel4);

                AreaModel areaModel5 = new AreaModel();
                areaModel5.setAreaName(getString(R.string.chooseprice_unlimited));
                models.add(areaModel5);
            }
        } else if (searchType.equals("2")) {

            AreaModel areaModel0 = new AreaModel();
            areaModel0.setAreaName("$0-$1500");
            models.add(areaModel0);

            AreaModel areaModel1 = new AreaModel();
            areaModel1.setAreaName("$1500-$3000");
            models.add(areaModel1);

            AreaModel areaModel2 = new AreaModel();
            areaModel2.setAreaName("$3000-$5500");
            models.add(areaModel2);

            AreaModel areaModel3 = new AreaModel();
            areaModel3.setAreaName("$5500-$7000");
            models.add(areaModel3);

            AreaModel areaModel4 = new AreaModel();
            areaModel4.setAreaName("$7000-$8500");
            models.add(areaModel4);

            AreaModel areaModel5 = new AreaModel();
            areaModel5.setAreaName(getString(R.string.chooseprice_unlimited));
            models.add(areaModel5);

        } else {
            AreaModel areaModel0 = new AreaModel();
            areaModel0.setAreaName("$0-$500");
            models.add(areaModel0);

            AreaModel areaModel1 = new AreaModel();
            areaModel1.setAreaName("$500-$1500");
            models.add(areaModel1);

            AreaModel areaModel2 = new AreaModel();
            areaModel2.setAreaName("$1500-$3000");
            models.add(areaModel2);

            AreaModel areaModel3 = new AreaModel();
            areaModel3.setAreaName("$3000-$5000");
            models.add(areaModel3);

            AreaModel areaModel4 = new AreaModel();
            areaModel4.setAreaName(getString(R.string.chooseprice_unlimited));
            models.add(areaModel4);
        }


        // This list ignores searchType and rentOrSell. It only feeds the drag view, never the grid
        // or the returned result.
        List<String> models_rangeSeekBar = new ArrayList<String>();
        models_rangeSeekBar.add("\u2264$1500");
        models_rangeSeekBar.add("$1500-$3000");
        models_rangeSeekBar.add("$3000-$5500");
        models_rangeSeekBar.add("$5500-$7000");
        models_rangeSeekBar.add(getString(R.string.chooseprice_unlimited));

        recycler_price.setHasFixedSize(true);
        // Two columns: six bands fill three rows, and the default list of five leaves one cell in
        // the last row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recycler_price.setLayoutManager(layoutManager);
        recycler_price.setItemAnimator(new DefaultItemAnimator());
        // The adapter is kept in a field so that click can read the selection later.
        mChoosePriceAdapter = new ChoosePriceAdapter(mContext, models);
        recycler_price.setAdapter(mChoosePriceAdapter);

        // Select the item matching the incoming price, otherwise the last one
        int index = models.size() - 1;
        // The scan always runs to the end. Labels within one list are distinct, so at most one
        // matches. In every list the last entry is the unlimited one.
        for (int i = 0; i < models.size(); i++) {
            // An exact string comparison. price_default must already be a translated label such as
            // "$50k-$100k". Without a "price_default" extra it stays empty, nothing matches and
            // index stays at size-1.
            if (models.get(i).getAreaName().equals(price_default)) {
                index = i;
            }
        }
        // The preselection is applied after the adapter has been attached to the grid.
        mChoosePriceAdapter.setSelection(index);
        mChoosePriceAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping only moves the highlight. Nothing is sent back to the caller until
                // confirm is pressed.
                mChoosePriceAdapter.setSelection(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        //设置dragView拖动的数据栏位。
        at_dragView_price_choose.setData(models_rangeSeekBar, new ATDragView.OnDragFinishedListener() {
            @Override
            public void dragFinished(int leftPostion, int rightPostion) {
                models.get(leftPostion).getAreaName();
                models.get(rightPostion).getAreaName();
            }

            @Override
            public void dragStarted(int leftPostion, int rightPostion) {
            }
        });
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
