package app.core

import com.dorlania.cglandloard.App

/**
 * SpUtils' preference file, reached through the application context.
 */
object PreferenceHelper {

    fun getString(key: String, defValue: String? = ""): String? {
        return SpUtils.getString(App.getInstance(), key, defValue)
    }

    fun putString(key: String, value: String?) {
        SpUtils.put(App.getInstance(), key, value)
    }
}
