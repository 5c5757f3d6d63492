package app.core

import com.fenvatra.keylibrary.base.BaseApplication

/**
 * SpUtils' preference file, reached through the application context.
 */
object PreferenceHelper {

    fun getString(key: String, defValue: String? = ""): String? {
        return SpUtils.getString(BaseApplication.context, key, defValue)
    }

    fun putString(key: String, value: String?) {
        SpUtils.put(BaseApplication.context, key, value)
    }
}
