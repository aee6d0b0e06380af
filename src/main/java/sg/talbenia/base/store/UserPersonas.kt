/*
 * Ties each user persona to its lowercase string value, personaValue.
 */
package sg.talbenia.base.store

enum class UserPersonas(var personaValue: String) {
    GUEST("guest"),
    AGENT("agent"),
    DEALER("dealer");
}
