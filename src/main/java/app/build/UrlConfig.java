/*
 * Builds the app's server URLs and local file paths once, at class load, from a few string
 * resources and two environment flags, and keeps them in public static fields. The static block
 * first calls initUrls. initUrls derives hosts from the real_domain resource. It switches them to
 * "t."-prefixed hosts when isTestEnv is set, or moves only the activity host to "y.act." when
 * isYActEnv alone is set. It then assembles each page or API URL and copies some of them into
 * upper-case alias fields. The block then builds storage paths under the app file directory.
 * Changing a flag later has no effect until initUrls runs again.
 */
package app.build;

import android.text.TextUtils;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;

import app.util.ResourceProvider;

public class UrlConfig {

    //开发环境
    public static boolean isTestEnv;

    // The names the callers read, set from the values above by initUrls
    public static boolean isTestServer, isYServer, isPreEnv;
    /**
     * Each alias holds the reference copied at the end of initUrls. Reassigning a source field
     * afterwards does not update its alias; calling initUrls again refreshes both.
     * MUSIC_LINK_UPLOAD_URL and PHONE_UPLOAD_URL are assigned twice in initUrls, and the later
     * values, musicImportUrl and ugcUrl, are the ones that remain.
     */
    public static String BASE_URL, INDEX_URL, indexPhpUrl, apiUrl, NODE_BASE_URL2, DEFAULT_HOST, URL_ANNOUNCEMENT, WEB_INVITE_FRIENDS, SMS_KIT_INDEX_URL, reportFromUrl, PRODUCT_LIST_URL, ORDER_URL, RECEIPT_URL, BIG_TURNTABLE_REDDOT_URL, REPORT_VOICE_URL, URL_REGISTER_ACCOUNT_KIT_NUMBER, URL_RESET_PASSWORD2, URL_SET_UID_PW, URL_CHECK_PHONE_NUMBER, RECHARGE_URL, REPORT_URL, voteIndex3Url, WEB_DELETE_ACCOUNT, MUSIC_LINK_UPLOAD_URL, PHONE_UPLOAD_URL, WEB_LOTTERY, URL_PRIVACY_FB, URL_PRIVACY_POLICY, SHARE_KTV_URL;

    /**
     * Read by initUrls only when isTestEnv is false, because the test branch is checked first in
     * an if/else-if. When chosen, it changes only actHost, apiHost and apiV1Url; every other host
     * keeps its production value.
     */
    public static boolean isYActEnv;

    public static String gatewayHost;
    /**
     * Main site host, used for the share, privacy, service and FAQ pages. In test mode it becomes
     * "t." plus realDomain; the y.act mode leaves it unchanged.
     */
    private static String domainHost;
    private static String actHost;
    private static String apiHost;
    public static String ktvMgrHost;
    public static String radioMgrHost;
    public static String audioMgrHost;
    public static String anchorMgrHost;
    public static String gameHost;

    //v1/
    public static String apiV1Url;

    /**
     * Host for the static activity pages (wealth class, good voice, turntables). Only test mode
     * prefixes it; isYActEnv does not touch it.
     */
    private static String activityHost;

    /**
     * Built from the separate pay_domain resource rather than realDomain, so the pay URLs can
     * point at a different domain than the rest.
     */
    private static String payHost;

    /**
     * The only URL in initUrls that switches to https, and it does so only when neither
     * environment flag is set. Otherwise it uses http.
     */
    public static String indexUrl;

    public static String actBaseUrl;

    public static String actIndexUrl;

    /**
     * Picked in initUrls from appName between two fixed file base names. staticDatUrl reads it, so
     * it must be set first.
     */
    public static String hotRoomFileName;

    public static String staticDatUrl;

    /**
     * Ends with "?uid=", so the value is completed by appending a user id after it.
     */
    public static String staticFileUrl;

    /**
     * 生成屏蔽区域文件地址
     */
    public static String radioScreenSecUrl;

    /**
     * 生成屏蔽区域地址
     */
    public static String radioScreenUrl;

    public static String rfileIndexUrl;

    public static String zaloTokenUrl;

    //国家列表页
    public static String countryUrl;

    //绑定手机号
    public static String bindMobileUrl;

    //绑定facebook
    public static String bindFacebookUrl;

    //注册手机号
    public static String registerMobileUrl;

    //验证手机号是否注册
    public static String checkMobileUrl;

    //修改用户信息
    public static String updateUserInfoUrl;

    //发送验证码到手机
    public static String sendMsgCodeUrl;

    //检测验证码
    public static String checkMsgCodeUrl;

    //修改密码
    public static String updatePasswdByMsgUrl;

    //修改密码
    public static String passwdAccountKitUrl;

    //设置密码地址
    public static String settingsPasswdUrl;

    public static String smsPasswdUrl;

    public static String smsRegisterUrl;

    public static String smsBindMobileUrl;

    public static String smsKitIndexUrl;

    //facebook好友相关地址
    public static String friendFbUrl;

    //用户举报地址
    public static String reportUrl;

    public static String reportVoiceUrl;

    public static String reportSingleUrl;

    public static String reportFromPosUrl;

    //用户勋章图片地址
    public static String imgBaseUrl;

    //上传log地址
    public static String applogUploadUrl;

    //商城
    public static String storeUrl;

    //新版支付地址
    public static String newPayUrl;

    //支付地址
    public static String paymentUrl;

    public static String nativePayUrl;

    //google play内购商品列表
    public static String productListUrl;

    //google play内购凭证
    public static String getReceiptUrl;

    //google play获取订单信息
    public static String getOrderUrl;

    public static String autoUrl;

