// Stands in for the photo editor SDK's basic overlay pack: no art ships here, so the pack is empty.
package ly.img.android.pesdk.assets.overlay.basic

object OverlayPackBasic {
    fun getOverlayPack(): List<Any> = emptyList()
}
