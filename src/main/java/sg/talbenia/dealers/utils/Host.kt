package sg.talbenia.dealers.utils

/**
 * Property names are snake_case as declared, so renaming them changes any name-based
 * serialization.
 */
data class Host(
    val ip: String,
    val timezone: String,
    val timezone_offset: Int,
    val user_agent: String
)
