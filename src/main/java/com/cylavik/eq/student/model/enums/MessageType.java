/*
 * Types of pushed messages with codes 1 to 5, covering online status, forced logout, user-info
 * change, cast start and sign-in end.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** Redis消息类型 */
public enum MessageType implements GsonEnum<MessageType> {
    未知(-99),
    WebOnline(1),
    ForceLogout(2),
    UserInfoChanged(3),
    CastScreenStarted(4),
    SignInOver(5);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    MessageType(int value) {
        this.value = value;
    }

    /**
     * An unmatched message code returns 未知, so callers can ignore types they do not know.
     */
    @Override
    public MessageType valueOf(int value) {
        for (MessageType e : MessageType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
