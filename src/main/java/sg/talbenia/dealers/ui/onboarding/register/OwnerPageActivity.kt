/*
 * Shows an owner landing screen with a back-enabled toolbar and two actions that hand off to
 * external web pages. AndroidAnnotations injects the header logo, the two action views and the
 * titleString extra, then runs init after the views are bound. Each action builds an ACTION_VIEW
 * intent, so whatever app handles that web address opens it. RegisterActivity and
 * RegisterMYActivity launch this screen for a result.
 */
package sg.talbenia.dealers.ui.onboarding.register

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.OptionsMenu
import org.androidannotations.annotations.ViewById

import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity

@EActivity
@OptionsMenu(R.menu.menu_empty)
open class OwnerPageActivity : BaseActivity(),OnTitleChangeListener{

    @ViewById(R.id.carro_logo_white)
    @JvmField
    var headerLogo: ImageView? = null

    @ViewById(R.id.action_buy)
    @JvmField
    var buy: View? = null

    @ViewById(R.id.action_sell)
    @JvmField
    var sell: View? = null

    @Extra
    @JvmField
    var titleString: String? = null

    /**
     * Runs after view injection, so the annotated views and the base-class toolbar and title can
     * be read here.
     */
    @AfterViews
    fun  init(){
        // Skipped when the layout has no toolbar, which leaves the action bar setup untouched.
        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        // The header text is a fixed label and does not depend on the extras passed in.
        title?.text="Car Owner"
        buy?.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://carsite.example/buy-car?page=1&query=&sortBy=mytukar_showroom_my_sort_newest")))
        }
        sell?.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://carsite.example/booking-form")))
        }
    }

    override fun onTitleChanged(title:String) {
    }

}
