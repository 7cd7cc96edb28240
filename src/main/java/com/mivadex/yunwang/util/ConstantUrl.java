/*
 * Builds each server endpoint by appending a path to BASE_URL. Many names share one script, such
 * as registerLogin.php, problem.php, other.php or redpacket.php. Requests to the same script are
 * told apart only by their parameters, as with the action field TestModeFragment posts to
 * EXAM_URL.
 */
package com.mivadex.yunwang.util;

public class ConstantUrl {

    /**
     * Read from the yunwang.baseUrl system property once, during class initialization, when the
     * fields below are concatenated. Reassigning BASE_URL later leaves them on the old base. Paths
     * are appended with no separator, so a property value must end in a slash like the fallback.
     */
    public static String BASE_URL = System.getProperty("yunwang.baseUrl", "https://service.example/");

    /**
     * LOGIN_URL, REGISTER_URL and UPDATA_FILE are not final and can be reassigned at runtime,
     * unlike the rest of the endpoints.
     */
    public static String LOGIN_URL = BASE_URL+"HttpApi/registerLogin.php";
    public static String REGISTER_URL = BASE_URL+"HttpApi/registerLogin.php";
    public static final String UPDATE_INFO_URL = BASE_URL + "HttpApi/registerLogin.php";
    public static String UPDATA_FILE = BASE_URL+"HttpApi/other.php";

    public static final String FEEDBACK_URL = BASE_URL + "HttpApi/other.php";
    public static final String GET_SMS_CODE = BASE_URL + "HttpApi/registerLogin.php";
    public static final String CHECK_URL = BASE_URL + "HttpApi/registerLogin.php";
    /**
     * These endpoints put the controller and method in the path under api.php or api/ rather than
     * sharing one script.
     */
    public static final String SEARCH_URL = BASE_URL + "api.php/Item/search";
    public static final String PRICETRACKING_URL = BASE_URL + "api.php/Item/priceTracking";
    public static final String SAME_URL = BASE_URL + "api.php/Item/same";
    public static final String SAME_ORDER_URL = BASE_URL + "api.php/Item/getCateItems";
    public static final String VERIFICATION_URL = BASE_URL + "api/Account/VerificationMobile"; //验证验证码
    public static final String FIND_PW_URL = BASE_URL+"api.php/Member/resetPwd";
    public static final String CHECKVERSION_URL = BASE_URL + "api/System/CheckVersion";
    public static final String GETUSERINFO_URL = BASE_URL + "HttpApi/registerLogin.php";
    public static final String COLLECT_LIST_URL = BASE_URL + "api.php/Item/getFavorites";
    public static final String COLLECT_URL = BASE_URL + "api.php/Item/addFavorite";
    public static final String STUDENT_RECORD_URL = BASE_URL + "HttpApi/problem.php";
    public static final String APPRAISAL_RECORD_URL = BASE_URL + "HttpApi/problem.php";
    public static final String MY_SHARE_URL = BASE_URL + "HttpApi/problem.php";
    public static final String MY_AWARD_URL = BASE_URL + "HttpApi/problem.php";
    public static final String RANKING_URL = BASE_URL + "HttpApi/problem.php";
    public static final String EXAM_URL = BASE_URL + "HttpApi/problem.php";
    public static final String TOPIC_TYPE_URL = BASE_URL + "HttpApi/problem.php";
    public static final String SUBMIT_URL = BASE_URL + "HttpApi/problem.php";//上传测评结果
    public static final String GET_ANSWER_URL = BASE_URL + "HttpApi/problem.php";//读取答案
    public static final String STUDENT_ANSWER_URL = BASE_URL + "HttpApi/problem.php";//检测试卷总答案
    public static final String LUCKDRAW_URL = BASE_URL + "HttpApi/problem.php";//抽奖接口
    public static final String ERROR_ANSWER_URL = BASE_URL + "HttpApi/problem.php";//错题查询
    public static final String SAVE_ERROR_ANSWER_URL = BASE_URL + "HttpApi/problem.php";//保存错题
    /**
     * Both red packet calls post to the same script.
     */
    public static final String GET_MONEY_URL = BASE_URL + "HttpApi/redpacket.php";//领取红包
    public static final String ADD_SHARE_URL = BASE_URL + "HttpApi/redpacket.php";//分享



}
