package sg.talbenia.dealers.ui.loginprofile.event

import sg.talbenia.base.utils.UploadPhoto

/**
 * As events for ImagePicker
 */
class ImagePickerEvent(var uploadPhoto: UploadPhoto)
