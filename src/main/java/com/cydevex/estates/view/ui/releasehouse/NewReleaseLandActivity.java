/*
 * Builds the form for publishing a land listing, or editing one when the launching intent carries
 * extras. setParamsModel fills modelParams either from the passed listing, from a draft JSON kept
 * in preferences, or with fresh defaults. addView then stacks titled sections, and the recycler
 * rows made by dataRecycler read that same model, so modelParams must be set before addView runs.
 * typeOnClick receives a section header's string id and shows or hides the views kept in the
 * fields for that section.
 */
package com.cydevex.estates.view.ui.releasehouse;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.ReleaseNewHouseAdapter;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.MyReleaseHouseGson;
import com.cydevex.estates.model.PushHouseModel;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.BaseReleaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布土地 或 修改土地信息
 */
public class NewReleaseLandActivity extends BaseReleaseActivity {
    /**
     * Shared state between setParamsModel, which builds it, and dataRecycler, which reads its
     * values into rows; house_type is forced to "housetype_land" on every path.
     */
    private PushHouseModel modelParams;
    /**
     * Section bodies kept so typeOnClick can toggle their visibility; each is assigned once in
     * addView.
     */
    private View typeChild, imgV, landRecycler, contentV, infoV, loginV;
    /**
     * Replaced by a new list on each dataRecycler call.
     */
    private List<ReleaseNewHouseAdapter.ReleaseModel> modelList;

    @Override
    protected int setHeadTitle() {
        return R.string.str_release_land;
    }

    @Override
    protected View addView() {
        // Each section is a typeView header followed by its body, and the header string ids are
        // the same ids typeOnClick switches on.
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ll.addView(initPromptView());

        ll.addView(typeView(R.string.str_release_type));
        // Offers the two deal types; the model's type is stored as "rent" or "sell".
        typeChild = selectTypeView(getString(R.string.str_release_type_rent), getString(R.string.str_release_type_sell));
        ll.addView(typeChild);

        ll.addView(typeView(R.string.str_land_img));
        imgV = imgView();
        ll.addView(imgV);

        ll.addView(typeView(R.string.str_land_msg));
        // Rows come from dataRecycler, so modelParams must already be non-null with a non-null
        // type here.
        landRecycler = initRecycler(dataRecycler());
        ll.addView(landRecycler);

        ll.addView(typeView(R.string.str_land_about));
        contentV = contentTitleView();
        ll.addView(contentV);
        infoV = contentInfoView();
        ll.addView(infoV);

        ll.addView(typeView(R.string.insert_release_demand_contact));
        loginV = loginView();
        ll.addView(loginV);

        checkPublish(false);
        return ll;
    }

    @Override
    protected PushHouseModel setParamsModel() {
        // Extras present means edit mode, the same test httpEdit uses; the bundle must then hold a
        // MyReleaseHouseGson under "intent model".
        if (getIntent().getExtras() != null) {
            MyReleaseHouseGson.DataBean bean = ((MyReleaseHouseGson) getIntent().getExtras().getSerializable("intent model")).getData();
            modelParams = new PushHouseModel();
            // Concatenation turns the bean's id into the string the model expects.
            modelParams.setId("" + bean.getId());
            modelParams.setHouse_type("housetype_land");
            // Only "dealtype_rent" maps to "rent"; every other deal type, including unknown ones,
            // becomes "sell".
            if (bean.getType().equals("dealtype_rent"))
                modelParams.setType("rent");
            else
                modelParams.setType("sell");
            // Joins image entries with a comma after each one, e.g. ["a.jpg","b.jpg"] gives
            // "a.jpg,b.jpg,"; an empty list gives "".
            String face_img = "";
            for (String data : bean.getImg())
                face_img += data + ",";
            modelParams.setFace_img(face_img);
            modelParams.setUnit_price(bean.getUnit_price());
            modelParams.setArea(bean.getHouse_area());
            modelParams.setProperty(bean.getConfig_type_name_3());
            modelParams.setProperty_value(bean.getProperty_name());
            modelParams.setProvince(bean.getConfig_city_name_0());
            modelParams.setCity(bean.getConfig_city_name_1());
            modelParams.setDistrict(bean.getConfig_city_name());
            String cityValue = null;
            // Joins province, city and area with commas, e.g. "4,12,30"; if the area part is empty
            // the result is "4,12," and the branch below trims it to "4,12".
            String value = bean.getProvince() + "," +
                    bean.getCity() + "," +
                    bean.getArea();
            // 去掉最后一个逗号
            if (value.endsWith(","))
                cityValue = value.substring(0, value.length() - 1);
            else
                cityValue = value.substring(0, value.length());
            // Only a single trailing comma is removed; the else branch keeps the string unchanged.
            modelParams.setCity_value(cityValue);
            LogUtil.i("------va---" + cityValue);
            modelParams.setMaps_lat(String.valueOf(bean.getMaps_lat()));
            modelParams.setMaps_lng(String.valueOf(bean.getMaps_lng()));
            // location_value is only the row's display text: empty when there is no specific
            // location, otherwise the str_reset_address label, while the address itself goes into
            // specific below.
            if (TextUtils.isEmpty(bean.getSpecific_location()))
                modelParams.setLocation_value("");
            else
                modelParams.setLocation_value(getString(R.string.str_reset_address));
            modelParams.setSpecific(bean.getSpecific_location());
            modelParams.setHouse_name(bean.getHouse_name());
            modelParams.setInfo(bean.getInfo());
            modelParams.setArea_code(bean.getArea_code());
            modelParams.setOwner_phone(bean.getOwner_phone());

        } else {
            // A new listing resumes a saved draft when one exists, otherwise starts as a land
            // rental.
            if (TextUtils.isEmpty(PreferenceManager.getInstance().getReleaseLandParams())) {
                modelParams = new PushHouseModel();
                modelParams.setHouse_type("housetype_land");
                modelParams.setType("rent");
            } else {
                // Fields come from the stored JSON, but house_type is overwritten so a draft
                // cannot change the listing kind.
                modelParams = GsonUtil.gsonToBean(PreferenceManager.getInstance().getReleaseLandParams(), PushHouseModel.class);
                modelParams.setHouse_type("housetype_land");
                LogUtil.i("-----bean--" + GsonUtil.gsonToString(modelParams));
            }
        }
        return modelParams;
    }

