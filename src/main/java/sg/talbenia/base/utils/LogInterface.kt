/*
 * Contract that LogUtil forwards each level's tag, message, throwable and key-value data to; every
 * argument may be null.
 */
package sg.talbenia.base.utils

interface LogInterface {
    fun info(tag: String?, message: String?, e: Throwable?, data: HashMap<String, String>?)
    fun error(tag: String?, message: String?, e: Throwable?, data: HashMap<String, String>?)
    fun debug(tag: String?, message: String?, e: Throwable?, data: HashMap<String, String>?)
    fun warning(tag: String?, message: String?, e: Throwable?, data: HashMap<String, String>?)
}