    //分享
    public static String shareSongUrl;
    public static String shareSongBillUrl;
    public static String nationalTreasureUrl;
    public static String shareKtvUrl;
    public static String shareUserUrl;
    public static String shareImageUrl;
    public static String shareImageTitleUrl;
    public static String shareLiveUrl;
    public static String shareRadioUrl;
    public static String shareGameUrl;
    public static String shareFamilyUrl;

    public static String siteRootUrl;

    public static String privacyUrl;

    public static String supportUrl;

    public static String declarationUrl;

    public static String serviceUrl;

    public static String radioAgreementUrl;

    public static String coinsMerchantUrl;

    public static String musicTicketUrl;

    public static String battlePassUrl;

    public static String battlePassInviteUrl;

    public static String tarotCardUrl;

    //任务上报地址
    public static String taskPushUrl;

    public static String upgradeKtvUrl;

    public static String faqUrl;

    public static String ytbFeedbackUrl;

    public static String giftChallengeRuleUrl;

    public static String taskNewSignInUrl;

    public static String taskNewUrl;

    public static String rankUrl;
    public static String rankTitleUrl;
    public static String liveCertificationUrl;
    public static String liveCertStandardUrl;
    public static String liveCertSkillUrl;
    public static String tacitGiftBoxUrl;
    public static String memberUrl;
    public static String nstarUrl;
    public static String joinVipPageUrl;

    //统计
    public static String pushLocateReportUrl;
    public static String pushRevReportUrl;
    public static String pushClickReportUrl;

    /**
     * 排行地址
     */
    public static String incomeRankUrl;

    //歌单列表
    public static String descListKtvUrl;

    public static String charmListUrl;

    public static String registerAccountKitUrl;

    public static String bindAccountKitUrl;

    public static String pingHostsUrl;

    public static String noticeUrl;

    public static String wealthClassUrl;

    public static String wealthRewardsUrl;

    public static String goodVoiceUrl;

    public static String goodVoiceResultUrl;

    public static String goodVoiceRuleUrl;

    public static String clawMachineUrl;

    public static String guardRuleUrl;

    public static String createFamilyUrl;

    public static String turntableUrl;

    public static String bigTurntableRedDotUrl;

    public static String petUrl;

    public static String bossWarBloodBarUrl;

    public static String bossWarBloodBarUrl2;

    public static String roomRuleSecondUrl;

    public static String roomRuleUrl;

    public static String familyExplainUrl;

    public static String familyPermissionUrl;

    public static String familyGradeUrl;

    public static String familyListRuleUrl;

    public static String familySignRuleUrl;

    public static String familyFundsUrl; //【家族】 账户

    public static String familyFundsBeanUrl;

    public static String familyPkUrl;

    public static String familyFyRuleUrl;

    public static String createKtvUrl;

    public static String delAccountUrl;   //【用户中心】 注销账户

    public static String pkRankUrl;
    public static String userLevelUrl;
    public static String richLevelUrl;
    public static String anchorProfitUrl;

    public static String tacitCrownInfoUrl;

    public static String tacitGiftBoxIndexUrl;

    public static String dedicateUrl;
    public static String incomeUrl;
    public static String earningsUrl;
    public static String earningsUnexchangeUrl;
    public static String pkRankGuidesUrl;

    public static String memberVipTabUrl;

    public static String taskCenterUrl;  //任务中心

    public static String taskCenterPopUrl;

    public static String rotripEntranceUrl;

    public static String rotripUrl;

    public static String growthCenterUrl;  //成长体系面板

    public static String raffleUrl;

    public static String luckyBoxUrl;//幸运宝箱

    public static String lessWinMoreUrl;

    public static String newNobilityUrl;

    public static String newNobilityRuleUrl;

    public static String propsUrl;

    public static String rareGiftsUrl;//稀有礼物

    public static String rareGiftsRankUrl;

    public static String feedCircleNotifyUrl;

    public static String feedRuleUrl;//规则文案

    public static String giftCertificateUrl;

    public static String giftCertificateRuleUrl;

    public static String liveCertSigningUrl;

    public static String signing2AgreementUrl;

    public static String signing2Url;

    //生日主题
    public static String birthdayUrl;

    public static String birthdayListUrl;

    // 宝箱
    public static String treasureGroupUrl;

    public static String treasureGroupRuleUrl;

    public static String signInUrl;

    public static String signIn2Url;

    public static String signIn3Url;

    public static String voteUrl;

    public static String vote2Url;

    public static String vote3Url;

    public static String ktvOrientationApplyUrl;

    public static String badgeUrl;

    public static String songPkRuleUrl;

    public static String songPkUrl;

    public static String songPkRecordUrl;

    public static String ugcUrl;

    public static String friendshipTipUrl;

    public static String friendshipRelieveUrl;

    public static String friendshipRankUrl;

    public static String advancedGiftEntranceUrl;

    public static String advancedGiftUrl;

    public static String musicImportUrl;

    public static String inviteRewardUrl;

    /**
     * These four constants are declared above the static block. Java runs static initializers in
     * textual order, so they are already set when initUrls reads realDomain, appName and
     * radioFileName. Moving them below the static block would leave those reads seeing null.
     */
    public static final String appName = ResourceProvider.getInstance().getString(R.string.app);
    public static final String realDomain = ResourceProvider.getInstance().getString(R.string.real_domain);
    private static final String pushLogScheme = ResourceProvider.getInstance().getString(R.string.push_log_scheme);
    private static final String radioFileName = App.getInstance().getResources().getString(R.string.radio_file);

    /**
     * Directory name from resources. It is joined under FileUtil.getAppFilePath() to form
     * songDirPath, appRootPath and guideDirPath.
     */
    private static final String rootDir;

