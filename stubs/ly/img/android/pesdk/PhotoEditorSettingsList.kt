// Stands in for the photo editor SDK's settings list: one model of each type, made when first asked for.
package ly.img.android.pesdk

class PhotoEditorSettingsList(@Suppress("UNUSED_PARAMETER") option: Boolean) {
    private val models = HashMap<Class<*>, Any>()

    fun <T : Any> getSettingsModel(type: Class<T>): T =
        type.cast(models.getOrPut(type) { type.getDeclaredConstructor().newInstance() })
}
