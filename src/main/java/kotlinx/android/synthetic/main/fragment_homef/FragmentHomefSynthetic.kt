// Stands in for the Kotlin Android Extensions accessors of layout fragment_homef (the removed compiler plugin generated them).
package kotlinx.android.synthetic.main.fragment_homef

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorlania.cglandloard.R
import com.flyco.tablayout.SegmentTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.tencent.tencentmap.mapsdk.maps.TextureMapView

// Like the plugin's accessors these give null once the fragment has no view; the unchecked cast lets
// the null through.
@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.viewById(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.app_bar: AppBarLayout get() = viewById(R.id.app_bar)
val Fragment.btn_right: ImageView get() = viewById(R.id.btn_right)
val Fragment.home_list: RecyclerView get() = viewById(R.id.home_list)
val Fragment.map_view: TextureMapView get() = viewById(R.id.map_view)
val Fragment.no_get: View get() = viewById(R.id.no_get)
val Fragment.refresh: TwinklingRefreshLayout get() = viewById(R.id.refresh)
val Fragment.segment: SegmentTabLayout get() = viewById(R.id.segment)
val Fragment.slope_progress: ProgressBar get() = viewById(R.id.slope_progress)
val Fragment.tool_bar: Toolbar get() = viewById(R.id.tool_bar)

// The code sets slope_progress to a Float share (mainHad / mainShould, e.g. 0.25); the bar shows it
// as that part of its max, and values above 1 (the 100f set at start) fill it.
fun ProgressBar.setProgress(progress: Float) {
    setProgress((progress * max).toInt())
}
