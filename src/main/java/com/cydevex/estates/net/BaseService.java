/*
 * Holds the network constants shared by the app as static fields with no methods: absolute page
 * and base addresses, relative endpoint paths, and integer result codes. Relative paths carry no
 * host, so they must be joined to a base address before use. Fields declared final are
 * compile-time constants copied into the classes that read them. The non-final ones are ordinary
 * statics that any code can reassign at runtime, and that change is seen by every later reader.
 * Some paths and codes appear under more than one name with identical values.
 */
package com.cydevex.estates.net;

/**
 * description：网络请求接口总
 */
public class BaseService {
    /**
     * The only address here ending in a slash, so a relative path without a leading slash appended
     * to it forms one well-formed path.
     */
    public static String BASE_URL_DEVELOP= "https://api.realty.example/";

    /**
     * Not the same address as BASE_URL_TERMSOFSERVICE despite the near-identical name; the two
     * differ in their final path segment.
     */
    public static String BASE_URL_TERMSOFSERVICE_= "https://www.realty.example/index/termsofservice_h";

    /**
     * Has no trailing slash, unlike BASE_URL_DEVELOP, so anything appended to it needs its own
     * separator.
     */
    public static String BASE_URL_ADV= "https://m.realty.example/ads";
    /**
     * Ends with an open id query parameter, so the identifier value is concatenated directly after
     * this string.
     */
    public static String BASE_URL_NEW_NEWS_DETAIL="news/news_detail?id=";

    /**
     * A bare relative segment with no slash or query, unlike the absolute page addresses around
     * it.
     */
    public static String BASE_URL_NEW_ENCYCLOPEDIA="wikipedia";

    /**
     * These absolute addresses end in .html and already include a host, so no base is prepended.
     */
    public static String BASE_URL_COMPANY_ENCYCLOPEDIA="https://m.realty.example/encyclopedia/index.html";
    public static String BASE_URL_ABOUTUS="https://m.realty.example/aboutus.html";
    public static String BASE_URL_PRIVAXTPOLICY="https://m.realty.example/privacypolicy.html";

    public static String BASE_URL_TERMSOFSERVICE= "https://www.realty.example/termsofservice";

    /**
     * Lives on a different host from every other absolute address in this class.
     */
    public static String BASE_URL_VIDEOPLAY= "https://cdn.realty-static.example/videoplay.html";


    /**
     * Mutable like most fields above it, so reassigning it changes the value for every later
     * reader.
     */
    public static String GET_NOTICE="notice/index";
    /**
     * Declared final, so its value is copied into any class that reads it and cannot be changed at
     * runtime.
     */
    public static final String GET_WATERMARK_CODE="!auto_upc_info_lunbodatu_840_270";






    /**
     * 接口请求成功的code，具体数字约定请跟服务器协商
     */
    public static int API_SUCCESS = 200;
    /**
     * 粘贴板绑定第三方
     */
    public static int BINDE_OTHEER = 10;
    /**
     * 验证码校验错误返回码
     */
    public static int ERROR_CHECKCODE = 201;
    /**
     * FAIL and STATE share the value 0, so a comparison against either cannot tell them apart.
     */
    public static int FAIL =0;
    public static int STATE =0;
    /**
     * SUCCESS is 1, distinct from API_SUCCESS at 200, so a value passing a check against one fails
     * a check against the other.
     */
    public static int SUCCESS = 1;
    /**
     * Sits in the hundreds range with ERROR_CHECKCODE at 201, apart from the small SUCCESS and
     * FAIL values.
     */
    public static int WEBSITE_CLOSED = 102;


    //首页接口
    public static final String GET_ADV_LIST = "home/get_advs";//APP首页广告请求接口
    /**
     * The home page paths here are final compile-time constants, so changing one requires
     * rebuilding every class that reads it.
     */
    public static final String HOME_CURSOR_IMG = "home/getHeadAdv";//首页头部广告
    public static final String HOME_NOTICE_TYPE = "notice/noticeType";//最新通知
    public static final String HOME_POP_ADV = "pop_up_adv/getPopUpAdv";//app端停留某个页面时调用的弹框
    /**
     * Holds the same path as getAverage further down; the two are separate fields, so editing one
     * leaves the other unchanged.
     */
    public static final String HOME_ONE_AVERAGE = "home/getAverage";//今日均价接口
    public static final String HOME_ONE_NEWS = "news/headLine";//最新资讯接口
    public static final String HOME_TWO_BEST_HOUSE = "home/getOptimal";//最优内容接口
    public static final String HOME_TWO_HOUSE_THEME = "home/getRentTheme";//获取租房主题
    public static final String HOME_THREE_DEAL_DATA = "home/buyTransaction";//首页成交记录接口
    public static final String HOME_FOUR_DATA = "home/getHomeDev";//大数据ding'yue接口（近期正在交易、最受用户关注、热门房价）
    public static final String HOME_MINE_FOLLOW_NUM = "su_new/get_follow_num";//租售对应的关注数
    public static final String HOME_FIVE_AGENT = "we_agent/getPreferredAgent";//我们的经纪人接口
    /**
     * Shares the we_agent prefix with HOME_FIVE_AGENT; only the method segment differs.
     */
    public static final String HOME_FIVE_AGENT_MORE = "we_agent/searchAgent";//全部经纪人接口
    public static final String HOME_FIVE_SERVICE = "home/getAgentRange";//公司业务接口


