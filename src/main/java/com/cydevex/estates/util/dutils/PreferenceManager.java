/*
 * Stores the app's settings and cached text as key/value pairs in one private SharedPreferences
 * file, through a single lazily created object. Every setter writes one key through the shared
 * editor and then calls apply(). Every getter reads one key and supplies its own default when that
 * key is absent: null for the history getters, a fixed literal for some keys, and the empty string
 * for most of the rest. A few methods take key names from the caller, and those entries live in
 * the same file as the fixed keys.
 */
package com.cydevex.estates.util.dutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.MyApplication;

/**
 * Final, with a private constructor, so getInstance() is the only way to reach the stored values.
 */
public final class PreferenceManager {

    /**
     * Each field holds the key text written to the file, and that text is what identifies a value,
     * not the field name. Editing one of these strings leaves anything saved under the old text
     * unreachable. All of these key strings differ from one another, so no two setters share a
     * slot.
     */
    private String APT_HISTORY = "home apr history";
    private String HOME_LAND_HISTORY = "home land history";
    private String RENT_HISTORY = "home rent history";
    private String BUY_HISTORY = "home buy history";
    private String HOUSE_HISTORY = "home house history";
    private String HOME_AGENT_HISTORY = "home agent history";
    private String HOME_COMPANY_HISTORY = "home company history";
    private String FIRST_USE = "app is first use";
    private String PUSH_PHONE_ID = "push phone id";
    private String USER_INFO = "user info";
    private String VERSION_INFO = "version info";
    private String CONTACT_US = "phone contact us";
    private String WEB_URL_CONFIG = "web url config";
    private String SERVICE_URL_CONFIG = "service url config";
    private String APP_CONFIG = "app config";
    private String CONFIG_DATA = "config data";
    private String IS_SET_INTENTION = "is set intention";
    private String CONFIG_BING_PHONE = "config bind phone";
    private String CONFIG_SCORE_COUNT = "config score count";
    private String CONFIG_SCORE_SHOW = "config score show";
    private String CONFIG_SCORE_TIME = "config score time";
    private String RONG_CONNECT_TOKEN = "rong connect token";
    private String APP_LANGUAGE = "app language";
    private String DEV_FEATURE = "dev feature";
    private String COMPLAINT = "complaint";
    private String COMPLAINT_HOUSE = "complaint house";
    private String COMPLAINT_LAND = "complaint land";
    private String RELEASE_HOUSE_KEY = "release house key";
    private String RELEASE_LAND_KEY = "release land key";
    private String CONFIG_COUNTRY_CODE = "config country code";
    private String DEMAND_TRIGGER_KEY = "demand trigger key";
    private String SEARCH_PLACEHOLDER_KEY = "search placeholder key";
    private String IS_PRIVAXTPOLICY = "privaxt policy";
    private String CURRENT_CURRENCY = "current currency";
    private String CHANNEL_NAME = "channel name";
    private String IM_GUIDE = "im guide";
    private String CONFIG_SENDS_TIME = "config send time";
    private String API_URL = "api url";
    private String WEB_API_URL = "web api url";
    private String WAP_API_URL = "wap api url";
    private String SITE_ALL = "site all";
    private String SITE_IS_IM = "site is im";
    private String SITE_COFIG = "site config";
    private String SITE_KEY = "site key";
    private String SITE = "site";
    private String NEW_CONFIG_DATA ="new config data";
    private String NEW_CITY_DATA ="new city data";
    private String NEW_BASIC_DATA ="new basic data";
    private String NEW_PRICE_SUPPORT ="new price support";
    private String INSTALL_ID ="install id";
    private String IS_REPORT_INVITE = "is report invite";
    private String APT_BASE_DATA = "apt base data";

    /**
     * Static and assigned in the constructor, so it stays null until getInstance() has run once;
     * every getter depends on that first call.
     */
    private static SharedPreferences mSharedPreferences;
    /**
     * One editor is reused by every setter instead of calling edit() each time. Each put is
     * followed straight away by apply(), which commits whatever that editor holds at that moment.
     */
    private static SharedPreferences.Editor editor;
    private static PreferenceManager mPreferenceManager;

    /**
     * File name shared by every fixed key and by the caller-named keys used by the conversation
     * and release-demand methods.
     */
    private static final String PREFERENCE_NAME = "saveInfo";

