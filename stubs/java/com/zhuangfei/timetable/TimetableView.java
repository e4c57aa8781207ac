// Stand-in for zhuangfei TimetableView, written from the app's callers.
package com.zhuangfei.timetable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zhuangfei.timetable.listener.ISchedule;
import com.zhuangfei.timetable.listener.OnDateBuildAapter;
import com.zhuangfei.timetable.model.Schedule;
import com.zhuangfei.timetable.model.ScheduleSupport;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A course table: a date header (built by the OnDateBuildListener), then a scrolling grid of a
 * period column and seven day columns. Each schedule becomes a cell at day/start spanning step
 * periods. The shown week is read through {@link #curWeek()} (subclasses may override it), or the
 * week given to {@link #changeWeekOnly(int)}.
 */
public class TimetableView extends LinearLayout {
    private static final int[] COLORS = {0xFF7EC0EE, 0xFF8FD8A0, 0xFFF5B971, 0xFFE59AC0, 0xFFA6A6F0, 0xFF7FD3D0, 0xFFF0A08C};

    private final LinearLayout mDateLayout;
    private final ScrollView mScrollView;
    private List<Schedule> mData = new ArrayList<>();
    private int mCurWeek = 1;
    private int mShownWeek = 1;
    private int mMaxSlideItem = 12;
    private boolean mShowNotCurWeek = true;
    private int mCorner;
    private int mItemHeight;
    private int mMonthWidthDp = 40;
    private int mMarTop;
    private final int mMarLeft;
    private ISchedule.OnDateBuildListener mOnDateBuildListener;
    private ISchedule.OnItemBuildListener mOnItemBuildListener;
    private ISchedule.OnItemClickListener mOnItemClickListener;
    private final ISchedule.OnWeekChangedListener mOnWeekChangedListener = curWeek -> {
    };

    public TimetableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mItemHeight = dp(50);
        mMarTop = dp(3);
        mMarLeft = dp(2);
        mDateLayout = new LinearLayout(context);
        addView(mDateLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mScrollView = new ScrollView(context);
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    //region * 配置
    public TimetableView maxSlideItem(int maxSlideItem) {
        mMaxSlideItem = maxSlideItem;
        return this;
    }

    /** false: schedules not in the shown week are left out. */
    public TimetableView isShowNotCurWeek(boolean showNotCurWeek) {
        mShowNotCurWeek = showNotCurWeek;
        return this;
    }

    /** The flag shown on a tapped empty cell is not built (the app turns it off). */
    public TimetableView isShowFlaglayout(boolean showFlagLayout) {
        // The library shows or hides its flag view on a tapped empty cell by this flag; this stub
        // ignores the argument and always returns itself.
        return this;
    }

    public TimetableView cornerAll(int corner) {
        mCorner = corner;
        return this;
    }

    public TimetableView itemHeight(int itemHeightPx) {
        mItemHeight = itemHeightPx;
        return this;
    }

    public TimetableView monthWidthDp(int monthWidthDp) {
        mMonthWidthDp = monthWidthDp;
        return this;
    }

    public TimetableView marTop(int marTopPx) {
        mMarTop = marTopPx;
        return this;
    }

    public TimetableView callback(ISchedule.OnDateBuildListener listener) {
        mOnDateBuildListener = listener;
        return this;
    }

    public TimetableView callback(ISchedule.OnItemBuildListener listener) {
        mOnItemBuildListener = listener;
        return this;
    }

    public TimetableView callback(ISchedule.OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public ISchedule.OnDateBuildListener onDateBuildListener() {
        if (mOnDateBuildListener == null) mOnDateBuildListener = new OnDateBuildAapter();
        return mOnDateBuildListener;
    }

    public ISchedule.OnWeekChangedListener onWeekChangedListener() {
        return mOnWeekChangedListener;
    }

    public TimetableView data(List<Schedule> data) {
        mData = data == null ? new ArrayList<Schedule>() : data;
        return this;
    }
    //endregion

    //region * 周
    public int curWeek() {
        return mCurWeek;
    }

    public TimetableView curWeek(int curWeek) {
        mCurWeek = curWeek;
        onWeekChangedListener().onWeekChanged(curWeek);
        return this;
    }

    /** The week that holds now, with week 1 being the week of startTime ("yyyy-MM-dd ..."). */
    public TimetableView curWeek(String startTime) {
        try {
            Date start = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(startTime);
            long days = (System.currentTimeMillis() - start.getTime()) / (24L * 3600 * 1000);
            return curWeek((int) (days / 7) + 1);
        } catch (ParseException e) {
            return curWeek(1);
        }
    }
    //endregion

    //region * 绘制
    /** Rebuilds the header and the grid for the current week. */
    public void updateView() {
        ISchedule.OnDateBuildListener dateListener = onDateBuildListener();
        mDateLayout.removeAllViews();
        dateListener.onInit(mDateLayout, 1f);
        float monthWidth = dp(mMonthWidthDp);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        for (View view : dateListener.getDateViews(LayoutInflater.from(getContext()), monthWidth, (width - monthWidth) / 7f, dp(35))) {
            if (view != null) mDateLayout.addView(view);
        }
        dateListener.onUpdateDate(curWeek(), curWeek());
        dateListener.onHighLight();
        mShownWeek = curWeek();
        buildGrid();
    }

    /** Shows the courses of the given week without changing the current week. */
    public void changeWeekOnly(int week) {
        mShownWeek = week;
        buildGrid();
    }

    private void buildGrid() {
        Context context = getContext();
        LinearLayout grid = new LinearLayout(context);
        // 左侧节次列
        LinearLayout periods = new LinearLayout(context);
        periods.setOrientation(VERTICAL);
        for (int i = 1; i <= mMaxSlideItem; i++) {
            TextView tv = new TextView(context);
            tv.setText(String.valueOf(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.GRAY);
            periods.addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
        }
        grid.addView(periods, new LayoutParams(dp(mMonthWidthDp), LayoutParams.WRAP_CONTENT));
        for (int day = 1; day <= 7; day++) {
            FrameLayout column = new FrameLayout(context);
            fillDay(column, day);
            grid.addView(column, new LayoutParams(0, mItemHeight * mMaxSlideItem, 1f));
        }
        mScrollView.removeAllViews();
        mScrollView.addView(grid, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** One cell per start period of the day; a cell overlapping the one above is dropped. */
    private void fillDay(FrameLayout column, int day) {
        List<Schedule> daySchedules = new ArrayList<>();
        for (Schedule s : mData) {
            if (s.getDay() == day && (mShowNotCurWeek || ScheduleSupport.isThisWeek(s, mShownWeek))) daySchedules.add(s);
        }
        Collections.sort(daySchedules, (a, b) -> a.getStart() - b.getStart());
        int coveredUntil = 0;
        for (int i = 0; i < daySchedules.size(); ) {
            Schedule first = daySchedules.get(i);
            List<Schedule> cell = new ArrayList<>();
            while (i < daySchedules.size() && daySchedules.get(i).getStart() == first.getStart()) {
                // 本周的课排在前面，作为显示的那一门
                Schedule s = daySchedules.get(i++);
                if (ScheduleSupport.isThisWeek(s, mShownWeek)) cell.add(0, s);
                else cell.add(s);
            }
            if (first.getStart() < 1 || first.getStart() <= coveredUntil) continue;
            Schedule shown = cell.get(0);
            coveredUntil = shown.getStart() + shown.getStep() - 1;
            column.addView(createItem(shown, cell));
        }
    }

    private View createItem(Schedule schedule, List<Schedule> cell) {
        Context context = getContext();
        boolean isThisWeek = ScheduleSupport.isThisWeek(schedule, mShownWeek);
        FrameLayout layout = new FrameLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                Math.max(0, schedule.getStep() * mItemHeight - mMarTop));
        lp.topMargin = (schedule.getStart() - 1) * mItemHeight + mMarTop;
        lp.leftMargin = mMarLeft;
        lp.rightMargin = mMarLeft;
        layout.setLayoutParams(lp);

        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(mCorner);
        int hash = schedule.getName() == null ? 0 : schedule.getName().hashCode();
        gd.setColor(isThisWeek ? COLORS[Math.abs(hash % COLORS.length)] : 0xFFE3E3E3);
        layout.setBackground(gd);

        TextView tvItem = new TextView(context);
        tvItem.setTextColor(isThisWeek ? Color.WHITE : Color.GRAY);
        tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvItem.setText(mOnItemBuildListener != null ? mOnItemBuildListener.getItemText(schedule, isThisWeek)
                : schedule.getName() + (schedule.getRoom() == null ? "" : "@" + schedule.getRoom()));
        layout.addView(tvItem, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 角标：同一格内课程数（多于一门时显示）
        TextView tvCount = new TextView(context);
        tvCount.setText(String.valueOf(cell.size()));
        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tvCount.setVisibility(cell.size() > 1 ? VISIBLE : GONE);
        layout.addView(tvCount, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));

        if (mOnItemBuildListener != null) mOnItemBuildListener.onItemUpdate(layout, tvItem, tvCount, schedule, gd);
        layout.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, cell);
        });
        return layout;
    }
    //endregion
}
