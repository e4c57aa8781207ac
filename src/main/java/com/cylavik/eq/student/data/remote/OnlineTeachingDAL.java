/*
 * Static wrappers for the online-teaching endpoints: classwork, practice, mock and qualifying
 * exams, the error book, favorites, and exam history and scores. Each call passes the screen's
 * request tag, so the caller can cancel by that tag, plus the menu string and the caller's
 * parameters. Reads go through get, which appends the parameters to the URL and parses the reply
 * into a Gson Type. Writes go through post, which sends the parameters as a form. Results reach
 * the caller through VolleyUtil.commonApiResult wrapping the given ResultList.
 */
package com.cylavik.eq.student.data.remote;

import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.model.base.ResultListModel;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.online_teaching.OTAnswerQuestionApiModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTClassworkModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTExamQuestionApiModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.support.volley.VolleyUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 在线教学接口
 * <p>
 * 参数由调用方给出：获取类(Get*)接口以GET方式拼接到URL上，其余接口以表单POST提交；
 * menuStr为当前菜单（放入Token请求头）。
 */
public final class OnlineTeachingDAL {

    /**
     * The anonymous TypeToken subclasses keep the full generic type that erasure would drop, so
     * Gson can build List, page and question models. They are created once and reused by every
     * call.
     */
    private static final Type EXERCISE_LIST = new TypeToken<List<OTExerciseModel>>() {}.getType();
    private static final Type EXERCISE_PAGE = new TypeToken<ResultListModel<OTExerciseModel>>() {}.getType();
    private static final Type CLASSWORK_QUESTION = new TypeToken<OTExamQuestionApiModel<OTClassworkModel>>() {}.getType();
    private static final Type PAPER_QUESTION = new TypeToken<OTExamQuestionApiModel<OTExerciseModel>>() {}.getType();

    /**
     * Private constructor: the class only holds static methods and is never instantiated.
     */
    private OnlineTeachingDAL() {
    }

    /**
     * Reads pass params into the query string via StringUtil.appendUrlParams; the no-argument list
     * endpoints pass null params.
     */
    private static <T> void get(String requestTag, String menuStr, Urls.Url url, Map<String, Object> params,
                                Type type, VolleyUtil.ResultList<T> resultList) {
        // The menu string goes to VolleyUtil as its own argument, apart from the URL and body.
        VolleyUtil.get(requestTag, StringUtil.appendUrlParams(url.toString(), params), menuStr,
                VolleyUtil.commonApiResult(type, resultList));
    }

    /**
     * Unlike get, no target Type is passed, so the reply is handled by commonApiResult's
     * single-argument form.
     */
    private static <T> void post(String requestTag, String menuStr, Urls.Url url, Map<String, Object> params,
                                 VolleyUtil.ResultList<T> resultList) {
        // Parameters travel in the POST body rather than on the URL.
        VolleyUtil.post(requestTag, url.toString(), menuStr, params, VolleyUtil.commonApiResult(resultList));
    }

    //******************** 课堂作业 ********************/

    /**
     * 获取作业及试题：answerID，或 examID、semesterID、teachClassID
     */
    public static void getClassworkQuestionList(String requestTag, String menuStr, Map<String, Object> params,
                                                VolleyUtil.ResultList<OTExamQuestionApiModel<OTClassworkModel>> resultList) {
        get(requestTag, menuStr, Urls.GET_CLASSWORK_QUESTION_LIST, params, CLASSWORK_QUESTION, resultList);
    }

    /**
     * 保存作业答案
     */
    public static <T> void saveClassworkAnswer(String requestTag, String menuStr, Map<String, Object> params, VolleyUtil.ResultList<T> resultList) {
        // T is chosen by the caller's ResultList; this wrapper only picks the endpoint.
        post(requestTag, menuStr, Urls.SAVE_CLASSWORK_ANSWER, params, resultList);
    }

    /**
     * 提交作业：answerID、deviceCode
     */
    public static <T> void submitClassworkAnswer(String requestTag, String menuStr, Map<String, Object> params, VolleyUtil.ResultList<T> resultList) {
        // Same form POST as saving; only the endpoint differs.
        post(requestTag, menuStr, Urls.SUBMIT_CLASSWORK_ANSWER, params, resultList);
    }

    //******************** 练习 ********************/

    /**
     * 顺序练习课程列表
     */
    public static void getCourseListForSerialPractice(String requestTag, String menuStr, VolleyUtil.ResultList<List<OTExerciseModel>> resultList) {
        get(requestTag, menuStr, Urls.GET_COURSE_LIST_FOR_SERIAL_PRACTICE, null, EXERCISE_LIST, resultList);
    }

    /**
     * 单元练习课程列表
     */
    public static void getCourseListForUnitPractice(String requestTag, String menuStr, VolleyUtil.ResultList<List<OTExerciseModel>> resultList) {
        get(requestTag, menuStr, Urls.GET_COURSE_LIST_FOR_UNIT_PRACTICE, null, EXERCISE_LIST, resultList);
    }

