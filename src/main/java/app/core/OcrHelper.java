/*
 * Wraps an OCR SDK for bank-card capture and recognition, and builds timestamped image paths in
 * the cache directory. startBankCardCamera obtains an access token and then opens the SDK camera
 * with request code 102. The returned intent goes to recognizeFromCamera, which runs
 * recognizeBankCard2 on the saved file. createImagePath builds its path through joinPaths, which
 * also creates missing directories via ensureDirectory.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.fenvatra.keylibrary.base.BaseApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * OCR 辅助工具类
 *
 */
public class OcrHelper {

    /**
     * Shared formatter that produces eight date digits, a dot and six time digits, used as the
     * image file's base name.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd.HHmmss");

    /**
     * 银行卡识别
     */
    public static void recognizeBankCard2(String filePath, OnResultListener<BankCardResult> listener) {
        // The file at filePath is sent as is. The listener must be non-null, because both outcomes
        // call it.
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));

        OCR.getInstance(UiHelper.getAppContext()).recognizeBankCard(param,
                new OnResultListener<BankCardResult>() {
                    @Override
                    public void onResult(BankCardResult result) {
                        // A null result is dropped without calling the listener. Errors show a
                        // toast and are passed on to the listener.
                        if (result != null) {
                            listener.onResult(result);
                        }
                    }

                    @Override
                    public void onError(OCRError error) {
                        // The error text is toasted through the app context before being
                        // forwarded.
                        UiHelper.showNormalToast(UiHelper.getAppContext(), error.getMessage());
                        listener.onError(error);
                    }
                });
    }

    /**
     * 初始化 OCR 后打开拍照界面
     */
    public static void startBankCardCamera(Activity activity, String cardType, String path) {
        // The access token must be obtained before the camera opens. If token setup fails, only a
        // retry toast appears and no activity starts.
        OCR.getInstance(BaseApplication.context).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                Intent intent = new Intent(activity, CameraActivity.class);
                // outputFilePath tells the camera where to write the photo; contentType comes back
                // in the result intent.
                intent.putExtra("outputFilePath", path);
                intent.putExtra("contentType", cardType);
                // The caller's activity receives the photo result under request code 102.
                activity.startActivityForResult(intent, 102);
            }

            @Override
            public void onError(OCRError error) {
                ToastUtils.showToast("请重试");
            }
        }, BaseApplication.context);
    }

    /**
     * 拍照返回带有内容类型时识别银行卡
     */
    public static String recognizeFromCamera(Intent data, String filePath, OnResultListener<BankCardResult> listener) {
        boolean isSuccess;

        // Success means the result intent exists and carries a non-empty contentType; a cancelled
        // capture returns null data.
        if (data != null) {
            String contentType = data.getStringExtra("contentType");
            isSuccess = !TextUtils.isEmpty(contentType);
        } else {
            isSuccess = false;
        }

        if (isSuccess) {
            recognizeBankCard2(filePath, listener);
            // Returns the path immediately; the recognition result arrives later through the
            // listener.
            return filePath;
        } else {
            return null;
        }
    }

    /**
     * 创建图片保存路径
     */
    public static String createImagePath(Context context) {
        // Joins the cache directory, the timestamp and ".jpg". The last two are not separated, so
        // the path becomes cacheDir/<timestamp>.jpg.
        return joinPaths(
                context.getCacheDir().getAbsolutePath(),
                dateFormat.format(new Date()),
                ".jpg"
        );
    }

    /**
     * 拼接多个字符串为路径并创建所需目录
     * 自动去除多余的 //
     */
    public static String joinPaths(String... paths) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < paths.length; i++) {
            builder.append(paths[i]);
            // A slash follows every element except the last two. For example, "a", "b", ".jpg"
            // gives "a/b.jpg". With only two elements, such as "a" and "b", the result is "ab".
            if (i != paths.length - 2 && i != paths.length - 1) {
                builder.append("/");
            }
        }
        // Collapses runs of two or more slashes, so "a//b" becomes "a/b". This covers parts that
        // already end in a slash.
        String newStr = builder.toString().replaceAll("/{2,}", "/");
        ensureDirectory(newStr);
        return newStr;
    }

    /**
     * 确保文件夹存在
     */
    public static boolean ensureDirectory(String path) {
        File file = new File(path);
        // For a path that does not exist, the parent directories are created. The return value is
        // mkdirs' result, which is false when the parent already existed.
        if (!file.exists() && !file.isDirectory()) {
            return file.getParentFile().mkdirs();
        } else if (file.isDirectory()) {
            // An existing directory makes mkdirs return false. An existing regular file falls
            // through to true.
            return file.mkdirs();
        }
        return true;
    }
}
