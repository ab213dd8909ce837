// Stands in for the photo editor SDK's basic font pack: no art ships here, so the pack is empty.
package ly.img.android.pesdk.assets.font.basic

object FontPackBasic {
    fun getFontPack(): List<Any> = emptyList()
}
