// Stands in for the photo editor SDK's editor: it renders nothing, and exports the source as it is.
package ly.img.android.pesdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ly.img.android.pesdk.PhotoEditorSettingsList
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings

class PhotoEditorBuilder(private val context: Activity, private val activityClass: Class<out Activity>) {
    private var settingsList: PhotoEditorSettingsList? = null

    fun setSettingsList(settingsList: PhotoEditorSettingsList) = apply { this.settingsList = settingsList }

    fun startActivityForResult(activity: Activity, requestCode: Int) {
        val settings = settingsList!!
        val intent = Intent(context, activityClass)
            .putExtra(EditorSDKResult.SOURCE_URI, settings.getSettingsModel(LoadSettings::class.java).sourceUri)
            .putExtra(EditorSDKResult.RESULT_URI, settings.getSettingsModel(PhotoEditorSaveSettings::class.java).outputUri)
        activity.startActivityForResult(intent, requestCode)
    }
}

open class PhotoEditorActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = EditorSDKResult(intent)
        val source = result.sourceUri!!
        val output = result.resultUri!!
        // Copies the source unchanged and finishes with RESULT_OK at once, with no user involved,
        // where the real editor shows its UI and waits for the user.
        contentResolver.openInputStream(source)!!.use { input ->
            contentResolver.openOutputStream(output)!!.use { input.copyTo(it) }
        }
        setResult(RESULT_OK, Intent().putExtra(EditorSDKResult.SOURCE_URI, source).putExtra(EditorSDKResult.RESULT_URI, output))
        finish()
    }
}
