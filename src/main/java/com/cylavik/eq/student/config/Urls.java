/*
 * Builds every server address the app calls as a tree of Url nodes, each holding a parent node and
 * a path segment. A leaf such as GET_SALT resolves to BASE_URL's value followed by
 * /Api/Common/Login/StudentGetSalt. Resolution happens lazily in Url.toString, which joins the
 * parent's resolved string with the node's own segment and caches the result. Six web view
 * addresses can be looked up through the WebViewUrl enum, and their segments can be replaced at
 * run time. resetAll clears the cache of every listed node, so the next toString rebuilds it from
 * the current segments.
 */
package com.cylavik.eq.student.config;

import com.cylavik.eq.student.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接口地址管理类
 */

public class Urls {

    //地址的修改一定要统一一次性修改
    public static final Url BASE_URL = Url.instance("https://api.school.example");

    /**
     * Static fields initialize top to bottom, so each parent handed to Url.instance must be
     * declared above the children that use it.
     */
    public static final Url BASE_UPLOAD_PATH = Url.instance(BASE_URL, "/Upload");

    public static final Url BASE_IMAGE_PATH = Url.instance(BASE_UPLOAD_PATH, "/Image");

    /**
     * USER_PHOTO_PATH and MATERIAL_COVER_PATH end with a slash, so a file name can be appended to
     * their resolved string directly. The other upload and image paths here have no trailing
     * slash.
     */
    public static final Url USER_PHOTO_PATH = Url.instance(BASE_IMAGE_PATH, "/UserPhoto/");

    public static final Url MATERIAL_COVER_PATH = Url.instance(BASE_IMAGE_PATH, "/MaterialCover/");

    public static final Url BASE_EXAM_ANSWER_IMAGE_PATH = Url.instance(BASE_IMAGE_PATH, "/ExaminationPaper");

    /**
     * The segment ends with '#', so the child pages below are placed after the hash. For example,
     * WEB_VIEW_URL_EXP_WORK resolves to BASE_URL's value followed by
     * /web/index.html#/mycourse/myexp/expscore.
     */
    public static final Url WEB_VIEW_URL_NEW_FRAMEWORK = Url.instance(BASE_URL, "/web/index.html#");

    /**
     * These six nodes start with an empty segment, so until updateWebViewUrl gives one a segment,
     * it resolves to exactly BASE_URL's value. They are the only nodes reachable through
     * WEB_VIEW_URL_MAP.
     */
    public static final Url WEB_VIEW_URL_NOTICE_REC = Url.instance(BASE_URL, "");

    public static final Url WEB_VIEW_URL_USER_FEEDBACK = Url.instance(BASE_URL, "");

    public static final Url WEB_VIEW_URL_INSTRUCTION = Url.instance(BASE_URL, "");

    public static final Url WEB_VIEW_URL_PERSONAL_INFO = Url.instance(BASE_URL, "");

    public static final Url WEB_VIEW_URL_UNIT_INFO = Url.instance(BASE_URL, "");

    public static final Url WEB_VIEW_URL_QUIZ = Url.instance(BASE_URL, "");

    /**
     * These pages cache strings that embed the framework node's resolved value. If
     * WEB_VIEW_URL_NEW_FRAMEWORK is changed through setUrl or newValue, these children keep the
     * old prefix until their own reset runs, for example through resetAll.
     */
    public static final Url WEB_VIEW_URL_EXP_WORK = Url.instance(WEB_VIEW_URL_NEW_FRAMEWORK, "/mycourse/myexp/expscore");

    public static final Url WEB_VIEW_URL_CLASSWORK = Url.instance(WEB_VIEW_URL_NEW_FRAMEWORK, "/mycourse/mycourseclasswork/classwork");

    public static final Url WEB_VIEW_URL_SERIAL_PRACTICE = Url.instance(WEB_VIEW_URL_NEW_FRAMEWORK, "/mycourse/mycourseserialpractice/serialpractice");

    public static final Url WEB_VIEW_URL_SIMULATE_PAPER = Url.instance(WEB_VIEW_URL_NEW_FRAMEWORK, "/mycourse/mycoursesimulatepaper/simulatepaper");

    public static final Url WEB_VIEW_URL_ONLINE_EXAM = Url.instance(WEB_VIEW_URL_NEW_FRAMEWORK, "/mycourse/mycourseonlineexam/onlineexam");

    public static final Url WEB_VIEW_URL_EXAM_SCORE = Url.instance(WEB_VIEW_URL_NEW_FRAMEWORK, "/mycourse/mycourseexamscore/examscore");

