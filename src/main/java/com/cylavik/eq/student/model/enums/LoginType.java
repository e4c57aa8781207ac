/*
 * Lists the login methods as a plain enum with no numeric codes or GsonEnum mapping.
 */
package com.cylavik.eq.student.model.enums;

/** 登录方式（按名称保存） */
public enum LoginType {
    Unknown,
    EQ,
    SSO;
}
