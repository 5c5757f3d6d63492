/*
 * Top-level helpers shared across the app: a handler on the main looper, Glide options for a 200
 * ms cross-fade and a center-crop with a transparent placeholder, a shared ArgbEvaluator, the
 * application context, and a dp-to-pixel conversion.
 */
package app.util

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

private val mainHandler: Handler = Handler(Looper.getMainLooper())

private val crossFadeOptions: DrawableTransitionOptions = DrawableTransitionOptions().crossFade(200)

private val centerCropOptions: RequestOptions = RequestOptions().centerCrop()
        .placeholder(android.R.color.transparent)
        .priority(Priority.NORMAL)

private val argbEvaluator: ArgbEvaluator = ArgbEvaluator()

/**
 * Read once, the first time anything in this file is used, so App.getInstance() must already be
 * non-null by then.
 */
val appContext: Context = App.getInstance()!!.applicationContext

fun Any.dp2px(dp: Int): Int {
    val displayMetrics = DisplayMetrics()
    val wm = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm.defaultDisplay.getMetrics(displayMetrics)
    // Adding 0.5 before truncating rounds a positive result to the nearest pixel: 10 dp at density
    // 2.75 gives 27.5 + 0.5 = 28.0, so 28.
    return (dp * displayMetrics.density + 0.5f).toInt()
}
