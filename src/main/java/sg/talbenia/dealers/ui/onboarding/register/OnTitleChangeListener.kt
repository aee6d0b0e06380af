/*
 * Declares a single callback for passing a new title string to a listener.
 */
package sg.talbenia.dealers.ui.onboarding.register

interface OnTitleChangeListener {
    fun onTitleChanged(title: String)
}
