// Stands in for the Kotlin Android Extensions accessors of layout activity_withdraw (the removed compiler plugin generated them).
package kotlinx.android.synthetic.main.activity_withdraw

import android.app.Activity
import com.dorlania.cglandloard.R
import com.lcodecore.tkrefreshlayout.header.bezierlayout.WaveView

val Activity.wave_view: WaveView get() = findViewById(R.id.wave_view)
