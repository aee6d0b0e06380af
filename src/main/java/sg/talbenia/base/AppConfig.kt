/*
 * Holds a shared no-op callback, moduleApps, on the companion object.
 */
package sg.talbenia.base

class AppConfig {
    companion object {

        val moduleApps: (() -> Unit) = {}

    }
}
