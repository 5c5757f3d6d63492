// Stands in for the Kotlin Android Extensions accessors of layout activity_setting (the removed compiler plugin generated them).
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import com.dorlania.cglandloard.R

val Activity.jpush: CompoundButton get() = findViewById(R.id.jpush)
val Activity.logout: View get() = findViewById(R.id.logout)
val Activity.print_login_root: View get() = findViewById(R.id.print_login_root)
val Activity.print_login_set: CompoundButton get() = findViewById(R.id.print_login_set)
val Activity.reset_password: View get() = findViewById(R.id.reset_password)
val Activity.setting_withdraw: View get() = findViewById(R.id.setting_withdraw)
