/*
 * Screen for editing the user's display name. init sets up the toolbar, prefills the field, keeps
 * a character counter in step with the text, and wires the clear and apply buttons; apply sends
 * the text through DisplaySettingsPresenter, which calls back showUpdateMessage to toast and close
 * the screen.
 */
package sg.talbenia.dealers.ui.displayname_settings

import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.Toast
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.DisplayNameRequest

open class DisplayNameSettingsActivity : BaseActivity(), DisplayNameSettingView {

    private var presenter: DisplaySettingsPresenter? = null
    /**
     * A plain public field, read only by init, so it must be set before init runs for the field to
     * be prefilled.
     */
    @JvmField var display_name: String? = null

    open fun init() {
        title?.text = getString(R.string.display_name_setting)
        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        // For a 7-character name the counter reads "7/50"; the 50 is only label text and is not
        // enforced here.
        if (display_name != null && display_name!!.isNotEmpty()) {
            findViewById<TextFields>(R.id.display_name_update).setText(display_name)
            val counter = display_name.toString().length.toString() + "/50"
            findViewById<CustomFont>(R.id.text_label_counter).text = counter

        }
        presenter = DisplaySettingsPresenter(this)

        // mutate gives this field its own drawable, so the white tint does not change other views
        // sharing the same background.
        findViewById<TextFields>(R.id.display_name_update).edit?.background?.mutate()?.
                setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)


        findViewById<TextFields>(R.id.display_name_update).edit?.
                addTextChangedListener(object : TextWatcher {
                    // Fires after every edit, including clearing, so the counter always matches
                    // the current length.
                    override fun afterTextChanged(s: Editable) {
                        val counter = s.toString().length.toString() + "/50"
                        findViewById<CustomFont>(R.id.text_label_counter).text = counter
                    }
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                })

        // Clearing the text triggers the watcher, which resets the counter to "0/50".
        findViewById<ImageView>(R.id.ivClearText).setOnClickListener {
            findViewById<TextFields>(R.id.display_name_update)?.edit?.text?.clear()
        }


        findViewById<CustomFont>(R.id.btn_apply_update).setOnClickListener {
            // Empty input marks the field as required and sends no request.
            if (findViewById<TextFields>(R.id.display_name_update).edit?.text.isNullOrEmpty()) {
                findViewById<TextFields>(R.id.display_name_update).edit?.error = resources.getString(R.string.required)
                return@setOnClickListener
            }
            val displayNameRequest = DisplayNameRequest(findViewById<TextFields>(R.id.display_name_update).text.toString())
            presenter?.updateUserDisplayName(displayNameRequest)
        }

    }

    /**
     * Shows a generic error and then closes the screen.
     */
    open fun errorOnSaving() {
        showErrorMessage(getString(R.string.error_something_wrong))
        finish()
    }

    /**
     * The screen closes right after the toast.
     */
    override fun showUpdateMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        finish()
    }

}
