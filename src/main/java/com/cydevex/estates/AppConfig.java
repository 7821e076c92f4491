/*
 * Reads configuration JSON strings cached through PreferenceManager, deserializes them with
 * GsonUtil, Gson or org.json into beans, and passes selected sections to caller-supplied callback
 * interfaces. Each reader runs synchronously, so its callback fires on the calling thread before
 * the method returns. When the stored string is empty, most readers only log an error and never
 * call the callback; the currency-rate and site readers still call back, and the two
 * new-basic-data readers do neither. The two network methods build a request for the config
 * endpoint through MyEasyHttp and return its Disposable, and nothing shown here writes to
 * preferences.
 */
package com.cydevex.estates;

import android.app.Activity;
import android.text.TextUtils;

import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.BasePriceSupportGson;
import com.cydevex.estates.gson.ConfigBasicDataGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigCurrencyGson;
import com.cydevex.estates.gson.configgson.ConfigCurrentcyPriceGson;
import com.cydevex.estates.gson.configgson.ConfigDevGson;
import com.cydevex.estates.gson.configgson.ConfigDevTypeGson;
import com.cydevex.estates.gson.configgson.ConfigDevlpTypeGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigImQuesionGson;
import com.cydevex.estates.gson.configgson.ConfigLabelGson;
import com.cydevex.estates.gson.configgson.ConfigLandMarkGson;
import com.cydevex.estates.gson.configgson.ConfigNewCityGson;
import com.cydevex.estates.gson.configgson.ConfigNewDataGson;
import com.cydevex.estates.gson.configgson.ConfigPricesGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSugesstedUseGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.gson.configgson.ConfigUrlGson;
import com.cydevex.estates.gson.configgson.ConfigcompanyTypeGson;
import com.cydevex.estates.gson.configgson.SiteBeans;
import com.cydevex.estates.request.ConfigRequest;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.google.gson.Gson;
import com.zhouyou.http.cache.model.CacheMode;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached through getInstance. Reader methods that need several sections, or one nested list,
 * share a callback interface declared next to them, and the getConfigData overloads are told apart
 * only by that callback type.
 */
public class AppConfig {

    /**
     * Single shared instance, created on the first getInstance call and then reused.
     */
    private static AppConfig config;
    /**
     * App config parsed once and kept for the process. It is only assigned while null, so later
     * changes to the stored string do not reach getConfigPicUrl or getConfigShareUrl.
     */
    private static AppConfigGson mAppConfigResposne;

    /**
     * Lazily creates the singleton and, as a separate step, fills the cached app config. Both
     * checks run on every call, so the parse is retried even after the instance exists.
     */
    public static AppConfig getInstance() {
        if (config == null) {
            config = new AppConfig();
        }
        // Gson returns null for a null or empty string, so while no app config is stored, the
        // field stays null and the next call tries again.
        if (mAppConfigResposne == null) {
            String appconfig = PreferenceManager.getInstance().getAppConfig();
            Gson gson = new Gson();
            mAppConfigResposne = gson.fromJson(appconfig, AppConfigGson.class);
        }
        return config;
    }

    /**
     * Parses the stored string again on every call, unlike the cached field, so the result
     * reflects whatever was most recently stored.
     */
    public AppConfigGson getAppMain() {
        return GsonUtil.gsonToBean(PreferenceManager.getInstance().getAppConfig(), AppConfigGson.class);
    }

    /**
     * 返回全部配置信息
     */
    public String getAppConfig() {
        return PreferenceManager.getInstance().getAppConfig();
    }

    /**
     * 返回图片域名
     */
    public String getConfigPicUrl() {

        // Reads the cached field and not the stored string. It needs the app config to have been
        // stored before the first successful getInstance parse, otherwise getData is called on
        // null.
        return mAppConfigResposne.getData().getImg_domain_name();
    }

    /**
     * 获取分享域名
     */
    public String getConfigShareUrl() {
        // Same dependency on the cached field as getConfigPicUrl, so the share domain is the one
        // from the first successful parse.
        return mAppConfigResposne.getData().getWap_url();
    }

