/*
 * Exposes branding values to React Native JavaScript as module constants under the name
 * "BrandedApps" and lets JavaScript store a meta site id override. Most values come from string
 * resources through getStringByName, and the icon asset is reported only when a matching drawable
 * exists. The meta site id is taken from the launch arguments, then the stored preference, then a
 * resource. overrideMetaSiteId writes or removes that stored preference, so it affects later msid
 * lookups only when the launch arguments carry no override.
 */
package com.alrolio.nativecomponents.branded

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.alrolio.persistency.preferences.WixSharedPreferences
import com.alrolio.utilities.getStringByName

class BrandedAppsModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    private val preferences = WixSharedPreferences(reactContext)

    override fun getName(): String {
        return "BrandedApps"
    }

    override fun getConstants(): MutableMap<String, Any?> {
        return mutableMapOf(
                "msid" to getMsid(),
                "googleClientId" to getGoogleClientId(),
                "siteUrl" to getSiteUrl(),
                "iconUrl" to getIconUrl(),
                "iconAsset" to getIconAsset(),
                "color" to getColor()
        )
    }

    /**
     * The "metaSiteOverride" key is shared by the launch-args bundle and the preferences, so
     * overrideMetaSiteId feeds the second step here.
     */
    private fun getMsid(): String {
        var result = getMsidFromLaunchArgs()

        if (result == null) {
            result = getMsidFromPreferences()
        }

        if (result == null) {
            result = getStringByName(reactContext, "metaSiteId", "")
        }

        return result!!
    }

    private fun getMsidFromLaunchArgs(): String? {
        val extras = reactContext.currentActivity?.intent?.getBundleExtra("launchArgs")
        return extras?.getString("metaSiteOverride")
    }

    private fun getGoogleClientId() = getStringByName(reactContext, "brandedGoogleClientId", "")!!

    private fun getSiteUrl() = getStringByName(reactContext, "brandedSiteUrl", "")!!
    
    private fun getIconUrl() = getStringByName(reactContext, "brandedIconUrl", "")!!
    
    /**
     * getIdentifier returns 0 when no drawable of that name is packaged, so an empty string tells
     * JavaScript there is no branded logo.
     */
    private fun getIconAsset() = if (reactContext.resources.getIdentifier("branded_logo", "drawable", reactContext.packageName) != 0) "branded_logo" else ""

    private fun getColor() = getStringByName(reactContext, "brandedColor", "")!!

    private fun getMsidFromPreferences(): String? {
        return preferences.getString("metaSiteOverride")
    }

    @ReactMethod
    fun overrideMetaSiteId(metaSiteId: String?, promise: Promise) {
        // Passing null clears the stored override, so getMsid falls back to the resource value
        // unless launch args supply one.
        if (metaSiteId != null) {
            preferences.putString("metaSiteOverride", metaSiteId)
        } else {
            preferences.remove("metaSiteOverride")
        }

        // The promise always resolves with an empty string, whether the override was stored or
        // removed.
        promise.resolve("")
    }
}
