/*
 * Mutable entry for one online-exercise option, holding an image resource id, a display name, an
 * OnlineTeachingType and a Class<?> object, each with a plain getter and setter. It does not
 * implement Serializable, unlike the feature models, so it cannot go through Java serialization.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import com.cylavik.eq.student.model.enums.OnlineTeachingType;

/**
 * 在线练习入口项
 */
public class OTExerciseTypeModel {
    private int imageResId;
    private String name;
    private OnlineTeachingType type;
    private Class<?> activityClass;

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OnlineTeachingType getType() {
        return type;
    }

    public void setType(OnlineTeachingType type) {
        this.type = type;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public void setActivityClass(Class<?> activityClass) {
        this.activityClass = activityClass;
    }
}
