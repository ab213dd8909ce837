// Stands in for the photo editor SDK's basic filter pack: no art ships here, so the pack is empty.
package ly.img.android.pesdk.assets.filter.basic

object FilterPackBasic {
    fun getFilterPack(): List<Any> = emptyList()
}
