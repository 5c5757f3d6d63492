/*
 * Fills ChartActivity's intent-backed fields during ARouter injection. It casts the target, then
 * copies the "year", "title" and "orderId" string extras and the serializable "data" extra; any
 * extra that is absent leaves its field null.
 */
package com.dorlania.cglandloard.main.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.data.holder.ItemCosts

class `ChartActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null
  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if this injector is handed anything other than a
    // ChartActivity.
    val substitute = `object` as ChartActivity
    substitute.yearArg  = substitute.intent.getStringExtra("year")
    substitute.chartData  = substitute.getIntent().getSerializableExtra("data") as ItemCosts?
    substitute.titleArg  = substitute.intent.getStringExtra("title")
    substitute.orderId  = substitute.intent.getStringExtra("orderId")
  }
}
