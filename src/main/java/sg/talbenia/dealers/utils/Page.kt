/*
 * Immutable record of a page's name, title and url, compared by value.
 */
package sg.talbenia.dealers.utils

data class Page(val name: String, val title: String, val url: String)
