// Stands in for the photo editor SDK's item that lets a user add a sticker of their own.
package ly.img.android.pesdk.ui.panels.item

class PersonalStickerAddItem
