package com.alrolio

import android.app.Activity
import com.facebook.react.bridge.BridgeReactContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import wix.com.mediamanager.newupload.edit.CustomPESDKEditorActivity

/**
 * Plays React Native's part for the tests and the example: a context on an Activity, the app's
 * package, and Android's run of an activity started for a result.
 */
class TestApp {
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val context = BridgeReactContext(activity).apply { onHostResume(activity) }

    inline fun <reified T> module(): T = AppPackage().createNativeModules(context).filterIsInstance<T>().single()

    fun runStartedEditor(): IntentForResult {
        val started = shadowOf(activity).nextStartedActivityForResult
        val editor = shadowOf(Robolectric.buildActivity(CustomPESDKEditorActivity::class.java, started.intent).setup().get())
        context.onActivityResult(activity, started.requestCode, editor.resultCode, editor.resultIntent)
        return started
    }
}