    /**
     * MODE_PRIVATE limits the file to this app; the editor is taken once here and kept for all
     * later writes.
     */
    private PreferenceManager(Context context) {
        this.mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        this.editor = mSharedPreferences.edit();
    }

    /**
     * Synchronized, so two threads that both find the field null cannot each build an instance;
     * the first call creates it from MyApplication.getContext() and later calls return that same
     * object.
     */
    public static synchronized PreferenceManager getInstance() {
        if (mPreferenceManager == null) {
            mPreferenceManager = new PreferenceManager(MyApplication.getContext());
        }
        return mPreferenceManager;
    }

    public void setLandHistory(String history) {
        editor.putString(HOME_LAND_HISTORY, history);
        // apply() returns at once and writes to disk later, but it updates the in-memory copy
        // first, so a getter called right after already sees the new history.
        editor.apply();
    }

    /**
     * Returns null rather than "" when no land history was ever saved, so callers must null-check;
     * the apt, rent, buy, house, agent and company history getters behave the same way.
     */
    public String getLandHistory() {
        return mSharedPreferences.getString(HOME_LAND_HISTORY, null);
    }


    public void setAptHistory(String history) {
        editor.putString(APT_HISTORY, history);
        editor.apply();
    }

    public String getAptHistory() {
        return mSharedPreferences.getString(APT_HISTORY, null);
    }

    public void setRentHistory(String history) {
        editor.putString(RENT_HISTORY, history);
        editor.apply();
    }

    public String getRentHistory() {
        return mSharedPreferences.getString(RENT_HISTORY, null);
    }

    public void setBuyHistory(String history) {
        editor.putString(BUY_HISTORY, history);
        editor.apply();
    }

    public String getBuyHistory() {
        return mSharedPreferences.getString(BUY_HISTORY, null);
    }

    public void setHouseHistory(String history) {
        editor.putString(HOUSE_HISTORY, history);
        editor.apply();
    }

    public String getHouseHistory() {
        return mSharedPreferences.getString(HOUSE_HISTORY, null);
    }

    /**
     * Same null default as the other history getters.
     */
    public String getAgentHistory() {
        return mSharedPreferences.getString(HOME_AGENT_HISTORY, null);
    }

    public void setAgentHistory(String history) {
        editor.putString(HOME_AGENT_HISTORY, history);
        editor.apply();
    }

    public String getCompanyHistory() {
        return mSharedPreferences.getString(HOME_COMPANY_HISTORY, null);
    }

    public void setCompanyHistory(String history) {
        editor.putString(HOME_COMPANY_HISTORY, history);
        editor.apply();
    }

    /**
     * Defaults to true, so a fresh install, or one whose data was cleared, reports first use until
     * false has been stored.
     */
    public boolean getFirstUse() {
        return mSharedPreferences.getBoolean(FIRST_USE, true);
    }

    public void setFirstUse(boolean isFirstUse) {
        editor.putBoolean(FIRST_USE, isFirstUse);
        editor.apply();
    }

    /**
     * An empty string means no id has been saved, so callers test isEmpty() rather than null; most
     * string getters below follow this pattern.
     */
    public String getPushPhoneId() {
        return mSharedPreferences.getString(PUSH_PHONE_ID, "");
    }

    public void setPushPhoneId(String id) {
        editor.putString(PUSH_PHONE_ID, id);
        editor.apply();
    }

    /**
     * The whole user record is kept as one string, and its format is up to the caller.
     */
    public String getUserInfo() {
        return mSharedPreferences.getString(USER_INFO, "");
    }

    public void setUserInfo(String userinfo) {
        editor.putString(USER_INFO, userinfo);
        editor.apply();
    }

    public String getVersionInfo() {
        return mSharedPreferences.getString(VERSION_INFO, "");
    }

    public void setVersionInfo(String version) {
        editor.putString(VERSION_INFO, version);
        editor.apply();
    }

    public String getContactUs() {
        return mSharedPreferences.getString(CONTACT_US, "");
    }

    public void setContactUs(String phone) {
        editor.putString(CONTACT_US, phone);
        editor.apply();
    }

    public String getWebConfig() {
        return mSharedPreferences.getString(WEB_URL_CONFIG, "");
    }

    public void setWebConfig(String webConfig) {
        editor.putString(WEB_URL_CONFIG, webConfig);
        editor.apply();
    }

    public String getServiceUrlConfig() {
        return mSharedPreferences.getString(SERVICE_URL_CONFIG, "");
    }

