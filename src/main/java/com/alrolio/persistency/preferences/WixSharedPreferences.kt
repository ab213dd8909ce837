package com.alrolio.persistency.preferences

import android.content.Context

/**
 * String values kept in the app's SharedPreferences, so a later instance sees what an earlier one
 * stored.
 */
class WixSharedPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("wix_shared_preferences", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
