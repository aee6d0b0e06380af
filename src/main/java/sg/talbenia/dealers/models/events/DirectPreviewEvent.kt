/*
 * Has no fields or members, so its type is the only information an instance carries.
 */
package sg.talbenia.dealers.models.events

class DirectPreviewEvent