    /**
     * Private intermediate nodes only serve as parents, and callers use the leaves. LOGIN, for
     * instance, resolves through URL_API, COMMON_API and COMMON_LOGIN_API to BASE_URL's value
     * followed by /Api/Common/Login/AppStudentLoginNew.
     */
    private static final Url URL_API = Url.instance(BASE_URL, "/Api");

    private static final Url COMMON_API = Url.instance(URL_API,"/Common");

    private static final Url COMMON_LOGIN_API = Url.instance(COMMON_API,"/Login");

    public static final Url LOGIN_SSO= Url.instance(COMMON_LOGIN_API,"/AppStudentLoginSSO");

    public static final Url LOGIN = Url.instance(COMMON_LOGIN_API,"/AppStudentLoginNew");

    public static final Url LOGIN_FOR_QRCODE = Url.instance(COMMON_LOGIN_API,"/LoginForQRCodeNew");

    public static final Url GET_SALT = Url.instance(COMMON_LOGIN_API,"/StudentGetSalt");

    public static final Url GET_VERIFY_CODE = Url.instance(COMMON_LOGIN_API,"/StudentGetVerifyCode");

    public static final Url CHECK_VERIFY_CODE = Url.instance(COMMON_LOGIN_API,"/StudentCheckVerifyCode");

    public static final Url SET_NEW_PWD = Url.instance(COMMON_LOGIN_API,"/AppStudentSetNewPwdNew");

    public static final Url CHANGE_INITIAL_PWD = Url.instance(COMMON_LOGIN_API,"/AppStudentChangeInitialPwdNew");

    public static final Url LOGIN_VALID = Url.instance(COMMON_LOGIN_API,"/AppLoginValidNew");

    /**
     * Message endpoints hang off /Api/Common/Message, so READ_ALL_MESSAGE resolves to BASE_URL's
     * value followed by /Api/Common/Message/ReadAllMessage.
     */
    private static final Url COMMON_MESSAGE_API = Url.instance(COMMON_API,"/Message");

    public static final Url GET_MY_UNREAD_MESSAGE_COUNT = Url.instance(COMMON_MESSAGE_API,"/GetMyUnreadMessageCount");

    public static final Url GET_MY_MESSAGE_LIST = Url.instance(COMMON_MESSAGE_API,"/GetMyMessageList");

    public static final Url READ_MESSAGE = Url.instance(COMMON_MESSAGE_API,"/ReadMessage");

    public static final Url READ_MESSAGE_BY_NOTIFY = Url.instance(COMMON_MESSAGE_API,"/ReadMessageByNotify");

    public static final Url READ_ALL_MESSAGE = Url.instance(COMMON_MESSAGE_API,"/ReadAllMessage");

    /**
     * This node adds a second /Common under COMMON_API, so its leaves resolve through
     * /Api/Common/Common. For example, REFRESH_ACCESS_TOKEN ends in
     * /Api/Common/Common/RefreshAccessToken.
     */
    private static final Url COMMON_COMMON_API = Url.instance(COMMON_API,"/Common");

    public static final Url REFRESH_ACCESS_TOKEN = Url.instance(COMMON_COMMON_API,"/RefreshAccessToken");

    public static final Url GET_VERSION = Url.instance(COMMON_COMMON_API,"/AndroidAppStudentGetVersion");

    public static final Url CHECK_UPDATE = Url.instance(COMMON_COMMON_API,"/AndroidAppStudentCheckUpdate");

    public static final Url UPLOAD_IMAGE_GALLERY = Url.instance(COMMON_COMMON_API,"/UploadImageGallery");

    public static final Url UPLOAD_IMAGE = Url.instance(COMMON_COMMON_API,"/UploadImage");

    public static final Url DELETE_IMAGE = Url.instance(COMMON_COMMON_API,"/DeleteImage");

    public static final Url GET_USER_AND_FUNCTION_LIST = Url.instance(COMMON_COMMON_API,"/AppGetUserInfoAndFunctionList");

    public static final Url UPDATE_APP_USER_TOKEN = Url.instance(COMMON_COMMON_API,"/UpdateAppUserToken");

    public static final Url DELETE_APP_USER_TOKEN = Url.instance(COMMON_COMMON_API,"/DeleteAppUserToken");

    public static final Url GET_SALT_BY_ID = Url.instance(COMMON_COMMON_API,"/GetSaltByID");

    public static final Url GET_SERVER_TIME = Url.instance(COMMON_COMMON_API,"/GetServerTime");

    public static final Url GET_SERVER_CONFIG = Url.instance(COMMON_COMMON_API,"/GetServerConfig");

    public static final Url GET_MORE_SERVER_CONFIG = Url.instance(COMMON_COMMON_API,"/GetMoreServerConfig");

