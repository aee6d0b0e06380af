/*
 * Wraps a T-to-T function so the object can be called directly.
 */
package sg.talbenia.lib_network.lead

open class Action<T>(private val f: (T) -> T) {
    operator fun invoke(t: T) = f(t)
}