    /*
     * 本地K歌缓存文件目录路径
     */
    public static final String accompanyDirPath;

    /*
     * 本地K友直播录制的缓存文件目录路径
     */
    public static final String songFriendsDirPath;

    /*
     * 本地缓存的我的歌曲目录路径
     */
    public static final String songMySongDirPath;

    /**
     * Has no trailing separator, unlike appRootPath and guideDirPath, which end with "/".
     */
    public static final String songDirPath;

    /**
     * Ends with "/". The file paths below append bare file names to it, such as "recorder.info",
     * with no separator added.
     */
    public static final String appRootPath;

    public static final String guideDirPath;

    /**
     * 本地歌词根目录
     */
    public static final String lyricDirPath;

    public static final String recorderInfoPath;

    /**
     * This and decOrigPath name fixed PCM files directly under appRootPath. Together with
     * tempWavPath and scoreFilePath they are plain strings; nothing here creates the files.
     */
    public static final String decAccomPath;

    public static final String decOrigPath;

    /**
     * 临时wav文件路径
     */
    public static final String tempWavPath;

    public static final String scoreFilePath;

    public static final String wxId;
    public static final String buglyId;
    public static final String capricornusId;

    static {
        // Runs first in the block, before the paths are built. At this point isTestEnv and
        // isYActEnv still hold their defaults (false) unless set by earlier code. Assigning either
        // flag from another class triggers this initialization before the assignment lands, so the
        // first build always uses production hosts, and initUrls must be called again after the
        // assignment.
        initUrls();
        rootDir = ResourceProvider.getInstance().getString(R.string.root_dir);
        accompanyDirPath = FileUtil.accompanyPath();
        songFriendsDirPath = FileUtil.songFriendsPath();
        songMySongDirPath = FileUtil.songMySongPath();
        songDirPath = FileUtil.getAppFilePath() + "/" + rootDir + "/song";
        appRootPath = FileUtil.getAppFilePath() + "/" + rootDir + "/";
        guideDirPath = FileUtil.getAppFilePath() + "/" + rootDir + "/guide/";
        lyricDirPath = FileUtil.lyricPath();
        // Requires appRootPath to be assigned on an earlier line, since a blank final cannot be
        // read before assignment. This holds for the next four lines as well.
        recorderInfoPath = appRootPath + "recorder.info";
        decAccomPath = appRootPath + "dec_accom.pcm";
        decOrigPath = appRootPath + "dec_orig.pcm";
        // Joins accompanyDirPath and the file name directly, so any separator has to come from
        // FileUtil.accompanyPath().
        tempWavPath = accompanyDirPath + "tempx.wav";
        scoreFilePath = appRootPath + "scoreFile";
        wxId = ResourceProvider.getInstance().getString(R.string.wx_id);
        buglyId = ResourceProvider.getInstance().getString(R.string.bugly_id);
        capricornusId = App.getAppString(R.string.capricornus);
    }

