/*
 * Shared names: keys for values kept through SpUtils, request codes, mode numbers and media type
 * labels. RewardStats reads and writes the LOAD_AD_* and REWARD_DATA keys to track ad loads and
 * reward records.
 */
package ads.util;

// 常量
public class AppConstants {
    public static final String APP_AGREEMENT_KEY = "app_agreement";
    public static final String IS_FIRST_KEY = "is_first"; // 首次打开
    public static final String IS_FIRST_HOME_DIALOG_KEY = "is_first_home_dialog"; //首页首次弹窗
    /**
     * RewardStats adds one for each new calendar date that has a load, not only for consecutive
     * days.
     */
    public static final String LOAD_AD_DAY_NUM_KEY = "load_ad_day_num"; //拉取广告天数
    /**
     * Set to 1 on the first load of a new date and to 0 by RewardStats.resetDailyLoadCount;
     * computeRewardAmount pays nothing above 10.
     */
    public static final String LOAD_AD_NUM_KEY = "load_ad_num"; //当天拉取广告次数
    public static final String LOAD_AD_AMOUNT_KEY = "load_ad_amount"; //拉取广告收益多少
    /**
     * Epoch milliseconds, compared by calendar date; 0 means no load has been recorded.
     */
    public static final String LOAD_AD_LAST_TIME_KEY = "load_ad_last_time"; //最后一次拉取广告时间
    /**
     * Holds a Gson JSON array of RewardBean records, with new records appended at the end.
     */
    public static final String REWARD_DATA_KEY = "reward_data"; //奖励记录
    public static final String LOAD_AD_TOTAL_NUM_KEY = "load_ad_total_num"; // 广告总数量
    public static final String APPLY_COUNT_KEY = "apply_count";

    public static String VIP_POLICY_URL = "https://host.example/Vip_policy.html";
    public static String TERMS_URL = "https://host.example/Xxbzterms.html";
    public static String AGREEMENT_URL = "https://host.example/Xxbzagreement.html";
    public static int REQUEST_CODE_FIRST = 1001;
    public static int REQUEST_CODE_FIRST_NEGATIVE = -1001;
    public static int REQUEST_CODE_SECOND = 1002;
    public static int REQUEST_CODE_SECOND_NEGATIVE = -1002;
    public static int DEFAULT_PAGE_INDEX = 1;
    public static int pendingCount = 0;
    public static String MEDIA_TYPE_VIDEO="video";
    public static String MEDIA_TYPE_IMAGE="image";
    public static String CLICK_NUM_KEY = "click_num";



    public static String WX_APP_ID ="YOUR_WX_APP_ID";

    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;

    public static final String USER_ID_KEY = "user_id"; //用户id
    public static final String SVID_KEY = "svid";

    public static final  String TRY_VIP_DIALOG_SHOWN_KEY = "try_vip_dialog_show"; //首页试用vip弹窗是否已显示
    public static final String MAIN_TRY_VIP_DIALOG_TIME_KEY = "main_try_vip_dialog_time"; //首页试用vip弹窗时间
    public static final String MAIN_TRY_VIP_DIALOG_POSITION_KEY = "main_try_vip_dialog_position"; //首页试用vip弹窗位置
    public static final String MAIN_VIDEO_DIALOG_FIRST_KEY = "main_video_dialog_first"; //视频页首次弹窗
}
