/*
 * Hosts a lead form as a non-swipeable pager of one or two pages, opened through an ARouter route
 * whose extras fill the @Autowired fields. onCreate injects those fields before initFragments
 * reads them to build the form fragment and the appointment fragment. showCarDetails, the
 * ChangeToAppointmentEvent handler and onBackPressed move between pages, with onBackPressed
 * reading the shared currentView index. EventBus events show the no-internet toast or close the
 * screen, and both onDestroy and leaveForm clear the stored form data.
 */
package sg.talbenia.dealers.ui.leads

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talbenia.cform.entity.event.LeaveFormEvent
import com.talbenia.cform.ui.FormFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.event.ChangeToAppointmentEvent
import sg.talbenia.base.event.NoNetEvent
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.store.SPUtils
import sg.talbenia.components.view.CommonToast
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.NonSwipeableViewPager
import sg.talbenia.dealers.utils.DeviceUtil
import sg.talbenia.dealers.utils.DialogUtil
import sg.talbenia.seller.dialog.LeaveFormDialog

@Route(path = SellerRouterPath.SELLER_LEAD_MY)
open class MYLeadFormActivity : BaseActivity() {
    private lateinit var leadsPresenter: LeadsContract.Presenter
    var fragmentAdapter: LeadFormPagerAdapter? = null

    /**
     * Filled from the route extras by the ARouter inject call in onCreate, before initFragments
     * passes them on to the fragments.
     */
    @JvmField @Autowired(name = "isCreateInspectionAppointment") var isCreateInspectionAppointment: Boolean = false
    @JvmField @Autowired(name = "hasPermissionToCreate") var hasPermissionToCreate: Boolean = true
    @JvmField @Autowired(name = "isFromCarPrice") var isFromCarPrice: Boolean = false
    @JvmField @Autowired(name = "isSwitchTabToProcessing") var isSwitchTabToProcessing: Boolean = false
    @JvmField @Autowired(name = "targetPrice") var targetPrice: Int = 0
    @JvmField @Autowired(name = "id") var id: String = ""
    @JvmField @Autowired(name = "carplate") var carplate: String = ""
    @JvmField @Autowired(name = "interchangeCarplate") var interchangeCarplate: String = ""

    private var leadsId: String? = null

    private var leaveFormDialog: LeaveFormDialog? = null
    private var appointment: FragmentLeadsAppointment? = null
    private var leadFormFragment: Fragment? = null
    /**
     * Index of the selected pager page, updated in onPageSelected and read by onBackPressed to
     * choose between stepping back and leaving.
     */
    private var currentView: Int = 0

    var fragments = ArrayList<Fragment>()

    companion object {
        // Removed from SPUtils, together with the lead-form-my entry, when the form is left or the
        // activity is destroyed.
        const val LEADS_PERSIST_KEY: String = "LEADS_PERSIST_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_leads)
        // Must run before initFragments, because the fragment builders read the injected fields.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        leadsPresenter = LeadsPresenter(null)

        initFragments()
        leadsPresenter.reloadData(leadsId)

        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        val title = findViewById<TextView>(R.id.title)
        if (title != null) {
            title.text = if (isCreateInspectionAppointment) getString(R.string.lead_form_title) else "Handover Appointment"
        }

        leaveFormDialog = LeaveFormDialog(this)
    }

    /**
     * Page 0 is the car details form only when isCreateInspectionAppointment is true; otherwise
     * the single page is the appointment.
     */
    fun showCarDetails() {
        findViewById<NonSwipeableViewPager>(R.id.viewpager).setCurrentItem(0, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showAppointment(changeToAppointmentEvent: ChangeToAppointmentEvent) {
        // Index 1 exists only in the two-page layout built when isCreateInspectionAppointment is
        // true.
        findViewById<NonSwipeableViewPager>(R.id.viewpager).setCurrentItem(1, true)
    }

    /**
     * Builds the pages in display order, so a fragment's list index is the page index used by the
     * navigation methods.
     */
    private fun initFragments() {
        // 1. car details
        leadFormFragment = ARouter.getInstance().build("/form/seller-form-fragment")
                .withString("url", "/api/v2/mobile/sellers/lead-sell-forms/draft-form")
                .withBoolean("isFromCarPrice", isFromCarPrice)
                .withInt("targetPrice", targetPrice)
                .navigation() as Fragment

        // 2. appointment
        appointment = FragmentLeadsAppointment_.builder()
                .isInspectionAppointment(isCreateInspectionAppointment)
                .id(id)
                .isFromCarPrice(isFromCarPrice)
                .carplate(carplate)
                .isSwitchTabToProcessing(isSwitchTabToProcessing)
                .interchangeCarplate(interchangeCarplate)
                .build()

        // Errors from the appointment page go through handleErrorMessage; onNextPressed is left
        // empty here.
        appointment!!.setAppointmentInterface(object : FragmentLeadsAppointment.AppointmentInterface {
            override fun onNextPressed() {
            }

            override fun onError(msg: String?) {
                handleErrorMessage(msg)
            }

        })

        // For example, true gives form at page 0 and appointment at page 1, while false gives
        // appointment at page 0, and the form fragment is still created but not paged.
        if (isCreateInspectionAppointment) {
            fragments.add(leadFormFragment!!)
            fragments.add(appointment!!)
        } else {
            // appointment tab only
            fragments.add(appointment!!)
        }

        fragmentAdapter = LeadFormPagerAdapter(supportFragmentManager, fragments)
        // A limit of 3 exceeds the page count, so every page stays attached and keeps its entered
        // data while the user switches pages.
        findViewById<NonSwipeableViewPager>(R.id.viewpager).offscreenPageLimit = 3

        findViewById<NonSwipeableViewPager>(R.id.viewpager).adapter = fragmentAdapter
        findViewById<NonSwipeableViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentView = position

                toggleNoInternetMessage()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        SPUtils.remove(LEADS_PERSIST_KEY)
        SPUtils.setString("lead-form-my", null)
    }

    /**
     * The error dialog appears only while connected; offline, the call falls through to the
     * no-internet toast instead.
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
     * Finishes the screen and clears the same stored keys as onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun leaveForm(leaveFormEvent: LeaveFormEvent) {
        finish()
        SPUtils.setString("lead-form-my", null)
        SPUtils.remove(LEADS_PERSIST_KEY)
    }

    /**
     * On page 0 with a FormFragment, the form's onLeaveForm schema feeds the confirm dialog. In
     * the appointment-only layout the dialog appears only if the appointment was filled in;
     * otherwise the screen closes at once. In the two-page layout it always appears. Any later
     * page steps back one, for example from page 1 to page 0.
     */
    override fun onBackPressed() {
        if (currentView <= 0 && leadFormFragment is FormFragment) {
            val schema = (leadFormFragment as FormFragment).onLeaveForm()

            if (!isCreateInspectionAppointment) {
                if (appointment != null && appointment!!.isFillForm) {
                    // appointment form was filled in, so ask before leaving
                    leaveFormDialog?.showCommonDialog(schema)
                } else {
                    finish()
                }

                return
            } else {
                leaveFormDialog?.showCommonDialog(schema)
                return
            }
        }

        findViewById<NonSwipeableViewPager>(R.id.viewpager).setCurrentItem(currentView - 1, true)
    }

    /**
     * The toolbar up arrow follows the same path as the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
