// Stand-in for the Aliyun player SDK (com.aliyun.private_service), written from the app's callers.
package com.aliyun.private_service;

import android.content.Context;

import java.io.File;

/** Offline-auth file registration: only remembers the file, which must exist. */
public final class PrivateService {
    private static volatile String sEncryptedFile;

    private PrivateService() {
    }

    public static void initService(Context context, String encryptedFilePath) {
        if (encryptedFilePath != null && new File(encryptedFilePath).isFile()) {
            sEncryptedFile = encryptedFilePath;
        }
    }

    public static String getEncryptedFile() {
        return sEncryptedFile;
    }
}
