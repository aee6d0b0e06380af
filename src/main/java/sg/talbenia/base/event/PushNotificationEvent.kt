/*
 * Holds one nullable, mutable action string for whoever receives it.
 */
package sg.talbenia.base.event

class PushNotificationEvent(var action: String?) {
}