    public static final Url GET_WEB_VIEW_URL = Url.instance(COMMON_COMMON_API,"/GetWebViewUrl");

    public static final Url UPDATE_USER_INFO = Url.instance(COMMON_COMMON_API,"/UpdateUserInfo");

    public static final Url UPLOAD_USER_PHOTO = Url.instance(COMMON_COMMON_API,"/UploadUserPhoto");

    public static final Url UPDATE_ACCOUNT_INFO = Url.instance(COMMON_COMMON_API,"/UpdateAccountInfo");

    public static final Url GET_VERIFY_CODE_FOR_CHANGE_PHONE = Url.instance(COMMON_COMMON_API,"/GetVerifyCodeForChangePhone");

    public static final Url CHECK_VERIFY_CODE_FOR_CHANGE_PHONE = Url.instance(COMMON_COMMON_API,"/CheckVerifyCodeForChangePhone");

    public static final Url CHANGE_PWD = Url.instance(COMMON_COMMON_API,"/AppChangePwdNew");

    public static final Url BIND_PHONE_IMEI = Url.instance(COMMON_COMMON_API,"/BindPhoneIMEI");

    /**
     * Video endpoints resolve under /Api/Common/AliyunVod, so GET_PLAY_AUTH ends in
     * /Api/Common/AliyunVod/GetPlayAuth.
     */
    private static final Url COMMON_ALIYUN_VOD_API = Url.instance(COMMON_API,"/AliyunVod");

    public static final Url GET_PLAY_AUTH = Url.instance(COMMON_ALIYUN_VOD_API,"/GetPlayAuth");

    public static final Url GET_UPLOAD_AAA_FOR_ASK_QUESTION = Url.instance(COMMON_ALIYUN_VOD_API,"/GetUploadAAAForAskQuestion");

    public static final Url REFRESH_UPLOAD_AUTH = Url.instance(COMMON_ALIYUN_VOD_API,"/RefreshUploadAuth");

    public static final Url DELETE_VIDEOS = Url.instance(COMMON_ALIYUN_VOD_API,"/DeleteVideos");

    public static final Url SAVE_USER_VIDEO_HISTORY = Url.instance(COMMON_ALIYUN_VOD_API,"/SaveUserVideoHistory");

    /**
     * The student branch sits beside COMMON_API under /Api, so every node from here down resolves
     * through /Api/Student. SPECIAL_COMMON_API, for example, gives /Api/Student/Common.
     */
    private static final Url SPECIAL_API = Url.instance(URL_API,"/Student");

    private static final Url SPECIAL_COMMON_API = Url.instance(SPECIAL_API,"/Common");

    public static final Url GET_MY_SEMESTER_LIST = Url.instance(SPECIAL_COMMON_API,"/GetMySemesterList");

    public static final Url SIGN_IN_BY_CODE = Url.instance(SPECIAL_COMMON_API,"/SignInByCode");

    public static final Url SIGN_IN_BY_QRCODE = Url.instance(SPECIAL_COMMON_API,"/SignInByQrcode");

    private static final Url EXP_API = Url.instance(SPECIAL_API,"/Experiment");

    public static final Url GET_MY_EXP_PJT_SCORE_LIST = Url.instance(EXP_API,"/GetMyExpPjtScoreList");

    public static final Url GET_MY_EXP_CLASS_REVIEW_DETAIL = Url.instance(EXP_API,"/GetMyExpClassReviewDetail");

    private static final Url EP_API = Url.instance(SPECIAL_API,"/ExtraProject");

    public static final Url GET_STUDENT_ORGANIZED_LIST = Url.instance(EP_API,"/GetStudentOrganizedList");

    public static final Url GET_STUDENT_ORGANIZED_DETAIL = Url.instance(EP_API,"/GetStudentOrganizedDetail");

    public static final Url GET_CAST_SCREEN_SIGN_INFO = Url.instance(EP_API,"/GetCastScreenSignInfo");

    public static final Url GET_PHONE_SIGN_INFO = Url.instance(EP_API, "/GetPhoneSignInfo");

    public static final Url SIGN_IN_OVER = Url.instance(EP_API,"/SignInOver");

    public static final Url GET_STUDENT_ORGANIZED_HISTORY_LIST = Url.instance(EP_API,"/GetStudentOrganizedHistoryList");

    public static final Url GET_STUDENT_JOINED_LIST = Url.instance(EP_API,"/GetStudentJoinedList");

    private static final Url MC_API = Url.instance(SPECIAL_API,"/MyCourse");

    public static final Url GET_MY_LEARNING_COURSE_LIST = Url.instance(MC_API,"/GetMyLearningCourseList");