    /**
     * Recomputes every URL field from realDomain, appName, radioFileName, the two flags and
     * BuildFlavor, and overwrites previous values. It can be called again after changing a flag.
     * Within the method, order matters: hosts first, then URLs, then the aliases at the end.
     */
    public static void initUrls() {
        String realDomain = UrlConfig.realDomain;

        // Production hosts are set first. The test branch below overwrites them all; the y.act
        // branch overwrites only three.
        gatewayHost = "gateway." + realDomain;
        domainHost = realDomain;
        actHost = "act." + domainHost;
        apiHost = "act." + realDomain + "/api";
        ktvMgrHost = "ktvmgr." + realDomain;
        radioMgrHost = "radiomgr." + realDomain;
        audioMgrHost = "audiomgr." + realDomain;
        anchorMgrHost = "anchormgr." + realDomain;
        gameHost = "game." + realDomain;
        apiV1Url = "http://" + actHost + "/v1/";
        activityHost = "activity." + realDomain;
        payHost = "pay." + ResourceProvider.getInstance().getString(R.string.pay_domain);

        //开发环境
        if (isTestEnv) {
            // Prefixes the value just built, so gatewayHost becomes "t.gateway." plus the domain.
            // payHost below is prefixed the same way, giving "t.pay." plus the pay domain.
            gatewayHost = "t." + gatewayHost;
            domainHost = "t." + realDomain;
            actHost = "t.act." + realDomain;
            apiHost = "t.act." + realDomain + "/api";
            ktvMgrHost = "t.ktvmgr." + realDomain;
            radioMgrHost = "t.radiomgr." + realDomain;
            audioMgrHost = "t.audiomgr." + realDomain;
            anchorMgrHost = "t.anchormgr." + realDomain;
            gameHost = "t.game." + realDomain;
            // apiV1Url must be rebuilt here because it was composed from actHost before actHost
            // changed.
            apiV1Url = "http://" + actHost + "/v1/";
            activityHost = "t.activity." + realDomain;
            payHost = "t." + payHost;
        } else if (isYActEnv) {
            // Example: actHost becomes "y.act." plus the domain, and apiHost becomes that host
            // plus "/api". Hosts such as domainHost and payHost stay on production.
            actHost = "y.act." + realDomain;
            apiHost = "y.act." + realDomain + "/api";
            apiV1Url = "http://" + actHost + "/v1/";
        }

        // Only the production case (both flags false) gets https for the index page. Test and
        // y.act hosts are reached over http.
        if (!isTestEnv && !isYActEnv) {
            indexUrl = "https://" + actHost + "/index.php";
        } else {
            indexUrl = "http://" + actHost + "/index.php";
        }
        // Always http, in every environment, unlike indexUrl.
        actBaseUrl = "http://" + actHost;
        // Passwords and verification data go over https, except on the plain-HTTP test hosts
        // (as indexUrl above).
        String accountScheme = (!isTestEnv && !isYActEnv) ? "https://" : "http://";

        zaloTokenUrl = "http://" + apiHost + "/get_zalo_access_token.php";
        //国家列表页
        countryUrl = "http://" + apiHost + "/GetCountry.php";
        //绑定手机号
        bindMobileUrl = "http://" + apiHost + "/bind_mobile.php";
        //绑定facebook
        bindFacebookUrl = "http://" + apiHost + "/bind_facebook.php";
        //注册手机号
        registerMobileUrl = accountScheme + apiHost + "/register_user_by_mobile.php";
        //验证手机号是否注册
        checkMobileUrl = accountScheme + apiHost + "/check_mobile_exist.php";
        //修改用户信息
        updateUserInfoUrl = accountScheme + apiHost + "/update_user_info.php";
        //发送验证码到手机
        sendMsgCodeUrl = accountScheme + apiHost + "/send_msg_code.php";
        //检测验证码
        checkMsgCodeUrl = accountScheme + apiHost + "/check_msg_code.php";
        //修改密码
        updatePasswdByMsgUrl = accountScheme + apiHost + "/update_passwd_by_msg.php";
        //通过accountKit的方式修改密码
        passwdAccountKitUrl = accountScheme + apiHost + "/update_passwd_by_account_kit.php";
        //好友列表
        friendFbUrl = "https://" + apiHost + "/get_friend_by_fb.php";

        // The #token# and #id# markers are left literal here, in the URL strings that follow as
        // well. Nothing in this class substitutes them.
        dedicateUrl = "http://" + actHost + "/html/dedicate/index.html?token=#token#&uid=#id#";

        faqUrl = "http://" + domainHost + "/help/faq.json";

        // The flavor check below assigns the same string, so reportUrl is identical on either
        // path.
        reportUrl = "http://" + actHost + "/report2/index.html?token=#token#&uid=#id#&target_uid=#uid#&sid=#sid#&from_pos=#report_from#";
        if (BuildFlavor.isAlpha()) {
            reportUrl = "http://" + actHost + "/report2/index.html?token=#token#&uid=#id#&target_uid=#uid#&sid=#sid#&from_pos=#report_from#";
        }
        // Built from fixed subdomains of realDomain rather than from the environment hosts. The
        // next line does the same, so test mode does not change either URL.
        reportSingleUrl = "http://r." + realDomain + "/api/v1/report/single";

        reportVoiceUrl = "http://rvoice." + realDomain + "/api/v1/report/single";
        //图片基础地址
        if (isTestEnv) {
            // The test image base uses a fixed host that does not depend on realDomain. Production
            // uses the "medal." subdomain.
            imgBaseUrl = "http://ufile.media.example/img/";
        } else {
            imgBaseUrl = "http://medal." + realDomain + "/img/";
        }

        // Ends with "?", as getOrderUrl does, so the query string is appended by the user of the
        // value.
        newPayUrl = "http://" + payHost + "/newpay_v2/index.html?";
        paymentUrl = "http://" + payHost + "/payment/index.php?uid=#id#&token=#token#";
        nativePayUrl = "http://" + actHost + "/nativePay/index.html?uid=#id#&token=#token#";
        productListUrl = "http://" + payHost + "/googleplay/productList.php";
        getReceiptUrl = "http://" + payHost + "/googleplay/getReceipt.php";
        // Pay URLs follow payHost, so in test mode they point at "t.pay." plus the pay domain.
        getOrderUrl = "http://" + payHost + "/googleplay/getOrder.php?";

        //分享歌曲
        shareSongUrl = "http://" + domainHost + "/share_song_new/index.php?sid=";

        //分享歌曲单
        shareSongBillUrl = "http://" + domainHost + "/share_songBill/index.php?kid=";

        // Ends with "gift_id=", so a gift id is appended to complete it.
        nationalTreasureUrl = "http://" + actHost + "/nationalTreasure/index.html?gift_id=";

        //分享ktv
        shareKtvUrl = "http://" + domainHost + "/share_ktv/index.html?rid=#rid#&uid=#uid#";

        //分享user
        shareUserUrl = "http://" + domainHost + "/share_user/index.php?uid=#uid#&channel=#channel_id#";
        //分享看图
        shareImageUrl = "http://" + domainHost + "/share_image/index.php?id=#image_id#&channel=#channel_id#&type=#type_id#&uid=#uid#&rid=#rid#";
        shareImageTitleUrl = "http://" + domainHost + "/share_image/index.php?id=#image_id#&channel=#channel_id#&type=#type_id#&title=#title#&desc=#desc#";
        shareLiveUrl = "http://" + domainHost + "/share_live/index.php?uid=#uid#";

        shareRadioUrl = "http://" + domainHost + "/share_radio/index.php?rid=#rid#&uid=#uid#";
        //互动游戏分享
        shareGameUrl = "http://" + domainHost + "/share_game/index.php?rid=#rid#&uid=#uid#";

        //家族分享
        shareFamilyUrl = "http://" + domainHost + "/share_family/index.php?fid=#fid#";
        battlePassUrl = "http://" + actHost + "/battlePass/index.html?uid=#ID#&token=#TOKEN#";
        // Mixes #ID#/#TOKEN# markers with a %d format specifier for targetUid.
        tarotCardUrl = "http://" + actHost + "/tarotCard/index.html?naviHidden=1&uid=#ID#&token=#TOKEN#&targetUid=%d";
        siteRootUrl = "http://" + domainHost + "/";

        privacyUrl = "http://" + domainHost + "/privacy.html";
        supportUrl = "http://" + actHost + "/support/index.html";
        declarationUrl = "http://" + domainHost + "/declaration.html";
        serviceUrl = "http://" + domainHost + "/service.html";

        radioAgreementUrl = "http://" + actHost + "/html/radio/agreement.html";

        // "#rand##/Standard" is the marker #rand# followed by the fragment "#/Standard". The same
        // pattern, marker then fragment, appears wherever "##/" occurs below.
        liveCertSigningUrl = "http://" + actHost + "/live_certification/index.html?r=#rand##/Standard";

        signing2AgreementUrl = "http://" + actHost + "/signing2/index.html?r=#rand##/agreement";

        coinsMerchantUrl = "http://" + actHost + "/coinsMerchant/index.html?token=#token#&uid=#id##/";

        musicTicketUrl = "http://" + actHost + "/html/musicticket/index.html?token=#token#&uid=#id#&isVip=#isvip#";

        taskNewUrl = "http://" + actHost + "/html/task_new/index.html?token=#token#&uid=#id#";
        // Derived from taskNewUrl, so it must follow that assignment. It appends "&signin=auto" to
        // the same query.
        taskNewSignInUrl = taskNewUrl + "&signin=auto";

        rankUrl = "http://" + actHost + "/html/rank/index.html?token=#token#&uid=#id#";

        liveCertificationUrl = "http://" + actHost + "/live_certification/index.html?token=#token#&uid=#id#";
        // These three share one page and differ only in the fragment after #id#, for example
        // "#/Skill" versus "#/standard".
        liveCertSkillUrl = "http://" + actHost + "/live_certification/index.html?token=#token#&uid=#id##/Skill";
        tacitGiftBoxUrl = "http://" + actHost + "/live_certification/index.html?token=#token#&uid=#id##/NotQualified";
        liveCertStandardUrl = "http://" + actHost + "/live_certification/index.html?token=#token#&uid=#id##/standard";

        rankTitleUrl = "http://" + actHost + "/html/rank/hgtitle.html?token=#token#&uid=#id#";
        memberUrl = "http://" + actHost + "/html/member_new/index.html?token=#token#&uid=#id#";
        nstarUrl = "http://" + actHost + "/nstar/index.html?token=#token#&uid=#id#";

        joinVipPageUrl = "http://" + actHost + "/html/member_new/joinvip.html?token=#token#&uid=#id#&isVip=#isvip#";
        MUSIC_LINK_UPLOAD_URL = "http://" + actHost + "/html/accompany_upload/link.html?token=#token#&uid=#id#";
        PHONE_UPLOAD_URL = "http://" + actHost + "/html/accompany_upload/phone.html?token=#token#&uid=#id#";

        // The %d holds the room id; uid and token use #ID#/#TOKEN# markers.
        incomeRankUrl = "http://" + actHost + "/incomeRank/index.html?rid=%d&uid=#ID#&token=#TOKEN#";

        // Overwritten near the end of initUrls with smsRegisterUrl. bindAccountKitUrl below and
        // passwdAccountKitUrl above are also replaced, so only the later values take effect.
        registerAccountKitUrl = "http://" + apiHost + "/register_user_by_account_kit.php";

        earningsUnexchangeUrl = "http://" + actHost + "/html/earnings/index.html?action=liveProfit.GetUserUnExchange&uid=#id#&token=#token#";

        bindAccountKitUrl = "http://" + apiHost + "/bind_mobile_by_account_kit.php";

        String appName = UrlConfig.appName;
        // Exactly one appName value selects the first file base name; any other value, including
        // an unrecognized one, gets the second.
        hotRoomFileName = appName.equals("wekara") ? "wekara_ktv_hotroom" : "hsing_ktv_hotroom";
        staticDatUrl = "http://static." + realDomain + "/" + hotRoomFileName + ".dat?uid=";

        staticFileUrl = "http://static." + realDomain + "/" + radioFileName + "?uid=";

        // Ends with "pay_type=", so a pay type is appended after it.
        createKtvUrl = "http://" + actHost + "/html/createKtv_new/index.html?uid=#id#&token=#token#&pay_type=";

        noticeUrl = "http://" + actHost + "/notice/index.html?uid=#ID#&token=#TOKEN#";

        // The alpha flavor replaces this with a page on actHost, so its host follows the y.act
        // setting, while other flavors stay on activityHost.
        wealthClassUrl = "http://" + activityHost + "/static_html/wealthclass/index_w.html";
        if (BuildFlavor.isAlpha()) {
            wealthClassUrl = "http://" + actHost + "/html/wealthclass/index.html";
        }
        wealthRewardsUrl = "http://" + actHost + "/wealthRewards/index.html?uid=#id#&token=#token#";

        goodVoiceUrl = "http://" + activityHost + "/static_html/goodvoice/";

        descListKtvUrl = "http://" + actHost + "/html/descListKTV/index.html";

        charmListUrl = "http://" + actHost + "/html/radio/charmList.html";

        // Uses the bare realDomain rather than domainHost, so it stays the same in test mode.
        pingHostsUrl = "http://" + realDomain + "/pinghosts.json";

        //家族
        familyGradeUrl = "http://" + actHost + "/html/family/grade.html?familyname=#clan_name#&grade=#clan_grade#&integral=#clan_integral#";
        familyPermissionUrl = "http://" + actHost + "/html/family/permission.html";
        familyFyRuleUrl = "http://" + actHost + "/html/family/fyRule.html";
        familyListRuleUrl = "http://" + actHost + "/html/family/listRule.html";
        familySignRuleUrl = "http://" + actHost + "/html/family/signRule.html";
        familyExplainUrl = "http://" + actHost + "/html/family_explain/index.html";
        familyFundsUrl = "http://" + actHost + "/familyFunds/index.html?fid=#fid#&uid=#id#&token=#token#";
        familyFundsBeanUrl = "http://" + actHost + "/familyFundsBean/index.html?fid=#fid#&uid=#id#&token=#token#";
        delAccountUrl = "http://" + actHost + "/login/delAccount.html?uid=#ID#&token=#TOKEN#";

        //统计
        if (isTestEnv) {
            // The push report hosts are fixed strings, with a "t." prefix in test mode. They
            // ignore realDomain and the pushLogScheme constant.
            pushRevReportUrl = "http://t.pushlog.service.example/pushmessage/revReport";
            pushClickReportUrl = "http://t.pushlog.service.example/pushmessage/clickReport";
            pushLocateReportUrl = "http://t.pushlog.service.example/pushmessage/locateReport";
        } else {
            pushRevReportUrl = "http://pushlog.service.example/pushmessage/revReport";
            pushClickReportUrl = "http://pushlog.service.example/pushmessage/clickReport";
            pushLocateReportUrl = "http://pushlog.service.example/pushmessage/locateReport";
        }
        radioScreenUrl = "http://" + actHost + "/html/radio/screen.html";
        radioScreenSecUrl = "http://" + actHost + "/html/radio/screen_sec.html";
        autoUrl = "http://" + actHost + "/html/auto/index.html?token=#token#&uid=#id#";
        giftCertificateUrl = "http://" + actHost + "/html/gift_certificate/index.html?token=#token#&uid=#id#";
        giftCertificateRuleUrl = "http://" + actHost + "/html/gift_certificate/rule.html";
        newNobilityUrl = "http://" + actHost + "/html/new_nobility/index.html?token=#token#&uid=#id#";
        newNobilityRuleUrl = "http://" + actHost + "/html/new_nobility/rule.html?token=#token#&uid=#id#";
        propsUrl = "http://" + actHost + "/props/index.html?token=#token#&uid=#id#";
        familyPkUrl = "http://" + actHost + "/html/family_pk/index.html?token=#token#&uid=#id#&fid=#fid#";
        //转盘
        turntableUrl = "http://" + activityHost + "/static_html/2019/turntable/index.html?uid=#ID#&token=#TOKEN#&r=#TIMESTAMP#";
        // One specific appName swaps the turntable page from the 2019 path to the 2020 path; all
        // other apps keep 2019.
        if (appName.equals("gosing")) {
            turntableUrl = "http://" + activityHost + "/static_html/2020/turntable/index.html?uid=#ID#&token=#TOKEN#&r=#TIMESTAMP#";
        }
        upgradeKtvUrl = "http://" + actHost + "/html/upgradeKTV/index.html?token=#token#&uid=#id#";
        signing2Url = "http://" + actHost + "/signing2/index.html?uid=#ID#&token=#TOKEN#";
        growthCenterUrl = "http://" + actHost + "/growthCenter/index.html?uid=#ID#&token=#TOKEN#";
        rareGiftsUrl = "http://" + actHost + "/rareGifts/index.html?gid=#gid#&target_uid=#uid#&uid=#id#&token=#token#";
        // The %d holds from_pos, and the trailing "target_uid=" expects the target id appended
        // after the formatted string.
        reportFromPosUrl = "http://" + actHost + "/report/index.html?uid=#id#&token=#token#&from_pos=%d&target_uid=";
        rareGiftsRankUrl = "http://" + actHost + "/rareGifts/index.html?uid=#id#&token=#token##/rank";
        incomeUrl = "http://" + actHost + "/income2/index.html?uid=#ID#&token=#TOKEN#";
        earningsUrl = "http://" + actHost + "/earnings/index.html?uid=#ID#&token=#TOKEN#";
        goodVoiceResultUrl = "http://" + actHost + "/goodVoiceRes/index.html?rid=#rid#&round=#round#&uid=#ID#&token=#token#";
        giftChallengeRuleUrl = "http://" + actHost + "/html/gift_challenge/rule.html";
        // Password and SMS-kit register and password URLs use accountScheme. The bind and index
        // SMS-kit URLs below always use http.
        settingsPasswdUrl = accountScheme + apiHost + "/settings_passwd_by_uid.php";
        smsRegisterUrl = accountScheme + apiHost + "/sms_kit/register_user_by_sms_kit.php";
        smsPasswdUrl = accountScheme + apiHost + "/sms_kit/update_passwd_by_sms_kit.php";
        smsBindMobileUrl = "http://" + apiHost + "/sms_kit/bind_mobile_by_sms_kit.php";
        smsKitIndexUrl = "http://" + apiHost + "/sms_kit/index.php";
        // accountKit 地址改用 sms kit 地址
        registerAccountKitUrl = smsRegisterUrl;
        // These three overwrite their earlier values, so they must stay after the smsRegisterUrl,
        // smsBindMobileUrl and smsPasswdUrl assignments.
        bindAccountKitUrl = smsBindMobileUrl;
        passwdAccountKitUrl = smsPasswdUrl;
        // The BuildFlavor flag decides between the new and old big-turntable path on activityHost.
        if (BuildFlavor.useNewBigTurntable()) {
            bigTurntableRedDotUrl = "http://" + activityHost + "/new_big_turntable/reddot.php";
        } else {
            bigTurntableRedDotUrl = "http://" + activityHost + "/big_turntable/reddot.php";
        }
        signInUrl = "http://" + actHost + "/signIn/index.html?token=#token#&uid=#id#&timestamp=#timestamp#";
        signIn2Url = "http://" + actHost + "/signIn/index2.html?token=#token#&uid=#id#&timestamp=#timestamp#";
        signIn3Url = "http://" + actHost + "/signIn/index3.html?token=#token#&uid=#id#&timestamp=#timestamp#";
        String voteDir;
        // TextUtils.equals returns false instead of throwing when appName is null. That selects
        // "vote", as does any non-matching name.
        if (TextUtils.equals(appName, "hsing")) {
            voteDir = "vote_tw";
        } else {
            voteDir = "vote";
        }
        voteUrl = "http://" + actHost + "/" + voteDir + "/index.html?token=#token#&uid=#id#&timestamp=#timestamp#&rid=#rid#";
        ktvOrientationApplyUrl = "http://" + actHost + "/KTVOrientationApply/index.html?uid=#id#&token=#token#&rid=#rid#";
        // vote2Url and vote3Url share voteDir with voteUrl and add vote_id, host and role markers.
        vote2Url = "http://" + actHost + "/" + voteDir + "/index2.html?token=#token#&uid=#id#&timestamp=#timestamp#&rid=#rid#&vote_id=#vote_id#&host=#host#&role=#role#";
        vote3Url = "http://" + actHost + "/" + voteDir + "/index3.html?token=#token#&uid=#id#&timestamp=#timestamp#&rid=#rid#&vote_id=#vote_id#&host=#host#&role=#role#";
        raffleUrl = "http://" + actHost + "/raffle/index.html?uid=#ID#&token=#TOKEN#&embed=1";
        userLevelUrl = "http://" + actHost + "/userLevel/index.html?uid=#ID#&token=#TOKEN#&naviHidden=1";
        richLevelUrl = "http://" + actHost + "/richLevel/index.html?uid=#ID#&token=#TOKEN#&naviHidden=1";
        luckyBoxUrl = "http://" + actHost + "/luckyBoxWorks/index.html?uid=#id#&token=#token#";
        lessWinMoreUrl = "http://" + actHost + "/lessWinMore/index.html#/";
        // Same path as indexUrl, but always http, even in production.
        actIndexUrl = "http://" + actHost + "/index.php";
        //上传log地址
        applogUploadUrl = "http://rfile." + realDomain + "/api/v1/upload/applog";
        //商城
        storeUrl = "http://" + actHost + "/store/index.html?uid=#id#&token=#token#";
        ytbFeedbackUrl = "http://" + actHost + "/ytbFeedback/index.html?uid=#ID#&token=#TOKEN#";
        createFamilyUrl = "http://" + actHost + "/createFamily/index.html?uid=#id#&token=#token#";
        guardRuleUrl = "http://" + actHost + "/guardRule/index.html?uid=#id#&token=#token#";
        badgeUrl = "http://" + actHost + "/badge/index.html?uid=#id#&token=#token#";
        taskPushUrl = "http://" + actHost + "/taskPush/push.html?uid=#id#&token=#token#&rid=#rid#";
        treasureGroupRuleUrl = "http://" + actHost + "/treasureGroup/rule.html";
        treasureGroupUrl = "http://" + actHost + "/treasureGroup/index.html?gid=#GID#&uid=#ID#&token=#TOKEN#";
        pkRankUrl = "http://" + actHost + "/pkRank/index.html?uid=#id#&token=#token#";
        pkRankGuidesUrl = "http://" + actHost + "/pkRank/index.html?uid=#id#&token=#token##/guides";
        songPkRuleUrl = "http://" + actHost + "/songPk/index.html?uid=#id#&token=#token##/rule";
        songPkUrl = "http://" + actHost + "/songPk/index.html?uid=#id#&token=#token#";
        songPkRecordUrl = "http://" + actHost + "/songPk/index.html?uid=#id#&token=#token##/record";
        // Like applogUploadUrl, built on the "rfile." subdomain of realDomain and unaffected by
        // the environment flags.
        rfileIndexUrl = "http://rfile." + realDomain + "/index.php";
        ugcUrl = "http://" + actHost + "/ugc/index.html?uid=#id#&token=#token#";
        goodVoiceRuleUrl = "http://" + actHost + "/goodVoiceRule/index.html";
        //宠物
        petUrl = "http://" + gameHost + "/KaraPet/web-mobile/index.html?uid=#id#&token=#token#";
        //夹娃娃游戏
        clawMachineUrl = "http://" + gameHost + "/clawMechine/web-mobile/index.html?uid=#id#&token=#token#&naviHidden=1";
        // Without a query string, the "#/tip" fragment follows index.html directly. feedRuleUrl
        // below instead keeps an empty "?" before its fragment.
        friendshipTipUrl = "http://" + actHost + "/friendship/index.html#/tip";
        friendshipRelieveUrl = "http://" + actHost + "/friendship/index.html?applyId=#apply_id#&uid=#id#&token=#token##/relieve";
        feedCircleNotifyUrl = "http://" + actHost + "/feed/index.html?uid=#ID#&token=#TOKEN##/circleNotifyList";
        feedRuleUrl = "http://" + actHost + "/feed/index.html?#/rule";
        friendshipRankUrl = "http://" + actHost + "/friendship/index.html?uid=#ID#&token=#TOKEN##/rank";
        birthdayUrl = "http://" + actHost + "/birthday/index.html?uid=#ID#&token=#TOKEN#";
        birthdayListUrl = "http://" + actHost + "/birthday/list.html?uid=#ID#&token=#TOKEN#";
        anchorProfitUrl = "http://" + actHost + "/anchorProfit/index.html?uid=#ID#&token=#TOKEN#";
        taskCenterPopUrl = "http://" + actHost + "/taskCenter/index.html?isPop=1&uid=#ID#&token=#TOKEN#";
        taskCenterUrl = "http://" + actHost + "/taskCenter/index.html?uid=#ID#&token=#TOKEN#";
        advancedGiftEntranceUrl = "http://" + actHost + "/advancedGift/entrance.html?gid=#GID#&uid=#ID#&token=#TOKEN#";
        advancedGiftUrl = "http://" + actHost + "/advancedGift/index.html?gid=#GID#&uid=#ID#&token=#TOKEN#";
        rotripEntranceUrl = "http://" + actHost + "/rotripPlaces/entrance.html?anchor_uid=#ANCHOR_UID#&uid=#ID#&token=#TOKEN#";
        rotripUrl = "http://" + actHost + "/rotripPlaces/index.html?anchor_uid=#ANCHOR_UID#&uid=#ID#&token=#TOKEN#";
        tacitCrownInfoUrl = "http://" + actHost + "/tacitGiftBox/index.html?uid=#ID#&token=#TOKEN#&crown_uid=#CROWN_UID#&anchor_uid=#ANCHOR_UID#&anchor_role=#ANCHOR_ROLE##/crownInfo";
        tacitGiftBoxIndexUrl = "http://" + actHost + "/tacitGiftBox/index.html?uid=#ID#&token=#TOKEN#&anchor_uid=#ANCHOR_UID#";
        roomRuleUrl = "http://" + actHost + "/roomRule/index.html?page=1&uid=#ID#&token=#TOKEN#";
        roomRuleSecondUrl = "http://" + actHost + "/roomRule/index.html?page=2&uid=#ID#&token=#TOKEN#";
        musicImportUrl = "http://" + actHost + "/musicImport/index.html?uid=#ID#&token=#TOKEN#";
        memberVipTabUrl = "http://" + actHost + "/html/member_new/index.html?uid=#ID#&token=#TOKEN##/joinVip";
        bossWarBloodBarUrl = "http://" + actHost + "/bossWar/bloodBar.html?from_scene=1&uid=#ID#&token=#TOKEN#";
        bossWarBloodBarUrl2 = "http://" + actHost + "/bossWar/bloodBar.html?from_scene=2&uid=#ID#&token=#TOKEN#";
        battlePassInviteUrl = "http://" + actHost + "/battlePass/inviteBar.html?uid=#ID#&token=#TOKEN#";
        inviteRewardUrl = "http://" + actHost + "/inviteReward/index.html?uid=#ID#&token=#TOKEN#";

        // The chained assignment sets both isYServer and isPreEnv to isYActEnv.
        isTestServer = isTestEnv; isYServer = isPreEnv = isYActEnv;
        // Five aliases point at the same indexUrl string, so they switch between https and http
        // together with it.
        BASE_URL = INDEX_URL = indexPhpUrl = apiUrl = NODE_BASE_URL2 = indexUrl; DEFAULT_HOST = actHost;
        URL_ANNOUNCEMENT = noticeUrl; WEB_INVITE_FRIENDS = inviteRewardUrl; SMS_KIT_INDEX_URL = smsKitIndexUrl; reportFromUrl = reportFromPosUrl;
        PRODUCT_LIST_URL = productListUrl; ORDER_URL = getOrderUrl; RECEIPT_URL = getReceiptUrl; RECHARGE_URL = paymentUrl;
        BIG_TURNTABLE_REDDOT_URL = bigTurntableRedDotUrl; REPORT_VOICE_URL = reportVoiceUrl; REPORT_URL = reportUrl; voteIndex3Url = vote3Url;
        URL_REGISTER_ACCOUNT_KIT_NUMBER = registerAccountKitUrl; URL_RESET_PASSWORD2 = passwdAccountKitUrl; URL_SET_UID_PW = settingsPasswdUrl; URL_CHECK_PHONE_NUMBER = checkMobileUrl;
        // Replaces the accompany_upload pages assigned earlier in this method with musicImportUrl
        // and ugcUrl.
        WEB_DELETE_ACCOUNT = delAccountUrl; MUSIC_LINK_UPLOAD_URL = musicImportUrl; PHONE_UPLOAD_URL = ugcUrl; WEB_LOTTERY = raffleUrl;
        URL_PRIVACY_FB = serviceUrl; URL_PRIVACY_POLICY = privacyUrl; SHARE_KTV_URL = shareKtvUrl;
    }

