/*
 * Receives a changed list of picker images; ImageDeleteEvent and ImagePickerEvent carry it.
 */
package sg.talbenia.base.base

import com.esafirm.imagepicker.model.Image

interface ImageCallBack {

    fun onChangeImagePath(imageList: List<Image>)
}
