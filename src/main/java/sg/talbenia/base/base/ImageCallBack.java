package sg.talbenia.base.base;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

/**
 * Receives the current image list whenever it changes.
 */
public interface ImageCallBack {

    void onChangeImagePath(List<Image> imageList);
}