    public void setServiceUrlConfig(String serviceUrlConfig) {
        editor.putString(SERVICE_URL_CONFIG, serviceUrlConfig);
        editor.apply();
    }

    /**
     * The default "120" is stored as text, so a caller that needs a number must parse it.
     * Integer.parseInt gives 120 until another value is saved, and a saved non-numeric string
     * would make that parse throw.
     */
    public String getSmsendAgainTimeConfig() {
        return mSharedPreferences.getString(CONFIG_SENDS_TIME, "120");
    }

    public void setSmsendAgainTimeConfig(String sendAgainTime) {
        editor.putString(CONFIG_SENDS_TIME, sendAgainTime);
        editor.apply();
    }


    public String getAppConfig() {
        return mSharedPreferences.getString(APP_CONFIG, "");
    }

    public void setAppConfig(String appConfig) {
        editor.putString(APP_CONFIG, appConfig);
        editor.apply();
    }

    /**
     * Config payloads are stored whole as strings; nothing here parses or checks them.
     */
    public String getConfigData() {
        return mSharedPreferences.getString(CONFIG_DATA, "");
    }

    public void setConfigData(String data) {
        editor.putString(CONFIG_DATA, data);
        editor.apply();
    }

    /**
     * Returns 1, not 0, when nothing was stored, so a read before any setScoreCount call gives 1.
     */
    public int getScoreCount() {
        return mSharedPreferences.getInt(CONFIG_SCORE_COUNT, 1);
    }

    public void setScoreCount(int data) {
        editor.putInt(CONFIG_SCORE_COUNT, data);
        editor.apply();
    }

    public boolean getScoreShow() {
        return mSharedPreferences.getBoolean(CONFIG_SCORE_SHOW, false);
    }

    public void setScoreShow(boolean isShow) {
        editor.putBoolean(CONFIG_SCORE_SHOW, isShow);
        editor.apply();
    }

    /**
     * 0 when no time has been recorded; the unit is whatever the caller passed to setScoreTime.
     */
    public long getScoreTime() {
        return mSharedPreferences.getLong(CONFIG_SCORE_TIME, 0);
    }

    public void setScoreTime(long time) {
        editor.putLong(CONFIG_SCORE_TIME, time);
        editor.apply();
    }

    public String getRongConnectToken() {
        return mSharedPreferences.getString(RONG_CONNECT_TOKEN, "");
    }

    public void setRongConnectToken(String data) {
        editor.putString(RONG_CONNECT_TOKEN, data);
        editor.apply();
    }

    /**
     * Returns "" until setAlllowPrivaxtPolicy has run and "1" afterwards, because that setter
     * stores the literal "1".
     */
    public String getIsAlllowPrivaxtPolicy() {
        return mSharedPreferences.getString(IS_PRIVAXTPOLICY, "");
    }

    public void setAlllowPrivaxtPolicy(int data) {
        editor.putString(IS_PRIVAXTPOLICY, "1");
        editor.apply();
    }

    public String getAppLanguage() {
        return mSharedPreferences.getString(APP_LANGUAGE, "");
    }

    public void setAppLanguage(String data) {
        editor.putString(APP_LANGUAGE, data);
        editor.apply();
    }

    public String getDevFeature() {
        return mSharedPreferences.getString(DEV_FEATURE, "");
    }

    public void setDevFeature(String dev_feature) {
        editor.putString(DEV_FEATURE, dev_feature);
        editor.apply();
    }

    public String getComplaint() {
        return mSharedPreferences.getString(COMPLAINT, "");
    }

    public void setComplaint(String complaint) {
        editor.putString(COMPLAINT, complaint);
        editor.apply();
    }

    public String getComplaintH() {
        return mSharedPreferences.getString(COMPLAINT_HOUSE, "");
    }

    public void setComplaintH(String complaint) {
        editor.putString(COMPLAINT_HOUSE, complaint);
        editor.apply();
    }

    public String getComplaintL() {
        return mSharedPreferences.getString(COMPLAINT_LAND, "");
    }

    public void setComplaintL(String complaint) {
        editor.putString(COMPLAINT_LAND, complaint);
        editor.apply();
    }

    /**
     * House and land release parameters use separate keys, so saving one does not replace the
     * other.
     */
    public String getReleaseHouseParams() {
        return mSharedPreferences.getString(RELEASE_HOUSE_KEY, "");
    }

