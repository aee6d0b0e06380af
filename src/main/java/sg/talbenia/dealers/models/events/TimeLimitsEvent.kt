/*
 * Wraps a non-null list of CarData; the type allows the list to be empty but not null.
 */
package sg.talbenia.dealers.models.events

import sg.talbenia.dealers.models.objects.CarData

class TimeLimitsEvent(var carData:List<CarData>)
