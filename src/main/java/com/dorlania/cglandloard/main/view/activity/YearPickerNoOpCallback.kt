package com.dorlania.cglandloard.main.view.activity

import com.bigkoo.pickerview.listener.OnDismissListener

/**
 * Stateless OnDismissListener whose onDismiss ignores its argument; passed to the rent-page year picker.
 */
object YearPickerNoOpCallback : OnDismissListener {
    override fun onDismiss(`object`: Any?) {
        // No-op
    }
}
