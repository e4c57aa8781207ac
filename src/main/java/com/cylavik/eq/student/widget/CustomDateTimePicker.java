/*
 * Shows a bottom-anchored dialog with up to five number wheels for year, month, day, hour and
 * minute, and hands the picked moment to a listener. The Builder turns a Type into a bitmask and
 * keeps one Calendar, mTime. create() reads mTime to pick each visible wheel's starting entry, so
 * setTime and setTitle take effect only if called before create(). On OK, getSelectedTime writes
 * the wheel values back into that same Calendar, and its Date goes to the listener. When a day
 * wheel is shown, moving the year or month wheel rebuilds the day list to that month's length.
 */
package com.cylavik.eq.student.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.eq.student.R;
import com.pl.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomDateTimePicker extends Dialog {

    /**
     * Private, so instances come only from Builder.create(), which picks the dialog style.
     */
    private CustomDateTimePicker(Context context, int themeResId) {
        super(context, themeResId);
    }

    public enum Type {
        ALL, DATE, TIME, YEAR_MONTH
    }

    public static class Builder {

        private Context mContext;
        /**
         * Bitmask of the wheels to show, built by setType from its starting 0 and tested with
         * hasType.
         */
        private int mType;
        private OnConfirmListener mListener;
        private CharSequence mTitle;
        /**
         * Inclusive bounds of the year wheel, set in init().
         */
        private int mMinYear, mMaxYear;
        /**
         * Shared by the whole Builder: it supplies the starting wheel positions in create() and
         * receives the chosen values on OK.
         */
        private Calendar mTime;

        private WheelView mYearView;
        private WheelView mMonthView;
        private WheelView mDayView;
        private WheelView mHourView;
        private WheelView mMinuteView;

        private List<Integer> mYearList;
        private List<Integer> mMonthList;
        private List<Integer> mDayList;
        private List<Integer> mHourList;
        private List<Integer> mMinuteList;

        /**
         * Each flag sits in its own hex digit: YEAR 0x1, MONTH 0x10, DAY 0x100, HOUR 0x1000,
         * MINUTE 0x10000. ALL has a 1 in all eight digits, so it covers all five flags.
         */
        private final static int YEAR = 0x00000001;
        private final static int MONTH = YEAR << 4;
        private final static int DAY = MONTH << 4;
        private final static int HOUR = DAY << 4;
        private final static int MINUTE = HOUR << 4;
        private final static int ALL = 0x11111111;

        public Builder(Context context) {
            this(context, Type.ALL);
        }

        public Builder(Context context, Type type) {
            this.mContext = context;
            setType(type);
            init();
        }

        private void init() {
            mMinYear = 1700;
            // Inclusive, so the year wheel gets 1000 entries, 1700 through 2699.
            mMaxYear = 2699;
            mTime = Calendar.getInstance();
        }

        public Builder setTitle(CharSequence title) {
            this.mTitle = title;
            return this;
        }

        public Builder setTime(Date time) {
            // Only the instant is copied into mTime; the Builder keeps its own Calendar object.
            this.mTime.setTime(time);
            return this;
        }

        public Builder setOnConfirmListener(OnConfirmListener listener) {
            this.mListener = listener;
            return this;
        }

        public CustomDateTimePicker create() {
            final CustomDateTimePicker customDateTimePicker = new CustomDateTimePicker(
                    mContext, R.style.custom_dialog_from_down_style);
            final View view = LayoutInflater.from(mContext).inflate(R.layout.control_date_time_picker, null);
            final TextView tv = view.findViewById(R.id.title);
            tv.setText(mTitle);
            // getSelectedTime must run first so that mTime holds the wheel values before its Date
            // is passed on. Nothing here closes the dialog; the listener gets the dialog for that.
            view.findViewById(R.id.ok).setOnClickListener(v -> {
                getSelectedTime();
                if (null != mListener) {
                    mListener.onConfirm(customDateTimePicker, mTime.getTime());
                }
            });
            mYearView = view.findViewById(R.id.year);
            mMonthView = view.findViewById(R.id.month);
            mDayView = view.findViewById(R.id.day);
            mHourView = view.findViewById(R.id.hour);
            mMinuteView = view.findViewById(R.id.minute);
            if (hasType(YEAR)) {
                view.findViewById(R.id.year_zone).setVisibility(View.VISIBLE);
                mYearList = getNumberList(mMinYear, mMaxYear);
                mYearView.setData(getDataList(mYearList));
                showDateTime(YEAR);
                // Only DATE and ALL set DAY, and both also set MONTH, so mMonthList, built in the
                // next block, exists by the time a user moves this wheel.
                if (hasType(DAY)) {
                    mYearView.setOnSelectListener(new WheelView.OnSelectListener() {
                        @Override
                        public void endSelect(int id, String text) {
                            // Calendar months count from 0, hence the -1. Example: year 2024 with
                            // the month wheel on 2 gives getDaysByYearMonth(2024, 1) = 29, so the
                            // day wheel becomes 1..29.
                            int maxDay = getDaysByYearMonth(mYearList.get(id),
                                    mMonthList.get(mMonthView.getSelected()) - 1);
                            mDayList = getNumberList(1, maxDay);
                            mDayView.refreshData(getDataList(mDayList));
                        }

                        @Override
                        public void selecting(int id, String text) {

                        }
                    });
                }
            }
            if (hasType(MONTH)) {
                view.findViewById(R.id.month_zone).setVisibility(View.VISIBLE);
                mMonthList = getNumberList(1, 12);
                mMonthView.setData(getDataList(mMonthList));
                showDateTime(MONTH);
                if (hasType(DAY)) {
                    mMonthView.setOnSelectListener(new WheelView.OnSelectListener() {
                        @Override
                        public void endSelect(int id, String text) {
                            // Same rebuild as the year listener, driven by the month that was just
                            // picked.
                            int maxDay = getDaysByYearMonth(mYearList.get(mYearView.getSelected()),
                                    mMonthList.get(id) - 1);
                            mDayList = getNumberList(1, maxDay);
                            mDayView.refreshData(getDataList(mDayList));
                        }

                        @Override
                        public void selecting(int id, String text) {

                        }
                    });
                }
            }
            if (hasType(DAY)) {
                view.findViewById(R.id.day_zone).setVisibility(View.VISIBLE);
                // The first day list matches mTime's own month; a February 2023 start gives 28
                // entries.
                mDayList = getNumberList(1, getDaysByYearMonth(mTime.get(Calendar.YEAR),
                        mTime.get(Calendar.MONTH)));
                mDayView.setData(getDataList(mDayList));
                showDateTime(DAY);
            }
            if (hasType(HOUR)) {
                view.findViewById(R.id.hour_zone).setVisibility(View.VISIBLE);
                mHourList = getNumberList(0, 23);
                mHourView.setData(getDataList(mHourList));
                showDateTime(HOUR);
            }
            if (hasType(MINUTE)) {
                view.findViewById(R.id.minute_zone).setVisibility(View.VISIBLE);
                mMinuteList = getNumberList(0, 59);
                mMinuteView.setData(getDataList(mMinuteList));
                showDateTime(MINUTE);
            }
            customDateTimePicker.addContentView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            Window dialogWindow = customDateTimePicker.getWindow();
            // Anchors the dialog to the bottom of the screen. The next lines stretch it to full
            // width and wrap its height.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            // Pushes the edited width and height back to the window.
            customDateTimePicker.onWindowAttributesChanged(lp);
            return customDateTimePicker;
        }

        /**
         * Flags are ORed into mType. The constructor calls this once, starting from 0.
         */
        private void setType(Type type) {
            switch (type) {
                case ALL:
                    mType |= ALL;
                    break;
                case DATE:
                    mType |= YEAR | MONTH | DAY;
                    break;
                case TIME:
                    mType |= HOUR | MINUTE;
                    break;
                case YEAR_MONTH:
                    mType |= YEAR | MONTH;
                    break;
            }
        }

        /**
         * Order matters: year, then month, then day. That way each day and month check sees the
         * year just picked.
         */
        private void getSelectedTime() {
            if (hasType(YEAR)) {
                mTime.set(Calendar.YEAR, mYearList.get(mYearView.getSelected()));
            }
            if (hasType(MONTH)) {
                int month = mMonthList.get(mMonthView.getSelected()) - 1;
                // With no day wheel, the day is first clamped to the new month's length. Example:
                // mTime is 31 Jan 2023 and the user picks month 2. Day becomes min(31, 28) = 28,
                // then the month becomes February, giving 28 Feb rather than a roll-over into
                // March.
                if (!hasType(DAY)) {
                    mTime.set(Calendar.DAY_OF_MONTH, Math.min(mTime.get(Calendar.DAY_OF_MONTH),
                            getDaysByYearMonth(mTime.get(Calendar.YEAR), month)));
                }
                mTime.set(Calendar.MONTH, month);
            }
            if (hasType(DAY)) {
                // The day list was rebuilt for the chosen year and month, so this value fits that
                // month.
                mTime.set(Calendar.DAY_OF_MONTH, mDayList.get(mDayView.getSelected()));
            }
            if (hasType(HOUR)) {
                mTime.set(Calendar.HOUR_OF_DAY, mHourList.get(mHourView.getSelected()));
            }
            if (hasType(MINUTE)) {
                mTime.set(Calendar.MINUTE, mMinuteList.get(mMinuteView.getSelected()));
            }
        }

        /**
         * True only if every bit of type is set in mType; for the single-flag constants this is a
         * plain bit test.
         */
        private boolean hasType(int type) {
            return (mType & type) == type;
        }

        /**
         * Moves a wheel to the index of mTime's matching field. The month wheel holds 1..12, so
         * the 0-based Calendar month gets +1.
         */
        private void showDateTime(int type) {
            switch (type) {
                case YEAR:
                    mYearView.setDefault(mYearList.indexOf(mTime.get(Calendar.YEAR)));
                    break;
                case MONTH:
                    mMonthView.setDefault(mMonthList.indexOf(mTime.get(Calendar.MONTH) + 1));
                    break;
                case DAY:
                    mDayView.setDefault(mDayList.indexOf(mTime.get(Calendar.DAY_OF_MONTH)));
                    break;
                case HOUR:
                    mHourView.setDefault(mHourList.indexOf(mTime.get(Calendar.HOUR_OF_DAY)));
                    break;
                case MINUTE:
                    mMinuteView.setDefault(mMinuteList.indexOf(mTime.get(Calendar.MINUTE)));
                    break;
            }
        }

        /**
         * month is 0-based. The day is set to 1 along with year and month, so the fields resolve
         * to a real date before getActualMaximum runs. Without it, a current day of 31 with month
         * 1 would resolve into March and report 31.
         */
        private int getDaysByYearMonth(int year, int month) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DATE, 1);

            return calendar.getActualMaximum(Calendar.DATE);
        }

        /**
         * WheelView takes string labels, so each number becomes its decimal text.
         */
        private ArrayList<String> getDataList(List<Integer> data) {
            ArrayList<String> list = new ArrayList<>();
            for (Integer integer : data) {
                list.add(String.valueOf(integer));
            }

            return list;
        }

        /**
         * Both ends inclusive; (1, 3) gives [1, 2, 3]. If min is above max, the list is empty.
         */
        private List<Integer> getNumberList(int minNumber, int maxNumber) {
            List<Integer> list = new ArrayList<>();
            for (int i = minNumber; i < maxNumber + 1; i++) {
                list.add(i);
            }

            return list;
        }
    }

    /**
     * Called from the OK button with the dialog and the Date built from the wheels.
     */
    public interface OnConfirmListener {
        void onConfirm(CustomDateTimePicker dialog, Date time);
    }
}
