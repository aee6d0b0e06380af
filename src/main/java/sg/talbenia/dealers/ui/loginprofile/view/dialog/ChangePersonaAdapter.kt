/*
 * Lists the personas a user may switch to, highlights the one stored in the current user's app
 * preferences, and reacts to taps on any other row. Each row is matched to the stored persona by
 * value. Tapping a persona that is not the stored one does three things in order: it broadcasts a
 * local "switch_tab" intent that names the home tab, dismisses the dialog that hosts the list, and
 * posts a ChangePersonaEvent for that persona on the default EventBus.
 */
package sg.talbenia.dealers.ui.loginprofile.view.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.components.view.CommonDialog
import sg.talbenia.components.view.font.CustomFont
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.events.ChangePersonaEvent

class ChangePersonaAdapter(
    var context: Context,
    var personas: List<User.Persona>,
    var commonDialog: CommonDialog?
) : RecyclerView.Adapter<ChangePersonaAdapter.DialogPersonaViewHold>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogPersonaViewHold {
        return DialogPersonaViewHold(
            LayoutInflater.from(context).inflate(R.layout.item_change_persona, parent, false)
        )
    }

    override fun onBindViewHolder(holder: DialogPersonaViewHold, position: Int) {
        holder.personaName?.text = personas[position].displayName
        // If the user contact or any step of the preference chain is null, the left side of this
        // comparison becomes null, and the row is drawn as unselected unless its own value is also
        // null.
        if (UserHelper.getUserContact()?.appPreferences?.persona?.value == personas[position].value) {
            holder.personaName?.setTextColor(context.resources.getColor(R.color.colorPrimary))
            holder.personSelectImg?.visibility = View.VISIBLE
        } else {
            holder.personaName?.setTextColor(context.resources.getColor(R.color.black))
            holder.personSelectImg?.visibility = View.GONE
        }
        // The listener reads the stored persona again when the row is tapped, not at bind time, so
        // tapping the row that is already selected does nothing.
        holder.itemView.setOnClickListener {
            if (UserHelper.getUserContact()?.appPreferences?.persona?.value != personas[position].value) {
                val intent = Intent("switch_tab")
                intent.putExtra("switch_tab", R.id.action_tab_home)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                commonDialog?.dismiss()
                EventBus.getDefault().post(ChangePersonaEvent(personas[position]))
            }
        }
    }

    override fun getItemCount(): Int {
        return personas.size
    }

    /**
     * Holds the name label and the selection marker, looked up once for each inflated row. Both
     * are nullable because findViewById returns null when the layout lacks that id.
     */
    class DialogPersonaViewHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var personaName: CustomFont? = itemView.findViewById(R.id.persona_name)
        var personSelectImg: ImageView? = itemView.findViewById(R.id.persona_select)
    }

}