    /**
     * 判断是否为中国地区
     */
    private boolean isChina() {
        // Uses getAppMain, so it sees the latest stored country code rather than the cached copy.
        AppConfigGson config = getAppMain();
        // Any one of three conditions is enough. For example, a country code of "KH" with app
        // language "cn" still returns true, because the language check alone passes.
        return config.getCountryCode().equals("CN")
                || config.getCountryCode().equals("XX")
                || PreferenceManager.getInstance().getAppLanguage().equals("cn");
    }

    public String getConfigCountryCode() {

        // Maps the region check to a dialing prefix: true gives "+86", and every other case gives
        // "+855".
        return isChina() ? "+86" : "+855";
    }

    /**
     * 1. 新配置项，获取首页config配置项
     */
    public Disposable getConfigDataPost(Activity mContext, EasyCallBack callback) {
        // The variable name does not match its use here; the object is the config request body
        // sent as the POST bean.
        ConfigRequest findPasswordRequest = new ConfigRequest();
        // A comma-separated list of the config sections to request from the server in one call.
        findPasswordRequest.setType("suggested_use,dev_type,charactertype,housetype,property,renovation_condition");
        // Cache-and-remote-distinct mode comes from the EasyHttp library, and the cache key is
        // shared with the no-cache variant below. The returned Disposable lets the caller cancel
        // the request when the Activity goes away.
        Disposable disposable = MyEasyHttp.create(mContext)
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addCacheKey("index/getConfigDataall_config")
                .addUrl("index/getConfigData")
                .addPostBean(findPasswordRequest)
                .requestPost(callback);
        return disposable;
    }

    /**
     * 1. 新配置项，获取首页config配置项
     */
    public Disposable getConfigDataPostNoCache(Activity mContext, EasyCallBack callback) {
        // Sends the same request as getConfigDataPost with the same cache key, but sets no cache
        // mode, so the library's default mode applies.
        ConfigRequest findPasswordRequest = new ConfigRequest();
        findPasswordRequest.setType("suggested_use,dev_type,charactertype,housetype,property,renovation_condition");
        Disposable disposable = MyEasyHttp.create(mContext)
                .addCacheKey("index/getConfigDataall_config")
                .addUrl("index/getConfigData")
                .addPostBean(findPasswordRequest)
                .requestPost(callback);
        return disposable;
    }

