// Stands in for the Kotlin Android Extensions accessors of layout activity_feedback (the removed compiler plugin generated them).
package kotlinx.android.synthetic.main.activity_feedback

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.dorlania.cglandloard.R

val Activity.commit: View get() = findViewById(R.id.commit)
val Activity.tv_feedback: EditText get() = findViewById(R.id.tv_feedback)
