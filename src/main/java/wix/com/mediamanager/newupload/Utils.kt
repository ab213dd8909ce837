package wix.com.mediamanager.newupload

import java.io.InputStream

object Utils {
    /**
     * The whole stream as UTF-8 text.
     */
    fun readAll(inputStream: InputStream): String = inputStream.bufferedReader().readText()
}
