/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package sg.talbenia.dealers.models.objects

class ThFavorites {
}
