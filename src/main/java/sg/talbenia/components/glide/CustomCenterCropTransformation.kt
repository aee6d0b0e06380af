package sg.talbenia.components.glide

import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * Scales a banner image to fill the target and crops what overflows, keeping the centre.
 */
class CustomCenterCropTransformation : CenterCrop()
