package wix.com.mediamanager.newupload.edit

import ly.img.android.pesdk.ui.activity.PhotoEditorActivity

/**
 * The editor activity that PESDKPhotoEditingController starts.
 */
class CustomPESDKEditorActivity : PhotoEditorActivity()
