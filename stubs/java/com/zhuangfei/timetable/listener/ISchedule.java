// Stand-in for zhuangfei TimetableView, written from the app's callers.
package com.zhuangfei.timetable.listener;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhuangfei.timetable.model.Schedule;

import java.util.List;

public interface ISchedule {
    interface OnDateBuildListener {
        /** Called before getDateViews with the header row and the header's alpha. */
        void onInit(LinearLayout layout, float alpha);

        /** Views of the header row: index 0 the month cell, 1..7 Monday..Sunday. */
        View[] getDateViews(LayoutInflater mInflate, float monthWidth, float perWidth, int height);

        void onHighLight();

        void onUpdateDate(int curWeek, int targetWeek);
    }

    interface OnItemBuildListener {
        String getItemText(Schedule schedule, boolean isThisWeek);

        void onItemUpdate(FrameLayout layout, TextView textView, TextView countTextView, Schedule schedule, GradientDrawable gd);
    }

    interface OnItemClickListener {
        /** scheduleList: every schedule in the tapped cell, the shown one first. */
        void onItemClick(View v, List<Schedule> scheduleList);
    }

    interface OnWeekChangedListener {
        void onWeekChanged(int curWeek);
    }
}
