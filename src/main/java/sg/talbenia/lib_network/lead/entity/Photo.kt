/*
 * Holds one photo's CDN url, which may be null.
 */
package sg.talbenia.lib_network.lead.entity

data class Photo (

	val cdn_url : String?
)
