/*
 * Turns an image given as a file path, a content Uri or a raw stream into a compressed JPEG in the
 * app cache directory, and also writes a Bitmap or a stream to a file. Each compressImage overload
 * builds a CompressSession.Builder with one source, a timestamped file name and the cache
 * directory as target. It then hands the builder to the private compress, which launches the
 * session and returns the first output. Callers that omit a context get the application context.
 */
package com.xz.easyscanner.utils.network

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import com.xz.easyscanner.app.App
import imagecompress.ImageSource
import imagecompress.PathImageSource
import imagecompress.CompressSession
import imagecompress.UriImageSource
import imagefile.ImageFileHelper
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

class ImageCompressUtil {
    companion object {

        @JvmStatic
        @JvmOverloads
        fun compressImage(
            input: String,
            context: Context = App.getAppContext()
        ): File? {
            val session = CompressSession.Builder(context).apply {
                sources.add(
                    PathImageSource(
                        input
                    )
                )
                // Names look like easy_translator_img_<current millis>.jpg, with the millis taken
                // from the clock when the namer runs.
                fileNamer = {
                    "easy_translator_img_".plus(System.currentTimeMillis()).plus(".jpg")
                }
                targetDir = context.cacheDir.absolutePath
                // 空路径不压缩
                filter = { !TextUtils.isEmpty(it) }
            }
            return compress(
                session
            )
        }

        @JvmStatic
        @JvmOverloads
        fun compressImage(
            input: Uri,
            context: Context = App.getAppContext()
        ): File? {
            val session = CompressSession.Builder(context).apply {
                sources.add(
                    UriImageSource(
                        this,
                        input
                    )
                )
                fileNamer = {
                    "easy_translator_img_".plus(System.currentTimeMillis()).plus(".jpg")
                }
                targetDir = context.cacheDir.absolutePath
            }
            return compress(
                session
            )
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun saveBitmap(bitmap: Bitmap): File? {
            // If createImageFile returns null, nothing is written and null is returned. Otherwise
            // the bitmap is written as JPEG at quality 100, and use closes the stream.
            val file = ImageFileHelper.createImageFile(App.getAppContext())?.apply {
                FileOutputStream(this).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                }
            }
            return file
        }

        @JvmStatic
        @JvmOverloads
        fun compressImage(
            inputStream: InputStream,
            context: Context = App.getAppContext()
        ): File? {
            val session = CompressSession.Builder(context).apply {
                // This source hands back the same caller-owned stream on every open, so its data
                // can be read only once; its path is a constant.
                sources.add(object : ImageSource {
                    override fun getPath(): String {
                        return ""
                    }

                    override fun open(): InputStream {
                        return inputStream
                    }
                })
                fileNamer = {
                    "easy_translator_img_".plus(System.currentTimeMillis()).plus(".jpg")
                }
                targetDir = context.cacheDir.absolutePath
            }
            return compress(
                session
            )
        }

        @JvmStatic
        fun saveInputStreamToFile(inputStream: InputStream, file: File?) {
            // Closing the buffered wrapper through use also closes the caller's input stream, so
            // that stream cannot be reused after this call.
            BufferedInputStream(inputStream).use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun getCachePath(context: Context = App.getAppContext()) {
        }

        private fun compress(session: CompressSession.Builder): File? {
            var file: File? = null
            try {
                // Any exception from launching leaves file null, including NoSuchElementException
                // from first() when nothing is produced.
                file = session.launch().first()
            } catch (e: Exception) {
                // 压缩失败时返回 null
            }
            return file
        }
    }
}
