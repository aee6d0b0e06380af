/*
 * Converts photos between files, bitmaps, content uris and base64 text, and straightens camera
 * images by their EXIF orientation tag. Decoding failures that BitmapFactory or Base64 report
 * become null, while file and stream errors still propagate to the caller.
 */
package sg.talbenia.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID

object ImageUtil {

    /**
     * A fresh random string, used as the id and category of a new photo slot.
     */
    @JvmStatic
    fun randomizeCategoryString(): String = UUID.randomUUID().toString()

    /**
     * The decoded image file; null when it cannot be decoded.
     */
    @JvmStatic
    fun getBitmapImage(file: File?): Bitmap? = file?.let { BitmapFactory.decodeFile(it.path) }

    /**
     * Decodes a base64 image, with or without a leading "data:image/...;base64," part; null when it
     * cannot be decoded.
     */
    @JvmStatic
    fun getBitmapImage(base64: String?): Bitmap? {
        if (base64 == null) return null
        return try {
            // substringAfter returns the whole string when the marker is absent, so plain base64
            // decodes too; malformed base64 throws IllegalArgumentException, which is caught
            // below.
            val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * The image as JPEG in base64, without the data URI part. When [bitmap] is null the image is
     * read from [uri]; null when there is neither.
     */
    @JvmStatic
    fun getBase64Image(bitmap: Bitmap?, context: Context?, uri: Uri?): String? {
        // A given bitmap takes precedence over the uri. The stream is closed after decoding, and a
        // null context, a null stream or an undecodable image all end in null.
        val image = bitmap ?: uri?.let { u ->
            context?.contentResolver?.openInputStream(u)?.use { BitmapFactory.decodeStream(it) }
        } ?: return null
        val outputStream = ByteArrayOutputStream()
        // Quality 80 trades size for detail; NO_WRAP leaves out the line breaks Base64.DEFAULT
        // would insert.
        image.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
    }

    @JvmStatic
    fun getBase64Image(photo: UploadPhoto, context: Context?): String? =
        getBase64Image(photo.bitmap, context, photo.imageUri)

    @JvmStatic
    fun fileToBase64(file: File): String = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)

    /**
     * Turns [bitmap] upright by the EXIF orientation of the image at [uri]; unchanged when it has
     * none.
     */
    @JvmStatic
    fun rotateImageIfRequired(bitmap: Bitmap, context: Context, uri: Uri): Bitmap {
        val orientation = context.contentResolver.openInputStream(uri)?.use {
            ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } ?: ExifInterface.ORIENTATION_NORMAL
        // ORIENTATION_ROTATE_90 gives a 90° clockwise turn; flipped and transposed tags fall to
        // else and return the original bitmap.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // A new bitmap is returned and the input is not recycled, so the caller still owns it.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
