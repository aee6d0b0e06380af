package sg.talbenia.dealers.models.objects

/**
 * The coordinates of a meet-up place ("location_coordinates"); nothing reads them yet.
 */
class LocationCoordinates
