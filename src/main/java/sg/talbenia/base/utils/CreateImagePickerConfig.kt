/*
 * Builds an image picker config for a single image, with white arrow, fixed titles and done text,
 * a camera button and a limit of max.
 */
package sg.talbenia.base.utils

import android.graphics.Color
import android.os.Build
import android.os.Environment
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ImagePickerSavePath
import sg.talbenia.base.R

fun createConfig(max: Int): ImagePickerConfig {
    return ImagePickerConfig {
        mode = ImagePickerMode.SINGLE
        // The custom theme is set only on Android 10 (API 29) and later; older versions leave
        // theme unassigned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            theme = R.style.ImagePickerTheme
        }
        arrowColor = Color.WHITE
        folderTitle = "Select Image"
        imageTitle = "Select Image"
        limit = max
        doneButtonText = "DONE"
        showCamera = true

        savePath = ImagePickerSavePath("Camera")
        // Absolute path on external storage
        savePath = ImagePickerSavePath(Environment.getExternalStorageDirectory().path, false)
    }
}
