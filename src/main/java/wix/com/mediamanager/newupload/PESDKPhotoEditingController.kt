/*
 * Opens an image editor activity on a given uri for the current React activity and reports the
 * outcome to a Listener as either an edited uri or a cancellation. Each constructor call makes
 * sure the editor SDK is set up, but the setup runs only once per process, guarded by a volatile
 * flag and a class-level lock. launch writes into a fresh JPEG file in the cache, builds the
 * editor settings, registers an activity result listener and starts the editor activity with a
 * fixed request code. The first result with that code marks the instance handled, unregisters the
 * listener and picks onEdited or onCancelled.
 */
package wix.com.mediamanager.newupload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.ReactApplicationContext
import java.io.File
import java.io.IOException
import ly.img.android.IMGLY
import ly.img.android.PESDK
import ly.img.android.pesdk.PhotoEditorSettingsList
import ly.img.android.pesdk.assets.filter.basic.FilterPackBasic
import ly.img.android.pesdk.assets.font.basic.FontPackBasic
import ly.img.android.pesdk.assets.frame.basic.FramePackBasic
import ly.img.android.pesdk.assets.overlay.basic.OverlayPackBasic
import ly.img.android.pesdk.assets.sticker.emoticons.StickerPackEmoticons
import ly.img.android.pesdk.assets.sticker.shapes.StickerPackShapes
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.constant.ImageExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigFrame
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.panels.item.PersonalStickerAddItem
import wix.com.mediamanager.newupload.edit.CustomPESDKEditorActivity

/**
 * Controller for launching PESDK photo editing flow.
 * Manages PESDK initialization, launching the editor, and handling results via callback.
 */
