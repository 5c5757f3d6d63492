// Stands in for the Kotlin Android Extensions accessors of layout activity_new_house_detail (the removed compiler plugin generated them).
package kotlinx.android.synthetic.main.activity_new_house_detail

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.dorlania.cglandloard.R
import com.google.android.material.appbar.AppBarLayout
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

val Activity.analyse: View get() = findViewById(R.id.analyse)
val Activity.app_bar: AppBarLayout get() = findViewById(R.id.app_bar)
val Activity.day: View get() = findViewById(R.id.day)
val Activity.home_list: RecyclerView get() = findViewById(R.id.home_list)
val Activity.more: View get() = findViewById(R.id.more)
val Activity.no_get: View get() = findViewById(R.id.no_get)
val Activity.refresh: TwinklingRefreshLayout get() = findViewById(R.id.refresh)
val Activity.slope_progress: ProgressBar get() = findViewById(R.id.slope_progress)

// The code sets slope_progress to a Float share (mainHad / mainShould, e.g. 0.75); the bar shows it
// as that part of its max, and values above 1 (the 100f set at start) fill it.
fun ProgressBar.setProgress(progress: Float) {
    setProgress((progress * max).toInt())
}