    public static final Url GET_COURSE_MODULE_TEACH_UNIT_LIST = Url.instance(MC_API,"/GetCourseModuleTeachUnitList");

    public static final Url GET_STU_MATERIAL_ATTACHMENT_LIST = Url.instance(MC_API,"/GetStuMaterialAttachmentList");

    public static final Url ADD_STU_LEARNING_REC = Url.instance(MC_API,"/AddStuLearningRec");

    public static final Url GET_MY_COURSE_QUESTION_LIST = Url.instance(MC_API,"/GetMyCourseQuestionList");

    public static final Url GET_COMMON_COURSE_QUESTION_LIST = Url.instance(MC_API,"/GetCommonCourseQuestionList");

    public static final Url ADD_ASK_QUESTION = Url.instance(MC_API,"/AddAskQuestion");

    public static final Url UPDATE_ASK_QUESTION = Url.instance(MC_API,"/UpdateAskQuestion");

    public static final Url REVOKE_ASK_QUESTION = Url.instance(MC_API,"/RevokeAskQuestion");

    public static final Url DELETE_ASK_QUESTION = Url.instance(MC_API,"/DeleteAskQuestion");

    private static final Url IT_API = Url.instance(SPECIAL_API,"/IntelligentTeaching");

    public static final Url GET_QUIZ_RECORD_LIST = Url.instance(IT_API,"/GetQuizRecordList");

    public static final Url GET_COURSE_TABLE = Url.instance(IT_API,"/GetCourseTable");

    public static final Url GET_COURSE_SCORE_LIST = Url.instance(IT_API,"/GetCourseScoreList");

    public static final Url GET_COURSE_SCORE_DETAIL = Url.instance(IT_API,"/GetCourseScoreDetail");

    public static final Url GET_ASSESSMENT_SCORE_DETAIL = Url.instance(IT_API,"/GetAssessmentScoreDetail");

    /**
     * Online teaching leaves all resolve under /Api/Student/OnlineTeaching. For example,
     * SUBMIT_ONLINE_EXAM_ANSWER ends in /Api/Student/OnlineTeaching/SubmitOnlineExamAnswer.
     */
    private static final Url OT_API = Url.instance(SPECIAL_API,"/OnlineTeaching");

    public static final Url GET_MY_WORK_LIST = Url.instance(OT_API,"/GetMyWorkList");

    public static final Url GET_CLASSWORK_QUESTION_LIST = Url.instance(OT_API,"/GetClassworkQuestionList");

    public static final Url SAVE_CLASSWORK_ANSWER = Url.instance(OT_API,"/SaveClassworkAnswer");

    public static final Url SUBMIT_CLASSWORK_ANSWER = Url.instance(OT_API,"/SubmitClassworkAnswer");

    public static final Url GET_MY_WORK_HISTORY_LIST = Url.instance(OT_API,"/GetMyWorkHistoryList");

    public static final Url GET_COURSEWORK_AND_ANSWER_DTL = Url.instance(OT_API,"/GetCourseworkAndAnswerDTL");

    public static final Url SAVE_COURSEWORK_ANSWER = Url.instance(OT_API,"/SaveCourseworkAnswer");

    public static final Url REVOKE_CLASSWORK_ANSWER = Url.instance(OT_API,"/RevokeClassworkAnswer");

    public static final Url REVOKE_COURSEWORK_ANSWER = Url.instance(OT_API,"/RevokeCourseworkAnswer");

    public static final Url GET_COURSE_LIST_FOR_SERIAL_PRACTICE = Url.instance(OT_API,"/GetCourseListForSerialPractice");

    public static final Url GET_QUESTION_LIST_FOR_SERIAL_PRACTICE = Url.instance(OT_API,"/GetQuestionListForSerialPractice");

    public static final Url BEGIN_SERIAL_PRACTICE = Url.instance(OT_API,"/BeginSerialPractice");

    public static final Url GET_PAGE_QUESTION_LIST_FOR_SERIAL_PRACTICE = Url.instance(OT_API,"/GetPageQuestionListForSerialPractice");

    public static final Url GET_COURSE_LIST_FOR_UNIT_PRACTICE = Url.instance(OT_API,"/GetCourseListForUnitPractice");

    public static final Url GET_UNIT_LIST_FOR_UNIT_PRACTICE = Url.instance(OT_API,"/GetUnitListForUnitPractice");

    public static final Url GET_QUESTION_LIST_FOR_UNIT_PRACTICE= Url.instance(OT_API,"/GetQuestionListForUnitPractice");

    public static final Url GET_COURSE_LIST_FOR_SIMULATE_PAPER = Url.instance(OT_API,"/GetCourseListForSimulatePaper");

