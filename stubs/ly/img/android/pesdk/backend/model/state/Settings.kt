// Stands in for the photo editor SDK's load and save settings.
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import ly.img.android.pesdk.backend.model.constant.ImageExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputMode

class LoadSettings {
    var sourceUri: Uri? = null
        private set

    fun setSource(uri: Uri) {
        sourceUri = uri
    }
}

class PhotoEditorSaveSettings {
    var outputUri: Uri? = null
        private set
    /**
     * These are only stored here, while the real SDK exports by the mode and format.
     */
    private var mode: OutputMode? = null
    private var format: ImageExportFormat? = null

    fun setOutputToUri(uri: Uri) {
        outputUri = uri
    }

    fun setOutputMode(mode: OutputMode) {
        this.mode = mode
    }

    fun setExportFormat(format: ImageExportFormat) {
        this.format = format
    }
}
