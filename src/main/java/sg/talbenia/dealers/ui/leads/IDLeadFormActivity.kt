/*
 * Runs either a two-page flow (a seller form page, then an appointment page) or a single
 * appointment page inside a non-swipeable pager. Which one it runs depends on the injected
 * isCreateInspectionAppointment flag. ARouter must fill the @Autowired fields before initFragments
 * runs, because the fragment arguments and the page set are read from them. EventBus events,
 * delivered on the main thread, switch to the appointment page, show the no-internet toast or
 * close the screen. The EventBus registration made in onCreate is undone in onDestroy. Back
 * handling either steps one page back or, on the first page, hands the form's leave data to
 * LeaveFormDialog; closing clears the stored form keys in SPUtils.
 */
package sg.talbenia.dealers.ui.leads

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.talbenia.cform.entity.event.LeaveFormEvent
import com.talbenia.cform.ui.FormFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.event.ChangeToAppointmentEvent
import sg.talbenia.base.event.NoNetEvent
import sg.talbenia.base.store.SPUtils
import sg.talbenia.components.view.CommonToast
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.NonSwipeableViewPager
import sg.talbenia.dealers.utils.DeviceUtil
import sg.talbenia.dealers.utils.DialogUtil
import sg.talbenia.seller.dialog.LeaveFormDialog

open class IDLeadFormActivity : BaseActivity() {


    /**
     * Pages in pager order; the adapter receives this same list, so a page index here is also the
     * adapter position.
     */
    var fragments: ArrayList<Fragment> = ArrayList()
    private lateinit var leadsPresenter: LeadsContract.Presenter
    private var appointment: FragmentLeadsAppointment? = null
    var fragmentAdapter: LeadFormPagerAdapter? = null
    private var leaveFormDialog: LeaveFormDialog? = null
    /**
     * Index of the selected page, written by onPageSelected and read by onBackPressed to choose
     * between stepping back and leaving.
     */
    private var currentView: Int = 0
    private var leadFormFragment: Fragment? = null
    private var leadsId: String? = null


    /**
     * Chooses the page set, the initial title and which leave rules onBackPressed applies.
     */
    @Autowired
    @JvmField
    var isCreateInspectionAppointment: Boolean = false


    @Autowired
    @JvmField
    var hasPermissionToCreate: Boolean = true


    /**
     * Forwarded to both the form fragment and the appointment fragment.
     */
    @Autowired
    @JvmField
    var isFromCarPrice: Boolean = false


    @Autowired
    @JvmField
    var isSwitchTabToProcessing: Boolean = false


    /**
     * Passed to the form fragment under the "targetPrice" argument.
     */
    @Autowired
    @JvmField
    var targetPrice = 0


    /**
     * Passed to the appointment fragment builder, together with carplate, interchangeCarplate and
     * isSwitchTabToProcessing.
     */
    @Autowired
    @JvmField
    var id: String = ""

    @JvmField
    @Autowired
    var carplate: String = ""
    @JvmField
    @Autowired
    var interchangeCarplate: String = ""



    /**
     * The order matters: inject fills the route fields, initFragments reads them, and only then
     * does the presenter reload.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_leads)
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this)
        leadsPresenter = LeadsPresenter(null)
        initFragments()
        leadsPresenter.reloadData(leadsId)


        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        // Initial title: the lead form title for the two-page flow, the fixed handover text
        // otherwise; onPageSelected replaces it when the page changes.
        findViewById<TextView>(R.id.title)?.text = when (isCreateInspectionAppointment) {
            true -> getString(R.string.lead_form_title)
            else -> "Handover Appointment"
        }
        leaveFormDialog = LeaveFormDialog(this)

    }

    /**
     * Scrolls to page 0, which is the form only in the two-page flow; in the single-page flow it
     * is the appointment page.
     */
    fun showCarDetails() {
        findViewById<NonSwipeableViewPager>(R.id.viewpager).setCurrentItem(0, true)
    }

