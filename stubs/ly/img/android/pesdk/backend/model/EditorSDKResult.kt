// Stands in for the photo editor SDK's result: the source and result uris that the editor hands back.
package ly.img.android.pesdk.backend.model

import android.content.Intent
import android.net.Uri

@Suppress("DEPRECATION")
class EditorSDKResult(intent: Intent) {
    val sourceUri: Uri? = intent.getParcelableExtra(SOURCE_URI)
    val resultUri: Uri? = intent.getParcelableExtra(RESULT_URI)

    companion object {
        const val SOURCE_URI = "sourceUri"
        const val RESULT_URI = "resultUri"
    }
}