class PESDKPhotoEditingController(
    private val reactApplicationContext: ReactApplicationContext,
    private val uri: Uri,
    private val listener: Listener
) {

    /**
     * Companion members are shared by every controller instance, so the initialized flag applies
     * to the whole process.
     */
    companion object {
        private const val REQUEST_CODE = 6666
        
        /**
         * Volatile makes the unlocked first check in initIfNeeded see a write made by another
         * thread.
         */
        @Volatile
        private var initialized = false

        /**
         * Reads the bundled LICENSE asset into a string through Utils.readAll. An IOException is
         * rethrown as a RuntimeException, so a missing asset makes the constructor fail.
         */
        private fun loadLicense(context: Context): String {
            try {
                context.assets.open("LICENSE").use { inputStream ->
                    return Utils.readAll(inputStream)
                }
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }

        /**
         * Runs the three SDK calls in this order, and it is called only from initIfNeeded.
         */
        private fun init(context: Context) {
            IMGLY.initSDK(context)
            PESDK.initSDKWithLicenseData(loadLicense(context))
            IMGLY.authorize()
        }

        /**
         * The second check inside the lock stops two threads that both passed the first check from
         * running init twice. The flag is set only after init returns, so if init throws, the next
         * constructor tries again.
         */
        private fun initIfNeeded(context: Context) {
            if (!initialized) {
                synchronized(PESDKPhotoEditingController::class.java) {
                    if (!initialized) {
                        init(context)
                        initialized = true
                    }
                }
            }
        }
    }

    interface Listener {
        /**
         * Called when user finished editing and saved.
         * 
         * @param newUri URI of the edited image
         */
        fun onEdited(newUri: Uri)
        
        /**
         * Called when user cancelled editing.
         */
        fun onCancelled()
    }

    /**
     * Stays null until launch assigns it, and is read again when the result arrives.
     */
    private var outputFile: File? = null
    /**
     * Never reset, so each instance reports at most one result to its listener.
     */
    private var handled = false

    private val activityEventListener = object : ActivityEventListener {
        override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
            // The listener receives every activity result seen by the React context, so results
            // for other request codes are ignored.
            if (requestCode != REQUEST_CODE || handled) return

            handled = true
            // Unregistered before the callbacks run, so a callback that starts another editor will
            // not re-enter this listener.
            reactApplicationContext.removeActivityEventListener(this)

            if (resultCode == Activity.RESULT_OK && data != null) {
                val sdkResult = EditorSDKResult(data)
                val resultUri = sdkResult.resultUri

                // A result uri whose path differs from the source means the editor wrote a new
                // image. For example, a source at /a.jpg and a result at
                // /cache/pesdk_edited/result_12345.jpg give onEdited with the result. A matching
                // path falls through to checking that the output file is non-empty.
                if (resultUri != null && sdkResult.sourceUri?.path != resultUri.path) {
                    // Saved new image
                    listener.onEdited(resultUri)
                } else if (outputFile != null && outputFile!!.exists() && outputFile!!.length() > 0) {
                    // Saved in output file
                    listener.onEdited(Uri.fromFile(outputFile!!))
                } else {
                    // Not saved - treat as cancelled
                    listener.onCancelled()
                }
            } else {
                // Activity cancelled
                listener.onCancelled()
            }
        }

        // New intents play no part in this flow.
        override fun onNewIntent(intent: Intent?) {}
    }

    /**
     * Runs before launch can be called, so the SDK is set up before any editor starts.
     */
    init {
        initIfNeeded(reactApplicationContext)
    }

    /**
     * Launches the PESDK photo editor with the provided URI.
     */
    fun launch() {
        // Prepare output file
        val outputDir = File(reactApplicationContext.cacheDir, "pesdk_edited")
        // The return value of mkdirs is ignored, and an existing directory is fine.
        outputDir.mkdirs()
        // A millisecond timestamp gives each launch its own file name, such as result_12345.jpg.
        outputFile = File(outputDir, "result_${System.currentTimeMillis()}.jpg")

        // Create settings list
        val settingsList = PhotoEditorSettingsList(false)

        // Configure filter
        settingsList.getSettingsModel(UiConfigFilter::class.java).setFilterList(
            FilterPackBasic.getFilterPack()
        )

        // Configure text
        settingsList.getSettingsModel(UiConfigText::class.java).setFontList(
            FontPackBasic.getFontPack()
        )

        // Configure frame
        settingsList.getSettingsModel(UiConfigFrame::class.java).setFrameList(
            FramePackBasic.getFramePack()
        )

        // Configure overlay
        settingsList.getSettingsModel(UiConfigOverlay::class.java).setOverlayList(
            OverlayPackBasic.getOverlayPack()
        )

        // Configure sticker
        settingsList.getSettingsModel(UiConfigSticker::class.java).setStickerLists(
            PersonalStickerAddItem(),
            StickerPackEmoticons.getStickerCategory(),
            StickerPackShapes.getStickerCategory()
        )

        // Configure save settings
        settingsList.getSettingsModel(PhotoEditorSaveSettings::class.java).apply {
            // outputFile was assigned at the start of launch, so the non-null assertion holds
            // here.
            setOutputToUri(Uri.fromFile(outputFile!!))
            setOutputMode(OutputMode.EXPORT_ALWAYS)
            setExportFormat(ImageExportFormat.JPEG)
        }

        // Configure source
        settingsList.getSettingsModel(LoadSettings::class.java).setSource(uri)

        // Launch editor
        val activity = reactApplicationContext.currentActivity!!
        // The currentActivity!! call above throws if no activity is current, before the listener
        // is registered. The result arrives through activityEventListener with REQUEST_CODE.
        reactApplicationContext.addActivityEventListener(activityEventListener)
        // The builder starts CustomPESDKEditorActivity with the settings, and its result returns
        // to activityEventListener under REQUEST_CODE.
        PhotoEditorBuilder(activity, CustomPESDKEditorActivity::class.java)
            .setSettingsList(settingsList)
            .startActivityForResult(activity, REQUEST_CODE)
    }
}
