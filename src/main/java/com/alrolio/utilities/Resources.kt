package com.alrolio.utilities

import android.content.Context

/**
 * The app's string resource of that name, or defaultValue when there is none.
 */
fun getStringByName(context: Context, name: String, defaultValue: String?): String? {
    val id = context.resources.getIdentifier(name, "string", context.packageName)
    return if (id != 0) context.getString(id) else defaultValue
}