    /**
     * Triggered by ChangeToAppointmentEvent; page 1 is the appointment page of the two-page flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showAppointment(changeToAppointmentEvent: ChangeToAppointmentEvent) {
        findViewById<NonSwipeableViewPager>(R.id.viewpager).setCurrentItem(1, true)
    }


    private fun initFragments() {
        // The form fragment comes from the ARouter path, with draft-form URL, isFromCarPrice and
        // targetPrice as arguments; the cast fails if navigation does not return a Fragment.
        leadFormFragment = ARouter.getInstance().build("/form/seller-form-fragment").withString("url",
                "/api/v2/mobile/sellers/lead-sell-forms/draft-form").withBoolean("isFromCarPrice", isFromCarPrice).withInt("targetPrice",targetPrice).navigation() as Fragment

        appointment = FragmentLeadsAppointment_
                .builder()
                .isInspectionAppointment(isCreateInspectionAppointment)
                .id(id)
                .isFromCarPrice(isFromCarPrice)
                .carplate(carplate)
                .isSwitchTabToProcessing(isSwitchTabToProcessing)
                .interchangeCarplate(interchangeCarplate)
                .build()
        // Errors from the appointment page go to handleErrorMessage; "next" needs no action here.
        appointment!!.setAppointmentInterface(object : FragmentLeadsAppointment.AppointmentInterface {
            override fun onNextPressed() {
            }

            override fun onError(msg: String?) {
                handleErrorMessage(msg)
            }
        })

        // Example: with the flag true, index 0 is the form and index 1 the appointment; with it
        // false, index 0 is the appointment and the form is built but never shown.
        if (isCreateInspectionAppointment) {
            fragments.add(leadFormFragment!!)
            fragments.add(appointment!!)
        } else {
            fragments.add(appointment!!)
        }

        fragmentAdapter = LeadFormPagerAdapter(supportFragmentManager, fragments)
        // A limit of 3 is more than the page count, so every page stays attached and keeps its
        // entered state while the user switches pages.
        findViewById<NonSwipeableViewPager>(R.id.viewpager).setOffscreenPageLimit(3);
        findViewById<NonSwipeableViewPager>(R.id.viewpager).adapter = fragmentAdapter
        findViewById<NonSwipeableViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }


            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Records the page, sets the title from the page's type rather than its index, and
            // shows the toast when offline.
            override fun onPageSelected(position: Int) {

                currentView = position

                findViewById<TextView>(R.id.title)?.text =

                        if (fragments[position] is FragmentLeadsAppointment) getString(R.string.form_title_inspection_appointment) else getString(R.string.lead_form_title)

                toggleNoInternetMessage()
            }
        })
    }

    /**
     * Clears both stored form keys so the next opening of the screen starts without old draft
     * data.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        sg.talbenia.base.store.SPUtils.remove(LEADS_PERSIST_KEY)
        //removing the older form data
        sg.talbenia.base.store.SPUtils.setString("lead-form-my",null)
    }

    /**
     * When connected, an error dialog is shown; when offline, only the no-internet toast from
     * toggleNoInternetMessage is shown, so the dialog never appears without a connection.
     */
    fun handleErrorMessage(msg: String?) {
        if (DeviceUtil.isConnected(applicationContext)) {
            DialogUtil.showErrorDialog(this, msg)
        }
        toggleNoInternetMessage()
    }

    fun toggleNoInternetMessage() {
        if (!DeviceUtil.isConnected(applicationContext)) {
            CommonToast.showNoInternet(this)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNoNetToast(event: NoNetEvent) {
        CommonToast.showNoInternet(this)
    }

    /**
     * The toolbar up arrow follows the same rules as the system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Ends the screen when a LeaveFormEvent arrives and clears the same stored keys as onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun leaveForm(leaveFormEvent: LeaveFormEvent) {
        finish()
        //removing data form share pref
        sg.talbenia.base.store.SPUtils.setString("lead-form-my",null)
        //removing the older keys
        sg.talbenia.base.store.SPUtils.remove(LEADS_PERSIST_KEY)
    }


    /**
     * On page 0 with a FormFragment, the form's leave data goes to the dialog. The two-page flow
     * always shows the dialog. The single-page flow shows it only if the appointment reports
     * filled data, and finishes otherwise. Example: on page 1 of two, back scrolls to page 0.
     */
    override fun onBackPressed() {
        if (currentView <= 0 && leadFormFragment is FormFragment) {
            val map = (leadFormFragment as FormFragment).onLeaveForm()
            if (!isCreateInspectionAppointment) {
                if (appointment != null && appointment!!.isFillForm) {
                    leaveFormDialog?.showCommonDialog(map)
                } else {
                    finish()
                }
            } else {
                leaveFormDialog?.showCommonDialog(map)
            }

        } else {
            findViewById<NonSwipeableViewPager>(R.id.viewpager).setCurrentItem(currentView - 1, true)
        }

    }


    companion object {
        /**
         * Key for persisted lead data, removed in both onDestroy and leaveForm.
         */
        const val LEADS_PERSIST_KEY = "LEADS_PERSIST_KEY"
    }

}
