/*
 * Crops images for Glide as centerCrop does, with a fixed identity so Glide can cache the results
 * and reuse them across requests.
 */
package sg.talbenia.dealers.custom;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that scales the image to fill the target and crops the overflow evenly on
 * both sides, like centerCrop.
 */
public class CustomCenterCropTransformation extends BitmapTransformation {

    /**
     * The disk cache key comes from these bytes, so changing the string makes earlier cached
     * results unreachable.
     */
    private static final String ID = "sg.talbenia.dealers.custom.CustomCenterCropTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Scales by the larger of the two ratios and then crops the centre: 400×200 into 100×100
        // scales by 0.5 to 200×100 and drops 50 px on each side. The output bitmap comes from the
        // pool.
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // The transformation has no parameters, so every instance is equal to every other, and
        // hashCode matches that.
        return o instanceof CustomCenterCropTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
