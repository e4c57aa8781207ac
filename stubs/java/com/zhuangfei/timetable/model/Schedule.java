// Stand-in for zhuangfei TimetableView, written from the app's callers.
package com.zhuangfei.timetable.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 一门课：星期几（1..7）、第几节开始、持续几节、在哪些周上。 */
public class Schedule implements Serializable {
    private String name;
    private String room;
    private String teacher;
    private List<Integer> weekList = new ArrayList<>();
    private int start;
    private int step;
    private int day;
    private Map<String, Object> extras = new HashMap<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public List<Integer> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<Integer> weekList) {
        this.weekList = weekList;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void putExtras(String key, Object val) {
        extras.put(key, val);
    }
}
