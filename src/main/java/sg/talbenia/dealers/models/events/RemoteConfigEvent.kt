/*
 * Holds one mutable success flag and no other data.
 */
package sg.talbenia.dealers.models.events

class RemoteConfigEvent (var success:Boolean)
