/*
 * Static helpers for the online-teaching screens. They build styled titles and score text with
 * SpanUtil, count unfinished, unsynced and unuploaded questions, and build confirmation dialogs
 * through CenterConfirmDialog.Builder. They also bind exercise and exam header views, classify
 * classwork and question types, send favorite and error-question requests through
 * OnlineTeachingDAL, and show the answer guide overlay. The only shared state is two constant
 * question-type arrays. Call bindExerciseExamTitle before refreshRemainTime, because only bind
 * makes the remaining-time row visible.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.data.remote.OnlineTeachingDAL;
import com.cylavik.eq.student.model.enums.DifficultyLevel;
import com.cylavik.eq.student.model.enums.EnumUtil;
import com.cylavik.eq.student.model.enums.OnlineTeachingType;
import com.cylavik.eq.student.model.enums.PaperSceneType;
import com.cylavik.eq.student.model.enums.QuestionType;
import com.cylavik.eq.student.model.enums.SyncStatus;
import com.cylavik.eq.student.model.feature.online_teaching.OTClassworkModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTGalleryModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTOptionModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.guide.OnGuideShowStatusChangeListener;
import com.cylavik.eq.student.support.interfaces.OnRequestListener;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.support.span.SpanUtil;
import com.cylavik.eq.student.support.span.TagSpan;
import com.cylavik.eq.student.support.volley.VolleyUtil;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.DateUtil;
import com.cylavik.eq.student.util.NumberUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.dialog.base.OnClickListener;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Package-private holder of static methods; it has no instance state, and every member is used
 * directly on the class.
 */
final class OTUtils {
    /**
     * Searched with Arrays.binarySearch in isObjectiveQuestion, which needs the entries in
     * ascending QuestionType declaration order, so any new entry must keep that order.
     */
    private static final QuestionType[] OBJECTIVE_QUESTION_TYPE_ARRAY = new QuestionType[]{
            QuestionType.判断题, QuestionType.单选题, QuestionType.多选题
    };
    /**
     * Same binarySearch rule as the objective array: keep these entries in ascending enum
     * declaration order or lookups may miss them.
     */
    private static final QuestionType[] SUBJECTIVE_QUESTION_TYPE_ARRAY = new QuestionType[]{
            QuestionType.填空题, QuestionType.名词解释, QuestionType.简答题, QuestionType.案例分析题, QuestionType.论述题
    };

    /**
     * 创建课堂/练习/考试标题
     */
    static CharSequence createClassworkTitle(Context context, OTClassworkModel classwork, boolean showScore) {
        // Builds a bold "【type】name" heading, then " #course# " in small gray, then the score in
        // tomato. showScore only controls the actual score: createScore always emits the full
        // score, so full 100 and actual 85 give "85分/100分" with showScore true, and "100分" with it
        // false.
        return new SpanUtil(context)
                .append("【" + EnumUtil.getEnumName(classwork.getClassworkType()) + "】" + classwork.getClassworkName())
                .setBold()
                .append(" #" + classwork.getCourseName() + "# ")
                .setForegroundColorRes(R.color.color_gray_75)
                .setFontSize(12, true)
                .append(OTUtils.createScore(classwork.getFullScore(), classwork.getActualScore(), showScore))
                .setForegroundColorRes(R.color.color_tomato)
                .setFontSize(12, true)
                .create();
    }

    /**
     * 创建习题标题
     *
     * @param context     Context对象
     * @param question    习题对象
     * @param index       习题列表位置
     * @param showScore   是否显示分数
     * @param showActualScore 是否显示实得分数
     * @return 标题的字符序列
     */
    static CharSequence createQuestionTitle(Context context, OTQuestionModel question, int index, boolean showScore, boolean showActualScore) {
        // Delegates with a null parent and index -1, so the title is treated as top-level: it gets
        // the type tag and the "总分值" label. showActualScore becomes showGotScore.
        return createQuestionTitle(context, question, index, showScore, showActualScore, null, -1);
    }

