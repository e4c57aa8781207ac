package com.cylavik.eq.student.model.feature.class_quiz;

import java.io.Serializable;

/**
 * 课堂测验的课程分组头（暂无成员被使用）
 */
public class QuizCourseModel implements Serializable {
}
