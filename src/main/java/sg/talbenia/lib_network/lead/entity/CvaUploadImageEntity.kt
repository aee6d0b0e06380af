/*
 * Pairs an id with a URL as two non-null strings, the same pair that CvaFiles carries with its
 * other fields.
 */
package sg.talbenia.lib_network.lead.entity

data class CvaUploadImageEntity(
        val url: String,
        val id: String

)