    public void setReleaseHouseParams(String model) {
        editor.putString(RELEASE_HOUSE_KEY, model);
        editor.apply();
    }

    public String getDemandTriggerParams() {
        return mSharedPreferences.getString(DEMAND_TRIGGER_KEY, "");
    }

    public void setDemandTriggerParams(String model) {
        editor.putString(DEMAND_TRIGGER_KEY, model);
        editor.apply();
    }

    public String getSearchPlaceholder() {
        return mSharedPreferences.getString(SEARCH_PLACEHOLDER_KEY, "");
    }

    public void setSearchPlaceholder(String model) {
        editor.putString(SEARCH_PLACEHOLDER_KEY, model);
        editor.apply();
    }

    public String getReleaseLandParams() {
        return mSharedPreferences.getString(RELEASE_LAND_KEY, "");
    }

    public void setReleaseLandParams(String model) {
        editor.putString(RELEASE_LAND_KEY, model);
        editor.apply();
    }

    /**
     * Prefixes the caller's key with "RY", so key "abc" reads the entry "RYabc". An empty key
     * reads the entry named just "RY".
     */
    public String getConversationType(String key) {
        return mSharedPreferences.getString("RY" + key, "");
    }

    /**
     * Adds the same "RY" prefix as getConversationType, so a value written with key "abc" is read
     * back with the same "abc".
     */
    public void setConversationType(String key, String model) {
        editor.putString("RY" + key, model);
        editor.apply();
    }


    /**
     * Uses the caller's name as the key with no prefix. A name equal to one of the fixed key
     * strings, such as "site", would read that setting instead.
     */
    public String getReleaseDemandParams(String keyName) {
        return mSharedPreferences.getString(keyName, "");
    }

    /**
     * Same lookup with "##" as the default, which lets callers tell a missing key (returns "##")
     * apart from one saved as an empty string (returns "").
     */
    public String getJudeReleaseDemandParams(String keyName) {
        return mSharedPreferences.getString(keyName, "##");
    }

    /**
     * Writes under the raw name, so the caller owns the naming, and reusing a fixed key string
     * such as "site" would overwrite that setting.
     */
    public void setReleaseDemandParams(String keyName, String model) {
        editor.putString(keyName, model);
        editor.apply();
    }


    /**
     * The fallback is fetched from AppConfig on every call, even when a stored code exists; a
     * stored code is returned ahead of it.
     */
    public String getCountryCode() {
        String configCountryCode = AppConfig.getInstance().getConfigCountryCode();
        return mSharedPreferences.getString(CONFIG_COUNTRY_CODE, configCountryCode);
    }

    public void setCountryCode(String code) {
        editor.putString(CONFIG_COUNTRY_CODE, code);
        editor.apply();
    }

    /**
     * Returns 0 when nothing was saved. setIntention writes this same key, so the two methods are
     * a pair despite their different names.
     */
    public int getIsSetIntention() {
        return mSharedPreferences.getInt(IS_SET_INTENTION, 0);
    }

    public void setIntention(int code) {
        editor.putInt(IS_SET_INTENTION, code);
        editor.apply();
    }

    /**
     * 0 means no bind time has been recorded yet.
     */
    public long getBindPhoneTime() {
        return mSharedPreferences.getLong(CONFIG_BING_PHONE, 0);
    }

    public void setBindPhoneTime(long time) {
        editor.putLong(CONFIG_BING_PHONE, time);
        editor.apply();
    }

    /**
     * Defaults to "1", as do getImGuide, getImIsEnable and getSite, so these return "1" rather
     * than "" before anything is saved.
     */
    public String getCurrentCurrency() {
        return mSharedPreferences.getString(CURRENT_CURRENCY, "1");
    }

    public void setCurrentCurrency(String data) {
        editor.putString(CURRENT_CURRENCY, data);
        editor.apply();
    }

    public String getImGuide() {
        return mSharedPreferences.getString(IM_GUIDE, "1");
    }

    public void setImGuide(String data) {
        editor.putString(IM_GUIDE, data);
        editor.apply();
    }

    /**
     * Falls back to the literal "compass" when no channel name has been stored.
     */
    public String getChannelName() {
        return mSharedPreferences.getString(CHANNEL_NAME, "compass");
    }

    public void setChannelName(String data) {
        editor.putString(CHANNEL_NAME, data);
        editor.apply();
    }