    /**
     * Declared after the static block, so these initializers run once the block has assigned
     * tempWavPath and the other paths. Placed above it, the references to those blank finals would
     * not compile.
     */
    public static final String REAL_DOMAIN = realDomain, VideoWAVPath = tempWavPath, SONG_MY_SONG_DIR_PATH = songMySongDirPath,
            SONG_FRIENDS_DIR_PATH = songFriendsDirPath, decAccompanimentPath = decAccomPath, decOriginalPath = decOrigPath;

    // Layouts mirrored for right-to-left languages
    public static boolean isRtl() {
        // Reads the default locale on each call, so the result follows locale changes made while
        // the app runs.
        return TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault()) == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Returns exactly what isRtl returns.
     */
    public static boolean isGrayEnabled() {
        return isRtl();
    }

    /**
     * Delegates to isThirdPartyUrl, so it has the same substring rule and the same behavior on
     * null.
     */
    public static boolean isTrustedImageHost(String url) {
        return isThirdPartyUrl(url);
    }

    /**
     * Returns false unconditionally in this code.
     */
    public static boolean isSpecialBuild() {
        return false;
    }

    // 第三方图片/头像地址
    public static boolean isThirdPartyUrl(String url) {
        // Matches by substring anywhere in the string, including the path or query, not by parsing
        // the host. A null url throws NullPointerException.
        return url.contains("facebook.com") || url.contains("line-scdn.net") || url.contains("talk.zdn.vn")
                || url.contains("googleusercontent.com");
    }
}
