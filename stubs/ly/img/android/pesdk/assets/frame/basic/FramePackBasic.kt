// Stands in for the photo editor SDK's basic frame pack: no art ships here, so the pack is empty.
package ly.img.android.pesdk.assets.frame.basic

object FramePackBasic {
    fun getFramePack(): List<Any> = emptyList()
}
