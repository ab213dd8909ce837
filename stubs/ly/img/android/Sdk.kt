// Stands in for the photo editor SDK's set-up: it can verify no licence, so authorize() always refuses.
package ly.img.android

import android.content.Context

object IMGLY {
    private var context: Context? = null

    fun initSDK(context: Context) {
        this.context = context.applicationContext
    }

    fun authorize() {
        throw IllegalStateException("The photo editor licence can't be verified here")
    }
}

object PESDK {
    private var licenseData: String? = null

    fun initSDKWithLicenseData(licenseData: String) {
        this.licenseData = licenseData
    }
}
