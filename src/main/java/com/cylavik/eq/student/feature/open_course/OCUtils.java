/*
 * Fills a course header view from an OCCourseModel and widens a list of open-course videos to the
 * general VodVideoModel type, using static helpers with no shared state.
 */
package com.cylavik.eq.student.feature.open_course;

import android.view.View;
import android.widget.TextView;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.model.base.VodVideoModel;
import com.cylavik.eq.student.model.feature.open_course.OCCourseModel;
import com.cylavik.eq.student.model.feature.open_course.OCVideoModel;
import com.cylavik.eq.student.util.DateUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public final class OCUtils {

    /**
     * The view must contain cover_img, name, teachers and total_duration children; the cover URI
     * is the material cover path with the cover file name appended as is.
     */
    public static void bindCourseInfo(View view, OCCourseModel courseInfo) {
        SimpleDraweeView coverImg = view.findViewById(R.id.cover_img);
        coverImg.setImageURI(App.getMaterialCoverPath() + courseInfo.getCoverImg());

        TextView name = view.findViewById(R.id.name);
        name.setText("《" + courseInfo.getCourseName() + "》");

        TextView teachers = view.findViewById(R.id.teachers);
        teachers.setText(courseInfo.getTeachers());

        TextView totalDuration = view.findViewById(R.id.total_duration);
        // The fractional total is floored before formatting, e.g. 125.9 becomes 125.
        totalDuration.setText("总时长：" + DateUtil.formatHMSChinese((long) Math.floor(courseInfo.getTotalDuration())));
    }

    /**
     * Builds a new list with the same elements, so changing the result leaves ocVideoList
     * untouched; a null argument makes addAll throw.
     */
    public static List<VodVideoModel> convertToAliyunVideo(List<OCVideoModel> ocVideoList) {
        List<VodVideoModel> videoList = new ArrayList<>();
        videoList.addAll(ocVideoList);
        return videoList;
    }

}
