/*
 * Gives React Native the app's native modules, a BrandedAppsModule and a PhotoEditingModule, both
 * built on the context passed in, and no view managers. Each call builds new instances, and
 * TestApp picks one of them out by type.
 */
package com.alrolio

import com.alrolio.nativecomponents.branded.BrandedAppsModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import wix.com.mediamanager.newupload.PhotoEditingModule

/**
 * The app's native modules, as React Native takes them at its start.
 */
class AppPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return listOf(BrandedAppsModule(reactContext), PhotoEditingModule(reactContext))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
