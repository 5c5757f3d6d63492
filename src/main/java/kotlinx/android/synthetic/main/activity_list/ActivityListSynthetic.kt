// Stands in for the Kotlin Android Extensions accessors of layout activity_list (the removed compiler plugin generated them).
package kotlinx.android.synthetic.main.activity_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dorlania.cglandloard.R

val Activity.re_list: RecyclerView get() = findViewById(R.id.re_list)
