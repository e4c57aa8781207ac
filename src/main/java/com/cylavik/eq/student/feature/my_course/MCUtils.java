/*
 * Static helpers that fill the my-course list rows (course, teaching material, and
 * question-with-answer) from model objects. Each bind method looks up child views by id and sets
 * their text, visibility, colours and drawables, and keeps no state between calls. Material rows
 * get a learning-status label, colours and a type icon, all derived from three yes/no flags plus
 * the material and attachment types. Both question binders fill in the asker's part first and then
 * call bindAnswerQuestion. They pass it a width in dp computed from the screen width, which sizes
 * the answer's image gallery and audio strip.
 */
package com.cylavik.eq.student.feature.my_course;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.enums.AskQuestionStatus;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.my_course.AskQuestionModel;
import com.cylavik.eq.student.model.feature.my_course.CourseTeachMaterialDtlModel;
import com.cylavik.eq.student.model.feature.my_course.LearningCourseModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.audio.AudioViewer;
import com.cylavik.eq.student.support.gallery.GalleryViewer;
import com.cylavik.eq.student.support.span.SpanUtil;
import com.cylavik.eq.student.support.span.TagSpan;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.DateUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.util.StringUtil;

final class MCUtils {

    static void bindCourse(View view, LearningCourseModel model) {
        ((TextView) view.findViewById(R.id.course_name)).setText(model.getCourseName());
        ((TextView) view.findViewById(R.id.course_table_info)).setText(model.getShowWeekInfo());
        ((TextView) view.findViewById(R.id.teach_class_name)).setText(model.getTeachClassName());
        ((TextView) view.findViewById(R.id.teachers)).setText(model.getTeachers());
    }

    /**
     * The status label and its colours follow one precedence: finished beats learned, and learned
     * beats unread. For example, finishedFlag 是 with learningFlag 否 still gives the blue "已学完"
     * state, because isFinished is tested first in every ternary.
     */
    static void bindMaterial(Context context, View view, CourseTeachMaterialDtlModel model) {
        boolean isMustRead = IsNotFlag.是.equals(model.getMustReadFlag());
        boolean isLearned = IsNotFlag.是.equals(model.getLearningFlag());
        boolean isFinished = IsNotFlag.是.equals(model.getFinishedFlag());
        // The background drawable, text colour and label are chosen separately but by the same
        // ternary order, so they stay in step. If a new state is added, all three chains must be
        // changed together.
        int statusBgRes = isFinished ? R.drawable.x_bg_deep_sky_blue_20_radius_2dp :
                isLearned ? R.drawable.x_bg_lime_green_20_radius_2dp : R.drawable.x_bg_orange_red_20_radius_2dp;
        int statusColorRes = isFinished ? R.color.color_deep_sky_blue :
                isLearned ? R.color.color_lime_green : R.color.color_orange_red;
        String status = isFinished ? "已学完" : isLearned ? "已阅读" : "待阅读";
        // The PPT icon is the starting value, but every case below sets iconRes again. Material
        // types not listed fall to the default and get resource 0.
        int iconRes = R.drawable.ico_material_ppt;
        switch (model.getMaterialType()) {
            case 实践教案_Word:
            case 实验教案_Word:
            case 理论教案_Word:
                iconRes = R.drawable.ico_material_word;
                break;
            case 课件_PPT:
                iconRes = R.drawable.ico_material_ppt;
                break;
            case 在线视频:
                iconRes = R.drawable.ico_material_video;
                // For video, a finished item keeps the "已学完" label. Otherwise the read wording is
                // swapped for watch wording, while the colours chosen above stay the same.
                status = isFinished ? status : isLearned ? "已观看" : "待观看";
                // video still being transcoded on the server
                if (IsNotFlag.否.equals(model.getVodVideoPlayFlag())) {
                    // This processing state replaces the background, colour and label computed
                    // above, so a video that is not playable shows gray "处理中" whatever its
                    // learning flags say.
                    statusBgRes = R.drawable.x_bg_gray_25_radius_2dp;
                    statusColorRes = R.color.color_gray;
                    status = "处理中";
                }
                break;
            case 其他资料:
                // "Other" materials choose their icon from the attachment type. RAR and ZIP share
                // one icon, and any type not listed gets the generic icon.
                switch (model.getAttachmentType()) {
                    case RAR:
                    case ZIP:
                        iconRes = R.drawable.ico_material_zip;
                        break;
                    case PDF:
                        iconRes = R.drawable.ico_material_pdf;
                        break;
                    case Word:
                        iconRes = R.drawable.ico_material_word;
                        break;
                    case PPT:
                        iconRes = R.drawable.ico_material_ppt;
                        break;
                    case Excel:
                        iconRes = R.drawable.ico_material_excel;
                        break;
                    case Txt:
                        iconRes = R.drawable.ico_material_txt;
                        break;
                    default:
                        iconRes = R.drawable.ico_material_other;
                }
                break;
            default:
                iconRes = 0;
                break;
        }
        ((TextView) view.findViewById(R.id.material_name)).setText(model.getAttachmentName());
        ((ImageView) view.findViewById(R.id.material_icon)).setImageResource(iconRes);
        // The must-read marker uses GONE, not INVISIBLE, so the row reflows when it is hidden. It
        // must be set on every bind because rows may be reused.
        view.findViewById(R.id.must_read).setVisibility(isMustRead ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.learning_status).setBackgroundResource(statusBgRes);
        ((TextView) view.findViewById(R.id.learning_status)).setTextColor(ContextCompat.getColor(context, statusColorRes));
        ((TextView) view.findViewById(R.id.learning_status)).setText(status);
        ((TextView) view.findViewById(R.id.quote_time)).setText(DateUtil.formatNormalDate(model.getQuoteTime()));
    }

