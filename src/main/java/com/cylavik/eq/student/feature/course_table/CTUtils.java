/*
 * Converts backend course table models into TimetableView Schedule lists for two views and finds
 * today's position in a list of week and day models. Each converter buckets models by weekday, or
 * by week and then weekday, sorts each bucket with sortClassPeriod, and walks it once, growing a
 * group while class periods overlap the running span and turning the group into schedules when a
 * gap appears. The semester view emits one Schedule per group member, each holding the whole
 * group; the week view emits one Schedule per model. The date helpers compare calendar days only,
 * with time of day cleared.
 */
package com.cylavik.eq.student.feature.course_table;

import android.util.SparseArray;

import com.cylavik.eq.student.model.feature.course_table.CourseTableModel;
import com.cylavik.eq.student.model.feature.course_table.WeekDayModel;
import com.cylavik.eq.student.model.feature.course_table.WeekNumModel;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.util.DateUtil;
import com.zhuangfei.timetable.model.Schedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class CTUtils {
    /**
     * Extras key for the source data: semester schedules store the whole List of grouped models
     * under it, week schedules store a single CourseTableModel, so readers must cast to match the
     * view.
     */
    static final String EXTRA_KEY_COURSE_TABLE = "course_table";
    /*课程表*/

    /**
     * 将后端传过来的课程表结构对象集合转换为符合zhuangfei/TimetableView的学期课程表结构对象集合.
     *
     * @param courseTableList 课程表结构对象集合
     * @return 学期课程表结构对象集合
     */
    static List<Schedule> convertToSemesterScheduleList(List<CourseTableModel> courseTableList) {
        List<Schedule> scheduleList = new ArrayList<>();//课程划分结果
        SparseArray<List<CourseTableModel>> dayCourseListArray = new SparseArray<>();
        //将课按星期区分
        for (CourseTableModel ctm : courseTableList) {
            int weekDay = ctm.getWeekDay();
            List<CourseTableModel> dayCourseList = dayCourseListArray.get(weekDay);
            if (dayCourseList == null) {
                dayCourseList = new ArrayList<>();
                dayCourseListArray.put(weekDay, dayCourseList);
            }
            dayCourseList.add(ctm);
        }
        //按星期进行处理
        for (int day = 0; day < dayCourseListArray.size(); day++) {
            List<CourseTableModel> dayCourseList = dayCourseListArray.valueAt(day);
            sortClassPeriod(dayCourseList);
            //节次合并
            List<CourseTableModel> groupCache = new ArrayList<>();
            List<String> cpCache = null;
            for (CourseTableModel ctm : dayCourseList) {
                if (cpCache == null) {
                    groupCache.add(ctm);
                    cpCache = ctm.getClassPeriodList();
                    continue;
                }
                List<String> bothCP = new ArrayList<>(cpCache);
                // Compares the period strings exactly, so "1" and "01" count as different periods.
                bothCP.retainAll(ctm.getClassPeriodList());  //取交集
                // No shared period means the group has ended: emit it with its merged span, then
                // start a new group from this model. Example: span ["1","2"], next ["2","3"] share
                // "2" and widen to ["1","2","3"]; a following ["5","6"] shares nothing, so the
                // group is emitted with start 1, step 3.
                if (bothCP.isEmpty()) {
                    for (int i = 0; i < groupCache.size(); i++) {
                        scheduleList.add(convertToSemesterSchedule(groupCache, cpCache));
                    }
                    groupCache = new ArrayList<>();
                }
                groupCache.add(ctm);
                if (bothCP.isEmpty()) {
                    cpCache = ctm.getClassPeriodList();
                } else {
                    cpCache = mergeCpList(cpCache, ctm.getClassPeriodList());
                }
            }
            // Flushes the last open group, which the loop above never emits.
            for (int i = 0; i < groupCache.size(); i++) {
                scheduleList.add(convertToSemesterSchedule(groupCache, cpCache));
            }
        }
        return scheduleList;
    }

    /**
     * Builds the continuous range from the smaller first entry to the larger last entry, so both
     * lists must be non-empty, ascending and numeric or parseInt throws. Example: ["3","4"] and
     * ["4","5","6"] give min 3, max 6, result ["3","4","5","6"].
     */
    private static List<String> mergeCpList(List<String> l1, List<String> l2) {
        int min = Math.min(Integer.parseInt(l1.get(0)), Integer.parseInt(l2.get(0)));
        int max = Math.max(Integer.parseInt(l1.get(l1.size() - 1)), Integer.parseInt(l2.get(l2.size() - 1)));
        List<String> mergedList = new ArrayList<>();
        for (int i = min; i < max + 1; i++) {
            mergedList.add(String.valueOf(i));
        }
        return mergedList;
    }

    /**
     * Name, room, teacher and day come from the first model of the group, which sortClassPeriod
     * puts first; start is the first merged period and step the number of periods.
     */
    private static Schedule convertToSemesterSchedule(List<CourseTableModel> ctmList, List<String> classPeriod) {
        if (ctmList == null || ctmList.isEmpty()) {
            return null;
        }
        CourseTableModel ctm = ctmList.get(0);
        Schedule schedule = new Schedule();
        schedule.setName(ctm.getCourseShowName());
        schedule.setRoom(ctm.getClassroomShowName());
        schedule.setTeacher(ctm.getTeacherName());
        schedule.setDay(ctm.getWeekDay());
        // Every semester schedule is placed in week 1 alone.
        schedule.setWeekList(Collections.singletonList(1));
        schedule.setStart(Integer.parseInt(classPeriod.get(0)));
        schedule.setStep(classPeriod.size());
        schedule.putExtras(EXTRA_KEY_COURSE_TABLE, ctmList);
        return schedule;
    }

    /**
     * 将后端传过来的课程表结构对象集合转换为符合zhuangfei/TimetableView的周次课程表结构对象集合.
     *
     * @param courseTableList 课程表结构对象集合
     * @return 周次课程表结构对象集合
     */
    static List<Schedule> convertToWeekScheduleList(List<CourseTableModel> courseTableList) {
        List<Schedule> resultList = new ArrayList<>();//课程划分结果
        //将课程按周次，星期处理
        SparseArray<SparseArray<List<CourseTableModel>>> weekCourseListArray = new SparseArray<>();
        //周次-星期-课程列表

        for (CourseTableModel ctm : courseTableList) {
            // A model is copied once into every week it lists, so a course taught in weeks 1 to 3
            // lands in three buckets.
            for (int week : ctm.getWeekList()) {
                SparseArray<List<CourseTableModel>> dayCourseListArray = weekCourseListArray.get(week);
                if (dayCourseListArray == null) {
                    dayCourseListArray = new SparseArray<>();
                    weekCourseListArray.put(week, dayCourseListArray);
                }
                int weekDay = ctm.getWeekDay();
                List<CourseTableModel> dayCourseList = dayCourseListArray.get(weekDay);
                if (dayCourseList == null) {
                    dayCourseList = new ArrayList<>();
                    dayCourseListArray.put(weekDay, dayCourseList);
                }
                // The Gson round trip gives each week its own instance, so setting the week list
                // on one copy leaves the original and the other weeks' copies alone.
                CourseTableModel ctmClone = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(ctm), ctm.getClass());
                List<Integer> weekList = new ArrayList<>();
                weekList.add(week);
                ctmClone.setWeekNumList(weekList);
                dayCourseList.add(ctmClone);//不同周次数据使用不同的引用
            }
        }
        //按周次进行处理
        for (int week = 0; week < weekCourseListArray.size(); week++) {
            //每天的日程
            SparseArray<List<CourseTableModel>> dayCourseListArray = weekCourseListArray.valueAt(week);
            for (int day = 0; day < dayCourseListArray.size(); day++) {
                List<CourseTableModel> dayCourseList = dayCourseListArray.valueAt(day);
                sortClassPeriod(dayCourseList);
                List<CourseTableModel> groupCache = new ArrayList<>();
                List<String> cpCache = null;
                for (CourseTableModel ctm : dayCourseList) {
                    if (cpCache == null) {
                        groupCache.add(ctm);
                        cpCache = ctm.getClassPeriodList();
                        continue;
                    }
                    List<String> bothCP = new ArrayList<>(cpCache);
                    bothCP.retainAll(ctm.getClassPeriodList());  //取交集
                    if (bothCP.isEmpty()) {
                        // Unlike the semester view, each grouped model becomes its own Schedule,
                        // all sharing the group's merged span.
                        for (CourseTableModel groupedCourse : groupCache) {
                            resultList.add(convertToWeekSchedule(groupedCourse, cpCache));
                        }
                        groupCache = new ArrayList<>();
                    }
                    groupCache.add(ctm);
                    if (!bothCP.isEmpty()) {
                        cpCache = mergeCpList(cpCache, ctm.getClassPeriodList());
                    } else {
                        cpCache = ctm.getClassPeriodList();
                    }
                }
                for (CourseTableModel ctm : groupCache) {
                    resultList.add(convertToWeekSchedule(ctm, cpCache));
                }
            }
        }
        return resultList;
    }

    /**
     * Uses the model's own week list, so the schedule carries the weeks that list holds.
     */
    private static Schedule convertToWeekSchedule(CourseTableModel ctm, List<String> classPeriod) {
        Schedule schedule = new Schedule();
        schedule.setName(ctm.getCourseShowName());
        schedule.setRoom(ctm.getClassroomShowName());
        schedule.setTeacher(ctm.getTeacherName());
        schedule.setDay(ctm.getWeekDay());
        schedule.setWeekList(ctm.getWeekList());
        schedule.setStart(Integer.parseInt(classPeriod.get(0)));
        schedule.setStep(classPeriod.size());
        schedule.putExtras(EXTRA_KEY_COURSE_TABLE, ctm);
        return schedule;
    }

    static void sortWeekBinary(List<CourseTableModel> courseTableList) {
        // Orders by the last entry of each week list, largest first; each list must be non-empty.
        // Example: lists ending in 16 and 8 put the 16 one first.
        Collections.sort(courseTableList, (lhs, rhs) -> {
            int lhsLastWeek, rhsLastWeek;
            List<Integer> lWeekList = lhs.getWeekList();
            lhsLastWeek = lWeekList.get(lWeekList.size() - 1);
            List<Integer> rWeekList = rhs.getWeekList();
            rhsLastWeek = rWeekList.get(rWeekList.size() - 1);
            return rhsLastWeek - lhsLastWeek;
        });
    }

    private static void sortClassPeriod(List<CourseTableModel> courseTableList) {
        // Ascending by start period; at equal starts the longer course comes first, so it opens
        // the group, then by name so equal-length ties sort the same way each time.
        Collections.sort(courseTableList, (o1, o2) -> {
            int start = o1.getClassPeriodStart() - o2.getClassPeriodStart();
            if (start != 0) {
                return start;
            } else {
                int step = o2.getClassPeriodStep() - o1.getClassPeriodStep();
                if (step != 0) {
                    return step;
                } else {
                    return o1.getCourseShowName().compareTo(o2.getCourseShowName());
                }
            }
        });
    }

    /**
     * Returns null for a null or empty list.
     */
    static WeekNumModel findCurrentDateWeekNum(List<WeekNumModel> weekNumList) {
        if (weekNumList == null || weekNumList.isEmpty()) {
            return null;
        }
        /*寻找今天所在周次*/
        Calendar today = Calendar.getInstance();
        DateUtil.clearTimeInfo(today);
        // A week spans from the date of its first day entry to that of its last, both ends
        // included, so each week needs a non-empty day list in date order.
        for (WeekNumModel weekNum : weekNumList) {
            List<WeekDayModel> weekDayList = weekNum.getWeekDayList();
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(weekDayList.get(0).getDate());
            DateUtil.clearTimeInfo(startDate);
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(weekDayList.get(weekDayList.size() - 1).getDate());
            DateUtil.clearTimeInfo(endDate);
            if (startDate.compareTo(today) <= 0 && endDate.compareTo(today) >= 0) {
                return weekNum;
            }
        }
        // When today falls in no week, the first week is used.
        return weekNumList.get(0);
    }

    /**
     * Returns the weekDay of the entry dated today, or -1 when none matches; one Calendar is
     * reused for each entry.
     */
    static int findCurrentDateWeekDay(List<WeekDayModel> weekDayList) {
        Calendar now = Calendar.getInstance();
        DateUtil.clearTimeInfo(now);
        Calendar cache = Calendar.getInstance();
        for (WeekDayModel wdm : weekDayList) {
            cache.setTime(wdm.getDate());
            DateUtil.clearTimeInfo(cache);
            if (now.compareTo(cache) == 0) {
                return wdm.getWeekDay();
            }
        }
        return -1;
    }

    static String[] getShowDateString(SparseArray<Date> weekDates) {
        // Index 0 is the month header and indexes 1 to 7 hold the days of month for keys 1 to 7;
        // any key not in the array leaves its slot null.
        String[] providerWeekDates = new String[8];
        Calendar cache = Calendar.getInstance();
        // valueAt(0) is the date with the smallest key, so the header shows that date's month.
        cache.setTime(weekDates.valueAt(0));
        int month = cache.get(Calendar.MONTH);
        // Calendar.MONTH counts from zero, hence the plus one: a date in March gives 2 and the
        // header "3", a line break, then 月.
        providerWeekDates[0] = month + 1 + "\n月";
        for (int i = 1; i < 8; i++) {
            Date date = weekDates.get(i);
            if (date != null) {
                cache.setTime(date);
                providerWeekDates[i] = cache.get(Calendar.DAY_OF_MONTH) + "";
            }
        }
        return providerWeekDates;
    }
}
