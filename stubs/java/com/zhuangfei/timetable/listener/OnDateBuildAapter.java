// Stand-in for zhuangfei TimetableView, written from the app's callers.
package com.zhuangfei.timetable.listener;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhuangfei.timetable.utils.ColorUtils;

import java.util.Calendar;

/** Default date header: a month cell, then one cell per weekday with its name and date. */
public class OnDateBuildAapter implements ISchedule.OnDateBuildListener {
    protected TextView[] textViews = new TextView[8];
    protected LinearLayout[] layouts = new LinearLayout[8];
    protected float alpha = 1f;

    @Override
    public void onInit(LinearLayout layout, float alpha) {
        this.alpha = alpha;
    }

    @Override
    public View[] getDateViews(LayoutInflater mInflate, float monthWidth, float perWidth, int height) {
        Context context = mInflate.getContext();
        String[] names = getStringArray();
        View[] views = new View[8];
        for (int i = 0; i < 8; i++) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setLayoutParams(i == 0 ? new LinearLayout.LayoutParams((int) monthWidth, height)
                    : new LinearLayout.LayoutParams(0, height, 1f));
            if (i > 0) {
                TextView name = new TextView(context);
                name.setText(names[i]);
                name.setTextColor(Color.DKGRAY);
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                layout.addView(name);
            }
            TextView date = new TextView(context);
            date.setTextColor(Color.GRAY);
            date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            layout.addView(date);
            textViews[i] = date;
            layouts[i] = layout;
            views[i] = layout;
        }
        return views;
    }

    /** 高亮今天所在的列。 */
    @Override
    public void onHighLight() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int column = today == Calendar.SUNDAY ? 7 : today - 1;
        for (int i = 1; i < 8; i++) {
            if (layouts[i] != null) {
                layouts[i].setBackgroundColor(i == column ? ColorUtils.alphaColor(0xFFBFF6F4, alpha) : Color.TRANSPARENT);
            }
        }
    }

    /** Dates of targetWeek, counted from this week being curWeek; the month cell shows its month. */
    @Override
    public void onUpdateDate(int curWeek, int targetWeek) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.add(Calendar.DAY_OF_MONTH, (targetWeek - curWeek) * 7);
        if (textViews[0] != null) textViews[0].setText((c.get(Calendar.MONTH) + 1) + "\n月");
        for (int i = 1; i < 8; i++) {
            if (textViews[i] != null) {
                textViews[i].setText(String.format("%02d-%02d", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /** Index 0 the month cell, 1..7 Monday..Sunday. */
    public String[] getStringArray() {
        return new String[]{"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    }
}
