/*
 * Maps each request phase to the Int stored in CVApiInfo.state.
 */
package sg.talbenia.cva.ui.home

enum class ViewState(val state:Int) {
    Loading(0),
    Success(1),
    Error(2)
}
