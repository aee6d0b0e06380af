/*
 * Callback interface that receives a page title, which may be null.
 */
package sg.talbenia.dealers.ui.web

interface OnTitleChangeListener {
    fun onTitleChanged(title: String?)
}
