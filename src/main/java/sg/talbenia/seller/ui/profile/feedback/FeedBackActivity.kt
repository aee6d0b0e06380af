/*
 * Collects a free-text feedback message, rejects it only when it is empty, and submits it through
 * FeedbackModel with appVersion and "android". initView wires up the toolbar, a text watcher that
 * drives the character counter and the background, and the submit button; feedbackResponse
 * observes the request state. While loading, a progress dialog that cannot be cancelled is shown.
 * On success the screen closes and a FeedbackEvent is posted on EventBus, and on error the dialog
 * is only hidden.
 */
package sg.talbenia.seller.ui.profile.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.base.BaseActivity
import sg.talbenia.base.event.FeedbackEvent
import sg.talbenia.base.extensions.hideKeyboard
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ActivityFeedbackBinding
import sg.talbenia.seller.dialog.LeaveFeedbackDialog
import sg.talbenia.seller.entity.api.ViewState

class FeedBackActivity : BaseActivity() {
    private lateinit var activityFeedbackBinding: ActivityFeedbackBinding
    /**
     * Created at the end of initView, then closed and cleared in onDestroy.
     */
    private var leaveFeedbackDialog: LeaveFeedbackDialog? = null
    private var titleView: TextView? = null

    private var progressDialog: MaterialDialog? = null
    private lateinit var feedbackModel: FeedbackModel

    /**
     * Filled from the "appVersion" intent extra and sent with each feedback request; it stays null
     * if the extra is missing.
     */
    @JvmField
    @Autowired
    var appVersion: String? = null// 版本信息

    /**
     * Filled from the "versionNumber" extra and only shown in tvVersion.
     */
    @JvmField
    @Autowired
    var versionNumber: String? = null// 版本号

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FeedbackModel takes a constructor argument, so the default factory cannot build it and
        // FeedbackModelFactory is passed instead.
        feedbackModel = ViewModelProvider(this, FeedbackModelFactory).get(
            FeedbackModel::class.java
        )
        activityFeedbackBinding = ActivityFeedbackBinding.inflate(layoutInflater)
        val view = activityFeedbackBinding.root
        setContentView(view)
        // Must run before initView, which displays versionNumber; appVersion is read later, when
        // the user submits.
        ARouter.getInstance().inject(this)
        initView()
        feedbackResponse()

    }

    private fun initView() {
        titleView = findViewById(R.id.title)
        setToolbar(this.findViewById(R.id.toolbar))
        titleView?.text = getString(R.string.feedback_title)
        activityFeedbackBinding.tvVersion.text = versionNumber
        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar?.let { actionBar ->
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowTitleEnabled(false)
            }
            it.setNavigationOnClickListener { onBackPressed() }
        }

        activityFeedbackBinding.feedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Any edit hides the empty-content error that the submit button raises.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                activityFeedbackBinding.feedbackError.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {
                enterNumber()
            }
        })
        // Runs once so the counter and background match the field's initial content before any
        // edit.
        enterNumber()

        activityFeedbackBinding.btnSubmit.setOnClickListener {
            // Whitespace-only content counts as non-empty and is sent unchanged.
            if (activityFeedbackBinding.feedbackContent.text.isNullOrEmpty()) {
                activityFeedbackBinding.feedbackError.visibility = View.VISIBLE
            } else {
                activityFeedbackBinding.feedbackContent.hideKeyboard()
                feedbackModel.feedbackApi(
                    activityFeedbackBinding.feedbackContent.text.toString(),
                    appVersion,
                    "android"
                )
                // Tracked on every accepted tap, before the request result is known.
                MYEventTrackHelper.sendTrackEvent(MyEventTrack.SUBMIT_FEEDBACK)
            }
        }
        leaveFeedbackDialog = LeaveFeedbackDialog(this)

    }

    private fun enterNumber() {
        // Counts down from 2000: with 150 characters typed, the label reads "( 1850 " followed by
        // the characters-left text and " )".
        activityFeedbackBinding.feedbackCount.text =
            "( ${2000 - activityFeedbackBinding.feedbackContent.text.length} ${getString(R.string.feedback_characters_left)} )"
        setEditBg()
    }

    private fun setEditBg() {
        val targetView =
            if (activityFeedbackBinding.feedbackContent.text.isEmpty()) {
                R.drawable.bg_feedback_empty
            } else {
                R.drawable.bg_confirm_btn
            }
        activityFeedbackBinding.llFeedback.setBackgroundResource(targetView)
    }

    private fun feedbackResponse() {
        // Observed with this activity as the lifecycle owner; any state other than Loading,
        // Success and Error is ignored.
        feedbackModel.feedback.observe(this) {
            when (it.state) {
                ViewState.Loading.state -> {
                    showLoading()
                }
                ViewState.Success.state -> {
                    dismissLoading()
                    finish()
                    EventBus.getDefault().post(FeedbackEvent())
                }
                ViewState.Error.state -> {
                    dismissLoading()
                }
            }

        }
    }

    /**
     * Consumes the back key so it follows the same confirmation rules as the toolbar arrow.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        if (activityFeedbackBinding.feedbackContent.text.isNullOrEmpty()) {
            // With an empty field, isMytuKarApp() decides between showNoInputDialog and closing at
            // once; any typed text always goes to showCommonDialog.
            if (ServerEnvironmentConfig.isMytuKarApp()) {
                leaveFeedbackDialog?.showNoInputDialog()
            } else {
                finish()
            }
        } else {
            leaveFeedbackDialog?.showCommonDialog()
        }
    }

    private fun showLoading() {
        // Built once; the builder's show() displays it on creation, and later calls re-show the
        // same dialog if it is hidden.
        if (progressDialog == null)
            progressDialog = MaterialDialog.Builder(this).customView(
                R.layout.dialog_loading,
                true
            ).cancelable(false).show()
        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    private fun dismissLoading() {
        progressDialog?.dismiss()
    }

    /**
     * Closes both dialogs and drops their references once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        leaveFeedbackDialog?.closeDialog()
        leaveFeedbackDialog = null
        dismissLoading()
        progressDialog = null
    }
}
