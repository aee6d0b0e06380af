/*
 * Pairs a string tag with one CarData so both travel together as a single event object.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.car_picker.event;

import sg.talbenia.dealers.models.objects.CarData;

public class CarDataEvent {
    public String tag;
    public CarData carData;

    public CarDataEvent(String tag, CarData carMake) {
        this.tag = tag;
        this.carData = carMake;
    }
}
