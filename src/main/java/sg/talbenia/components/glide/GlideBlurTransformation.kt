/*
 * Blurs images loaded through Glide. The parent center-crop first fits the input to the requested
 * size, then blurBitmap halves that size and runs a RenderScript blur intrinsic over it. Equality,
 * hash code and disk-cache key all come from one fixed identifier, so Glide treats every instance
 * as the same transformation.
 */
package sg.talbenia.components.glide

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.security.MessageDigest

class GlideBlurTransformation(private val context: Context) : CenterCrop() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        val bitmap = super.transform(pool, toTransform, outWidth, outHeight)
        // Halving the target means a 400x300 request is blurred and returned at 200x150, a quarter
        // of the pixels. 25 is the blur radius.
        return blurBitmap(context, bitmap, 25F, outWidth / 2, outHeight / 2)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Only the fixed identifier goes into the key, because radius and scale are constants and
        // never vary between instances.
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?): Boolean = other is GlideBlurTransformation

    override fun hashCode(): Int = ID.hashCode()

    private fun blurBitmap(
        context: Context,
        image: Bitmap?,
        blurRadius: Float,
        width: Int,
        height: Int,
    ): Bitmap {
        val inputBitmap: Bitmap = Bitmap.createScaledBitmap(image!!, width, height, false)
        val outputBitmap: Bitmap = Bitmap.createBitmap(inputBitmap)
        val renderScript: RenderScript = RenderScript.create(context)
        // U8_4 means four unsigned 8-bit channels per pixel, matching ordinary ARGB bitmaps.
        val theIntrinsic: ScriptIntrinsicBlur = ScriptIntrinsicBlur
            .create(renderScript, Element.U8_4(renderScript))
        val tmpIn: Allocation = Allocation.createFromBitmap(renderScript, inputBitmap)
        val tmpOut: Allocation = Allocation.createFromBitmap(renderScript, outputBitmap)
        theIntrinsic.setRadius(blurRadius)
        theIntrinsic.setInput(tmpIn)
        // Reads tmpIn and writes each blurred pixel into tmpOut. Input and output stay in separate
        // allocations.
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)
        // The native RenderScript objects are released after the pixels are copied back. The
        // context is created and destroyed on every call.
        tmpIn.destroy()
        tmpOut.destroy()
        theIntrinsic.destroy()
        renderScript.destroy()
        return outputBitmap
    }

    private companion object {
        private const val ID = "sg.talbenia.components.glide.GlideBlurTransformation"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
