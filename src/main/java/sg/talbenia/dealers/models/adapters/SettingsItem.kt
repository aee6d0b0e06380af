/*
 * Describes one row of a settings list for FastAdapter. The caller fills the public fields, often
 * through setData, and the view holder's bindView then picks a ViewFlipper child by settingType. A
 * TOGGLE row shows a switch whose changes go out as a local broadcast. SYSTEM and BUTTON rows show
 * a button that opens notification settings or calls buttonCallback, and a TEXT row shows text
 * that calls buttonCallback. Only the title is cleared on unbind.
 */
package sg.talbenia.dealers.models.adapters

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.widget.SwitchCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

import sg.talbenia.dealers.R
import sg.talbenia.dealers.services.openNotificationSetting

class SettingsItem : AbstractItem<SettingsItem.SettingsViewHolder>() {
    var titleString: String? = null
    var isOn: Boolean? = null
    var buttonString: String? = null
    var settingType: Type = Type.TOGGLE

    var buttonCallback: OnButtonPress? = null

    /**
     * setData leaves buttonString and buttonCallback unchanged, so BUTTON and TEXT rows need those
     * set separately.
     */
    fun setData(titleString: String, isOn: Boolean, type: Type) {
        this.titleString = titleString
        this.isOn = isOn
        settingType = type

    }

    override fun getViewHolder(v: View): SettingsViewHolder {
        return SettingsViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.view_setting_item

    /**
     * The view type is the settingId resource id, so all settings rows share one type and one
     * layout.
     */
    override val type: Int
        get() {
            return R.id.settingId
        }

    class SettingsViewHolder(itemView: View) : FastAdapter.ViewHolder<SettingsItem>(itemView) {
        var title: TextView? = itemView.findViewById(R.id.title)
        private var switchKey: SwitchCompat? = itemView.findViewById(R.id.switchKey)
        private var btnSetting: TextView? = itemView.findViewById(R.id.notification_channel_setting)
        private var tvSetting: TextView? = itemView.findViewById(R.id.setting_text)
        private var viewFlipper: ViewFlipper? = itemView.findViewById(R.id.view_flipper)


        override fun bindView(item: SettingsItem, payloads: List<Any>) {
            title?.text = item.titleString


            when (item.settingType) {
                Type.TOGGLE -> {
                    viewFlipper?.displayedChild = 1
                    // Clearing the listener first keeps the isChecked assignment from firing the
                    // previous binding's listener and sending a stale broadcast on a recycled
                    // view.
                    switchKey?.setOnCheckedChangeListener(null)
                    // isOn must be set for TOGGLE rows, or this throws NullPointerException.
                    switchKey?.isChecked = item.isOn!!

                    // Broadcasts the new state under the item's tag as both action and extra key
                    switchKey?.setOnCheckedChangeListener { buttonView, isChecked ->
                        val intent = Intent(item.tag.toString())
                        intent.putExtra(item.tag.toString(), isChecked)
                        LocalBroadcastManager.getInstance(itemView.context)
                            .sendBroadcast(intent)
                    }


                }
                Type.SYSTEM -> {
                    viewFlipper?.displayedChild = 0
                    // SYSTEM and BUTTON share child 0; SYSTEM opens the notification settings
                    // screen with the row's context.
                    btnSetting?.setOnClickListener { openNotificationSetting(itemView.context) }

                }
                Type.BUTTON -> {
                    viewFlipper?.displayedChild = 0
                    btnSetting?.text = item.buttonString
                    // The callback is read at click time, so one set after binding still takes
                    // effect; while it is null, clicks do nothing.
                    btnSetting?.setOnClickListener { item.buttonCallback?.onPress(item) }

                }
                Type.TEXT -> {
                    viewFlipper?.displayedChild = 2
                    tvSetting?.text = item.buttonString
                    tvSetting?.setOnClickListener { item.buttonCallback?.onPress(item) }
                }
            }
        }

        override fun unbindView(item: SettingsItem) {
            title?.text = null
        }
    }

    enum class Type {
        TOGGLE, BUTTON, SYSTEM, TEXT
    }

    interface OnButtonPress {
        fun onPress(item: SettingsItem)
    }
}