    /**
     * Binds the current student's own question. The question number comes first as an orange
     * rounded tag span. The content follows, with an empty value replaced by a single space
     * through empty2String. The answer area receives the screen width in dp minus 107; for
     * example, a 360 dp screen gives 253 dp.
     */
    static void bindSubmitQuestion(Context context, View view, AskQuestionModel model, AudioViewer.OnAudioPlayListener audioPlayListener) {
        ((TextView) view.findViewById(R.id.question_content)).setText(new SpanUtil(context)
                .append("#" + model.getAskQuestionNo()).setSpans(new TagSpan.Builder(context)
                        .setBackgroundColorRes(R.color.color_orange_red_20).setTextColorRes(R.color.color_orange_red)
                        .setTextSize(11, true).setRadius(2, true).setMargin(0, 4, true)
                        .setPadding(0, 4, true).create()).append(StringUtil.empty2String(model.getQuestionContent(), " ")).create());
        ((TextView) view.findViewById(R.id.ask_time)).setText(DateUtil.formatNormalDateTime(model.getAskSubmitTime()));
        // getAskImageList() is dereferenced without a null check, so the model must always return
        // a list, possibly empty. This gallery gets no totalWidth, unlike the one in
        // bindCommonQuestion.
        boolean hasImage = !model.getAskImageList().isEmpty();
        view.findViewById(R.id.ask_image).setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            GalleryViewer.builder(context, view.findViewById(R.id.ask_image), 2)
                    .spanCount(3).showText(false).imageList(model.getAskImageList())
                    .build();
        }
        boolean isReplied = AskQuestionStatus.已回复.equals(model.getAskStatus());
        // The revoke control is shown only while the status is not 已回复. Once a reply exists, the
        // question can no longer be withdrawn from this row.
        view.findViewById(R.id.revoke).setVisibility(isReplied ? View.GONE : View.VISIBLE);
        // available width in dp for the answer area
        bindAnswerQuestion(context, view, ConvertUtil.px2dp(context, DeviceUtil.getScreenWidth(context)) - 72 - 32 - 3, model, audioPlayListener);
    }

    /**
     * Binds a question asked by any user, with their avatar, and the class name followed by the
     * bracketed asker name in the primary colour. Compared with bindSubmitQuestion, the question
     * number is plain text, there is no revoke control, and the widths are narrower.
     */
    static void bindCommonQuestion(Context context, View view, AskQuestionModel model, AudioViewer.OnAudioPlayListener audioPlayListener) {
        CommonFunction.setHeader4Default(context, view.findViewById(R.id.ask_user_header), CommonUtils.getPhotoUrl(model.getAskUserPhoto()), model.getAskUserName());
        ((TextView) view.findViewById(R.id.ask_user)).setText(new SpanUtil(context)
                .append(StringUtil.empty2String(model.getTeachClassName(), ""))
                .append("【" + model.getAskUserName() + "】").setForegroundColorRes(R.color.color_primary).create());
        ((TextView) view.findViewById(R.id.question_no)).setText("#" + model.getAskQuestionNo());
        ((TextView) view.findViewById(R.id.ask_time)).setText(DateUtil.formatNormalDateTime(model.getAskSubmitTime()));
        // The content view is hidden when the text is empty, so rows with only images do not leave
        // a blank line.
        view.findViewById(R.id.question_content).setVisibility(StringUtil.isStringNotEmpty(model.getQuestionContent()) ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.question_content)).setText(model.getQuestionContent());
        boolean hasImage = !model.getAskImageList().isEmpty();
        view.findViewById(R.id.ask_image).setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            // The gallery width is the screen width in dp minus 75; a 360 dp screen gives 285. The
            // answer width passed below subtracts 147 instead, giving 213 on the same screen.
            GalleryViewer.builder(context, view.findViewById(R.id.ask_image), 2)
                    .spanCount(3).totalWidth(ConvertUtil.px2dp(context,
                            DeviceUtil.getScreenWidth(context)) - 56 - 16 - 3)
                    .showText(false).imageList(model.getAskImageList()).build();
        }
        bindAnswerQuestion(context, view, ConvertUtil.px2dp(context, DeviceUtil.getScreenWidth(context)) - 112 - 32 - 3, model, audioPlayListener);
    }

    /**
     * Fills the answer block inside a question row. totalWidth is in dp and is shared by the image
     * gallery and the audio strip. An answer is taken to exist exactly when answerQuestionID is
     * non-zero. Without one, the whole area is hidden and its children are left untouched.
     */
    private static void bindAnswerQuestion(Context context, View view, int totalWidth, AskQuestionModel model, AudioViewer.OnAudioPlayListener audioPlayListener) {
        boolean hasAnswer = model.getAnswerQuestionID() != 0;
        view.findViewById(R.id.answer_area).setVisibility(hasAnswer ? View.VISIBLE : View.GONE);
        if (!hasAnswer) {
            return;
        }
        CommonFunction.setHeader4Default(context, view.findViewById(R.id.answer_user_header), CommonUtils.getPhotoUrl(model.getAnswerUserPhoto()), model.getAnswerUserName());
        ((TextView) view.findViewById(R.id.answer_user)).setText(model.getAnswerUserName());
        ((TextView) view.findViewById(R.id.answer_time)).setText(DateUtil.formatNormalDateTime(model.getAnswerSubmitTime()));
        // Answer text, images and audio are each shown or hidden on their own. An answer can
        // therefore be text only, media only, or any mix.
        view.findViewById(R.id.answer_content).setVisibility(StringUtil.isStringNotEmpty(model.getAnswerContent()) ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.answer_content)).setText(model.getAnswerContent());
        boolean hasImage = !model.getAnswerImageList().isEmpty();
        view.findViewById(R.id.answer_image).setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            GalleryViewer.builder(context, view.findViewById(R.id.answer_image), 2)
                    .spanCount(3).totalWidth(totalWidth).showText(false)
                    .imageList(model.getAnswerImageList()).build();
        }
        boolean hasAudio = !model.getAnswerAudioList().isEmpty();
        view.findViewById(R.id.answer_audio).setVisibility(hasAudio ? View.VISIBLE : View.GONE);
        if (hasAudio) {
            // The audio strip uses the same width budget as the images, with each clip at least 64
            // wide. The caller's listener is passed through so playback events reach the hosting
            // screen.
            AudioViewer.builder(context, view.findViewById(R.id.answer_audio), 2)
                    .totalWidth(totalWidth).minWidth(64).showText(false).audioList(model.getAnswerAudioList())
                    .onAudioPlayListener(audioPlayListener).build();
        }
    }

}