    public static final Url GET_PAPER_LIST_FOR_SIMULATE_PAPER = Url.instance(OT_API,"/GetPaperListForSimulatePaper");

    public static final Url GET_QUESTION_LIST_FOR_SIMULATE_PAPER = Url.instance(OT_API,"/GetQuestionListForSimulatePaper");

    public static final Url GET_PAPER_LIST_FOR_QUALIFYING_PAPER = Url.instance(OT_API,"/GetPaperListForQualifyingPaper");

    public static final Url GET_QUESTION_LIST_FOR_QUALIFYING_PAPER = Url.instance(OT_API,"/GetQuestionListForQualifyingPaper");

    public static final Url GET_QUESTION_LIST_FOR_CONTINUE_PRACTICE = Url.instance(OT_API,"/GetQuestionListForContinuePractice");

    public static final Url GET_SIMULATE_PAPER_HISTORY_LIST = Url.instance(OT_API,"/GetSimulatePaperHistoryList");

    public static final Url GET_QUALIFYING_PAPER_HISTORY_LIST = Url.instance(OT_API,"/GetQualifyingPaperHistoryList");

    public static final Url GET_PAPER_ANSWER_DETAIL = Url.instance(OT_API,"/GetPaperAnswerDetail");

    public static final Url GET_COURSE_LIST_FOR_ERROR_BOOK = Url.instance(OT_API,"/GetCourseListForErrorBook");

    public static final Url GET_QUESTION_LIST_FOR_ERROR_BOOK = Url.instance(OT_API,"/GetQuestionListForErrorBook");

    public static final Url GET_COURSE_LIST_FOR_FAVORITE = Url.instance(OT_API,"/GetCourseListForFavorite");

    public static final Url GET_QUESTION_LIST_FOR_FAVORITE = Url.instance(OT_API,"/GetQuestionListForFavorite");

    public static final Url FINISH_PRACTICE = Url.instance(OT_API,"/FinishPractice");

    public static final Url SAVE_PRACTICE_ANSWER = Url.instance(OT_API,"/SavePracticeAnswer");

    public static final Url SAVE_PAPER_ANSWER = Url.instance(OT_API,"/SavePaperAnswer");

    public static final Url ADD_QUESTION_TO_FAVORITE = Url.instance(OT_API,"/AddQuestionToFavorite");

    public static final Url REMOVE_QUESTION_FROM_FAVORITE = Url.instance(OT_API,"/RemoveQuestionFromFavorite");

    public static final Url REMOVE_QUESTION_FROM_ERROR_BOOK = Url.instance(OT_API,"/RemoveQuestionFromErrorBook");

    public static final Url GET_PAPER_LIST_FOR_ONLINE_EXAM = Url.instance(OT_API,"/GetPaperListForOnlineExam");

    public static final Url GET_QUESTION_LIST_FOR_ONLINE_EXAM = Url.instance(OT_API,"/GetQuestionListForOnlineExam");

    public static final Url BEGIN_ONLINE_EXAM = Url.instance(OT_API,"/BeginOnlineExam");

    public static final Url GET_PAGE_QUESTION_LIST_FOR_ONLINE_EXAM = Url.instance(OT_API,"/GetPageQuestionListForOnlineExam");

    public static final Url GET_ONLINE_EXAM_HISTORY_LIST = Url.instance(OT_API,"/GetOnlineExamHistoryList");

    public static final Url GET_EXAM_SCORE_LIST = Url.instance(OT_API,"/GetExamScoreList");

    public static final Url GET_ANSWER_DETAIL = Url.instance(OT_API,"/GetAnswerDetail");

    public static final Url GET_QUESTION_OR_ANSWER_FOR_ONLINE_EXAM = Url.instance(OT_API,"/GetQuestionOrAnswerForOnlineExam");

    public static final Url SAVE_ONLINE_EXAM_ANSWER = Url.instance(OT_API,"/SaveOnlineExamAnswer");

    public static final Url SUBMIT_ONLINE_EXAM_ANSWER = Url.instance(OT_API,"/SubmitOnlineExamAnswer");

    /**
     * Open course leaves resolve under /Api/Student/OpenCourse.
     */
    private static final Url OP_API = Url.instance(SPECIAL_API, "/OpenCourse");

    public static final Url GET_OPEN_COURSE_LIST = Url.instance(OP_API, "/GetOpenCourseList");

    public static final Url GET_OPEN_COURSE_UNIT_AND_VIDEO = Url.instance(OP_API, "/GetOpenCourseUnitAndVideo");

