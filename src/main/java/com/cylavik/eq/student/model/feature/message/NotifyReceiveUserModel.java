/*
 * Describes one notification as received by one user. It holds ids for the receipt, user,
 * notification, sender and config, enum-typed target, action and subscription scene, the title and
 * message text, and the read-state fields. Each accessor reads or writes a single field with no
 * checks, so the object holds whatever the caller or deserializer put into it.
 */
package com.cylavik.eq.student.model.feature.message;

import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.enums.NotifyActionType;
import com.cylavik.eq.student.model.enums.NotifySubScene;
import com.cylavik.eq.student.model.enums.NotifyTargetType;

import java.io.Serializable;
import java.util.Date;

/**
 * The read state is spread over three fields: ReadFlag, the Date it last changed, and a boxed
 * platform code that stays null until something sets it.
 */
public class NotifyReceiveUserModel implements Serializable {
    //用户通知ID
    private int NotifyReceiveUserID;

    //用户ID
    private int UserID;

    //通知目标类型
    private NotifyTargetType TargetType;

    //通知行为类型
    private NotifyActionType ActionType;

    //订阅场景
    private NotifySubScene SubscriptionScene;

    //订阅唯一键
    private String GroupKey;

    //通知ID
    private int NotifyID;

    //发送者ID
    private int SenderID;

    //发送者名称
    private String SenderName;

    //通知配置ID
    private int NotifyConfigID;

    //通知目标ID数组字符串
    private String TargetIDStr;

    //通知目标描述
    private String TargetDesc;

    //标题
    private String Title;

    //消息内容
    private String MessageContent;

    //创建时间，即发通知消息时间
    private Date CreateTime;

    //阅读状态
    private IsNotFlag ReadFlag;

    //阅读标志-更新时间
    private Date UpdateReadFlagTime;

    //阅读标志-更新平台
    private Integer UpdateReadFlagPlatform;

    public int getNotifyReceiveUserID() {
        return NotifyReceiveUserID;
    }

    public void setNotifyReceiveUserID(int notifyReceiveUserID) {
        NotifyReceiveUserID = notifyReceiveUserID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public NotifyTargetType getTargetType() {
        return TargetType;
    }

    /**
     * Enum-typed fields such as this one are null, not any enum constant, until a value is set.
     */
    public void setTargetType(NotifyTargetType targetType) {
        TargetType = targetType;
    }

    public NotifyActionType getActionType() {
        return ActionType;
    }

    public void setActionType(NotifyActionType actionType) {
        ActionType = actionType;
    }

    public NotifySubScene getSubscriptionScene() {
        return SubscriptionScene;
    }

    public void setSubscriptionScene(NotifySubScene subscriptionScene) {
        SubscriptionScene = subscriptionScene;
    }

    public String getGroupKey() {
        return GroupKey;
    }

    public void setGroupKey(String groupKey) {
        GroupKey = groupKey;
    }

    public int getNotifyID() {
        return NotifyID;
    }

    public void setNotifyID(int notifyID) {
        NotifyID = notifyID;
    }

    public int getSenderID() {
        return SenderID;
    }

    public void setSenderID(int senderID) {
        SenderID = senderID;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public int getNotifyConfigID() {
        return NotifyConfigID;
    }

    public void setNotifyConfigID(int notifyConfigID) {
        NotifyConfigID = notifyConfigID;
    }

    /**
     * The target ids are kept together as one string; this model does no splitting or parsing of
     * it.
     */
    public String getTargetIDStr() {
        return TargetIDStr;
    }

    public void setTargetIDStr(String targetIDStr) {
        TargetIDStr = targetIDStr;
    }

    public String getTargetDesc() {
        return TargetDesc;
    }

    public void setTargetDesc(String targetDesc) {
        TargetDesc = targetDesc;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String messageContent) {
        MessageContent = messageContent;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this model's
     * CreateTime.
     */
    public Date getCreateTime() {
        return CreateTime;
    }

    /**
     * Stores the given Date without copying, so later changes to the caller's object show up here.
     */
    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
    }

    public IsNotFlag getReadFlag() {
        return ReadFlag;
    }

    public void setReadFlag(IsNotFlag readFlag) {
        ReadFlag = readFlag;
    }

    public Date getUpdateReadFlagTime() {
        return UpdateReadFlagTime;
    }

    public void setUpdateReadFlagTime(Date updateReadFlagTime) {
        UpdateReadFlagTime = updateReadFlagTime;
    }

    /**
     * Boxed Integer, unlike the int ids, so null can mean no platform was recorded; unboxing it
     * into an int while it is null throws NullPointerException.
     */
    public Integer getUpdateReadFlagPlatform() {
        return UpdateReadFlagPlatform;
    }

    public void setUpdateReadFlagPlatform(Integer updateReadFlagPlatform) {
        UpdateReadFlagPlatform = updateReadFlagPlatform;
    }
}
