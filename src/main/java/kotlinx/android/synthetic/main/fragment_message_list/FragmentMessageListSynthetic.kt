// Stands in for the Kotlin Android Extensions accessors of layout fragment_message_list (the removed compiler plugin generated them).
package kotlinx.android.synthetic.main.fragment_message_list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorlania.cglandloard.R

// Like the plugin's accessors this gives null while the fragment has no view; the unchecked cast
// lets the null through.
@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.viewById(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.rent_message_list: RecyclerView get() = viewById(R.id.rent_message_list)
