/*
 * Carries an ImageCallBack with mutable index and max integers.
 */
package sg.talbenia.base.event

import sg.talbenia.base.base.ImageCallBack

class ImagePickerEvent(var imageCallBack: ImageCallBack, var index: Int, var max: Int)
