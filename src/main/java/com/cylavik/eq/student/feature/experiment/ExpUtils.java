/*
 * Fills one score summary view from an experiment model: project name, exam way badge, exam type,
 * course name and score line. Both the score list rows and the detail screen's header call it, so
 * both layouts must use the same view IDs.
 */
package com.cylavik.eq.student.feature.experiment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.model.enums.EnumUtil;
import com.cylavik.eq.student.model.enums.ExpExamWay;
import com.cylavik.eq.student.model.enums.ScoreStatus;
import com.cylavik.eq.student.model.feature.experiment.ExpClassStudentModel;
import com.cylavik.eq.student.util.NumberUtil;

final class ExpUtils {
    static void bindExpScore(Context context, View view, ExpClassStudentModel exp) {
        ((TextView) view.findViewById(R.id.exp_project_name)).setText(exp.getExpProjectName());

        View examWayInfo = view.findViewById(R.id.exam_way_info);
        ImageView examWayIcon = view.findViewById(R.id.exam_way_icon);
        TextView examWayText = view.findViewById(R.id.exam_way_text);
        examWayText.setText(EnumUtil.getEnumName(exp.getExpExamWay()));
        // Only the by-person way gets the primary-colour badge; every other value, null included,
        // gets the lime-green group style.
        if(ExpExamWay.按人.equals(exp.getExpExamWay())) {
            examWayInfo.setBackgroundResource(R.drawable.x_bg_primary_20_radius_full);
            examWayIcon.setImageResource(R.drawable.ico_by_user);
            examWayText.setTextColor(ContextCompat.getColor(context, R.color.color_primary));
        } else {
            examWayInfo.setBackgroundResource(R.drawable.x_bg_lime_green_20_radius_full);
            examWayIcon.setImageResource(R.drawable.ico_by_group);
            examWayText.setTextColor(ContextCompat.getColor(context, R.color.color_lime_green));
        }

        ((TextView) view.findViewById(R.id.exam_type)).setText(EnumUtil.getEnumName(exp.getExpExamType()));
        ((TextView) view.findViewById(R.id.course_name)).setText(exp.getCourseName());

        ((TextView) view.findViewById(R.id.score)).setText(ScoreStatus.已发布.equals(exp.getScoreStatus()) ?
                String.format("得分：%s分%s", NumberUtil.formatNumberNormal(exp.getScore()),
                        exp.getMakeUpScore() != null ? String.format("（补考分：%s分）", NumberUtil.formatNumberNormal(exp.getMakeUpScore())) : "")
                : "成绩未发布");
    }
}