    //公用接口
    public static final String UPLOAD_FROMWEB = "index/uploadFromWeb";//html端错误上传
    /**
     * These web paths end in .html or a slash, unlike the plain controller paths elsewhere, yet
     * still carry no host.
     */
    public static final String WEB_COOPERATION = "index/cooperation.html";
    public static final String WEB_OPINION = "index/opinion.html";
    /**
     * Ends with a slash, so anything concatenated to it becomes the next path segment.
     */
    public static final String WEB_SCORE = "index/score_opinion/";
    public static final String WEB_AGENT_CERTIFICATION = "agent/improve_certification.html";
    /**
     * Carries a wap.php prefix that no other relative path here has.
     */
    public static final String WEB_APT_COOPERATION = "wap.php/index/cooperation2";


    //发布房源接口(公寓发布使用)
    public static final String NEW_PUBLISH_HOUSE = "wehome/newPublishHouse";
    /**
     * Final like the groups above, in contrast with the run of mutable fields that starts below.
     */
    public static final String RESET_PASSWORD = "login_register/resetPassword";//重置密码(APP)
    public static final String PUSH_PHONE_ID = "push/setPush";//推送绑定

    /**
     * From here through getConfigCityLandmark every path is a non-final static in lower camel case
     * and can be reassigned at runtime.
     */
    public static   String  aptInfo= "apartment/info";
    public static   String  aprlist= "apartment/listing";
    public static   String  getSearch= "home/getSearch";
    public static   String  getSearchPlaceholder= "index/getSearchPlaceholder";
    public static   String  statisticsCode= "home/statistics_code";
    public static   String  getStoreHouse= "agent/getStoreHouse";
    public static   String  getStoreInfo= "agent/getStoreInfo";
    public static   String  getAllNewsList= "news/getAllNewsList";
    public static   String  getCompanyHouse= "agent/get_company_house";
    public static   String  getCompanyInfo= "agent/get_company_info";
    public static   String  getAgentService= "agent/getAgentService";
    public static   String  houseInMap= "map_house/houseInMap";
    /**
     * A separate endpoint from houseInMap, not an alias; the paths differ only by the trailing
     * digit.
     */
    public static   String  houseInMap2= "map_house/houseInMap2";
    public static   String  getMapSearch= "map_house/getMapSearch";
    public static   String  houseBasicParameters= "house_resource/houseBasicParameters";
    public static   String  isBandUser= "index/isBandUser";
    public static   String  bindPhone= "member/bindPhone";
    public static   String  bindEmail= "member/bindEmail";
    /**
     * unbind sits under index, while bindPhone and bindEmail sit under member.
     */
    public static   String  unbind= "index/unbind";
    public static   String  priceLine= "home/priceLine";
    public static   String  upload= "index/upload";
    public static   String  insertDemand= "demand/insertDemand";
    public static   String  setFollow= "member/setFollow";
    public static   String  myFollow= "member/myFollow";
    public static   String  delDemand= "demand/delDemand";
    /**
     * Same path as MY_RELEASE_DELETE further down, held in a mutable field instead of a final one.
     */
    public static   String  delHouse= "house_resource/delHouse";
    public static   String  getDemandTrigger= "znz_demand/demand_trigger";
    /**
     * getEmailVerify and emailCodeLogin use the login prefix, while the phone and password paths
     * around them use index.
     */
    public static   String  getEmailVerify= "login/getcode";
    public static   String  emailCodeLogin= "login/registeremail";
    public static   String  getVerify= "index/getVerify";
    public static   String  myPublish= "member/myPublish";
    public static   String  register= "index/register";
    public static   String  getCountryMobilePrefix= "index/getCountryMobilePrefix";
    public static   String  login= "index/login";
    public static   String  phoneCodeLogin= "index/phoneCodeLogin";
    public static   String  codeChecking= "index/codechecking";
    public static   String  saveMemberIntention= "member_intention/saveMemberIntention";
    public static   String  password= "index/password";
    public static   String  share= "share/add";
    public static   String  banben= "index/banben";
    public static   String  toThirdBind= "index/toThirdBind";
    public static   String  getTranslateContent= "translate/google_translate";
    public static   String  getAppConfig= "index/getAppConfig";
    /**
     * Duplicates the path of HOME_ONE_AVERAGE as a mutable field, so reassigning this one does not
     * affect the final constant.
     */
    public static   String  getAverage= "home/getAverage";


