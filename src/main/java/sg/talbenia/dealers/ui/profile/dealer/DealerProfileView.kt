/*
 * A RelativeLayout that shows a dealer profile and acts as the presenter's view. init creates a
 * DealerPresenter, which reads the active group and calls loadDealerProfile back synchronously.
 * That call splits the profile between the summary header and the description view, so both child
 * views must be assigned before init runs.
 */
package sg.talbenia.dealers.ui.profile.dealer

import android.content.Context
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import sg.talbenia.dealers.models.objects.DealerProfile
import sg.talbenia.dealers.ui.profile.ProfileSummaryView

open class DealerProfileView : RelativeLayout, IDealerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * The presenter is created here and not in a constructor, so nothing loads until init is
     * called.
     */
    fun init() {
        presenter = DealerPresenter(this)
        presenter.getDealerProfile()
    }

    override fun showErrorMessage(messages: String?) {
        Toast.makeText(this.context, messages, Toast.LENGTH_LONG).show()
    }

    override fun showLoading() {
    }

    override fun showEmptyState() {
    }

    override fun dismissLoading() {
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
    }

    /**
     * A null profile leaves both child views unchanged.
     */
    override fun loadDealerProfile(dealerProfile: DealerProfile?) {
        if (dealerProfile != null) {
            summaryView.loadData(dealerProfile)
            descView.loadData(dealerProfile.description)
        }
    }

    lateinit var summaryView: ProfileSummaryView

    lateinit var descView: DealerDescriptionView

    private lateinit var presenter: DealerPresenter
}
