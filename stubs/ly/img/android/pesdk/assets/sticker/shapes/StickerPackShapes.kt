// Stands in for the photo editor SDK's shapes sticker pack: no art ships here, so its category is empty.
package ly.img.android.pesdk.assets.sticker.shapes

object StickerPackShapes {
    fun getStickerCategory(): List<Any> = emptyList()
}