    @Override
    protected boolean httpEdit() {
        // True exactly when setParamsModel took the edit branch, since both test the same extras.
        return getIntent().getExtras() != null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onMultiClick(View v) {

    }

    @Override
    protected void typeOnClick(int id, ImageView imageView) {
        // Animates the clicked header's icon before flipping its section.
        AnimationUtil.rotation(imageView, 180, 200);
        switch (id) {
            case R.string.insert_release_demand_contact:
                // Any state other than VISIBLE, including INVISIBLE, switches to VISIBLE; GONE
                // also frees the hidden section's space.
                loginV.setVisibility(loginV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.string.str_land_about:
                // This header controls two views, each flipped on its own, so they stay in step
                // only while they start in the same state.
                contentV.setVisibility(contentV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                infoV.setVisibility(infoV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.string.str_land_img:
                imgV.setVisibility(imgV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.string.str_land_msg:
                landRecycler.setVisibility(landRecycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.string.str_release_type:
                typeChild.setVisibility(typeChild.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Builds six rows in a fixed order: price, area, property, region, location and address, each
     * with a key string, a label, the current value and a unit or "".
     */
    private List<ReleaseNewHouseAdapter.ReleaseModel> dataRecycler() {
        modelList = new ArrayList<>();
        String price = "";
        // A non-empty price gets a "$" prefix, e.g. "120" becomes "$120"; an empty price stays "".
        if (!TextUtils.isEmpty(modelParams.getUnit_price()))
            price = "$" + modelParams.getUnit_price();
        ReleaseNewHouseAdapter.ReleaseModel priceModel = null;
        // Rentals show the land rent unit after the price, every other type the square unit;
        // getType() must not be null here.
        if (modelParams.getType().equals("rent"))
            priceModel = new ReleaseNewHouseAdapter.ReleaseModel(2,
                    "unit_price",
                    getString(R.string.str_release_price),
                    price,
                    getString(R.string.str_land_rent_unit));
        else
            priceModel = new ReleaseNewHouseAdapter.ReleaseModel(2,
                    "unit_price",
                    getString(R.string.str_release_price),
                    price,
                    getString(R.string.str_square));
        modelList.add(priceModel);
        ReleaseNewHouseAdapter.ReleaseModel areaModel = new ReleaseNewHouseAdapter.ReleaseModel(2,
                "area",
                getString(R.string.str_release_area),
                modelParams.getArea(),
                getString(R.string.str_area_square));
        modelList.add(areaModel);
        // The remaining rows pass 0 as the first argument and no unit, unlike price and area,
        // which pass 2.
        ReleaseNewHouseAdapter.ReleaseModel propertyModel = new ReleaseNewHouseAdapter.ReleaseModel(0, "property", getString(R.string.str_property), modelParams.getProperty_value(), "");
        modelList.add(propertyModel);
        ReleaseNewHouseAdapter.ReleaseModel cityModel = new ReleaseNewHouseAdapter.ReleaseModel(0, "cityArea", getString(R.string.str_release_house_region), modelParams.getCity_value(), "");
        modelList.add(cityModel);
        ReleaseNewHouseAdapter.ReleaseModel locationModel = new ReleaseNewHouseAdapter.ReleaseModel(0, "location", getString(R.string.str_release_house_location), modelParams.getLocation_value(), "");
        modelList.add(locationModel);
        ReleaseNewHouseAdapter.ReleaseModel addressModel = new ReleaseNewHouseAdapter.ReleaseModel(0, "specific", getString(R.string.str_release_house_address), modelParams.getSpecific(), "");
        modelList.add(addressModel);

        return modelList;
    }


}
