/*
 * Event carrying a dealer's CarData, which may be null.
 */
package sg.talbenia.dealers.ui.upload.th.event

import sg.talbenia.dealers.models.objects.CarData

class DealerInformationEvent(var dealer: CarData?) {
}
