/*
 * Holds the server's base address and the request paths as string constants. Most entries are
 * paths relative to BASE_URL, such as GET_NEW_VERSION, which GetNewVersionRequest.getUrl returns.
 * A few others are complete URLs with %s placeholders meant for String.format. Apart from
 * prefixing BASE_URL in a few constants, nothing here joins or formats them, and some paths appear
 * under two names.
 */
package com.dradera.nourish.net;

public class UrlConfig {

    /**
     * The trailing slash pairs with relative paths that have no leading slash, so BASE_URL +
     * ORDER_LIST has exactly one slash before "api".
     */
    public static final String BASE_URL = "https://203.0.113.10/";

    /**
     * Path segments use mixed case across entries, for example "api/post/" and "api/Post/". URL
     * paths are case-sensitive under the URL standard, so copy a path exactly rather than
     * normalising its case.
     */
    public static final String USER_INFOR = "api/Zytwo/myinfo";
    public static final String UPDATE_INFOR = "api/post/personpageedit";
    public static final String UPDATE_INFOR_BG = "api/post/personpageeditimage";
    /**
     * This full URL spells out the host itself instead of using BASE_URL, so changing BASE_URL
     * leaves it unchanged. Its two %s take uid then type: String.format(SHARE_URL, "7", "1") ends
     * in "?uid=7&type=1".
     */
    public static final String SHARE_URL= "https://203.0.113.10/#/share/?uid=%s&type=%s";
    public static final String STARTVIDEEO = "api/Zytwo/startvideo";
    public static final String check_ver = "api/index/check_ver";
    public static final String sz_password = "api/Login/sz_password";
    public static final String user_xy = "api/Zytwo/user_xy";
    public static final String wxqqbang = "api/Login/wxqqbang";
    /**
     * Same path as LOGIN_THP, but the two constants are independent, so editing one does not
     * change the other.
     */
    public static final String wxqqlogin = "api/Login/wxqqlogin";
    public static final String is_m_bang = "api/Login/is_m_bang";
    public static final String upd_mobile2 = "api/Extract/upd_mobile2";

    /**
     * Built from BASE_URL with a "#/" fragment, so the query after it sits inside the fragment.
     * String.format(MY_TEAM, "42") gives BASE_URL + "#/myTeam/?uid=42".
     */
    public static final String MY_COMMISSION = BASE_URL+"#/?uid=%s";
    public static final String MY_TEAM = BASE_URL+"#/myTeam/?uid=%s";
    public static final String TIEZI_LIST = "api/Post/postcate";

    public static final String SEND_INVITATION = "api/Post/add";
    /**
     * This is the path named by the request that ConfigPresenter.getNewVersion sends, through
     * GetNewVersionRequest.getUrl.
     */
    public static final String GET_NEW_VERSION = "api/login/appleand";


    public static final String ZHENG_ZHUANG = "api/Shop/selectsymptom";
    public static final String ZHENG_ZHUANG_LIST = "api/Shop/selectsymptomdetails";
    public static final String ON_COLLECT = "api/Shop/goodsdetailcollect";
    public static final String NOURISH_GOODS = "api/Shop/recommendshop";
    public static final String SHOPPING_CAR = "api/Shop/shopcarlist";
    public static final String DELETE_SHOPPING_CAR = "api/Shop/shopcardelete";
    public static final String CUT_SHOPPING_CAR = "api/Shop/shopcarredius";
    public static final String ADD_SHOPPING_CAR = "api/Shop/shopcaradd";
    /**
     * Unlike its relative neighbours, this is a complete URL with one %s for the id, and it
     * follows BASE_URL when that changes.
     */
    public static final String GOODS_DETAILS = BASE_URL + "zy/?id=%s";
    public static final String INTEGRAL_RULE = "api/info/integralrule";
    public static final String TIZHI_LIST = "api/Shop/constitutionlist";

    public static final String EXERCISE_PROBLEM = "api/Shop/measurequestion";
    public static final String EP_RESULT = "api/Shop/measure";
    public static final String SHOP_STORE = "api/Shop/shopstore";
    public static final String TIEZI_ITEM_LIST = "api/post/postlist";
    public static final String SHOP_STORE_LLIST = "api/Shop/storelist";