    /**
     * 单元练习单元列表：courseID
     */
    public static void getUnitListForUnitPractice(String requestTag, String menuStr, Map<String, Object> params,
                                                  VolleyUtil.ResultList<List<OTExerciseModel>> resultList) {
        get(requestTag, menuStr, Urls.GET_UNIT_LIST_FOR_UNIT_PRACTICE, params, EXERCISE_LIST, resultList);
    }

    /**
     * 继续练习的试题：answerID
     */
    public static void getQuestionListForContinuePractice(String requestTag, String menuStr, Map<String, Object> params,
                                                          VolleyUtil.ResultList<OTAnswerQuestionApiModel> resultList) {
        get(requestTag, menuStr, Urls.GET_QUESTION_LIST_FOR_CONTINUE_PRACTICE, params, OTAnswerQuestionApiModel.class, resultList);
    }

    /**
     * 保存练习答案：answerID、questionID、answerJsonStr；返回是否答对
     */
    public static void savePracticeAnswer(String requestTag, String menuStr, Map<String, Object> params, VolleyUtil.ResultList<IsNotFlag> resultList) {
        // Calls VolleyUtil directly instead of post so it can pass IsNotFlag.class. The reply then
        // arrives as an IsNotFlag saying whether the answer was right.
        VolleyUtil.post(requestTag, Urls.SAVE_PRACTICE_ANSWER.toString(), menuStr, params,
                VolleyUtil.commonApiResult(IsNotFlag.class, resultList));
    }

    /**
     * 结束练习/交卷：answerID、deviceCode
     */
    public static <T> void finishPractice(String requestTag, String menuStr, Map<String, Object> params, VolleyUtil.ResultList<T> resultList) {
        // Serves both ending practice and handing in a paper; the server decides by the answerID
        // sent.
        post(requestTag, menuStr, Urls.FINISH_PRACTICE, params, resultList);
    }

    //******************** 模拟考试、资格考试 ********************/

    /**
     * 模拟考试课程列表
     */
    public static void getCourseListForSimulatePaper(String requestTag, String menuStr, VolleyUtil.ResultList<List<OTExerciseModel>> resultList) {
        get(requestTag, menuStr, Urls.GET_COURSE_LIST_FOR_SIMULATE_PAPER, null, EXERCISE_LIST, resultList);
    }

    /**
     * 模拟考试试卷列表：courseID、semesterID
     */
    public static void getPaperListForSimulatePaper(String requestTag, String menuStr, Map<String, Object> params,
                                                    VolleyUtil.ResultList<List<OTExerciseModel>> resultList) {
        get(requestTag, menuStr, Urls.GET_PAPER_LIST_FOR_SIMULATE_PAPER, params, EXERCISE_LIST, resultList);
    }

    /**
     * 资格考试试卷列表
     */
    public static void getPaperListForQualifyingPaper(String requestTag, String menuStr, VolleyUtil.ResultList<List<OTExerciseModel>> resultList) {
        get(requestTag, menuStr, Urls.GET_PAPER_LIST_FOR_QUALIFYING_PAPER, null, EXERCISE_LIST, resultList);
    }

    /**
     * 模拟考试试题：courseID、examID、semesterID
     */
    public static void getQuestionListForSimulatePaper(String requestTag, String menuStr, Map<String, Object> params,
                                                       VolleyUtil.ResultList<OTAnswerQuestionApiModel> resultList) {
        get(requestTag, menuStr, Urls.GET_QUESTION_LIST_FOR_SIMULATE_PAPER, params, OTAnswerQuestionApiModel.class, resultList);
    }

    /**
     * 资格考试试题：examID、semesterID
     */
    public static void getQuestionListForQualifyingPaper(String requestTag, String menuStr, Map<String, Object> params,
                                                         VolleyUtil.ResultList<OTAnswerQuestionApiModel> resultList) {
        get(requestTag, menuStr, Urls.GET_QUESTION_LIST_FOR_QUALIFYING_PAPER, params, OTAnswerQuestionApiModel.class, resultList);
    }

    /**
     * 模拟考试历史：courseID、semesterID、pageIndex、searchContent
     */
    public static void getSimulatePaperHistoryList(String requestTag, String menuStr, Map<String, Object> params,
                                                   VolleyUtil.ResultList<ResultListModel<OTExerciseModel>> resultList) {
        get(requestTag, menuStr, Urls.GET_SIMULATE_PAPER_HISTORY_LIST, params, EXERCISE_PAGE, resultList);
    }