    /**
     * Maps each WebViewUrl constant to its node, and all six enum constants have an entry. It is
     * filled by an anonymous subclass initializer that reads the constants above, so it must stay
     * below them. Because the map holds the same node objects, updateWebViewUrl changes what the
     * public WEB_VIEW_URL_* fields resolve to as well.
     */
    private static final Map<WebViewUrl, Url> WEB_VIEW_URL_MAP = new HashMap<WebViewUrl, Url>() {
        {
            put(WebViewUrl.NOTICE_REC, WEB_VIEW_URL_NOTICE_REC);
            put(WebViewUrl.USER_FEEDBACK, WEB_VIEW_URL_USER_FEEDBACK);
            put(WebViewUrl.INSTRUCTION, WEB_VIEW_URL_INSTRUCTION);
            put(WebViewUrl.STUDENT_PERSONAL_INFO, WEB_VIEW_URL_PERSONAL_INFO);
            put(WebViewUrl.UNIT_INFO, WEB_VIEW_URL_UNIT_INFO);
            put(WebViewUrl.STUDENT_QUIZ, WEB_VIEW_URL_QUIZ);
        }
    };

    /**
     * Lists the nodes that resetAll clears, including the private intermediate ones whose cached
     * strings feed their children. BASE_URL itself is not in the list, so its cached value is kept
     * across resetAll, including one set through newValue. A new constant needs an entry here to
     * take part in resetAll.
     */
    private static final List<Url> ALL_URLS = new ArrayList<Url>() {
        {
            add(BASE_UPLOAD_PATH);
            add(BASE_IMAGE_PATH);
            add(USER_PHOTO_PATH);
            add(MATERIAL_COVER_PATH);
            add(BASE_EXAM_ANSWER_IMAGE_PATH);

            add(WEB_VIEW_URL_NEW_FRAMEWORK);
            add(WEB_VIEW_URL_NOTICE_REC);
            add(WEB_VIEW_URL_USER_FEEDBACK);
            add(WEB_VIEW_URL_INSTRUCTION);
            add(WEB_VIEW_URL_PERSONAL_INFO);
            add(WEB_VIEW_URL_UNIT_INFO);
            add(WEB_VIEW_URL_QUIZ);
            add(WEB_VIEW_URL_EXP_WORK);
            add(WEB_VIEW_URL_CLASSWORK);
            add(WEB_VIEW_URL_SERIAL_PRACTICE);
            add(WEB_VIEW_URL_SIMULATE_PAPER);
            add(WEB_VIEW_URL_ONLINE_EXAM);
            add(WEB_VIEW_URL_EXAM_SCORE);

            add(URL_API);
            add(COMMON_API);
            add(COMMON_LOGIN_API);
            add(LOGIN_SSO);
            add(LOGIN);
            add(LOGIN_FOR_QRCODE);
            add(GET_SALT);
            add(GET_VERIFY_CODE);
            add(CHECK_VERIFY_CODE);
            add(SET_NEW_PWD);
            add(CHANGE_INITIAL_PWD);
            add(LOGIN_VALID);
            add(COMMON_MESSAGE_API);
            add(GET_MY_UNREAD_MESSAGE_COUNT);
            add(GET_MY_MESSAGE_LIST);
            add(READ_MESSAGE);
            add(READ_MESSAGE_BY_NOTIFY);
            add(READ_ALL_MESSAGE);
            add(COMMON_COMMON_API);
            add(REFRESH_ACCESS_TOKEN);
            add(GET_VERSION);
            add(CHECK_UPDATE);
            add(UPLOAD_IMAGE_GALLERY);
            add(UPLOAD_IMAGE);
            add(DELETE_IMAGE);
            add(GET_USER_AND_FUNCTION_LIST);
            add(UPDATE_APP_USER_TOKEN);
            add(DELETE_APP_USER_TOKEN);
            add(GET_SALT_BY_ID);
            add(GET_SERVER_TIME);
            add(GET_SERVER_CONFIG);
            add(GET_MORE_SERVER_CONFIG);
            add(GET_WEB_VIEW_URL);
            add(UPDATE_USER_INFO);
            add(UPLOAD_USER_PHOTO);
            add(UPDATE_ACCOUNT_INFO);
            add(GET_VERIFY_CODE_FOR_CHANGE_PHONE);
            add(CHECK_VERIFY_CODE_FOR_CHANGE_PHONE);
            add(CHANGE_PWD);
            add(BIND_PHONE_IMEI);
            add(COMMON_ALIYUN_VOD_API);
            add(GET_PLAY_AUTH);
            add(GET_UPLOAD_AAA_FOR_ASK_QUESTION);
            add(REFRESH_UPLOAD_AUTH);
            add(DELETE_VIDEOS);
            add(SAVE_USER_VIDEO_HISTORY);
            add(SPECIAL_API);
            add(SPECIAL_COMMON_API);
            add(GET_MY_SEMESTER_LIST);
            add(SIGN_IN_BY_CODE);
            add(SIGN_IN_BY_QRCODE);
            add(EXP_API);
            add(GET_MY_EXP_PJT_SCORE_LIST);
            add(GET_MY_EXP_CLASS_REVIEW_DETAIL);
            add(EP_API);
            add(GET_STUDENT_ORGANIZED_LIST);
            add(GET_STUDENT_ORGANIZED_DETAIL);
            add(GET_CAST_SCREEN_SIGN_INFO);
            add(GET_PHONE_SIGN_INFO);
            add(SIGN_IN_OVER);
            add(GET_STUDENT_ORGANIZED_HISTORY_LIST);
            add(GET_STUDENT_JOINED_LIST);
            add(MC_API);
            add(GET_MY_LEARNING_COURSE_LIST);
            add(GET_COURSE_MODULE_TEACH_UNIT_LIST);
            add(GET_STU_MATERIAL_ATTACHMENT_LIST);
            add(ADD_STU_LEARNING_REC);
            add(GET_MY_COURSE_QUESTION_LIST);
            add(GET_COMMON_COURSE_QUESTION_LIST);
            add(ADD_ASK_QUESTION);
            add(UPDATE_ASK_QUESTION);
            add(REVOKE_ASK_QUESTION);
            add(DELETE_ASK_QUESTION);
            add(IT_API);
            add(GET_QUIZ_RECORD_LIST);
            add(GET_COURSE_TABLE);
            add(GET_COURSE_SCORE_LIST);
            add(GET_COURSE_SCORE_DETAIL);
            add(GET_ASSESSMENT_SCORE_DETAIL);
            add(OT_API);
            add(GET_MY_WORK_LIST);
            add(GET_CLASSWORK_QUESTION_LIST);
            add(SAVE_CLASSWORK_ANSWER);
            add(SUBMIT_CLASSWORK_ANSWER);
            add(GET_MY_WORK_HISTORY_LIST);
            add(GET_COURSEWORK_AND_ANSWER_DTL);
            add(SAVE_COURSEWORK_ANSWER);
            add(REVOKE_CLASSWORK_ANSWER);
            add(REVOKE_COURSEWORK_ANSWER);
            add(GET_COURSE_LIST_FOR_SERIAL_PRACTICE);
            add(GET_QUESTION_LIST_FOR_SERIAL_PRACTICE);
            add(BEGIN_SERIAL_PRACTICE);
            add(GET_PAGE_QUESTION_LIST_FOR_SERIAL_PRACTICE);
            add(GET_COURSE_LIST_FOR_UNIT_PRACTICE);
            add(GET_UNIT_LIST_FOR_UNIT_PRACTICE);
            add(GET_QUESTION_LIST_FOR_UNIT_PRACTICE);
            add(GET_COURSE_LIST_FOR_SIMULATE_PAPER);
            add(GET_PAPER_LIST_FOR_SIMULATE_PAPER);
            add(GET_QUESTION_LIST_FOR_SIMULATE_PAPER);
            add(GET_PAPER_LIST_FOR_QUALIFYING_PAPER);
            add(GET_QUESTION_LIST_FOR_QUALIFYING_PAPER);
            add(GET_QUESTION_LIST_FOR_CONTINUE_PRACTICE);
            add(GET_SIMULATE_PAPER_HISTORY_LIST);
            add(GET_QUALIFYING_PAPER_HISTORY_LIST);
            add(GET_PAPER_ANSWER_DETAIL);
            add(GET_COURSE_LIST_FOR_ERROR_BOOK);
            add(GET_QUESTION_LIST_FOR_ERROR_BOOK);
            add(GET_COURSE_LIST_FOR_FAVORITE);
            add(GET_QUESTION_LIST_FOR_FAVORITE);
            add(FINISH_PRACTICE);
            add(SAVE_PRACTICE_ANSWER);
            add(SAVE_PAPER_ANSWER);
            add(ADD_QUESTION_TO_FAVORITE);
            add(REMOVE_QUESTION_FROM_FAVORITE);
            add(REMOVE_QUESTION_FROM_ERROR_BOOK);
            add(GET_PAPER_LIST_FOR_ONLINE_EXAM);
            add(GET_QUESTION_LIST_FOR_ONLINE_EXAM);
            add(BEGIN_ONLINE_EXAM);
            add(GET_PAGE_QUESTION_LIST_FOR_ONLINE_EXAM);
            add(GET_ONLINE_EXAM_HISTORY_LIST);
            add(GET_EXAM_SCORE_LIST);
            add(GET_ANSWER_DETAIL);
            add(GET_QUESTION_OR_ANSWER_FOR_ONLINE_EXAM);
            add(SAVE_ONLINE_EXAM_ANSWER);
            add(SUBMIT_ONLINE_EXAM_ANSWER);
            add(OP_API);
            add(GET_OPEN_COURSE_LIST);
            add(GET_OPEN_COURSE_UNIT_AND_VIDEO);
        }
    };

