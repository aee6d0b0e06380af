/*
 * Wraps one MakeModelSubmodelData in an event object whose public field holds the exact reference
 * passed to the constructor.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.car_picker.event;

import sg.talbenia.dealers.models.objects.MakeModelSubmodelData;

public class MakeModelSubmodelDataEvent {
    public MakeModelSubmodelData makeModelSubmodelData;

    public MakeModelSubmodelDataEvent(MakeModelSubmodelData makeModelSubmodelData) {
        this.makeModelSubmodelData = makeModelSubmodelData;
    }

}