    public static   String  getHomeAd= "index/getHomeAd";
    public static   String  getUserInfo= "member/getUserInfo";
    public static   String  saveUserInfo= "member/saveUserInfo";
    /**
     * Same method segment as getUserInfo above but under the rong prefix, so the two fields reach
     * different paths.
     */
    public static   String  getUserRongInfo= "rong/getUserInfo";
    public static   String  getMemberInfoByRongcloud= "rong/getMemberInfoByRongcloud";


    public static   String  publishHouseResource= "house_resource/publishHouseResource";
    public static   String  getHouseInfo= "house_resource/getHouseInfo";
    public static   String  getHouseInfo2= "house_resource/getHouseInfo2";



    public static   String  developmentInfo= "development/developmentInfo";
    /**
     * A separate path beside developmentInfo, differing only by the trailing digit.
     */
    public static   String  developmentInfo2= "development/developmentInfo2";
    public static   String  developmentNewsList= "development/developmentNewsList";
    public static   String  developmentHouseTypeInfo= "development/developmentHouseTypeInfo";
    public static   String  developmentList= "development/developmentList";
    public static   String  appointment= "development/appointment";

    public static    String  getMemberRank="login/getMemberRank";
    public static   String  getGoogleGeocodeNearbyPlaceByLatLng="development/getGoogleGeocodeNearbyPlaceByLatLng";
    public static   String  getGoogleNearbySearchPlace="development/getGoogleNearbySearchPlace";
    public static   String  setRead="notice/setRead";
    public static   String  mynotice="notice/mynotice";
    public static   String  noticeInfo="notice/noticeInfo";
    /**
     * Under company, while getCompanyInfo above is under agent.
     */
    public static   String  getCompanyInfo2="company/getCompanyInfo2";
    public static   String  getAgentinfo="agent/getAgentinfo";
    public static   String  getAgentinfo2="agent/getAgentinfo2";
    public static   String  getAgentHouse="agent/getAgentHouse";
    public static   String  getAgentHouseDev="agent/getAgentHouseDev";
   /**
    * Under company, whereas getCompanyHouse sits under agent.
    */
   public static   String  getCompanyHouse2="company/getCompanyHouse2";
   public static   String  get_development= "development/get_development";
    public static   String  gethotSearchData= "index/hotSearchData";
    public static   String  getConfigType= "index/getConfigType";
    public static   String  aptSearchData= "apartment/getWhere";
    public static   String  getAllConfigCityList= "config_city/getAllConfigCityList";
    public static   String  getNextConfigCityListByName= "config_city/getNextConfigCityListByName";
    public static   String  getConfigCityLandmark= "config_city/getConfigCityLandmark";




    /**
     * Final constants resume here and continue to the end of the class.
     */
    public static final String GET_ADVS = "advertising/get_advs";//广告接口

    //租售房源详情
    public static final String GET_HOUSE_INFO = "house/info";
    //租售房源对比接口
    public static final String GET_HOUSE_LIST = "house/list";

    //公寓楼盘对比接口
    public static final String GET_DEVELOPMENT_HOUSE_TYPE_LIST = "development/house_type_list";
    //新的的发布
    public static final String NEW_MY_RELEASE = "member/newMyPublish";
    //新的我的发布删除
    public static final String MY_RELEASE_DELETE = "house_resource/delHouse";
    public static final String RELEASE_HOUSE_DOWN = "su_new/is_shelf";
    //租售发布房源删除
    public static final String DEL_PUBLISH = "su_new/del_publish";
    //租售房源再发布
    public static final String RELEASE_IS_GET_HOUSE = "demand/idGetHouse";
    public static final String ON_CLICK_NUM_STATISTICS = "home/statistics";//点击次数统计
    /**
     * Same path as ADD_STATISTICAL further down; both names reach one endpoint.
     */
    public static final String ON_CLICK_STATISTICAL_ADD = "statistical/add";//APP版点击次数统计接口
    public static final String GET_AGG = "data/getAgg";


    //查找预约人接口
    public static final String GET_DEMAND_MATCH = "demand/demandMatch";


    //我的需求
    public static final String GET_MY_DEMAND = "demand/index";
    //修改我的需求状态
    public static final String UPDATE_DEMAND_STATUS = "demand/status";
    //删除我的需求
    public static final String DEL_DEMAND = "demand/del";
    //更新删除我的需求
    public static final String UPDATE_DEMAND = "demand/add";
    //需求详情
    public static final String GET_DEMAND_INFO = "demand/info";
    /**
     * Uses the su_new prefix, unlike the demand paths around it.
     */
    public static final String GET_DEMAND_DETAILS = "su_new/demand_details";
    //设置和取消需求负责人
    public static final String SET_DEAMND_SERVICE = "demand/service";

