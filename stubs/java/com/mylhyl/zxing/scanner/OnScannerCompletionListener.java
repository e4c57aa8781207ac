// Stand-in for zxing scanner 2.1.8 (com.mylhyl.zxing.scanner), written from the app's callers.
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    /** rawResult is null when a supplied picture holds no code; barcode only with a thumbnail. */
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