    /**
     * 从本地读取数据
     */
    public void getConfigData(ConfigCallBack callBack) {
        // Every reader that uses getConfigData reads this same stored string, so all of them
        // depend on one earlier save of the full config response.
        String config = PreferenceManager.getInstance().getConfigData();
        // An empty or null string skips all parsing and the callback. Only the error log in the
        // else branch runs.
        if (!TextUtils.isEmpty(config)) {
            // The same JSON is parsed six times, once per bean class. Each class maps only the
            // section it declares, so each parse gives one slice of the same document.
            ConfigHouseTypeGson mHouseTypeGson = GsonUtil.gsonToBean(config, ConfigHouseTypeGson.class);
            ConfigSupportGson mSupportGson = GsonUtil.gsonToBean(config, ConfigSupportGson.class);
            ConfigPropertyGson mPropertyGson = GsonUtil.gsonToBean(config, ConfigPropertyGson.class);
            ConfigHouseFeatureGson mHouseFeatureGson = GsonUtil.gsonToBean(config, ConfigHouseFeatureGson.class);
            ConfigRenovationGson mRenovationGson = GsonUtil.gsonToBean(config, ConfigRenovationGson.class);
            ConfigAllCityGson mCityGson = GsonUtil.gsonToBean(config, ConfigAllCityGson.class);
            // The returned list is the parsed bean's own list, so the removal below changes only
            // this freshly parsed copy and not the stored string.
            List<ConfigHouseTypeGson.DataBean.HousetypeBean> list = mHouseTypeGson.getData().getHousetype();
            // Removes only the first entry named "housetype_land". The break ends the loop right
            // after the removal, which avoids skipping the element that shifts into index i.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals("housetype_land")) {
                    list.remove(i);
                    break;
                }
            }
            // Takes the children of the first top-level city entry only. allCityData must hold at
            // least one element, or get(0) throws.
            List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> mChildrens = mCityGson.getData().getAllCityData().get(0).getChildren();
            // The list arguments follow the order declared in ConfigCallBack. Swapping any of them
            // would break the typed interface.
            callBack.success(list, mSupportGson.getData().getGetsupport(), mPropertyGson.getData().getProperty(), mHouseFeatureGson.getData().getCharacterType(), mRenovationGson.getData().getRenovation_condition(), mChildrens);
        } else {
            // The missing-config log is the only effect on this path; the callback is not called.
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    /**
     * Same flow as getConfigData(ConfigCallBack), with one extra parse of ConfigDevTypeGson. Its
     * housetype field is delivered as the second callback argument.
     */
    public void getConfigData2(ConfigCallBack2 callBack) {
        String config = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(config)) {
            ConfigHouseTypeGson mHouseTypeGson = GsonUtil.gsonToBean(config, ConfigHouseTypeGson.class);
            ConfigDevTypeGson mDevTypeGson = GsonUtil.gsonToBean(config, ConfigDevTypeGson.class);
            ConfigSupportGson mSupportGson = GsonUtil.gsonToBean(config, ConfigSupportGson.class);
            ConfigPropertyGson mPropertyGson = GsonUtil.gsonToBean(config, ConfigPropertyGson.class);
            ConfigHouseFeatureGson mHouseFeatureGson = GsonUtil.gsonToBean(config, ConfigHouseFeatureGson.class);
            ConfigRenovationGson mRenovationGson = GsonUtil.gsonToBean(config, ConfigRenovationGson.class);
            ConfigAllCityGson mCityGson = GsonUtil.gsonToBean(config, ConfigAllCityGson.class);

            // Same first-match removal of "housetype_land" as the first overload, applied to a
            // separate parse of the same string.
            List<ConfigHouseTypeGson.DataBean.HousetypeBean> list = mHouseTypeGson.getData().getHousetype();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals("housetype_land")) {
                    list.remove(i);
                    break;
                }
            }
            // Again needs at least one top-level city entry, because only the first entry's
            // children are passed on.
            List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> mChildrens = mCityGson.getData().getAllCityData().get(0).getChildren();
            // The dev-type list comes from ConfigDevTypeGson.getData().getHousetype(), a different
            // bean class from the house-type list in the first argument.
            callBack.success(list, mDevTypeGson.getData().getHousetype(), mSupportGson.getData().getGetsupport(), mPropertyGson.getData().getProperty(), mHouseFeatureGson.getData().getCharacterType(), mRenovationGson.getData().getRenovation_condition(), mChildrens);
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    /**
     * Parses only the company-type section and passes its list unchanged.
     */
    public void getConfigData3(ConfigCallBack3 callBack) {
        String config = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(config)) {
            ConfigcompanyTypeGson mConfigcompanyTypeGson = GsonUtil.gsonToBean(config, ConfigcompanyTypeGson.class);
            callBack.success(mConfigcompanyTypeGson.getData().getGet_company_type());
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    /**
     * Receiver for getConfigData(ConfigCallBack). All six lists arrive in one call, and only when
     * stored config exists.
     */
    public interface ConfigCallBack {
        void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeList,
                     List<ConfigSupportGson.DataBean.GetSupportBean> getSupportList,
                     List<ConfigPropertyGson.DataBean.PropertyBean> propertyList,
                     List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> characterTypeList,
                     List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionList,
                     List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> allCityChildList);
    }


    /**
     * Receiver for getConfigData2; same as ConfigCallBack with the dev-type list added in second
     * position.
     */
    public interface ConfigCallBack2 {
        void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeList,
                     List<ConfigDevTypeGson.DataBean.HousetypeBean> devTypeList,
                     List<ConfigSupportGson.DataBean.GetSupportBean> getSupportList,
                     List<ConfigPropertyGson.DataBean.PropertyBean> propertyList,
                     List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> characterTypeList,
                     List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionList,
                     List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> allCityChildList);
    }


    /**
     * Receiver for getConfigData3, holding the company-type list.
     */
    public interface ConfigCallBack3 {
        void success(List<ConfigcompanyTypeGson.DataBean.CompanytypeBean> companytypeBeanList);
    }


    /**
     * An overload chosen by the ConfigLandMarkCallBack type. It reads the configCityLandmark list
     * from the shared stored config.
     */
    public void getConfigData(ConfigLandMarkCallBack callBack) {
        String configData = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            ConfigLandMarkGson mGson = GsonUtil.gsonToBean(configData, ConfigLandMarkGson.class);
            List<ConfigLandMarkGson.DataBean.LandMarkBean> list = mGson.getData().getConfigCityLandmark();
            callBack.success(list);
        } else {
            LogUtil.e("\u9ed8\u8ba4\u5730\u6807\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    public interface ConfigLandMarkCallBack {
        void success(List<ConfigLandMarkGson.DataBean.LandMarkBean> list);
    }

    /**
     * Unlike getConfigData, which passes only the first city's children, this passes the whole
     * top-level allCityData list.
     */
    public void getConfigAllAreaData(ConfigAllAreaCallBack callBack) {
        String configData = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            ConfigAllCityGson mGson = GsonUtil.gsonToBean(configData, ConfigAllCityGson.class);
            List<ConfigAllCityGson.DataBean.AllCityDataBean> list = mGson.getData().getAllCityData();
            callBack.success(list);
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    public interface ConfigAllAreaCallBack {
        void success(List<ConfigAllCityGson.DataBean.AllCityDataBean> allcityList);
    }

    /**
     * Reads a separate preference entry, the new-city data, not the shared config string, so it
     * can succeed or fail independently of the other readers.
     */
    public void getConfigNewCityData(ConfigNewCityCallBack callBack) {
        String businesscity = PreferenceManager.getInstance().getNewCityData();
        if (!TextUtils.isEmpty(businesscity)) {
            ConfigNewCityGson configBusinesscityGson = GsonUtil.gsonToBean(businesscity, ConfigNewCityGson.class);
            List<ConfigNewCityGson.DataBean> cityList = configBusinesscityGson.getData();
            callBack.success(cityList);
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    public interface ConfigNewCityCallBack {
        void success(List<ConfigNewCityGson.DataBean> allcityList);
    }

    /**
     * Passes the whole parsed ConfigDevGson bean rather than one list, leaving field selection to
     * the callback.
     */
    public void getConfigAllDevData(ConfigAllDevCallBack callBack) {
        String configData = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            ConfigDevGson mGson = GsonUtil.gsonToBean(configData, ConfigDevGson.class);
            callBack.success(mGson);
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    public interface ConfigAllDevCallBack {
        void success(ConfigDevGson mGson);
    }


    /**
     * An overload chosen by the ConfigLabelCallBack type. It parses once and splits label_list
     * into its four lists.
     */
    public void getConfigData(ConfigLabelCallBack callBack) {
        String configData = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            ConfigLabelGson mGson = GsonUtil.gsonToBean(configData, ConfigLabelGson.class);
            // All four lists come from the same label_list object, so it must be present in the
            // stored JSON for any of them to be read.
            List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> listRent = mGson.getData().getLabel_list().getRenthouse();
            List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> listSell = mGson.getData().getLabel_list().getSellhouse();
            List<ConfigLabelGson.DataBean.LabelBean.LandBean> listLand = mGson.getData().getLabel_list().getLand();
            List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> listDev = mGson.getData().getLabel_list().getDevelopment();

            callBack.success(listRent, listSell, listLand, listDev);
        } else {
            LogUtil.e("\u9ed8\u8ba4\u6807\u7b7e\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    public interface ConfigLabelCallBack {
        void success(List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> rentHouseBeanList,
                     List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> sellHouseBeanList,
                     List<ConfigLabelGson.DataBean.LabelBean.LandBean> landBeanList,
                     List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> developmentBeanList);
    }

    /**
     * An overload chosen by the ConfigDevCallBack type. It passes the dev_type list parsed through
     * ConfigDevlpTypeGson.
     */
    public void getConfigData(ConfigDevCallBack callBack) {
        String configData = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            ConfigDevlpTypeGson mGson = GsonUtil.gsonToBean(configData, ConfigDevlpTypeGson.class);
            List<ConfigDevlpTypeGson.DataBean.DevTypeBean> list = mGson.getData().getDev_type();
            callBack.success(list);
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    public interface ConfigDevCallBack {
        void success(List<ConfigDevlpTypeGson.DataBean.DevTypeBean> devTypeBeanList);
    }


    /**
     * Parses the suggested_use section, one of the types requested in getConfigDataPost, and
     * passes its list.
     */
    public void getConfigData2SuggestedUse(ConfigAllSuggestedUseCallBack callBack) {
        String configData = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            ConfigSugesstedUseGson mGson = GsonUtil.gsonToBean(configData, ConfigSugesstedUseGson.class);
            List<ConfigSugesstedUseGson.DataBean.SuggestedUseBean> list = mGson.getData().getSuggested_use();
            callBack.success(list);
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    public interface ConfigAllSuggestedUseCallBack {
        void success(List<ConfigSugesstedUseGson.DataBean.SuggestedUseBean> list);
    }

    /**
     * Passes a single ImQuestion object from im_question, not a list.
     */
    public void getConfigImQuestionData(ConfigImQuesionCallBack callBack) {
        String configData = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            ConfigImQuesionGson mGson = GsonUtil.gsonToBean(configData, ConfigImQuesionGson.class);
            ConfigImQuesionGson.DataBean.ImQuestion imQuestion = mGson.getData().getIm_question();
            callBack.success(imQuestion);
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    public interface ConfigImQuesionCallBack {
        void success(ConfigImQuesionGson.DataBean.ImQuestion imQuestion);
    }

    /**
     * 土地求租所有信息
     */
    public void getConfigLandRentPrice(ConfigPricesGsonCallBack callBack) {
        // Path through the price bean: price_land, then price, then land_rent.
        String configData = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            ConfigPricesGson mGson = GsonUtil.gsonToBean(configData, ConfigPricesGson.class);
            List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> list = mGson.getData().getPrice_land().getPrice().getLand_rent();
            callBack.success(list);
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    /**
     * 土地出售所有信息
     */
    public void getConfigLandSellTotalPrice(ConfigPricesGsonCallBack callBack) {
        // Path: price_land, then total_price, then land_buy. It shares ConfigPricesGsonCallBack
        // with the other price readers.
        String configData = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            ConfigPricesGson mGson = GsonUtil.gsonToBean(configData, ConfigPricesGson.class);
            List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> list = mGson.getData().getPrice_land().getTotal_price().getLand_buy();
            callBack.success(list);
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    /**
     * 发展商出售价格信息
     */
    public void getConfigDvlTotalPrice(ConfigPricesGsonCallBack callBack) {
        // Path: development_price, then total_price. It yields the same PricesBean element type as
        // the land lists.
        String configData = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            ConfigPricesGson mGson = GsonUtil.gsonToBean(configData, ConfigPricesGson.class);
            List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> list = mGson.getData().getDevelopment_price().getTotal_price();
            callBack.success(list);
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    /**
     * 住宅求租所有信息
     */
    public void getConfigRentHousePrice(ConfigPricesGsonCallBack callBack) {
        // Path: price_rent, then price, then house_rent.
        String configData = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            ConfigPricesGson mGson = GsonUtil.gsonToBean(configData, ConfigPricesGson.class);
            List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> list = mGson.getData().getPrice_rent().getPrice().getHouse_rent();
            callBack.success(list);
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    /**
     * 住宅出售所有信息
     */
    public void getConfigSellHousePrice(ConfigPricesGsonCallBack callBack) {
        // Path: price_buy, then price, then house_buy.
        String configData = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            ConfigPricesGson mGson = GsonUtil.gsonToBean(configData, ConfigPricesGson.class);
            List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> list = mGson.getData().getPrice_buy().getPrice().getHouse_buy();
            callBack.success(list);
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    /**
     * One receiver type for every price reader, including the getPriceSupport2 methods. A callback
     * can therefore be reused, but it cannot tell which reader called it.
     */
    public interface ConfigPricesGsonCallBack {
        void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> priceList);
    }


    /**
     * 获取配置货币
     */
    public void getConfigCurrency(ConfigCurrencyGsonCallBack callBack) {
        // Reads currency_support from the shared config string. getNewBasicData feeds the same
        // callback type from a different store.
        String configData = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            ConfigCurrencyGson mGson = GsonUtil.gsonToBean(configData, ConfigCurrencyGson.class);
            List<ConfigCurrencyGson.DataBean.CurrencySupportBean> list = mGson.getData().getCurrency_support();
            callBack.success(list);

        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    public interface ConfigCurrencyGsonCallBack {
        void success(List<ConfigCurrencyGson.DataBean.CurrencySupportBean> list);
    }

    /**
     * 获取配置支持货币价格
     */
    public void getConfigCurrencyPrice(ConfigCurrencyPriceGsonCallBack callBack) {
        // Passes the whole currency-price bean, leaving selection of fields to the receiver.
        String configData = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            ConfigCurrentcyPriceGson response = GsonUtil.gsonToBean(configData, ConfigCurrentcyPriceGson.class);
            callBack.success(response);
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    public interface ConfigCurrencyPriceGsonCallBack {
        void success(ConfigCurrentcyPriceGson gson);
    }

    /**
     * 获取基础货币参数
     */
    public void getConfigCurrencyRate(ConfigCurrencyRateCallBack mConfigCurrencyRateCallBack) {
        // Unlike the other readers, this always calls back, with an empty string whenever the rate
        // cannot be read.
        String configData = PreferenceManager.getInstance().getConfigData();
        // The default stays "" if the config is empty, if "data" or "currency_rate" is absent, or
        // if the JSON is invalid.
        String rate = "";
        if (!TextUtils.isEmpty(configData)) {
            try {
                JSONObject json = new JSONObject(configData);
                // getJSONObject and getString throw JSONException when a key is missing. For
                // example, {"data":{}} ends in the catch block and rate stays "".
                rate = json.getJSONObject("data").getString("currency_rate");
            } catch (JSONException e) {
                // The exception is only printed, so a parse failure looks the same to the caller
                // as an empty rate.
                e.printStackTrace();
            }
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
        // Runs after both branches, so the callback fires exactly once per call whatever the
        // stored state.
        mConfigCurrencyRateCallBack.success(rate);
    }

    public interface ConfigCurrencyRateCallBack {
        void success(String string);
    }

    /**
     * 获取配置第三方Url地址
     */
    public void getConfigThirdUrl(ConfigThirdUrlCallBack callBack) {
        // Passes the whole parsed ConfigUrlGson bean for the callback to read the URLs it needs.
        String configData = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            ConfigUrlGson mGson = GsonUtil.gsonToBean(configData, ConfigUrlGson.class);
            callBack.success(mGson);

        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    /**
     * 获取config 全部site
     */
    public void getConfigSite(ConfigSiteCallBack callBack) {
        // Reads the separately stored site list, not the shared config string.
        String config = PreferenceManager.getInstance().getSiteAll();
        if (!TextUtils.isEmpty(config)) {
            SiteBeans configGson = GsonUtil.gsonToBean(config, SiteBeans.class);
            callBack.success(configGson);
        } else {
            // Unlike most readers, an empty store still calls back, with null, so the receiver
            // must handle a null SiteBeans.
            callBack.success(null);
        }
    }

    public interface ConfigSiteCallBack {
        void success(SiteBeans configGson);
    }

    public interface ConfigThirdUrlCallBack {
        void success(ConfigUrlGson mGson);
    }

    /**
     * 获取新全部config
     */
    public void getConfigNewData(ConfigNewCallBack callBack) {
        // Reads the new full config string, a separate entry from the one most readers here use.
        String config = PreferenceManager.getInstance().getNewConfigData();
        if (!TextUtils.isEmpty(config)) {
            ConfigNewDataGson configGson = GsonUtil.gsonToBean(config, ConfigNewDataGson.class);
            callBack.success(configGson);

        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    public interface ConfigNewCallBack {
        void success(ConfigNewDataGson data);
    }

    /**
     * Reads the new basic-data store. When it is empty, this neither logs nor calls back, so the
     * caller gets no signal at all.
     */
    public void getNewBasicData(ConfigCurrencyGsonCallBack callBack) {
        String data = PreferenceManager.getInstance().getNewBasicData();
        if (!TextUtils.isEmpty(data)) {
            ConfigBasicDataGson dataGson = GsonUtil.gsonToBean(data, ConfigBasicDataGson.class);
            // Passes currency_support through ConfigCurrencyGsonCallBack, the same receiver type
            // used by getConfigCurrency.
            callBack.success(dataGson.getData().getCurrency_support());
        }
    }

    /**
     * Same store and silent empty behaviour as getNewBasicData, but delivers the price_support
     * object through ConfigPriceSupportGsonCallBack.
     */
    public void getNewBasicPriceSupportData(ConfigPriceSupportGsonCallBack callBack) {
        String data = PreferenceManager.getInstance().getNewBasicData();
        if (!TextUtils.isEmpty(data)) {
            ConfigBasicDataGson dataGson = GsonUtil.gsonToBean(data, ConfigBasicDataGson.class);
            callBack.success(dataGson.getData().getPrice_support());
        }
    }

    /**
     * Reads the base price-support store; the three getPriceSupport2 methods differ only in which
     * accessor they pick.
     */
    public void getPriceSupport2Dvl(ConfigPricesGsonCallBack callBack) {
        String data = PreferenceManager.getInstance().getBasePriceSupport();
        if (!TextUtils.isEmpty(data)) {
            BasePriceSupportGson dataGson = GsonUtil.gsonToBean(data, BasePriceSupportGson.class);
            // The development variant uses get_$1.
            callBack.success(dataGson.getData().getPrice_support().get_$1());
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    public void getPriceSupport2Rent(ConfigPricesGsonCallBack callBack) {
        String data = PreferenceManager.getInstance().getBasePriceSupport();
        if (!TextUtils.isEmpty(data)) {
            BasePriceSupportGson dataGson = GsonUtil.gsonToBean(data, BasePriceSupportGson.class);
            // The rent variant uses get_$2.
            callBack.success(dataGson.getData().getPrice_support().get_$2());
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    public void getPriceSupport2Buy(ConfigPricesGsonCallBack callBack) {
        String data = PreferenceManager.getInstance().getBasePriceSupport();
        if (!TextUtils.isEmpty(data)) {
            BasePriceSupportGson dataGson = GsonUtil.gsonToBean(data, BasePriceSupportGson.class);
            // The buy variant uses get_$3.
            callBack.success(dataGson.getData().getPrice_support().get_$3());
        } else {
            LogUtil.e("\u9ed8\u8ba4\u914d\u7f6e\u6ca1\u6709\u62c9\u53d6------------");
        }
    }

    /**
     * Receiver for getNewBasicPriceSupportData, holding the whole price-support object rather than
     * one of its lists.
     */
    public interface ConfigPriceSupportGsonCallBack {
        void success(ConfigBasicDataGson.DataBean.PriceSupportBean priceSupport);
    }
}
