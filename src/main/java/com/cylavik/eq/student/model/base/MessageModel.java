/*
 * Pairs a message text with a MessageType value. Unlike most beans here it does not implement
 * Serializable, so Java serialization rejects it with NotSerializableException.
 */
package com.cylavik.eq.student.model.base;

import com.cylavik.eq.student.model.enums.MessageType;

public class MessageModel {
    private MessageType MsgType;
    private String Msg;

    public MessageType getMsgType() {
        return MsgType;
    }

    public void setMsgType(MessageType msgType) {
        MsgType = msgType;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
