/*
 * No payload is carried, so receivers match on its type.
 */
package sg.talbenia.base.event

class RefreshTabEvent()