    /**
     * 创建习题标题
     *
     * @param context     Context对象
     * @param question    习题对象
     * @param index       习题列表位置
     * @param showScore   是否显示分数
     * @param showGotScore 是否显示得分
     * @param parent      父习题对象
     * @param parentIndex 父习题列表位置
     * @return 标题的字符序列
     */
    static CharSequence createQuestionTitle(Context context, OTQuestionModel question, int index, boolean showScore, boolean showGotScore,
                                            OTQuestionModel parent, int parentIndex) {
        // A top-level question (parent null) gets a blue type tag before its number. A child
        // question gets no tag, but its number is prefixed with the parent's number.
        SpanUtil spanUtil = new SpanUtil(context);
        if (parent == null) {
            // 显示习题类型
            spanUtil.append(EnumUtil.getEnumName(question.getQuestionType()))
                    .setSpans(new TagSpan.Builder(context)
                            .setBackgroundColorRes(R.color.color_deep_sky_blue)
                            .setTextSize(11, true)
                            .setRadius(2, true)
                            .setMargin(0, 4, true)
                            .setPadding(0, 4, true)
                            .create());
        }
        // 添加习题序号和内容
        StringBuilder title = new StringBuilder();
        // Parent prefix uses the parent's sortNUM when set, otherwise parentIndex + 1. A null
        // parent sortNUM, parentIndex 2 and child index 0 with no sortNUM give "3-1. ".
        if (parent != null) {
            // 添加子习题附属的序列号
            title.append(parent.getSortNUM() != null ? parent.getSortNUM() : parentIndex + 1).append("-");
        }
        // The number falls back to the list position + 1 when sortNUM is null. The number and
        // title are bold, then one star image is repeated once per difficulty value, so
        // getDifficultyLevel() must not be null.
        spanUtil.append(title.append(question.getSortNUM() != null ? question.getSortNUM() : index + 1).append(". ")
                .append(question.getQuestionTitle()).toString())
                .setBold()
                .appendSpace(ConvertUtil.dp2px(context, 4.0F))
                .appendImage(R.drawable.ico_star, 2)
                .setImageWidth(ConvertUtil.dp2px(context, 12.0F))
                .setImageHeight(ConvertUtil.dp2px(context, 12.0F))
                .setImageCount(question.getDifficultyLevel().getValue());
        // The score line says "总分值" for top-level questions and "分值" for children.
        if (showScore) {
            spanUtil.appendSpace(ConvertUtil.dp2px(context, 4.0F))
                    .append(String.format("%s分值：%s分", parent == null ? "总" : "", NumberUtil.formatNumberNormal(Double.valueOf(question.getScore()))))
                    .setForegroundColorRes(R.color.color_gray_white)
                    .setFontSize(12, true);
            // The earned score appears only when scores are shown, the caller asks for it and
            // getActualScore() is non-null. An ungraded question therefore shows only its value.
            if (showGotScore && question.getActualScore() != null) {
                spanUtil.appendSpace(ConvertUtil.dp2px(context, 4.0F))
                        .append(String.format("得分：%s分", NumberUtil.formatNumberNormal(question.getActualScore())))
                        .setForegroundColorRes(R.color.color_tomato)
                        .setFontSize(12, true);
            }
        }
        // create() turns the appended segments and their styles into the final CharSequence.
        return spanUtil.create();
    }

    // 创建满分
    static String createScore(double fullScore, Double actualScore, boolean showActualScore) {
        // Starts from the full score followed by "分". When requested and available, the actual
        // score and "分/" are inserted at the front, so the result reads actual/full.
        StringBuilder text = new StringBuilder(NumberUtil.formatNumberNormal(Double.valueOf(fullScore)) + "分");
        // 显示实得分
        if (showActualScore && actualScore != null) {
            text.insert(0, NumberUtil.formatNumberNormal(actualScore) + "分/");
        }
        return text.toString();
    }

    // 创建做法字符序列
    static CharSequence createOption(Context context, OTOptionModel option) {
        // Option text is "optionNo. optionText". A non-empty remark is appended in full-width
        // parentheses in smaller gray text; an empty or missing remark adds nothing.
        SpanUtil spanUtil = new SpanUtil(context)
                .append(option.getOptionNo() + ". " + option.getOptionText());
        if (StringUtil.isStringNotEmpty(option.getRemark())) {
            // 添加做法备注内容
            spanUtil.append("（" + option.getRemark() + "）")
                    .setForegroundColorRes(R.color.color_gray_75)
                    .setFontSize(11, true);
        }
        return spanUtil.create();
    }

    // 创建标准答案表现
    static String createOptionAnswer(String answer) {
        // 替换&|#分隔符
        return StringUtil.join("、", StringUtil.split(answer, "&\\|#"));
    }

