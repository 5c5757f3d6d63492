// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.OCR; a vendor AAR, not on a public registry). There is
// no OCR service here: getting an access token and reading a bank card both end in the listener's onError
// (a missing image file is reported as such), on the main thread. Nothing is recognised.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

public class OCR {

    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        fail(listener, "OCR service not available");
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        if (params.getImageFile() == null || !params.getImageFile().isFile()) {
            fail(listener, "image file not found");
        } else {
            fail(listener, "OCR service not available");
        }
    }

    private static void fail(final OnResultListener<?> listener, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(message));
            }
        });
    }
}