    /**
     * HashMap.get returns null when no entry matches, which is the case for a null argument. Any
     * WebViewUrl constant returns its node.
     */
    public static Url getWebViewUrl(WebViewUrl url) {
        return WEB_VIEW_URL_MAP.get(url);
    }

    /**
     * Replaces only the segment and keeps the parent, so the resolved value becomes BASE_URL's
     * value followed by newUrl. For example, a newUrl of /notice gives BASE_URL's value plus
     * /notice. A null url makes getWebViewUrl return null, so the call does nothing. Only the
     * updated node's cache is cleared.
     */
    public static void updateWebViewUrl(WebViewUrl url, String newUrl) {
        Url webViewUrl = getWebViewUrl(url);
        if (webViewUrl != null) {
            webViewUrl.setUrl(newUrl);
        }
    }

    /**
     * Clears each listed node's cache, so its next toString rebuilds it from its current segment
     * and parent. This also discards any string injected through newValue on those nodes. Segments
     * replaced through setUrl stay in place.
     */
    public static void resetAll() {
        for (Url url : ALL_URLS) {
            url.reset();
        }
    }

    /**
     * Keys for WEB_VIEW_URL_MAP. A constant added here without a map entry makes getWebViewUrl
     * return null for it and makes updateWebViewUrl ignore it.
     */
    public enum WebViewUrl {
        NOTICE_REC,
        USER_FEEDBACK,
        INSTRUCTION,
        STUDENT_PERSONAL_INFO,
        UNIT_INFO,
        STUDENT_QUIZ
    }

