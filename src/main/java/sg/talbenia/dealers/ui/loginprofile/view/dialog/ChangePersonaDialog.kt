/*
 * Builds and shows a CommonDialog that holds a close button and a vertical list of the user's
 * available personas. Each call to showDialog creates a new dialog, view and adapter and stores
 * them in these fields. The adapter receives the same dialog, so a tap on a persona can dismiss
 * it.
 */
package sg.talbenia.dealers.ui.loginprofile.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import sg.talbenia.base.store.UserHelper
import sg.talbenia.components.view.CommonDialog
import sg.talbenia.dealers.R

class ChangePersonaDialog {

    private var commonDialog: CommonDialog? = null
    private var icClose: ImageView? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Build and show the dialog for switching persona
     *
     * @param context the context
     */
    fun showDialog(
        context: Context
    ) {
        // Throws a NullPointerException before any view is built if there is no stored user
        // contact, no app preferences or no available-persona list.
        val listOfPersona = UserHelper.getUserContact()!!.appPreferences!!.availablePersonas!!
        commonDialog = CommonDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_change_persona, null)
        commonDialog!!.setContentView(view)
        commonDialog?.let {
            // The views are looked up through the dialog after setContentView, so they resolve
            // inside the inflated dialog layout.
            icClose = it.findViewById(R.id.btn_close)
            icClose?.setOnClickListener {
                commonDialog?.dismiss()
            }
            recyclerView = it.findViewById(R.id.recyclerview)
            recyclerView?.let {
                it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val adapter = ChangePersonaAdapter(context, listOfPersona, commonDialog)
                it.adapter = adapter
            }
        }
        commonDialog!!.show()
    }
}
