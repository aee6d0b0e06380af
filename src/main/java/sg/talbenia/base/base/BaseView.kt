/*
 * View contract extending LoadingView; BaseObserver calls its dismissLoading and showErrorMessage.
 */
package sg.talbenia.base.base

import android.view.ContextMenu
import android.view.View

interface BaseView : LoadingView {

    fun showEmptyState()

    fun showErrorMessage(errorMessage: String?)

    fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?)

}