    /**
     * A path node with three parts: baseUrl is its parent, or null for a root; url is its own
     * segment; and _value caches the full resolved string. The constructor is private, so nodes
     * are made only through the static instance methods.
     */
    public static class Url {

        /**
         * Final, so a node's parent never changes after creation; only its segment and its cache
         * can change.
         */
        private final Url baseUrl;

        /**
         * The node's own segment, which is replaced by setUrl and appended after the parent's
         * resolved string in toString.
         */
        private String url;

        /**
         * Cached result of toString. It is cleared by reset, filled on the first toString, and can
         * be overwritten directly through newValue.
         */
        private String _value;

        private Url(Url baseUrl, String url) {
            this.baseUrl = baseUrl;
            this.url = url;
        }

        /**
         * Creates a root node with no parent, so toString resolves to the segment alone, with
         * nothing prepended.
         */
        public static Url instance(String url) {
            return instance(null, url);
        }

        /**
         * A null parent makes the node a root. The new node is not registered anywhere, so a new
         * constant also needs an entry in ALL_URLS for resetAll to clear it.
         */
        public static Url instance(Url baseUrl, String url) {
            return new Url(baseUrl, url);
        }

        /**
         * Clears the cache before storing the segment. Without that, toString would keep returning
         * the string built from the old segment.
         */
        public void setUrl(String url) {
            reset();
            this.url = url;
        }

        /**
         * Clears only this node. Descendants keep cached strings that contain this node's old
         * resolved value until they are reset too, which resetAll does for every listed node.
         */
        public void reset() {
            _value = null;
        }

        /**
         * Overrides the resolved string without touching the segment. toString returns this value
         * for as long as StringUtil.isStringEmpty reports it non-empty, and a later reset or
         * setUrl discards it.
         */
        public void newValue(String value) {
            _value = value;
        }

        @Override
        public String toString() {
            // Reuses the cached string unless StringUtil.isStringEmpty reports it empty, in which
            // case the string is rebuilt from the parent and segment.
            if (StringUtil.isStringEmpty(_value)) {
                StringBuilder builder = new StringBuilder();
                // Recurses up the chain of parents. A root contributes only its segment, each
                // child appends its segment to its parent's resolved string, and every node on the
                // way caches its own result. For GET_SALT the chain is BASE_URL, then /Api,
                // /Common, /Login and /StudentGetSalt.
                _value = builder.append(baseUrl != null ? baseUrl.toString() : "")
                                .append(url)
                                .toString();
            }
            return _value;
        }
    }

}
