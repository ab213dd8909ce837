// Stands in for the photo editor SDK's emoticons sticker pack: no art ships here, so its category is empty.
package ly.img.android.pesdk.assets.sticker.emoticons

object StickerPackEmoticons {
    fun getStickerCategory(): List<Any> = emptyList()
}
