/*
 * Pairs a title string with a Boolean, both mutable vars.
 */
package sg.talbenia.dealers.models.events

class HomeListFavouriteEvent(var title: String, var boolean: Boolean)
