/*
 * Reads an input stream fully into a byte array, and URL-encodes strings as UTF-8.
 */
package jhc.pic.util

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.URLEncoder

fun InputStream.toByteArray(): ByteArray {
    val bytes = ByteArray(DEFAULT_BUFFER_SIZE)
    val outputStream = ByteArrayOutputStream()
    while (true) {
        // A read returns -1 only at end of stream, and only the bytes actually read are copied.
        val read = read(bytes)
        if (read != -1) {
            outputStream.write(bytes, 0, read)
        } else {
            return outputStream.toByteArray()
        }
    }
}

fun String.toUrlEncodeU8(): String {
    return URLEncoder.encode(this, "UTF-8")
}
