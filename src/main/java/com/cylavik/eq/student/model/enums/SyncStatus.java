/*
 * Local sync state as a plain enum with two constants and no numeric codes.
 */
package com.cylavik.eq.student.model.enums;

/** 本地同步状态 */
public enum SyncStatus {
    未同步,
    已同步;
}
