/*
 * Prints each module's name and constants, and then acts only on the system properties that are
 * set; it asserts nothing. The msid step stores the override, then reads the constants from a new
 * module. The photo step starts the editor and runs it through TestApp, and the promise prints the
 * outcome.
 */
package com.alrolio

import android.net.Uri
import com.alrolio.nativecomponents.branded.BrandedAppsModule
import com.facebook.react.bridge.BaseJavaModule
import com.facebook.react.bridge.PromiseImpl
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wix.com.mediamanager.newupload.PhotoEditingModule

/**
 * Starts the app's modules as React Native would; -Dmsid=... overrides the meta site id and
 * -Dphoto=<image file> edits that photo.
 */
@RunWith(RobolectricTestRunner::class)
class AppExample {
    /**
     * A getter, so each use builds a new PromiseImpl, with no reject callback. It prints the
     * single value it resolves with, quoted: "x" for x, and null unquoted.
     */
    private val promise get() = PromiseImpl({ println("promise resolved with ${it.single()?.let { v -> "\"$v\"" }}") }, null)

    @Test
    fun run() {
        val app = TestApp()
        // Each module is cast to BaseJavaModule to read its constants; a module of another kind
        // would throw ClassCastException here.
        AppPackage().createNativeModules(app.context).forEach { println("${it.name}: ${(it as BaseJavaModule).constants}") }
        System.getProperty("msid")?.let {
            app.module<BrandedAppsModule>().overrideMetaSiteId(it, promise)
            println("BrandedApps at the next start: ${app.module<BrandedAppsModule>().constants}")
        }
        System.getProperty("photo")?.let {
            try {
                // absoluteFile turns a relative -Dphoto path into a full file uri.
                app.module<PhotoEditingModule>().editPhoto(Uri.fromFile(File(it).absoluteFile).toString(), promise)
                // editPhoto only starts the editor activity; this runs it and feeds its result
                // back, so the promise can resolve.
                app.runStartedEditor()
            } catch (e: Exception) {
                // The exception is printed, not rethrown, so run() still passes.
                println("editing stopped: $e")
            }
        }
    }
}
