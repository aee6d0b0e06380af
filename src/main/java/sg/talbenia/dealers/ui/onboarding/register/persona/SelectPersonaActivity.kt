/*
 * Shows a screen where the user taps one of two layouts to choose the agent or dealer persona.
 * Each tap goes to SelectPersonaPresenter, which asks the server to switch persona. If the reply
 * carries data, the presenter calls settingPersona here, which stores the choice as the guest
 * default, opens the main screen and closes this one. The back key is swallowed, so the only way
 * to leave is to make a choice.
 */
package sg.talbenia.dealers.ui.onboarding.register.persona

import android.view.ContextMenu
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity

import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.UserPersonas
import sg.talbenia.dealers.MainActivity_
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity

@EActivity(R.layout.activity_select_persona)
open class SelectPersonaActivity : BaseActivity(), ISelectPersonaView {
    private lateinit var presenter: SelectPersonaPresenter


    @AfterViews
    fun init() {
        title?.text = getString(R.string.select_persona_title)
        // The toolbar becomes the action bar with its up arrow and built-in title hidden. The
        // title text view set above shows the screen name instead.
        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        // Both click handlers read this lateinit field, so it must be set here before any tap is
        // handled.
        presenter = SelectPersonaPresenter(this)
    }

    @Click(R.id.lytAgent)
    fun toAgent() {
        presenter.settingPersona(UserPersonas.AGENT)
    }

    @Click(R.id.lytDealer)
    fun toDealer() {
        presenter.settingPersona(UserPersonas.DEALER)
    }

    // Back key is swallowed so the user has to pick a persona
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * This runs only after the presenter's request has returned user data. A persona other than
     * AGENT or DEALER saves nothing but still moves on to the main screen.
     */
    override fun settingPersona(userPersona: UserPersonas) {
        when (userPersona) {
            UserPersonas.AGENT -> DefaultConfig.saveDefaultPersonForGuestUser(UserPersonas.AGENT.personaValue)

            UserPersonas.DEALER -> DefaultConfig.saveDefaultPersonForGuestUser(UserPersonas.DEALER.personaValue)

            else -> {
            }
        }
        MainActivity_.intent(this).start()
        // Finishing takes this screen off the back stack, so leaving the main screen does not
        // return here.
        finish()

    }

    override fun dismissLoading() {

    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
    }

    override fun showEmptyState() {

    }

    override fun showLoading() {

    }

    /**
     * A null message shows no toast.
     */
    override fun showErrorMessage(errorMessage: String?) {
        errorMessage?.let {
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        }
    }


}
