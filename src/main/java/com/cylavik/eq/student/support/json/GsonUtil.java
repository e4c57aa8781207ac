/*
 * Builds the app's two shared Gson instances and registers the same adapters on both. getGson and
 * getGsonNull each create their instance on first call and return that same object afterwards.
 * Both builders get an EnumSerializer for every class in enumClassArray and a DateSerializer for
 * Date. getGsonNull differs only by serializeNulls, so null fields are written out instead of left
 * out. The methods are synchronized, so two threads racing on a first call cannot create two
 * instances.
 */
package com.cylavik.eq.student.support.json;

import com.cylavik.eq.student.model.enums.AnswerQuestionStatus;
import com.cylavik.eq.student.model.enums.AnswerStatus;
import com.cylavik.eq.student.model.enums.AskQuestionStatus;
import com.cylavik.eq.student.model.enums.AssessLevel;
import com.cylavik.eq.student.model.enums.AttachmentType;
import com.cylavik.eq.student.model.enums.ClassworkStatus;
import com.cylavik.eq.student.model.enums.ClassworkType;
import com.cylavik.eq.student.model.enums.DifficultyLevel;
import com.cylavik.eq.student.model.enums.ExpExamType;
import com.cylavik.eq.student.model.enums.ExpExamWay;
import com.cylavik.eq.student.model.enums.ExpProjectProperty;
import com.cylavik.eq.student.model.enums.ExtraProjectStatus;
import com.cylavik.eq.student.model.enums.FunctionType;
import com.cylavik.eq.student.model.enums.ImplementWay;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.enums.MarkType;
import com.cylavik.eq.student.model.enums.MaterialType;
import com.cylavik.eq.student.model.enums.MessageType;
import com.cylavik.eq.student.model.enums.NotifyActionType;
import com.cylavik.eq.student.model.enums.NotifySubScene;
import com.cylavik.eq.student.model.enums.NotifyTargetType;
import com.cylavik.eq.student.model.enums.PaperSceneType;
import com.cylavik.eq.student.model.enums.PaperStatus;
import com.cylavik.eq.student.model.enums.Platform;
import com.cylavik.eq.student.model.enums.QuestionType;
import com.cylavik.eq.student.model.enums.ReviewStatus;
import com.cylavik.eq.student.model.enums.ScanActivityType;
import com.cylavik.eq.student.model.enums.ScoreStatus;
import com.cylavik.eq.student.model.enums.Sex;
import com.cylavik.eq.student.model.enums.SignInBusinessType;
import com.cylavik.eq.student.model.enums.SignInTerminal;
import com.cylavik.eq.student.model.enums.TClassType;
import com.cylavik.eq.student.model.enums.UserType;
import com.cylavik.eq.student.model.enums.VersionUpdateStatus;
import com.cylavik.eq.student.model.enums.VisibleFlag;
import com.cylavik.eq.student.model.enums.VodVideoStatus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

/**
 * 创建Gson
 *
 */

public class GsonUtil {

    // 普通的Gson，当字段为null时，使用默认序列化器的时候可以忽略，结果不会匹配到entity的属性上
    private static Gson gson;

    // 序列化时保留null字段的Gson
    private static Gson gsonNull;

    /**
     * Only the enums listed here go through EnumSerializer, which writes their integer values.
     * Gson handles any other enum with its default handling, which uses constant names. A new enum
     * that must travel as an integer has to be added here, and it must implement GsonEnum.
     */
    private static Class[] enumClassArray = {
            AnswerQuestionStatus.class,
            AnswerStatus.class,
            AskQuestionStatus.class,
            AssessLevel.class,
            AttachmentType.class,
            ClassworkStatus.class,
            ClassworkType.class,
            DifficultyLevel.class,
            ExpExamType.class,
            ExpExamWay.class,
            ExpProjectProperty.class,
            ExtraProjectStatus.class,
            FunctionType.class,
            ImplementWay.class,
            IsNotFlag.class,
            MarkType.class,
            MaterialType.class,
            MessageType.class,
            NotifyActionType.class,
            NotifySubScene.class,
            NotifyTargetType.class,
            PaperSceneType.class,
            PaperStatus.class,
            Platform.class,
            QuestionType.class,
            ReviewStatus.class,
            ScanActivityType.class,
            ScoreStatus.class,
            Sex.class,
            SignInBusinessType.class,
            SignInTerminal.class,
            TClassType.class,
            UserType.class,
            VersionUpdateStatus.class,
            VisibleFlag.class,
            VodVideoStatus.class
    };

    /**
     * Built lazily under the class lock. The adapter set is fixed at creation, so a change to
     * enumClassArray only takes effect in an instance that has not yet been built.
     */
    public synchronized static Gson getGson() {
        if (gson == null) {
            gson = registerEnumAdapter(new GsonBuilder())
                    .registerTypeAdapter(Date.class, new DateSerializer())
                    .create();
        }
        return gson;
    }

    /**
     * Same adapters as getGson. serializeNulls makes fields whose value is null appear as JSON
     * null in the output.
     */
    public synchronized static Gson getGsonNull() {
        if (gsonNull == null) {
            gsonNull = registerEnumAdapter(new GsonBuilder())
                    .registerTypeAdapter(Date.class, new DateSerializer())
                    .serializeNulls()
                    .create();
        }
        return gsonNull;
    }

    private static GsonBuilder registerEnumAdapter(GsonBuilder builder) {
        for (Class clz : enumClassArray) {
            // registerTypeAdapter binds each adapter to the exact class given, with a fresh
            // EnumSerializer for each enum. Those adapters keep no state, so sharing one would
            // behave the same.
            builder.registerTypeAdapter(clz, new EnumSerializer());
        }
        return builder;
    }
}
