/*
 * Groups shared constants as interface fields, which are implicitly public static final. They
 * cover server base URLs, hosts and ports; Intent extra keys; route paths; role, animation and
 * request-code values; user-facing validation messages; and field names for forms and messages.
 */
package test.sinfotek.com.comment_lib.mylib.constant;

public interface Constant {
    //IP
    String TEST_IP = "http://203.0.113.1:9907";
    /**
     * Base URLs carry scheme and port with no trailing slash.
     */
    String TEST_IP_SEC = "http://203.0.113.1:9010";
    String TEST_IP_MSG = "http://203.0.113.1:9907";
    String NEWS_IP = "http://203.0.113.1:9907";
    String SESSIONID = "sessionId";
    /**
     * A bare host without a scheme; its port is held separately as SERVER_PORT.
     */
    String SERVER_IP = "203.0.113.2";
    int SERVER_PORT = 9831;
    /**
     * A private-network address, paired with RTU_PORT.
     */
    String RTU_IP = "192.168.4.1";
    int RTU_PORT = 2800;
    String NOTICE = "push_notice";
    String PUSH_CONTENT = "push_content";
    /**
     * Same string as the system connectivity-change broadcast action.
     */
    String NET_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    String BUNDLE = "extra_notice";
    //Intent传值
    String USERNAME = "name";
    String USERPHONE = "phone";
    String USERID = "userId";
    String OFFICE = "office";
    String USERPASS = "password";
    String CODE = "code";
    String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    /**
     * Hex literal equal to 11002, used as a request code.
     */
    int REQ_QR_CODE = 0x2AFA;// Request Code
    //消息表示
    String ERROR = "error";
    String SUCCESS = "success";
    //URL
    String MAIN_URL = "/app/MainActivity";
    String LOGIN_URL = "/app/LoginActivity";
    String CHECKRIVER_URL = "/app/HomeCheckRiverActivity";
    String HISTORYQUERY_URL = "/app/HistoryQueryActivity";
    String MODIFY_URL = "/app/ModifyPassActivity";
    String NEWSDETAIL_URL = "/app/NewsCenterDetailActivity";
    String OFFICE_URL = "/app/OfficeActivity";
    String RIVERNOTE_URL = "/app/RiverNotesActivity";
    String RIVERTRAIL_URL = "/app/RiverNotesTrailActivity";
    String QUESTIONREPORT_URL = "/app/QuestionReportActivity";
    String ADDRELIST_URL = "/app/AddreListActivity";
    String DAILILOG_URL = "/app/DailyLogActivity";
    String MYPHONTOVIDEO_URL = "/app/MyPhotoVideoActivity";
    String RIVERNOTES_URL = "/app/RiverNotesAllActivity";
    String ACCEPTQUEST_URL = "/app/AcceptQuestionActivity";
    String NOTICE_URL = "/app/HomeNoticeActivity";


    //角色
    String RIVER_PG = "riverpg";

    String ROLE = "role";
    /**
     * JUMP_PAFE and JUMPPAGE hold the same value, so either name reads and writes the same extra.
     */
    String JUMP_PAFE = "jump_page";
    String JUMPPAGE = "jump_page";
    String CURRENT_IMAGE = "current_image";
    String IMAGE_LIST = "imageList";

    String IMAGEURL = "ImageUrl";

    //动画属性
    String ANIMATE_TRANSILATE_Y = "translationY";
    String ANIMATE_ROTATE = "rotationY";
    String AUTO_LOGIN = "auto_login";
    String CLOSE_BROAD = "close_broad";

    //数据报表请求码
    int QUEST_REPORT = 200;
    String PROJID = "projId";

    //版本更新码
    String VERSION = "app_version";

    //提示语
    String LENGTH_PHONE = "手机号必须是11个字符";
    /**
     * User-facing validation messages in Chinese; LENGTH_CODE states that passwords must be 6 to
     * 16 characters long.
     */
    String LENGTH_CODE = "密码长度必须是6~16位数";
    String IDEN_CODE = "验证码不能为空";
    String EMPTY_PHONE = "请输入手机号";
    String EMPTY_CODE = "请输入密码";
    String ERROR_PHONE = "手机号格式不正确";
    String HANZI_CODE = "密码中不能含有汉字";
    String DEFERENT_CODE = "两次密码不一致";
    String EMOJI_CODE = "密码中不能含有表情";
    String OLD_CODE = "新密码与旧密码不能相同";

    //Type
    String FORM_TYPE = "application/octet-stream";
    String TYPE = "type";
    String MSGID = "msgId";
    /**
     * CHANELID and CHANNEL_ID share the value "channelId", so both names refer to the same key.
     */
    String CHANELID = "channelId";
    String CHANNEL_ID = "channelId";
    String ID = "id";

}