    //关注
    public static final String SET_FOLLOW = "follow/set_follow";
    public static final String GET_CITY_DATA = "city/index";//获取设置城市数据

    //app端首页   成交记录下拉接口
    public static final String GET_COMPANY_INDEX = "company/get_company_index";
    public static final String GET_COMPANY_LIST = "company/companyList";

    //app标签管理列表
    public static final String GET_OPERATING_GETLIST = "operating_position/getList";
    //是否关注
    public static final String GET_FOLLOW_NUM = "follow/follow_num";

    public static final String GET_FOLLOW_LIST = "follow/follow_list";
    //新闻资讯
    public static final String GET_NEWS_LIST = "news/news_list";//新闻资讯接口
    public static final String GET_NEWS_MOST_LIST = "news/most_viewed_news";  //头部的新闻资讯接口


    public static final String GET_DEVELOPMENT_INFO = "development/info";
    public static final String GET_DEVELOPMENT_LIST = "development/list";  //楼盘列表

    //设置住房服务
    public static final String SET_SERVICE_REQUEST = "znz_demand/demand_service_info";

    public static final String ADD_DEMAND = "su_new/add_demand";
    //    新版发布配置
    public static final String GET_BASIC_DATA = "basic_config/getBasicData";

    public static final String GET_DEMAND_PRICE_SUPPORT = "basic_config/getDemandPriceSupport";


    //广告统计接口
    public static final String ADD_STATISTICAL = "statistical/add";
    /**
     * Shares the basic_config prefix with GET_BASIC_DATA and GET_DEMAND_PRICE_SUPPORT.
     */
    public static final String GET_BASIC_CONFIG = "basic_config/index";

    public static final String CLOSE_DEMAND = "wehome/close_demand";

    //版本更新
    public static final String GET_SITECONFIG = "index/siteConfig";

    //登录注册
    public static final String SEND_VERIFY = "login_register/sendVerify";
    public static final String CHECK_ACCOUNT_EXIST = "login_register/checkAccountExist";
    public static final String GET_THIRD_REGISTER_LOGIN = "login_register/sanRegisterLogin";
    public static final String SET_PHONEBAND_CONNECT = "login_register/setPhoneBandOrConnect";

    public static final String CHANGE_DEMAND_STATUS = "znz_demand/change_status";//后台租售需求变更状态

    public static final String GET_PROMOTIONS_LIST = "promotions/promotionsList";//促销活动列表
    public static final String GET_PROMOTIONS = "promotions/getPromotions";//促销活动详情首页接口
    public static final String JOIN_PROMOTIONS = "promotions/joinPromotions";//报名参与

    public static final String LOGIN_OUT = "index/logout";//安全退出

    public static final String INSERT_COMPLAINT = "complaint/insert_complaint";//投诉
    /**
     * Sibling of INSERT_COMPLAINT with the same method segment, but under su_new instead of
     * complaint.
     */
    public static final String INSERT_COMPLAINT_Z = "su_new/insert_complaint";//投诉租售
    public static final String GET_NOTICE_NUMBER = "notice/newType";//消息通知

    public static final String GET_HOUSE_TYPE_INFO = "development/house_type_info";//楼盘详情

    public static final String UNBINDAND_BIND_PHONE = "member/unBindAndBindPhone";///更换手机绑定
    public static final String UNBINDAND_BIND_EMAIL = "member/unBindAndBindEmail";//更换邮箱绑定

    public static final String INSERT_LOG = "operating_position/insertLog";//app记录位置信息
    /**
     * Sibling of INSERT_LOG with the same stated purpose but a different prefix and method.
     */
    public static final String INSERT_LOG_NEW = "mns/push";//阿里mqs，app记录位置信息

    public static final String CONFIG_DATA = "index/getConfigData";//表头配置

    public static final String SWITCH_SITE = "index/switchSite";//更改站点信息

    public static final String INSTALL_APP_INVITE = "install_app/invite";//app安装邀请

    /**
     * Shares the install_app prefix with INSTALL_APP_INVITE and INSTALL_APP_CLICKINVITE.
     */
    public static final String INSTALL_APP_INVITE2 = "install_app/editInvite";//app安装邀请人活跃度更改

    /**
     * The only relative path here with a leading slash, so joining it to a base ending in a slash
     * gives two slashes in a row.
     */
    public static final String GET_GIF_LIST = "/emo/index";//获取表情包

    public static final String INSTALL_APP_CLICKINVITE = "install_app/clickInvite";//app安装邀请，被点击次数
}
