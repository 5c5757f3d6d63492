/*
 * Static UI helpers shared across screens. Resource, string, color and dp lookups go through the
 * application context held by BaseApplication, so that context must be set before they are called.
 * Each dialog helper creates an AlertDialog with a style, calls show(), then sets the content and
 * tunes the window's gravity, padding, focus and soft-input flags and size. showCustomDialog does
 * this from parameters, and the showView* methods fix those parameters. Other helpers show Toasty
 * toasts, load images with Glide, size or measure views, and pick a color from a percentage.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.widget.view.ReminderAlertDialog;
import com.fenvatra.keylibrary.base.BaseApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import es.dmoral.toasty.Toasty;

public class UiHelper {
    public static Context getAppContext() {
        return BaseApplication.context;
    }

    /**
     * A new main-looper Handler is created on every call; runOnMainThread posts through it.
     */
    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static String getString2(int res) {
        return getAppContext().getResources().getString(res);
    }

    /**
     * The view is inflated with the application context and no parent, so it has no layout params
     * until it is added somewhere; measureView copes with that.
     */
    public static View inflateView(int res) {
        View v = View.inflate(getAppContext(), res, null);
        return v;
    }

    public static int getScreenHeight(Context context) {
        // Sizes come in pixels from the given context's display metrics; the dialog helpers pass
        // the application context.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }


    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; an identifier of 0 means it
        // was not found, and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getColor2(int res) {
        // Resolved through the application context with no theme applied.
        return getAppContext().getResources().getColor(res);
    }

    public static Drawable getDrawable2(int res) {
        return getAppContext().getResources().getDrawable(res);
    }

    public static void showErrorToast(Context context, String text) {
        // Duration 0 is Toast.LENGTH_SHORT and true shows Toasty's icon; the success and info
        // variants below use the same settings.
        Toasty.error(context, text, 0, true).show();
    }


    public static ReminderAlertDialog createReminderDialog(Context context) {
        return new ReminderAlertDialog(context);
    }

    public static int dpToPx(float dp) {
        float scale = getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 is 27.5 +
        // 0.5 = 28.
        int px = (int) (dp * scale + 0.5f);
        return px;
    }

    public static void showSuccessToast(Context context, String text) {

        Toasty.success(context, text, 0, true).show();
    }

    /**
     * These three factories only create the dialog with a given style, and callers must show it;
     * the cancelable one can be dismissed with back.
     */
    public static AlertDialog createThemedDialog(Context context) {

        return new AlertDialog.Builder(context, R.style.DialogTheme).create();
    }

    public static AlertDialog createRoundedDialog(Context context) {
        return new AlertDialog.Builder(context, R.style.DialogRadiusTheme).create();
    }

    public static AlertDialog createCancelableDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogBackgroundNullAlpha);
        builder.setCancelable(true);
        return builder.create();
    }

    /*
     * 设置参数
     */
    public static AlertDialog showCenterDialog(int viewId, Context context) {
        AlertDialog alertDialog = createRoundedDialog(context);
        // The initial size is screen width minus 10dp by wrap content; the attributes set below
        // replace it.
        alertDialog.getWindow().setLayout(getScreenWidth(getAppContext()) - dpToPx(10), ViewGroup.LayoutParams.WRAP_CONTENT);
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, and that layout would replace content set earlier.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        // Side padding is one fiftieth of the screen width: a 1080 px screen gives 21 px on each
        // side.
        int padding = getScreenWidth(context) / 50;
        window.getDecorView().setPadding(padding, 0, padding, 0);
        // Clearing these flags lets inputs in the custom layout take focus and raise the soft
        // keyboard; the window resizes for the keyboard, which starts hidden.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams p = window.getAttributes();
        // The final width is 90% of the screen, or 972 px on a 1080 px screen.
        p.width = (int) (getScreenWidth(getAppContext()) * .9);
        p.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(p);
        // viewId is a layout resource here, inflated into the dialog that is already shown.
        alertDialog.setContentView(viewId);
        return alertDialog;
    }

    public static AlertDialog showWrapContentDialog(int viewId, Context context) {
        // A cancelable dialog with the DialogBackgroundNullAlpha style, centered, wrapping content
        // in both directions, with no decor padding.
        AlertDialog alertDialog = createCancelableDialog(context);
        alertDialog.getWindow().setLayout(getScreenWidth(getAppContext()) - dpToPx(10), ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.show();
        alertDialog.setContentView(viewId);
        Window window = alertDialog.getWindow();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        // This assignment replaces the whole flag set, so the window ends with only
        // FLAG_NOT_FOCUSABLE and takes no input focus.
        p.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        p.width = (ViewGroup.LayoutParams.WRAP_CONTENT);
        p.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(p);
        return alertDialog;
    }

    public static void runOnMainThread(Runnable runnable) {
        // A zero delay still posts, so the runnable runs on a later main-loop turn even when this
        // is called from the main thread.
        getMainHandler().postDelayed(runnable, 0);
    }

    /**
     * Same steps and sizes as showCenterDialog: rounded theme, side padding of screen width / 50,
     * and 90% width.
     */
    public static AlertDialog showCenterDialogPadded(int viewId, Context context) {
        AlertDialog alertDialog = createRoundedDialog(context);
        alertDialog.getWindow().setLayout(getScreenWidth(getAppContext()) - dpToPx(10), ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        int padding = getScreenWidth(context) / 50;
        window.getDecorView().setPadding(padding, 0, padding, 0);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (getScreenWidth(getAppContext()) * .9);
        p.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(p);
        alertDialog.setContentView(viewId);
        return alertDialog;
    }

    public static AlertDialog showCenterDialogNarrow(int viewId, Context context) {
        AlertDialog alertDialog = createRoundedDialog(context);
        alertDialog.getWindow().setLayout(getScreenWidth(getAppContext()) - dpToPx(10), ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        int padding = getScreenWidth(context) / 50;
        window.getDecorView().setPadding(padding, 0, padding, 0);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams p = window.getAttributes();
        double screenWidth = getScreenWidth(getAppContext());
        // The width is 80% of the screen: 1080 px gives 864 px.
        p.width = (int) (screenWidth - 0.2 * screenWidth);
        p.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(p);
        alertDialog.setContentView(viewId);
        return alertDialog;
    }

    /**
     * A cancelable dialog pinned to the top, full width, with no decor padding; as in
     * showWrapContentDialog, its flags end as FLAG_NOT_FOCUSABLE only.
     */
    public static AlertDialog showTopDialog(int viewId, Context context) {
        AlertDialog alertDialog = createCancelableDialog(context);
        alertDialog.getWindow().setLayout(getScreenWidth(getAppContext()) - dpToPx(10), ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.show();
        alertDialog.setContentView(viewId);
        Window window = alertDialog.getWindow();
        alertDialog.getWindow().setGravity(Gravity.TOP);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        p.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        p.width = (ViewGroup.LayoutParams.MATCH_PARENT);
        p.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(p);
        return alertDialog;
    }

    /**
     * A full-screen dialog with the DialogTheme style, anchored at the bottom; its flags are only
     * cleared, so inputs can take focus.
     */
    public static AlertDialog showBottomFullDialog(int viewId, Context context) {
        AlertDialog alertDialog = createThemedDialog(context);
        alertDialog.getWindow().setLayout(getScreenWidth(getAppContext()) - dpToPx(10), ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.show();
        alertDialog.setContentView(viewId);
        Window window = alertDialog.getWindow();
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (ViewGroup.LayoutParams.MATCH_PARENT);
        p.height = (ViewGroup.LayoutParams.MATCH_PARENT);
        window.setAttributes(p);
        return alertDialog;
    }

    public static View setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view that is not yet in a parent has no params, so plain ViewGroup.LayoutParams are
        // created; otherwise the existing ones keep their subclass and margins.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
        return view;
    }

    public static int[] measureView(View v) {
        int h;
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With a zero parent spec, the width is EXACTLY only for a positive pixel lp.width;
        // MATCH_PARENT or WRAP_CONTENT become UNSPECIFIED, so the view takes its natural width.
        int childw = ViewGroup.getChildMeasureSpec(0, 0 + 0, lp.width);
        h = lp.height;
        int childh;
        // Height follows the same rule: exact when positive, otherwise unconstrained.
        if (h > 0) {
            childh = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
        } else {
            childh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        v.measure(childw, childh);
        // Returns {width, height} in pixels as measured, before any layout pass.
        return new int[]{v.getMeasuredWidth(), v.getMeasuredHeight()};
    }

    public static void showNormalToast(Context context, String text) {
        Toasty.info(context, text, 0, true).show();
    }

    public static int getPercentColor(int type, Object value) {
        double thresholdPass, thresholdWarn;

        // value is parsed from its string form, so null or non-numeric input throws
        // NumberFormatException; the normalized result is scaled by 100 before the threshold
        // checks.
        double numberValue = NumberUtils.normalize(Double.valueOf(value + "")) * 100;
        int color = getColor2(com.vondear.rxui.R.color.black);
        // Type 0 is green from 80, orange from 50 and red below; type 1 is green from 95, orange
        // from 80 and red below; type 2 is black from 70 and red below; other types stay black. A
        // scaled value of 90 is green for type 0 and orange for type 1.
        switch (type) {
            case 0:
                if (numberValue >= 80) {
                    color = getColor2(R.color.green);
                } else if (numberValue < 80 && numberValue >= 50) {
                    color = getColor2(com.vondear.rxui.R.color.orange);
                } else {
                    color = getColor2(com.vondear.rxui.R.color.red);
                }
                break;
            case 1:
                thresholdPass = 95;
                thresholdWarn = 80;
                if (numberValue >= thresholdPass) {
                    color = getColor2(R.color.green);
                } else if (numberValue < thresholdPass && numberValue >= thresholdWarn) {
                    color = getColor2(com.vondear.rxui.R.color.orange);
                } else {
                    color = getColor2(com.vondear.rxui.R.color.red);
                }
                break;
            case 2:
                if (numberValue >= 70) {
                    color = getColor2(com.vondear.rxui.R.color.black);
                } else {
                    color = getColor2(com.vondear.rxui.R.color.red);
                }
                break;
        }
        return color;

    }

    /**
     * 自定义位置、尺寸与主题的dialog
     *
     * @param gravity                位置：0 居中，1 顶部，2 底部
     * @param padding                水平方向padding，不小于屏幕宽度的5%
     * @param verticalPadding        垂直方向padding
     * @param matchHeight            是否铺满垂直方向
     * @param matchPartent           是否铺满水平方向
     * @param notFocusable           窗口是否不获取焦点
     * @param canceledOnTouchOutside 是否允许点击外部取消
     * @param themeID                dialog 主题
     */
    public static AlertDialog showCustomDialog(View viewId, Context context, int gravity, int padding, int verticalPadding, boolean matchHeight, boolean matchPartent, boolean notFocusable, boolean canceledOnTouchOutside, int themeID, boolean backgroundDim) {
        // The two booleans pick MATCH_PARENT or WRAP_CONTENT for each direction; the window is
        // sized both before and after show().
        int dialogWith = matchPartent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int dialogHeight = matchHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        AlertDialog alertDialog = new AlertDialog.Builder(context, themeID).create();
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setLayout(dialogWith, dialogHeight);
        }
        alertDialog.show();
        alertDialog.setContentView(viewId);
        Window window = alertDialog.getWindow();
        // Gravity codes other than 0, 1 and 2 leave the theme's gravity unchanged.
        switch (gravity) {
            case 0:
                alertDialog.getWindow().setGravity(Gravity.CENTER);
                break;
            case 1:
                alertDialog.getWindow().setGravity(Gravity.TOP);
                break;
            case 2:
                alertDialog.getWindow().setGravity(Gravity.BOTTOM);
                break;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Horizontal padding below 5% of the screen width is raised to it: on a 1080 px screen, 20
        // becomes 54. verticalPadding is used as given.
        if (padding < getScreenWidth(context) * 0.05) {
            padding = (int) (getScreenWidth(context) * 0.05);
        }
        window.getDecorView().setPadding(padding, verticalPadding, padding, verticalPadding);
        WindowManager.LayoutParams p = window.getAttributes();
        // notFocusable replaces every window flag with FLAG_NOT_FOCUSABLE alone, as the fixed
        // dialogs above do.
        if (notFocusable) {
            p.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }

        p.width = (dialogWith);
        p.height = (dialogHeight);
        window.setAttributes(p);
        return alertDialog;
    }

    /**
     * Centered, full width, wrap height, cancelable on outside touch, with the normalTheme style.
     */
    public static AlertDialog showViewDialog(View viewId, Context context, int padding) {
        return showCustomDialog(viewId, context, 0, padding, 0, false, true, false, true, R.style.normalTheme, true);
    }

    /**
     * Like showViewDialog, but with transTheme and a gravity code chosen by the caller.
     */
    public static AlertDialog showViewDialogWithTheme(View viewId, Context context, int padding, int gravity) {
        return showCustomDialog(viewId, context, gravity, padding, 0, false, true, false, true, R.style.transTheme, true);
    }

    /**
     * Centered with the caller's theme; full selects full width.
     */
    public static AlertDialog showViewDialogAnimated(View viewId, Context context, int paddingRatio, boolean full, int resId) {
        return showCustomDialog(viewId, context, 0, paddingRatio, 0, false, full, false, true, resId, true);
    }

    /**
     * Vertical padding is 1.5 times paddingRatio with integer division, so 15 gives 15 + 7 = 22;
     * only the horizontal value gets the 5% floor.
     */
    public static AlertDialog showViewDialogFull(View viewId, Context context, int paddingRatio, boolean fullWidth, boolean fullHeight, int res) {
        return showCustomDialog(viewId, context, 0, paddingRatio, paddingRatio + (paddingRatio / 2), fullHeight, fullWidth, false, true, res, true);
    }

    /**
     * Loads a drawable resource with 6dp rounded corners; placeHolder is used only as the error
     * image, and nothing shows while loading.
     */
    public static void loadRoundedImageRes(Context context, ImageView imageView, int sourceRes, int placeHolder) {
        RequestBuilder<Drawable> m = Glide.with(context).load(Integer.valueOf(sourceRes));
        m.apply(RequestOptions.bitmapTransform(new RoundedCorners(dpToPx(6))));
        m.apply(new RequestOptions().apply(RequestOptions.bitmapTransform(new RoundedCorners(dpToPx(6)))).error(placeHolder));
        m.into(imageView);
    }

    /**
     * Does the same for a URL, with 8dp corners.
     */
    public static void loadRoundedImageUrl(Context context, ImageView imageView, String url, int placeHolder) {
        RequestBuilder<Drawable> m = Glide.with(context).load(url);
        m.apply(RequestOptions.bitmapTransform(new RoundedCorners(dpToPx(8))));
        m.apply(RequestOptions.bitmapTransform(new RoundedCorners(dpToPx(8))).error(placeHolder));
        m.into(imageView);
    }


    public static View setViewHeight(View view, int height) {
        // Unlike setViewSize, this needs existing layout params, and a view never added to a
        // parent has none.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
        return view;
    }

    public static void loadImageFitWidth(Context context, String url, ImageView imageView, float screenWidth){
        RequestBuilder<Bitmap> bitmap = Glide.with(context).asBitmap();
        bitmap.load(url);
        // Once the bitmap arrives, the view is resized so its width equals screenWidth and its
        // height keeps the aspect ratio: 500x300 into 1000 gives 1000x600. The ImageView must
        // already have layout params.
        bitmap.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(bitmap);
                float bitmapWidth = bitmap.getWidth();
               float factor = screenWidth / bitmapWidth;
                int newBitmapWidth = (int) (bitmap.getWidth() * factor);
                int newBitmapHeight = (int) (bitmap.getHeight() * factor);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = newBitmapWidth;
                layoutParams.height = newBitmapHeight;
                imageView.setLayoutParams(layoutParams);
            }
        });
    }

    public static void enableMarquee(TextView textView){
         // Runs a repeating TextShimmer effect with duration 1000 over the whole current text;
         // text added later falls outside the range.
         me.textshimmer.TextShimmer helper = me.textshimmer.TextShimmer.with(textView);
         helper.range(0, textView.length());
         helper.repeat(true);
         helper.duration(1000);
         helper.start();
    }

}
