package com.cylavik.eq.student.feature.intelligent_teaching;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.model.enums.ScoreStatus;
import com.cylavik.eq.student.model.feature.intelligent_teaching.TeachClassStudentModel;
import com.cylavik.eq.student.util.NumberUtil;

/**
 * Package-private helpers shared by the intelligent-teaching screens.
 */
public final class ITUtils {

    // 课程信息整合绑定
    static void bindCourseScore(Context context,
                                View parentView,
                                TeachClassStudentModel course,
                                boolean showScore) {
        ((TextView) parentView.findViewById(R.id.course_name)).setText(course.getCourseName());
        // total_score is shown only when showScore is true and is hidden otherwise.
        TextView totalScore = parentView.findViewById(R.id.total_score);
        if (showScore) {
            // Only the 已发布 status shows the numeric total in lime green. Any other status,
            // including null, shows "成绩未发布" in orange-red.
            boolean canViewCourseScore = ScoreStatus.已发布.equals(course.getScoreStatus());
            totalScore.setVisibility(View.VISIBLE);
            totalScore.setText(canViewCourseScore ? "总分：" + NumberUtil.formatNumberNormal(course.getFinalScore()) + "分" : "成绩未发布");
            totalScore.setTextColor(ContextCompat.getColor(context, canViewCourseScore ? R.color.color_lime_green : R.color.color_orange_red));
        } else totalScore.setVisibility(View.GONE);
        ((TextView) parentView.findViewById(R.id.teachers)).setText(course.getTeacherNames());
    }
}
