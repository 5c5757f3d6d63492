// Stands in for the Kotlin Android Extensions accessors of layout activity_login (the removed compiler plugin generated them).
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.dorlania.cglandloard.R
import com.flyco.tablayout.SegmentTabLayout

/**
 * Each read looks the view up again with findViewById in the activity's current content, so that
 * content must hold the id.
 */
val Activity.back: View get() = findViewById(R.id.back)
val Activity.btn_finger: View get() = findViewById(R.id.btn_finger)
/**
 * findViewById is asked for the declared type, so the view with this id must be a TextView or a
 * subclass.
 */
val Activity.btn_get_message: TextView get() = findViewById(R.id.btn_get_message)
val Activity.et_code: EditText get() = findViewById(R.id.et_code)
val Activity.et_number: EditText get() = findViewById(R.id.et_number)
val Activity.et_pwd: EditText get() = findViewById(R.id.et_pwd)
val Activity.main: View get() = findViewById(R.id.main)
/**
 * CompoundButton covers check boxes and switches and gives access to the checked state.
 */
val Activity.remember: CompoundButton get() = findViewById(R.id.remember)
val Activity.scroll_view: View get() = findViewById(R.id.scroll_view)
val Activity.segment: SegmentTabLayout get() = findViewById(R.id.segment)
val Activity.tips: TextView get() = findViewById(R.id.tips)
val Activity.tx_fg_pwd: View get() = findViewById(R.id.tx_fg_pwd)
