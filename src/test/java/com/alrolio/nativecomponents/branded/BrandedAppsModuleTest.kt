/*
 * Checks BrandedAppsModule under Robolectric: the constants the test build gives it, and which
 * meta site id source wins. The msid helper asks TestApp for a new module on every call. Each read
 * therefore reflects the stored override and the launch extras on the shared activity's intent as
 * they stand at that moment.
 */
package com.alrolio.nativecomponents.branded

import android.os.Bundle
import com.alrolio.TestApp
import com.facebook.react.bridge.PromiseImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrandedAppsModuleTest {
    private val app = TestApp()

    private fun msid() = app.module<BrandedAppsModule>().constants["msid"]

    @Test
    fun constantsComeFromTheBrandedBuild() {
        val expected = mapOf(
            "msid" to "msid-from-resource",
            "googleClientId" to "client-id",
            "siteUrl" to "https://site.example",
            "iconUrl" to "https://site.example/icon.png",
            "iconAsset" to "branded_logo",
            "color" to "#3366CC"
        )
        assertEquals(expected, app.module<BrandedAppsModule>().constants)
    }

    @Test
    fun launchArgsBeatTheStoredOverrideWhichBeatsTheResource() {
        val resolved = mutableListOf<Any?>()
        // A factory, so each override call gets its own promise; every resolution lands in the
        // same list.
        val promise = { PromiseImpl({ resolved.add(it.single()) }, null) }
        app.module<BrandedAppsModule>().overrideMetaSiteId("stored", promise())
        assertEquals("stored", msid())
        // The launch extra takes effect with no restart and beats the stored override.
        app.activity.intent.putExtra("launchArgs", Bundle().apply { putString("metaSiteOverride", "launch") })
        assertEquals("launch", msid())
        app.activity.intent.removeExtra("launchArgs")
        // A null override clears the stored one, so msid falls back to the resource value.
        app.module<BrandedAppsModule>().overrideMetaSiteId(null, promise())
        assertEquals("msid-from-resource", msid())
        // Each of the two overrideMetaSiteId calls resolved once, with an empty string.
        assertEquals(listOf<Any?>("", ""), resolved)
    }
}