    /**
     * 获取第一个未完成的习题ID
     * @param questionList 习题列表
     * @return 首个未完成的习题ID
     */
    static int getFirstNotCompleteQuestionID(List<OTQuestionModel> questionList) {
        // Returns the ID of the first question, in list order, whose isSaved(true) is false. An
        // empty list or one with every question saved returns -1.
        for (OTQuestionModel question : questionList) {
            if (!question.isSaved(true)) {
                return question.getQuestionID();
            }
        }
        return -1;
    }

    /**
     * 获取未完成习题数量
     * @param questionList 习题列表
     * @return 未完成习题数量
     */
    static int getNotCompleteAnswerCount(List<OTQuestionModel> questionList) {
        // Counts the questions that fail the same isSaved(true) test as
        // getFirstNotCompleteQuestionID, so the two stay consistent: the count is 0 exactly when
        // that method returns -1.
        int count = 0;
        for (OTQuestionModel question : questionList) {
            if (!question.isSaved(true)) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取未同步答案的习题数量
     * @param questionList 题目对象
     * @return 未同步答案的习题数量
     */
    static int getNotSyncAnswerCount(List<OTQuestionModel> questionList) {
        // Counts questions whose own isNotSync() is true. Each question adds at most one,
        // regardless of how many parts are pending.
        int count = 0;
        for (OTQuestionModel question : questionList) {
            if (question.isNotSync()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取未成功上传的图片数量
     * @param questionList 习题对象数组
     * @return 未成功上传的图片数量
     */
    static int getNotUploadSuccessCount(List<OTQuestionModel> questionList) {
        // Sums each question's own count of failed image uploads. One question can add several, so
        // this is an image total, not a question count.
        int count = 0;
        for (OTQuestionModel question : questionList) {
            count += question.getNotUploadSuccessCount();
        }
        return count;
    }

    /**
     * 根据习题ID获取图库ID
     *
     * @param gJson      图库列表
     * @param questionID 习题ID
     * @return 图库ID
     */
    static int getImageGalleryIDFromJson(String gJson, int questionID) {
        // Parses the whole JSON array into gallery models on each call, then does a linear search.
        // The first gallery whose questionID matches wins, and -1 means no match.
        List<OTGalleryModel> galleries = GsonUtil.getGson().fromJson(gJson, new TypeToken<List<OTGalleryModel>>() {
        }.getType());
        for (OTGalleryModel g : galleries) {
            if (g.getQuestionID() == questionID) return g.getImageGalleryID();
        }
        return -1;
    }

    /**
     * 将本地保存的答案转到答案对应的做法中
     *
     * @param questionList 习题列表
     */
    static void setAnswerToLocalAndOption(List<OTQuestionModel> questionList) {
        // Defaults to the answering case, in which sync statuses are left as they are.
        setAnswerToLocalAndOption(questionList, false);
    }

    /**
     * 将本地保存的答案转到答案对应的做法中
     *
     * @param questionList     习题列表
     * @param isInCorrectPaper 是否在看已批阅的试卷时触发的操作
     */
    static void setAnswerToLocalAndOption(List<OTQuestionModel> questionList, boolean isInCorrectPaper) {
        // Each question first copies its locally saved answer into its options.
        for (OTQuestionModel question : questionList) {
            question.setAnswerToLocalAndOption();
            // When the call comes from a corrected-paper view, answers and images that exist
            // locally are marked 已同步. Parts not stored locally keep their current status.
            if (isInCorrectPaper) {
                if (question.isAnswerLocaled())
                    question.setAnswerSyncStatus(SyncStatus.已同步);
                if (question.isImageLocaled())
                    question.setImageSyncStatus(SyncStatus.已同步);
            }
        }
    }

    /**
     * 创建占位符习题对象
     *
     * @param index 占位符习题对象位置
     * @return 占位符习题
     */
    static OTQuestionModel createPlaceholderQuestion(int index) {
        OTQuestionModel questionModel = new OTQuestionModel();
        questionModel.setQuestionID(-(index + 1));
        questionModel.setQuestionTitle("正在获取试题");
        // A fixed type and DifficultyLevel.One give createQuestionTitle a non-null type tag and
        // star count to render. sortNUM index + 1 makes the title read "1. 正在获取试题" for index 0.
        questionModel.setQuestionType(QuestionType.名词解释);
        questionModel.setDifficultyLevel(DifficultyLevel.One);
        questionModel.setSortNUM(index + 1);
        return questionModel;
    }

    /**
     * 创建确认提交班级作业对话框
     * @param context                     Context对象
     * @param showPreviewButton           显示预览按钮
     * @param unfinishedQty               未完成题数
     * @param notUploadSuccessImageQty    未成功上传的图片数量
     * @param onClickConfirmListener      确认按钮的点击监听
     * @param onClickNeutralListener      预览按钮点击监听
     * @return 对话框对象
     */
    static CenterConfirmDialog createSubmitClassworkDialog(Context context, boolean showPreviewButton, int unfinishedQty,
                                                           int notUploadSuccessImageQty,
                                                           OnClickListener onClickConfirmListener,
                                                           OnClickListener onClickNeutralListener) {
        // The branches are checked in priority order. Unfinished questions block submission, since
        // that branch has no confirm button. Failed image uploads only warn but still offer "提交".
        // With 2 unfinished questions and 3 failed images, only the unfinished message appears.
        CenterConfirmDialog.Builder builder = new CenterConfirmDialog.Builder(context);
        if (unfinishedQty > 0) {
            builder.beginOption()
                    .image(R.drawable.ico_question_classwork_warn)
                    .title("还有" + unfinishedQty + "道题未完成，请先完成作答！")
                    .noMessage()
                    .noBtnConfirm();
        } else if (notUploadSuccessImageQty > 0) {
            builder.beginOption()
                    .image(R.drawable.ico_question_classwork_warn)
                    .title("还有" + notUploadSuccessImageQty + "张图片未上传成功，确认要提交吗？")
                    .noMessage()
                    .btnConfirm("提交", onClickConfirmListener);
        } else {
            // The normal case warns that answers can't be edited after submitting, and uses the
            // non-warning icon.
            builder.beginOption()
                    .image(R.drawable.ico_question_classwork)
                    .title("确认要提交吗？")
                    .message("提交后将不能修改答题内容！")
                    .btnConfirm("提交", onClickConfirmListener);
        }
        // The preview button is added independently of the branch above, so it can appear even
        // when submitting is blocked.
        if (showPreviewButton) {
            builder.beginOption()
                    .btnNeutral("预览", onClickNeutralListener);
        }
        return builder.create();
    }

    /**
     * 创建自动提交作业对话框
     *
     * @param context            Context
     * @param onClickListener 点击事件的监听
     * @return 对话框
     */
    static CenterConfirmDialog createAutoSubmitClassworkDialog(Context context, OnClickListener onClickListener) {
        // Not cancelable and without a cancel button, so "知道了" is the only way out. The given
        // listener runs on that tap.
        return new CenterConfirmDialog.Builder(context).beginOption()
                .cancelable(false)
                .image(R.drawable.ico_question_classwork)
                .title("作业时间已到，已自动提交！")
                .noBtnCancel()
                .btnConfirm("知道了", onClickListener)
                .endOption()
                .create();
    }

    /**
     * 练习/考试标题数据
     */
    static class ExerciseExamTitleModel {
        CharSequence mainTitle; // 主标题
        CharSequence subTitle; // 副标题
        boolean showReview; // 是否显示已批阅标签
        boolean isReviewed, isExam; // 是否已批阅, 是否为考试标题
        Date startTime, endTime; // 开始和结束时间
        /**
         * The -1 defaults keep both time rows hidden, because bindExerciseExamTitle shows a row
         * only when its value is greater than zero. A value of 0 is hidden as well.
         */
        long remainTime = -1, consumingTime = -1; // 剩余时间, 用时
        /**
         * A null totalScore hides the total-score row. gotScore is shown only when isReviewed is
         * true; otherwise the got-score row shows "--".
         */
        Double totalScore, gotScore; // 总分, 得分
        /**
         * Decides whether the got-score row appears at all, separately from whether gotScore has a
         * value.
         */
        boolean showGotScore;
    }

    /**
     * 绑定练习/考试标题
     *
     * @param context 上下文
     * @param view    标题布局View
     * @param title   标题对象
     */
    static void bindExerciseExamTitle(Context context, View view, ExerciseExamTitleModel title) {
        // The review tag is green "已批阅" or orange "未批阅" and goes before the bold main title in the
        // same TextView.
        SpanUtil spanUtil = new SpanUtil(context);
        // 显示批阅状态
        if (title.showReview) {
            spanUtil.append(title.isReviewed ? "已批阅" : "未批阅")
                    .setSpans(new TagSpan.Builder(context)
                            .setBackgroundColorRes(title.isReviewed ? R.color.color_lime_green_20 : R.color.color_orange_red_20)
                            .setTextColorRes(title.isReviewed ? R.color.color_lime_green : R.color.color_orange_red)
                            .setTextSize(13, true)
                            .setRadius(2, true)
                            .setMargin(0, 4, true)
                            .setPadding(0, 4, true)
                            .create());
        }
        // 添加主标题文本
        spanUtil.append(title.mainTitle)
                .setBold();
        ((TextView) view.findViewById(R.id.main_title)).setText(spanUtil.create());

        // 添加副标题文本
        if (StringUtil.isStringNotEmpty(title.subTitle)) {
            // The method only ever makes views visible and never hides them, so the layout must
            // start with these views hidden. Rebinding a view with fewer fields leaves earlier
            // rows showing.
            view.findViewById(R.id.sub_title).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.sub_title)).setText(title.subTitle);
        }

        // Non-exam headers stop after the titles, so every time and score field below is ignored
        // for them.
        if (!title.isExam) return;

        view.findViewById(R.id.exam_area).setVisibility(View.VISIBLE);
        // 显示考试时间
        if (title.startTime != null && title.endTime != null) {
            // The time range appears only when both start and end are set.
            view.findViewById(R.id.exam_time).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.exam_time)).setText(String.format("%s ~ %s",
                    DateUtil.formatNormalDateTime(title.startTime), DateUtil.formatNormalDateTime(title.endTime)));
        }
        // Records whether any time row was shown, so the shared time container can be revealed
        // once at the end.
        boolean reshape = false;
        // 显示剩余时间
        if (title.remainTime > 0) {
            view.findViewById(R.id.remain_time_area).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.remain_time)).setText(String.format("剩余时间：%s",
                    DateUtil.formatHMSChinese(title.remainTime)));
            reshape = true;
        }
        // 显示用时
        if (title.consumingTime > 0) {
            view.findViewById(R.id.consuming_time_area).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.consuming_time)).setText(String.format("用时：%s",
                    DateUtil.formatHMSChinese(title.consumingTime)));
            reshape = true;
        }
        // Tracks whether any score row is visible, for the same container logic.
        boolean showScore = false;
        // 显示总分
        if (title.totalScore != null) {
            view.findViewById(R.id.score_total).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.score_total)).setText(String.format("总分：%s分",
                    NumberUtil.formatNumberNormal(title.totalScore)));
            showScore = true;
        }
        // 显示得分
        if (title.showGotScore) {
            view.findViewById(R.id.score_got).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.score_got)).setText(String.format("得分：%s", title.isReviewed && title.gotScore != null ?
                    String.format("%s分", NumberUtil.formatNumberNormal(title.gotScore)) : "--"));
            showScore = true;
        }
        // 显示剩余时间和用时的布局
        if (reshape) {
            // time_score_area is shared by the time and score groups. Either group alone is enough
            // to show it.
            view.findViewById(R.id.time_area).setVisibility(View.VISIBLE);
            view.findViewById(R.id.time_score_area).setVisibility(View.VISIBLE);
        }
        // 显示得分和总分的布局
        if (showScore) {
            view.findViewById(R.id.score_area).setVisibility(View.VISIBLE);
            view.findViewById(R.id.time_score_area).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only rewrites the text. The remain_time_area row becomes visible only through
     * bindExerciseExamTitle with a positive remainTime; otherwise the update lands in a hidden
     * view.
     */
    static void refreshRemainTime(View view, long remainTime) {
        ((TextView) view.findViewById(R.id.remain_time)).setText(String.format("剩余时间：%s",
                DateUtil.formatHMSChinese(remainTime)));
    }

    /**
     * 创建确认结束练习对话框
     *
     * @param context             Context对象
     * @param consumingSecond     练习用时
     * @param rightQty            做对题数
     * @param wrongQty            做错题数
     * @param isLastQuestion      是否做完最后一道题
     * @param onClickConfirmListener 点击确定的监听
     * @return 对话框
     */
    static CenterConfirmDialog createConfirmOverExerciseDialog(Context context, int consumingSecond, int rightQty,
                                                               int wrongQty, boolean isLastQuestion,
                                                               OnClickListener onClickConfirmListener) {
        // 初始化用时对勾对叉布局
        View layout = LayoutInflater.from(context).inflate(R.layout.ot_exercise_right_wrong, null);
        // 显示做题正确和错误数量
        ((TextView) layout.findViewById(R.id.right_qty)).setText(String.valueOf(rightQty));
        ((TextView) layout.findViewById(R.id.wrong_qty)).setText(String.valueOf(wrongQty));
        // 创建对话框
        CenterConfirmDialog.Builder builder = new CenterConfirmDialog.Builder(context).beginOption()
                .image(R.drawable.ico_question_exercise)
                .title(isLastQuestion ? "已练习到最后一题，确认要结束练习吗？" : "确认要结束练习吗？")
                .message("用时：" + DateUtil.formatHMSChinese(consumingSecond))
                .custom(layout)
                .btnCancel("继续练习")
                .btnConfirm("结束练习", onClickConfirmListener)
                .endOption();
        // Builds a dialog whose message is the elapsed time and whose custom body is the inflated
        // right/wrong counts. The title changes when the last question has been reached. "继续练习" is
        // passed no listener, and only "结束练习" runs the caller's callback.
        return builder.create();
    }

    /**
     * 创建不能练习对话框
     *
     * @param context  Context对象
     * @param moduleName 模块名称
     * @param typeName   类型名称
     * @return 对话框对象
     */
    static CenterConfirmDialog createCannotExerciseDialog(Context context, String moduleName, String typeName) {
        // Shows the module name in orange-red, followed by " 暂无<typeName>可供练习！". There is no
        // cancel button, and the only button, "知道了", has no listener, so it runs no caller code.
        return new CenterConfirmDialog.Builder(context).beginOption()
                .image(R.drawable.ico_question_exercise)
                .title("不能练习！")
                .message(new SpanUtil(context)
                        .append(moduleName)
                        .setForegroundColorRes(R.color.color_orange_red)
                        .append(" 暂无" + typeName + "可供练习！")
                        .create())
                .noBtnCancel()
                .btnConfirm("知道了")
                .endOption()
                .create();
    }

    /**
     * 创建确认继续考试的对话框
     *
     * @param context 上下文
     * @param onClickCancelListener 点击取消的监听
     * @param onClickConfirmListener 点击确定的监听
     * @return 考试确认对话框
     */
    static CenterConfirmDialog createConfirmContinueExamDialog(Context context, OnClickListener onClickCancelListener,
                                                               OnClickListener onClickConfirmListener) {
        // Not cancelable, so the user must choose between ending the session (cancel listener) and
        // resuming it (confirm listener).
        return new CenterConfirmDialog.Builder(context)
                .beginOption()
                .cancelable(false)
                .image(R.drawable.ico_question_exam)
                .title("您还有未完成的练习，是否继续？")
                .btnCancel("结束练习", onClickCancelListener)
                .btnConfirm("继续练习", onClickConfirmListener)
                .endOption()
                .create();
    }

    /**
     * 创建确认交卷对话框
     *
     * @param context            Context对象
     * @param allowSync          允许同步
     * @param consumingSecond    考试用时
     * @param showPreviewButton  显示预览按钮
     * @param unFinishQty        未完成题数
     * @param unSyncQty          未同步题数
     * @param onConfirmListener  确认监听
     * @param onNeutralListener  预览监听
     * @param onCancelListener   取消监听
     * @return 对话框对象
     */
    static CenterConfirmDialog createConfirmSubmitExamDialog(Context context, boolean allowSync, int consumingSecond,
                                                             boolean showPreviewButton, int unFinishQty, int unSyncQty,
                                                             OnClickListener onConfirmListener,
                                                             OnClickListener onNeutralListener,
                                                             OnClickListener onCancelListener) {
        // Each warning clause is prepended only when its count is positive. With 2 unsynced and 3
        // unfinished questions the title reads "还有2道题未同步，还有3道题未完成，确认要交卷吗？"; with both at zero it
        // is just the question.
        StringBuilder mainTitle = new StringBuilder();
        // 未同步问题数量
        if (unSyncQty > 0) {
            mainTitle.append(String.format("还有%s道题未同步，", unSyncQty));
        }
        // 未完成题数
        if (unFinishQty > 0) {
            mainTitle.append(String.format("还有%s道题未完成，", unFinishQty));
        }
        mainTitle.append("确认要交卷吗？");
        // The warning icon depends only on unfinished questions, not unsynced ones. The "交卷"
        // confirm button is always present.
        CenterConfirmDialog.Builder builder = new CenterConfirmDialog.Builder(context)
                .beginOption()
                .image(unFinishQty > 0 ? R.drawable.ico_question_exam_warn : R.drawable.ico_question_exam)
                .title(mainTitle.toString())
                .message("用时：" + DateUtil.formatHMSChinese(consumingSecond))
                .btnConfirm("交卷", onConfirmListener)
                .endOption();

        // 有未完成题目
        if (unFinishQty > 0) {
            // "去答题" is offered only when questions remain unfinished, so the user can go back to
            // them instead of submitting.
            builder.beginOption()
                    .btnCancelRes("去答题", R.color.color_black, onCancelListener)
                    .endOption();
        }
        // 允许预览
        if (showPreviewButton) {
            // The label becomes "预览并同步" only when syncing is allowed and something is unsynced;
            // otherwise it is plain "预览". The same listener is used for both labels.
            builder.beginOption()
                    .btnNeutral(allowSync && unSyncQty > 0 ? "预览并同步" : "预览", onNeutralListener)
                    .endOption();
        }
        return builder.create();
    }

    /**
     * 创建自动提交对话框
     *
     * @param context      Context对象
     * @param onClickListener 点击事件的监听
     * @return 对话框对象
     */
    static CenterConfirmDialog createAutoSubmitExamDialog(Context context, OnClickListener onClickListener) {
        // Same shape as the auto-submit classwork dialog, with the exam icon and title: no way to
        // dismiss it except "知道了".
        return new CenterConfirmDialog.Builder(context)
                .beginOption()
                .cancelable(false)
                .image(R.drawable.ico_question_exam)
                .title("考试已结束，试卷已自动提交！")
                .noBtnCancel()
                .btnConfirm("知道了", onClickListener)
                .endOption()
                .create();
    }

    /**
     * 收藏或取消收藏题目
     */
    static void collectQuestion(BaseActivity activity, String requestTag, String menuStr, int questionID, boolean isAdd, OnRequestListener listener) {
        // The same single-field parameter map serves both adding and removing. Only isAdd selects
        // the endpoint.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("questionID", questionID);
        // A progress indicator is shown before the request. The callback ends it first, for
        // success and failure alike.
        activity.submitting();
        VolleyUtil.ResultList resultList = (code, message, list) -> {
            activity.endProgress();
            // CommonFunction.checkResult decides whether the call counts as success. The listener
            // is optional, and a null listener makes the request fire-and-forget apart from the
            // progress UI.
            if (CommonFunction.checkResult(activity, code, message)) {
                if (listener != null) listener.onSuccess();
            } else {
                if (listener != null) listener.onFail(code, message);
            }
        };
        if (isAdd) {
            OnlineTeachingDAL.addQuestionToFavorite(requestTag, menuStr, paramsMap, resultList);
        } else {
            OnlineTeachingDAL.removeQuestionFromFavorite(requestTag, menuStr, paramsMap, resultList);
        }
    }

    /**
     * 增加错题
     */
    static void addErrorQuestion(Context context, String requestTag, String menuStr, int questionID) {
        // Sends only the questionID through OnlineTeachingDAL.saveClassworkAnswer. The result goes
        // to checkResultSilently, and nothing is reported back to the caller.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("questionID", questionID);
        OnlineTeachingDAL.saveClassworkAnswer(requestTag, menuStr, parameters, (code, message, list) ->
                CommonFunction.checkResultSilently(context, code, message));
    }

    /**
     * 显示指导
     *
     * @param activity                     BaseActivity对象
     * @param onGuideShowStatusChangeListener 指导显示状态变化
     * @param view                         高亮View
     */
    static void showGuide(BaseActivity activity, OnGuideShowStatusChangeListener onGuideShowStatusChangeListener, View view) {
        // Registers the guide with NewbieGuide under a fixed label. The listener reports true when
        // the guide appears and false when it is removed, and the listener must not be null.
        NewbieGuide.with(activity)
                .setLabel("Guide_Answer_Question")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        onGuideShowStatusChangeListener.onShowStatusChange(true);
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        onGuideShowStatusChangeListener.onShowStatusChange(false);
                    }
                })
                .addGuidePage(GuidePage.newInstance().setBackgroundColor(ContextCompat.getColor(activity, R.color.color_trans_black_50))
                        .setLayoutRes(R.layout.guide_answer_question_slipping))
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(ContextCompat.getColor(activity, R.color.color_trans_black_50))
                        .addHighLight(view)
                        .setLayoutRes(R.layout.guide_answer_question_jumping))
                .show();
    }

    /**
     * The call is made on the enum constant, so a null classworkType returns false instead of
     * throwing. The other type checks below share this.
     */
    static boolean isSerialPractice(OnlineTeachingType classworkType) {
        return OnlineTeachingType.单题练习.equals(classworkType);
    }

    static boolean isUnitPractice(OnlineTeachingType classworkType) {
        return OnlineTeachingType.单元练习.equals(classworkType);
    }

    static boolean isSimulateExam(OnlineTeachingType classworkType) {
        return OnlineTeachingType.模拟考试.equals(classworkType);
    }

    static boolean isQualifyExam(OnlineTeachingType classworkType) {
        return OnlineTeachingType.模拟资格考试.equals(classworkType);
    }

    static boolean isErrorPractice(OnlineTeachingType classworkType) {
        return OnlineTeachingType.错题练习.equals(classworkType);
    }

    static boolean isFavoritePractice(OnlineTeachingType classworkType) {
        return OnlineTeachingType.收藏练习.equals(classworkType);
    }

    /**
     * binarySearch returns a non-negative index when the type is found and a negative insertion
     * point when it is not, so "> -1" means "contained".
     */
    static boolean isObjectiveQuestion(OTQuestionModel question) {
        return Arrays.binarySearch(OBJECTIVE_QUESTION_TYPE_ARRAY, question.getQuestionType()) > -1;
    }

    /**
     * Same membership test against the subjective types; a type in neither array makes both
     * methods return false.
     */
    static boolean isSubjectiveQuestion(OTQuestionModel question) {
        return Arrays.binarySearch(SUBJECTIVE_QUESTION_TYPE_ARRAY, question.getQuestionType()) > -1;
    }

    /**
     * 绑定考试分数
     *
     * @param context Context对象
     * @param view    View对象
     * @param exam    练习/考试对象
     */
    static void bindExamScore(Context context, View view, OTExerciseModel exam) {
        ((TextView) view.findViewById(R.id.exam_name)).setText(new SpanUtil(context)
                .append(exam.getPaperName())
                .appendSpace(ConvertUtil.dp2px(context, 4.0F))
                .append(createScore(exam.getFullScore(), exam.getScore(), true))
                .setForegroundColorRes(R.color.color_tomato)
                .setFontSize(12, true)
                .create());
        ((TextView) view.findViewById(R.id.course_name)).setText(exam.getCourseName());
        // The scene-type label is styled by one test: 在线考试 gets lime-green text on a lime-green
        // background, and every other scene uses the primary color.
        TextView sceneType = view.findViewById(R.id.scene_type);
        sceneType.setText(EnumUtil.getEnumName(exam.getSceneType()));
        sceneType.setTextColor(ContextCompat.getColor(context, PaperSceneType.在线考试.equals(exam.getSceneType()) ? R.color.color_lime_green : R.color.color_primary));
        sceneType.setBackgroundResource(PaperSceneType.在线考试.equals(exam.getSceneType()) ? R.drawable.x_bg_lime_green_20_radius : R.drawable.x_bg_primary_20_radius);
        ((TextView) view.findViewById(R.id.exam_time)).setText(DateUtil.formatDateMinute(exam.getExamTime()));
    }

    /**
     * 判断在线考试是否真正开考
     *
     * @param bearerToken       Http头信息
     * @param examTime          考试时间
     * @param onlineExamBeginListener 是否真正开考回调
     */
    static void judgeOnlineExamRealBegin(String bearerToken, Date examTime, OnlineExamBeginListener onlineExamBeginListener) {
        // The callback runs once getServerTime delivers the server's time. The comparison uses
        // server time rather than the device clock.
        CommonFunction.getServerTime(bearerToken, serverTime -> {
            // 考试时间和服务器时间相差秒数
            int interval = (int) ((examTime.getTime() - serverTime.getTime()) / 1000);
            onlineExamBeginListener.onJudgeBegin(interval);
        });
    }

    /**
     * Callback for judgeOnlineExamRealBegin. It receives the whole-second difference between exam
     * time and server time.
     */
    interface OnlineExamBeginListener {
        /**
         * A positive interval means the exam start is still that many seconds away; zero or
         * negative means the start time has been reached.
         */
        void onJudgeBegin(int interval);
    }
}