    /**
     * 资格考试历史：courseID、semesterID、pageIndex、searchContent
     */
    public static void getQualifyingPaperHistoryList(String requestTag, String menuStr, Map<String, Object> params,
                                                     VolleyUtil.ResultList<ResultListModel<OTExerciseModel>> resultList) {
        get(requestTag, menuStr, Urls.GET_QUALIFYING_PAPER_HISTORY_LIST, params, EXERCISE_PAGE, resultList);
    }

    /**
     * 试卷答题详情：answerID
     */
    public static void getPagerAnswerDetail(String requestTag, String menuStr, Map<String, Object> params,
                                            VolleyUtil.ResultList<OTExamQuestionApiModel<OTExerciseModel>> resultList) {
        get(requestTag, menuStr, Urls.GET_PAPER_ANSWER_DETAIL, params, PAPER_QUESTION, resultList);
    }

    //******************** 错题本、收藏 ********************/

    /**
     * 错题本课程列表
     */
    public static void getCourseListForErrorBook(String requestTag, String menuStr, VolleyUtil.ResultList<List<OTExerciseModel>> resultList) {
        get(requestTag, menuStr, Urls.GET_COURSE_LIST_FOR_ERROR_BOOK, null, EXERCISE_LIST, resultList);
    }

    /**
     * 错题试题：courseID
     */
    public static void getQuestionListForErrorBook(String requestTag, String menuStr, Map<String, Object> params,
                                                   VolleyUtil.ResultList<OTAnswerQuestionApiModel> resultList) {
        get(requestTag, menuStr, Urls.GET_QUESTION_LIST_FOR_ERROR_BOOK, params, OTAnswerQuestionApiModel.class, resultList);
    }

    /**
     * 移出错题本：questionID，或 courseID（清空该课程）
     */
    public static <T> void removeQuestionFromErrorBook(String requestTag, String menuStr, Map<String, Object> params, VolleyUtil.ResultList<T> resultList) {
        // The params decide the scope: one question by questionID, or a whole course by courseID.
        post(requestTag, menuStr, Urls.REMOVE_QUESTION_FROM_ERROR_BOOK, params, resultList);
    }

    /**
     * 收藏课程列表
     */
    public static void getCourseListForFavorite(String requestTag, String menuStr, VolleyUtil.ResultList<List<OTExerciseModel>> resultList) {
        get(requestTag, menuStr, Urls.GET_COURSE_LIST_FOR_FAVORITE, null, EXERCISE_LIST, resultList);
    }

    /**
     * 收藏试题：courseID
     */
    public static void getQuestionListForFavorite(String requestTag, String menuStr, Map<String, Object> params,
                                                  VolleyUtil.ResultList<OTAnswerQuestionApiModel> resultList) {
        get(requestTag, menuStr, Urls.GET_QUESTION_LIST_FOR_FAVORITE, params, OTAnswerQuestionApiModel.class, resultList);
    }

    /**
     * 收藏试题：questionID
     */
    public static <T> void addQuestionToFavorite(String requestTag, String menuStr, Map<String, Object> params, VolleyUtil.ResultList<T> resultList) {
        // Adds a single question; the result type is left to the caller.
        post(requestTag, menuStr, Urls.ADD_QUESTION_TO_FAVORITE, params, resultList);
    }

    /**
     * 取消收藏：questionID，或 courseID（清空该课程）
     */
    public static <T> void removeQuestionFromFavorite(String requestTag, String menuStr, Map<String, Object> params, VolleyUtil.ResultList<T> resultList) {
        // Like removing from the error book, either one question or all of a course's favorites,
        // depending on the params.
        post(requestTag, menuStr, Urls.REMOVE_QUESTION_FROM_FAVORITE, params, resultList);
    }

    //******************** 在线考试、成绩 ********************/

    /**
     * 在线考试历史：semesterID、courseID、pageIndex、searchContent
     */
    public static void getOnlineExamHistoryList(String requestTag, String menuStr, Map<String, Object> params,
                                                VolleyUtil.ResultList<ResultListModel<OTExerciseModel>> resultList) {
        get(requestTag, menuStr, Urls.GET_ONLINE_EXAM_HISTORY_LIST, params, EXERCISE_PAGE, resultList);
    }

    /**
     * 考试成绩列表：semesterID、courseID、searchContent
     */
    public static void getExamScoreList(String requestTag, String menuStr, Map<String, Object> params,
                                        VolleyUtil.ResultList<List<OTExerciseModel>> resultList) {
        get(requestTag, menuStr, Urls.GET_EXAM_SCORE_LIST, params, EXERCISE_LIST, resultList);
    }

    /**
     * 考试答卷详情：answerID
     */
    public static void getAnswerDetail(String requestTag, String menuStr, Map<String, Object> params,
                                       VolleyUtil.ResultList<OTAnswerQuestionApiModel> resultList) {
        get(requestTag, menuStr, Urls.GET_ANSWER_DETAIL, params, OTAnswerQuestionApiModel.class, resultList);
    }
}
