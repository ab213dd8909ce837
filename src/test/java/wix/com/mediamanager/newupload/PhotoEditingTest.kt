/*
 * Drives PhotoEditingModule end to end under Robolectric. The controller's static initialized
 * flag, read by reflection, gates launching. It is set to true before each test and cleared after
 * each one, so that no test leaves it set for the next. Each test edits a three-byte source file
 * in the cache dir, and every promise resolution is appended to results. Results come either from
 * TestApp.runStartedEditor or from onActivityResult called directly with a chosen request code.
 */
package wix.com.mediamanager.newupload

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alrolio.TestApp
import com.facebook.react.bridge.PromiseImpl
import java.io.File
import java.io.IOException
import ly.img.android.pesdk.backend.model.EditorSDKResult
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wix.com.mediamanager.newupload.edit.CustomPESDKEditorActivity

@RunWith(RobolectricTestRunner::class)
class PhotoEditingTest {
    private val app = TestApp()
    /**
     * setBoolean(null, ...) works only because the field is static; renaming it in the controller
     * makes this lookup throw NoSuchFieldException.
     */
    private val initialized = PESDKPhotoEditingController::class.java.getDeclaredField("initialized").apply { isAccessible = true }
    private val source = File(app.context.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
    private val results = mutableListOf<Any?>()

    @Before
    fun passTheLicence() = initialized.setBoolean(null, true)

    @After
    fun clearTheLicence() = initialized.setBoolean(null, false)

    private fun edit() = app.module<PhotoEditingModule>().editPhoto(Uri.fromFile(source).toString(), PromiseImpl({ results.add(it.single()) }, null))

    private fun result(requestCode: Int, resultCode: Int, data: Intent?) = app.context.onActivityResult(app.activity, requestCode, resultCode, data)

    @Test
    fun editingStopsAtTheLicence() {
        // With the flag cleared, editPhoto must throw a RuntimeException whose cause is an
        // IOException, and no promise is settled.
        initialized.setBoolean(null, false)
        val error = assertThrows(RuntimeException::class.java) { edit() }
        assertTrue(error.cause is IOException)
    }

    @Test
    fun editResolvesWithTheExportedFileOnce() {
        edit()
        val started = app.runStartedEditor()
        // The editor must be started with request code 6666 and the CustomPESDKEditorActivity
        // class.
        assertEquals(6666, started.requestCode)
        assertEquals(CustomPESDKEditorActivity::class.java.name, started.intent.component!!.className)
        // The promise gives a file uri under cacheDir/pesdk_edited whose bytes equal the source's.
        val file = File(Uri.parse(results.single() as String).path!!)
        assertEquals(File(app.context.cacheDir, "pesdk_edited"), file.parentFile)
        assertArrayEquals(source.readBytes(), file.readBytes())
        // A second result for the same request code must not resolve again.
        result(6666, Activity.RESULT_CANCELED, null)
        assertEquals(1, results.size)
    }

    @Test
    fun cancelResolvesNullAndOtherRequestCodesAreIgnored() {
        edit()
        // Code 1 is not the editor's, so nothing resolves.
        result(1, Activity.RESULT_CANCELED, null)
        assertEquals(emptyList<Any?>(), results)
        result(6666, Activity.RESULT_CANCELED, null)
        assertEquals(listOf<Any?>(null), results)
        // After onHostDestroy, editPhoto must throw NullPointerException, and a late result must
        // not touch the promise that was already settled.
        app.context.onHostDestroy()
        assertThrows(NullPointerException::class.java) { edit() }
        result(6666, Activity.RESULT_CANCELED, null)
        assertEquals(listOf<Any?>(null), results)
    }

    @Test
    fun resultAtTheSourcePathCountsOnlyANonEmptyOutputFile() {
        // Both uris name the source file, so this result alone doesn't show that anything was
        // exported.
        val unchanged = Intent().putExtra(EditorSDKResult.SOURCE_URI, Uri.fromFile(source)).putExtra(EditorSDKResult.RESULT_URI, Uri.fromFile(source))
        edit()
        // While the output file doesn't exist, this OK result resolves null, just as a cancel
        // does.
        result(6666, Activity.RESULT_OK, unchanged)
        edit()
        // The output uri is read back from the editor intent that edit() just started, under
        // RESULT_URI.
        val output = EditorSDKResult(shadowOf(app.activity).nextStartedActivityForResult.intent).resultUri!!
        // One byte makes the output non-empty, so the same intent now resolves with the output
        // uri.
        File(output.path!!).writeBytes(byteArrayOf(4))
        result(6666, Activity.RESULT_OK, unchanged)
        assertEquals(listOf(null, output.toString()), results)
    }
}