    /**
     * Like the web and wap variants below, returns "" when unset, so callers must handle an empty
     * base URL themselves.
     */
    public String getApiUrl() {
        return mSharedPreferences.getString(API_URL, "");
    }

    public void setApiUrl(String apiUrl) {
        editor.putString(API_URL, apiUrl);
        editor.apply();
    }

    public String getWebApiUrl() {
        return mSharedPreferences.getString(WEB_API_URL, "");
    }

    public void setWebApiUrl(String apiUrl) {
        editor.putString(WEB_API_URL, apiUrl);
        editor.apply();
    }

    public String getWapApiUrl() {
        return mSharedPreferences.getString(WAP_API_URL, "");
    }

    public void setWapApiUrl(String apiUrl) {
        editor.putString(WAP_API_URL, apiUrl);
        editor.apply();
    }

    public String getSiteAll() {
        return mSharedPreferences.getString(SITE_ALL, "");
    }

    public void setSiteAll(String siteAll) {
        editor.putString(SITE_ALL, siteAll);
        editor.apply();
    }

    /**
     * Returns "1" until some other value has been saved.
     */
    public String getImIsEnable() {
        return mSharedPreferences.getString(SITE_IS_IM, "1");
    }

    public void setImIsEnable(String imIsEnable) {
        editor.putString(SITE_IS_IM, imIsEnable);
        editor.apply();
    }

    public String getSiteConfig() {
        return mSharedPreferences.getString(SITE_COFIG, "");
    }

    public void setSiteConfig(String siteConfig) {
        editor.putString(SITE_COFIG, siteConfig);
        editor.apply();
    }

    /**
     * Falls back to the literal "znz" when no site key has been saved.
     */
    public String getSiteKey() {
        return mSharedPreferences.getString(SITE_KEY, "znz");
    }

    public void setSiteKey(String siteKey) {
        editor.putString(SITE_KEY, siteKey);
        editor.apply();
    }

    public String getSite() {
        return mSharedPreferences.getString(SITE, "1");
    }

    public void setSite(String site) {
        editor.putString(SITE, site);
        editor.apply();
    }

    public String getNewConfigData() {
        return mSharedPreferences.getString(NEW_CONFIG_DATA, "");
    }

    public void setNewConfigData(String result) {
        editor.putString(NEW_CONFIG_DATA, result);
        editor.apply();
    }

    public String getNewCityData() {
        return mSharedPreferences.getString(NEW_CITY_DATA, "");
    }

    public void setNewCityData(String result) {
        editor.putString(NEW_CITY_DATA, result);
        editor.apply();
    }

    /**
     * Reads the key written by setNewBasicData further down; the apt data pair sits between the
     * two methods but uses its own key.
     */
    public String getNewBasicData() {
        return mSharedPreferences.getString(NEW_BASIC_DATA, "");
    }

    /**
     * Writes APT_BASE_DATA, a different key from the APT_HISTORY used by setAptHistory, so apt
     * data and apt history never overwrite each other.
     */
    public void setAptData(String result) {
        editor.putString(APT_BASE_DATA, result);
        editor.apply();
    }

    public String getAptData() {
        return mSharedPreferences.getString(APT_BASE_DATA, "");
    }


    public void setNewBasicData(String result) {
        editor.putString(NEW_BASIC_DATA, result);
        editor.apply();
    }

    /**
     * "" when no price support data has been cached.
     */
    public String getBasePriceSupport() {
        return mSharedPreferences.getString(NEW_PRICE_SUPPORT, "");
    }

    public void setBasePriceSupport(String result) {
        editor.putString(NEW_PRICE_SUPPORT, result);
        editor.apply();
    }

    /**
     * Returns the text "0" when no install id has been stored, so callers can compare against "0"
     * to see whether one has been saved.
     */
    public String getInstallId() {
        return mSharedPreferences.getString(INSTALL_ID, "0");
    }

    public void setInstallId(String result) {
        editor.putString(INSTALL_ID, result);
        editor.apply();
    }

    /**
     * Same pattern: "0" until setIsReportInvite has stored another value.
     */
    public String getIsReportInvite() {
        return mSharedPreferences.getString(IS_REPORT_INVITE, "0");
    }

    public void setIsReportInvite(String result) {
        editor.putString(IS_REPORT_INVITE, result);
        editor.apply();
    }
}
