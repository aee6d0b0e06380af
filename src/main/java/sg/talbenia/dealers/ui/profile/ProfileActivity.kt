/*
 * Hosts the profile screen: a non-swipeable pager with tabs above it, holding a personal page and,
 * when the signed-in user has an active group, a dealer page. After views are bound, init sets up
 * the toolbar, builds both page views, attaches the adapter, links the tabs and then labels them.
 * Changing the avatar runs as a chain: the personal page's callback opens the image picker, and a
 * decodable pick goes to a square crop screen. The crop result is then wrapped as an UploadPhoto
 * and handed back to the personal page to upload. A REQUEST_EDIT_PREFS result with RESULT_OK makes
 * the personal page refresh.
 */
package sg.talbenia.dealers.ui.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager.widget.PagerAdapter

import com.esafirm.imagepicker.features.registerImagePicker
import com.google.android.material.tabs.TabLayout
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.File

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.OnActivityResult
import org.androidannotations.annotations.OptionsMenu
import org.androidannotations.annotations.ViewById

import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.base.utils.createConfig
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.NonSwipeableViewPager
import sg.talbenia.dealers.ui.profile.dealer.DealerProfileView
import sg.talbenia.dealers.ui.profile.dealer.DealerProfileView_
import sg.talbenia.dealers.ui.profile.personal.PersonalProfileView
import sg.talbenia.dealers.ui.profile.personal.PersonalProfileView_
import sg.talbenia.dealers.utils.AnalyticsHelper

@EActivity(R.layout.activity_profile)
@OptionsMenu(R.menu.menu_profile)
open class ProfileActivity : BaseActivity() {

    @ViewById
    lateinit var tabLayout: TabLayout

    @ViewById
    lateinit var viewPager: NonSwipeableViewPager

    @ViewById
    lateinit var linearLayout : LinearLayout

    private var dealerProfileView: DealerProfileView? = null

    private var personalView: PersonalProfileView? = null

    private var adapter: SectionsViewPagerAdapter? = null

    /**
     * Takes only the first picked image, and an empty pick does nothing. A file that ImageUtil
     * cannot decode into a bitmap is dropped without notice. A decodable one opens the crop screen
     * with guidelines on and a 1:1 aspect, and that result comes back to onCropResult.
     */
    private val imagePickerLauncher = registerImagePicker(resultCallback =  { images ->
        if (images.isEmpty()) return@registerImagePicker
        val image = File(images.first().path)
        if (ImageUtil.getBitmapImage(image) != null) {
            CropImage.activity(Uri.fromFile(image)).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(1, 1).start(this@ProfileActivity)
        }
    })

    @AfterViews
    fun init() {
        AnalyticsHelper.getInstance().screen("screen_profile")
        if (toolbar != null) {
            toolbar.let {
                setSupportActionBar(it)
                // Turns on the home-as-up arrow and turns off the action bar's own title. The
                // screen title is then set on title below.
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowTitleEnabled(false)
            }
        }

        title!!.setText(R.string.your_profile_title)

        // This callback is the only caller of openImagePicker, so only the personal page can start
        // an avatar change.
        personalView = PersonalProfileView_.build(this@ProfileActivity)?.apply {
            addCallbackListener(object : ProfileSummaryView.ProfilePictureCallback {

                override fun onRequestImageSelection() {
                    openImagePicker()
                }

            })
        }
        dealerProfileView = DealerProfileView_.build(this@ProfileActivity)
        // The adapter must be attached before setupWithViewPager, because the tabs are created
        // from its page count.
        adapter = SectionsViewPagerAdapter()
        viewPager.adapter = adapter

        tabLayout.setupWithViewPager(viewPager)

        // Runs last because getTabAt needs the tabs that setupWithViewPager has just made.
        setupTabs()
    }


    @OnActivityResult(REQUEST_EDIT_PREFS)
    fun onEditPrefs(resultCode: Int) {
        if (resultCode == RESULT_OK) {
            personalView!!.refresh()
        }
    }

    private fun openImagePicker() {
        // Picked images arrive in imagePickerLauncher's result callback, not in
        // onImagePickerResult.
        imagePickerLauncher.launch(createConfig(1))
    }

    @OnActivityResult(REQUEST_IMAGE_PICKER)
    fun onImagePickerResult(data: Intent?) {
    }

    @OnActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
    fun onCropResult(resultCode: Int, data: Intent?) {
        // handle result of CropImageActivity
        val result = CropImage.getActivityResult(data)
        // RESULT_OK uploads the cropped uri and bitmap tagged "UPLOADING". The crop error code
        // shows the error message in a long toast. Any other code, such as a cancel, does nothing.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val photo = UploadPhoto(result.uri, "UPLOADING", result.bitmap)
                personalView!!.uploadProfilePicture(photo)
            }
            CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                Toast.makeText(this, result.error.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    inner class SectionsViewPagerAdapter : PagerAdapter() {
        /**
         * Position 0 maps to the prebuilt personal view and position 1 to the dealer view. The
         * same view object is added to the container and returned as the page key, and
         * isViewFromObject compares it by identity.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = when (position) {
                0 -> personalView
                1 -> dealerProfileView
                else -> null
            }
            if (view != null) {
                container.addView(view)
            }
            return view!!
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        /**
         * The page count also toggles the tab bar. A user with an activeGroup gives 2 pages and
         * visible tabs. A user without one gives 1 page and hidden tabs. With no user contact
         * there is 1 page and tab visibility is left unchanged.
         */
        override fun getCount(): Int {
            var count = 1
            if (getUserContact() != null) {
                if (getUserContact()!!.activeGroup != null) {
                    tabLayout.visibility = View.VISIBLE
                    count = 2
                } else {
                    tabLayout.visibility = View.GONE
                }
            }
            return count
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }

    private fun setupTabs() {
        val tabOne = LayoutInflater.from(this).inflate(R.layout.view_listing_tab_item, linearLayout, false)
        tabOne.findViewById<TextView>(R.id.tab_title).setText(R.string.personal)
        tabLayout.getTabAt(0)!!.customView = tabOne

        // The second tab exists only under the same activeGroup check that makes getCount return
        // 2, so getTabAt(1) is present here.
        if (getUserContact()!=null && getUserContact()!!.activeGroup != null) {
            val tabTwo = LayoutInflater.from(this).inflate(R.layout.view_listing_tab_item, linearLayout, false)
            tabTwo.findViewById<TextView>(R.id.tab_title).setText(R.string.dealer)
            tabLayout.getTabAt(1)!!.customView = tabTwo
            // With count 2, both pages stay attached, so switching tabs does not destroy and
            // re-add them.
            viewPager.offscreenPageLimit = adapter!!.count
        }

    }

    companion object {
        const val REQUEST_EDIT_PREFS = 2968
        const val REQUEST_IMAGE_PICKER = 2978
    }
}
