// Stands in for the photo editor SDK's export constants.
package ly.img.android.pesdk.backend.model.constant

enum class ImageExportFormat { JPEG }

enum class OutputMode { EXPORT_ALWAYS }
