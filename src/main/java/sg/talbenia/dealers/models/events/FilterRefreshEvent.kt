/*
 * An empty class with no constructor arguments, which makes every instance identical in content.
 */
package sg.talbenia.dealers.models.events

class FilterRefreshEvent
