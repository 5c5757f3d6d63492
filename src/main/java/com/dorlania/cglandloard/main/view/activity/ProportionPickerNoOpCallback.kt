package com.dorlania.cglandloard.main.view.activity

import d.d.a.d.c_2

/**
 * Stateless c_2 whose a ignores its argument; passed to the report-dialog year picker.
 */
object ProportionPickerNoOpCallback : c_2 {
    override fun a(`object`: Any?) {
        // No-op
    }
}
