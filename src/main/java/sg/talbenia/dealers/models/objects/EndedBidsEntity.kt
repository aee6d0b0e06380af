/*
 * Declares an empty class with no properties, constructor arguments or methods.
 */
package sg.talbenia.dealers.models.objects

class EndedBidsEntity
