/*
 * Four upload states with no int codes, unlike the GsonEnum enums here.
 */
package com.cylavik.eq.student.model.enums;

public enum UploadStatus {
    Not_Upload(),
    Uploading(),
    Upload_Failed(),
    Upload_Succeed();
}
