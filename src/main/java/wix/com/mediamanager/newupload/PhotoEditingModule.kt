/*
 * Exposes photo editing to JavaScript. editPhoto parses the uri string and launches a
 * PESDKPhotoEditingController whose listener settles the promise: with the edited uri as a string,
 * or with null on cancel. Nothing here rejects the promise, so an exception from building or
 * launching the controller is thrown by editPhoto itself.
 */
package wix.com.mediamanager.newupload

import android.net.Uri
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class PhotoEditingModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript finds this module under this name.
     */
    override fun getName(): String {
        return "PhotoEditing"
    }

    /**
     * Resolves with the edited image's uri, or with null when the edit is cancelled.
     */
    @ReactMethod
    fun editPhoto(uri: String, promise: Promise) {
        PESDKPhotoEditingController(reactContext, Uri.parse(uri), object : PESDKPhotoEditingController.Listener {
            override fun onEdited(newUri: Uri) = promise.resolve(newUri.toString())

            override fun onCancelled() = promise.resolve(null)
        }).launch()
    }
}