    /**
     * The two placeholders come in order id, then user_id. String.format matches %s by position,
     * so passing the arguments the other way swaps them silently.
     */
    public static final String TIEZI_ITEM_DETAILS = BASE_URL + "card/?id=%s&user_id=%s";
    public static final String ALL_EVALUATE = "api/Shop/allcommit";
    public static final String LOGIN_ACCOUNT = "api/Login/login";
    /**
     * Same path as wxqqlogin above.
     */
    public static final String LOGIN_THP = "api/Login/wxqqlogin";
    public static final String REGISTER_1 = "api/Login/register1";
    public static final String REGISTER_2 = "api/Login/register2";
    public static final String FORGET_PWD = "api/Login/forgetpassword";
    public static final String FORGET_PWD2 = "api/Login/submitpassword";
    public static final String GET_CODE = "api/Login/get_phone_codes";


    public static final String MY_SHOUCANG = "api/Shop/my_collection";
    public static final String UPDATE_COLLECT = "api/Shop/collectshop";
    public static final String MY_DISCOUNT = "api/info/mycoupon";
    public static final String MY_INTEGRAL = "api/info/myscore";
    public static final String ORDER_LIST = "api/Order/myorder";
    public static final String GET_ADDRESS = "api/Info/myaddresslist";
    public static final String SET_ADDRESS = "api/Info/myaddressadd";
    public static final String DELETE_ADDRESS = "api/Info/myaddressdelete";
    public static final String PAY_SUBMIT1 = "api/Order/trueorder";
    public static final String ORDER_DETAILS = "api/Order/orderdetail";
    public static final String ORDER_DELETES = "api/Order/deleteorder";
    public static final String ORDER_CANCELS = "api/Order/cancelorder";
    public static final String ORDER_CONFIRMS = "api/Order/editorder";
    public static final String EVALUATE_CONFIRMS = "api/Order/truecommit";
    /**
     * The payment entries from here to ORDER_ALIPAY use lower-case "api/order/", while the rest of
     * the order block uses "api/Order/".
     */
    public static final String WE_CHAT = "api/order/wxpay";
    public static final String ALI_PAY = "api/order/alipay";
    public static final String SHOP_STORE_ALIPAY = "api/order/store_alipay";
    public static final String ORDER_CAR = "api/order/cardpay";

    public static final String ORDER_ALIPAY = "api/order/course_alipay";
    /**
     * The GET_NOTIFY and NOTICE_LIST entries all sit under "api/Order/" and differ only in the
     * last segment.
     */
    public static final String GET_NOTIFY = "api/Order/noticelist";
    public static final String GET_NOTIFY_ASSETS = "api/Order/noticelistasset";
    public static final String GET_NOTIFY_ORDER = "api/Order/noticelistorder";
    public static final String NOTICE_LIST_GZ = "api/Order/noticelistgz";
    public static final String NOTICE_LIST_FW = "api/Order/serve_notice";
    public static final String NOTICE_LIST_NOT = "api/Order/noticelistperfect";
    public static final String PROPOSAL = "api/Info/myback";
    public static final String ABOUTUS = "api/Info/aboutus";

    public static final String MY_DH = "api/Zytwo/couponchange";
    public static final String INFOFUWU = "api/Info/fuwu";


    public static final String INFO_MY_STORECARD_DETAIL = "api/Info/mystorecarddetail";
    public static final String INFO_MY_STORECARD = "api/Info/mystorecard";
    public static final String INFO_MY_LQCARDS = "api/Zytwo/lqcard";

    public static final String SUBMIT1_ORDER = "api/Order/submitorder";

    /**
     * The ZYTWO_ block shares the "api/Zytwo/" prefix, but ZYTWO_WULIU points to "api/Order/cxkd",
     * so a constant's prefix does not always match its path.
     */
    public static final String ZYTWO_INDEX = "api/Zytwo/index";
    public static final String ZYTWO_HEALTHLVELNOW = "api/Zytwo/healthlvelnow";
    public static final String ZYTWO_CALENDAR = "api/Zytwo/calendar";
    public static final String ZYTWO_FOLLOW_LIST2 = "api/Zytwo/followlist2";
    public static final String ZYTWO_HEALTH_BANNER = "api/Zytwo/healthbanner";
    public static final String ZYTWO_HEALTH_LIST = "api/Zytwo/healthlist";
    public static final String ZYTWO_INFOMATION_LIST = "api/Zytwo/infomationlist";
    public static final String ZYTWO_NEWNUM = "api/Zytwo/newnum";
    public static final String ZYTWO_APP = "api/Zytwo/applyhealth";

