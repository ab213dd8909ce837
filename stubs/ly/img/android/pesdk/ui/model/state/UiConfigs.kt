// Stands in for the photo editor SDK's tool configs: each keeps the lists it is given.
package ly.img.android.pesdk.ui.model.state

abstract class UiConfigList {
    protected var items: List<Any> = emptyList()
}

class UiConfigFilter : UiConfigList() {
    fun setFilterList(list: List<Any>) { items = list }
}

class UiConfigText : UiConfigList() {
    fun setFontList(list: List<Any>) { items = list }
}

class UiConfigFrame : UiConfigList() {
    fun setFrameList(list: List<Any>) { items = list }
}

class UiConfigOverlay : UiConfigList() {
    fun setOverlayList(list: List<Any>) { items = list }
}

class UiConfigSticker : UiConfigList() {
    fun setStickerLists(vararg lists: Any) { items = lists.toList() }
}
