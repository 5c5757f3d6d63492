/*
 * Provides extension helpers callable from any object: resource lookups, month lists and display
 * measurements, each reading through the application context that App.getInstance() returns. The
 * display helpers query the default display's metrics afresh on every call. The Glide options,
 * main-thread Handler and ArgbEvaluator are built once and shared at file level.
 */
package app.common

import android.animation.ArgbEvaluator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dorlania.cglandloard.App
import java.util.Calendar

private val mainHandler = Handler(Looper.getMainLooper())
/**
 * Fades an image in over 200 milliseconds.
 */
private val crossFadeOptions = DrawableTransitionOptions().crossFade(200)
private val centerCropOptions = RequestOptions()
    .centerCrop()
    .placeholder(android.R.color.transparent)
    .priority(Priority.NORMAL)
private val argbEvaluator = ArgbEvaluator()
fun Any.resString(stringRes: Int): String {
    // The !! throws a NullPointerException if App.getInstance() returns null, as it does in
    // resColor and the display helpers.
    return App.getInstance()!!.applicationContext.getString(stringRes)
}

fun Any.resColor(colorRes: Int): Int {
    return App.getInstance()!!.applicationContext.resources.getColor(colorRes)
}

// 1-based month numbers ending with the current month; when that range would
// start before January, months 1..past are returned instead.
fun Any.getMonth(past: Int): Array<Int> {
    // Calendar.MONTH is 0-based, so adding 1 gives 1 to 12.
    val thisMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    val start = thisMonth - past
    val list = mutableListOf<Int>()
    if (start > 0) {
        // In May with past 3, start is 2 and the loop yields 3, 4, 5.
        for (i in start + 1..thisMonth) {
            list.add(i)
        }
    }
    else {
        for (i in 1..thisMonth - start) {
            list.add(i)
        }
    }
    return list.toTypedArray()
}

fun Any.dp2px(dp: Int): Float {
    val metrics = DisplayMetrics()
    val wm = App.getInstance()!!.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm.defaultDisplay.getMetrics(metrics)
    // Density 2.0 and dp 10 give 20.5, returned unrounded as a Float.
    return dp * metrics.density + 0.5F
}

fun Any.screenWidth(): Int {
    val metrics = DisplayMetrics()
    val wm = App.getInstance()!!.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm.defaultDisplay.getMetrics(metrics)
    return metrics.widthPixels
}

fun Any.screenHeight(): Int {
    val metrics = DisplayMetrics()
    val wm = App.getInstance()!!.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm.defaultDisplay.getMetrics(metrics)
    return metrics.heightPixels
}