    public static final String ZYTWO_INFOMATION_INFO = "api/Zytwo/infomationdetail";
    public static final String ZYTWO_HEALTH_INFO = "api/Zytwo/healthdetail";
    public static final String ZYTWO_ZAN = "api/Zytwo/healthtzan";
    public static final String ZYTWO_SHOP_STORE = "api/Zytwo/shopstore";
    public static final String ZYTWO_HEALTH_COMMENT = "api/Zytwo/healthaddcommit";
    public static final String ZYTWO_WULIU = "api/Order/cxkd";
    public static final String ZYTWO_SYMPTOM_DETAIL = "api/Zytwo/symptomdetailsdetail";
    public static final String ZYTWO_SEARCH_DELETE = "api/Zytwo/searchrecorddelete";
    public static final String ZYTWO_SEARCHRECORD = "api/Zytwo/searchrecord";
    public static final String ZYTWO_HEALTH_REPORT = "api/Zytwo/healthreport";

    public static final String ZYTWO_SEARCH = "api/Zytwo/search";
    public static final String ZYTWO_MY_CONSTITUTION = "api/Zytwo/myconstitutiondelete";
    public static final String ZYTWO_CONSTITUTION_DETAIL = "api/Zytwo/constitutiondetail";
    public static final String POST_POST_ADDEVALUTE = "api/Post/addevalute";
    public static final String GUANZHU_LIST = "api/Zytwo/followlist";
    /**
     * health_biao and add_scan sit under "api/Zytwo/". scan_qrcode, upd_mobile1 and upd_pwd sit
     * under "api/Extract/", as does upd_mobile2 near the top.
     */
    public static final String health_biao = "api/Zytwo/health_biao";
    public static final String scan_qrcode = "api/Extract/scan_qrcode";
    public static final String add_scan = "api/Zytwo/add_scan";
    public static final String upd_mobile1= "api/Extract/upd_mobile1";
    public static final String upd_pwd = "api/Extract/upd_pwd";
    public static final String my_collectioncourse = "api/Zytwo/my_collectioncourse";

    public static final String ZYTWO_MYBSC = "api/Zytwo/mybsc";
    /**
     * FACE_INDEX is the only entry under "api/face/".
     */
    public static final String FACE_INDEX = "api/face/index";

    public static final String POST_POSTTALK = "api/post/posttalk";

    public static final String ZYTWO_MY_SYMPTOM_DETAIL = "api/Zytwo/mysymptomdelete";
    public static final String ZYTWO_MY_POSTDETELE = "api/Zytwo/postdelete";
    public static final String ZYTWO_LQCUPON = "api/Zytwo/lqcoupon";

    /**
     * USER_HOME uses "api/Zytwo/personpage", while UPDATE_INFOR and UPDATE_INFOR_BG sit under
     * "api/post/".
     */
    public static final String USER_HOME = "api/Zytwo/personpage";
    public static final String UPDATE_FOLLOW = "api/post/followaddcal";
    public static final String POST_TALKDETAIL = "api/post/talkdetail";
    public static final String POST_POST_DETAIL = "api/post/detail";
    public static final String POST_POSTTALK_FOLLOW = "api/Post/posttalkfollow";
    public static final String POST_POST_ADD_EVALUTE = "api/post/postaddzan";
    public static final String POST_POST_ADD_COLLECT = "api/Post/postcollect";

    public static final String ZYTWO_MY_FOOT_DELETE = "api/Zytwo/myfootdelete";
    public static final String POST_POST_DDZAN = "api/Post/postcommitzan";
    public static final String ZYTWO_MY_FOOT = "api/Zytwo/myfoot";

    /**
     * personcenter sits under "api/Info/", while MY_DISCOUNT, MY_INTEGRAL and INTEGRAL_RULE use
     * lower-case "api/info/".
     */
    public static final String personcenter = "api/Info/personcenter";

    /**
     * POST_DARENLIST and POST_DARENLIST1 hold the identical path "api/Post/dr_lst".
     */
    public static final String POST_DARENLIST = "api/Post/dr_lst";
    public static final String POST_DARENLIST1 = "api/Post/dr_lst";

    /**
     * The last entry keeps the relative-path form, with no leading slash.
     */
    public static final String ys_lst = "api/Zytwo/ys_lst";

}
