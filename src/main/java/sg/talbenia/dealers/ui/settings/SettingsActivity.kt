package sg.talbenia.dealers.ui.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import sg.talbenia.base.store.SettingsResponse
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.databinding.ActivitySettingsBinding
import sg.talbenia.dealers.databinding.ContentSettingsBinding
import sg.talbenia.dealers.models.adapters.SettingsItem
import sg.talbenia.dealers.models.objects.Language

/**
 * Route /common/setting: notifications on/off, sound, the system channel page and the app
 * language. Each switch is saved as soon as it changes.
 */
open class SettingsActivity : BaseActivity(), ISettingsView {

    private lateinit var content: ContentSettingsBinding
    private val adapter = FastItemAdapter<SettingsItem>()
    private val presenter = SettingsPresenter(this)
    private var settings: SettingsResponse.Settings? = null
    private var languages: ArrayList<Language> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        content = ContentSettingsBinding.inflate(layoutInflater, binding.root.getChildAt(0) as ViewGroup, true)
        setContentView(binding.root)
        initializeLoadingDialog()

        content.displayNameItem.title.text = getString(R.string.display_name_setting)
        content.displayNameItem.displayName.text = UserHelper.getUserContact()?.display_name
        content.settingsRecyclerView.layoutManager = LinearLayoutManager(this)
        content.settingsRecyclerView.adapter = adapter

        // SettingsItem broadcasts each switch under its tag.
        registerBroadcastReceiver(listOf(TAG_NOTIFICATION, TAG_SOUND), object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val current = settings ?: return
                if (intent.action == TAG_NOTIFICATION) current.allowNotification = intent.getBooleanExtra(TAG_NOTIFICATION, false)
                if (intent.action == TAG_SOUND) current.allowSound = intent.getBooleanExtra(TAG_SOUND, false)
                presenter.saveNotificationSettings(if (current.allowNotification) 1 else 0, if (current.allowSound) 1 else 0)
            }
        })
        presenter.getNotificationSettings()
        presenter.getLanguages()
    }

    override fun onSettingsRetrieved(settings: SettingsResponse.Settings?) {
        this.settings = settings ?: SettingsResponse.Settings()
        showItems()
    }

    override fun onSettingsSaved() {
    }

    override fun onLanguagesReceived(languages: ArrayList<Language>) {
        this.languages = languages
        showItems()
    }

    override fun onLanguageChanged(languageCode: String) {
        recreate()
    }

    private fun showItems() {
        val current = settings ?: return
        val items = ArrayList<SettingsItem>()
        items.add(SettingsItem().apply {
            setData(getString(R.string.carro_channel_name), current.allowNotification, SettingsItem.Type.TOGGLE)
            tag = TAG_NOTIFICATION
        })
        items.add(SettingsItem().apply {
            setData(getString(R.string.setting_sound), current.allowSound, SettingsItem.Type.TOGGLE)
            tag = TAG_SOUND
        })
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            items.add(SettingsItem().apply { setData(getString(R.string.go_to_setting), false, SettingsItem.Type.SYSTEM) })
        }
        if (languages.isNotEmpty()) {
            val code = UserHelper.getUserContact()?.locale?.languageCode
            items.add(SettingsItem().apply {
                setData(getString(R.string.setting_language), false, SettingsItem.Type.BUTTON)
                buttonString = languages.firstOrNull { it.code == code }?.title ?: languages.first().title
                buttonCallback = object : SettingsItem.OnButtonPress {
                    override fun onPress(item: SettingsItem) = chooseLanguage()
                }
            })
        }
        adapter.set(items)
    }

    private fun chooseLanguage() {
        AlertDialog.Builder(this)
            .setTitle(R.string.setting_language)
            .setItems(languages.map { it.title }.toTypedArray()) { _, which ->
                showLoading()
                presenter.changeLanguage(languages[which].code)
            }
            .show()
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(this, errorMessage ?: getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val TAG_NOTIFICATION = "settings_notification"
        private const val TAG_SOUND = "settings_sound"
    }
}
