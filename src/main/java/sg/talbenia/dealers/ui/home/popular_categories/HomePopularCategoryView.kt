/*
 * A home-screen section that lists popular categories in a horizontal two-row grid and, on tap,
 * asks the app to switch to the cars tab filtered by that category. init checks visibility, then
 * builds the presenter and the list. refresh or refreshV2 ask the presenter to load, and the
 * presenter answers through showCategories, hideView and openNewCategoryPage. The
 * auction-permission and Thai-user rule is checked both in init and again when data arrives.
 * mRecyclerView must be set before init, because setupRecyclerView dereferences it with !!.
 */
package sg.talbenia.dealers.ui.home.popular_categories

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.network.HomeApi
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.MarginItemDecorationForTwoRowRecyclerView
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isThaiCode

open class HomePopularCategoryView : LinearLayout, HomePopularCategoryContract.View {

    @JvmField
    var mRecyclerView: RecyclerView? = null
    /**
     * Null until init runs; open so a subclass can replace it.
     */
    open var mAdapter: PopularCategoryListAdapter? = null
    open var mPresenter: HomePopularCategoryContract.Presenter? = null

    /**
     * The presenter and list are built even when the view is hidden, so later refresh calls still
     * reach a presenter.
     */
    open fun init() {
        if (Permissions.allowedToLoadAuctions()) {
            val userContact = UserHelper.getUserContact()
            if (isThaiCode(userContact?.countryCode)) {
                hideView()
            }
        } else {
            hideView()
        }
        setupPresenter()
        setupRecyclerView()
    }

    private fun setupPresenter() {
        mPresenter = HomePopularCategoryPresenter(HomeApi.homeApiClient(), this)
    }

    private fun setupRecyclerView() {
        // The margin is the sum of two dimensions in pixels, later truncated to an int.
        val margin = resources.getDimension(R.dimen.default_dimen) + resources.getDimension(R.dimen.default_small_dimen)
        // Each item takes half of the list width, minus the margin
        val layoutManager: GridLayoutManager = object : GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false) {
            // Width is forced on every layout-params check and the params are always accepted. For
            // example, a list 1000 px wide with a margin of 24 px gives each item 1000/2 - 24 =
            // 476 px, using integer division.
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                lp.width = width / 2 - margin.toInt()
                return true
            }
        }
        mRecyclerView!!.layoutManager = layoutManager
        mAdapter = PopularCategoryListAdapter()
        // The tap goes to the presenter, which decides whether to call openNewCategoryPage.
        mAdapter!!.setOnItemClickListener {
            mPresenter!!.onPopularCategorySelected(it)
        }
        mRecyclerView!!.adapter = mAdapter
        mRecyclerView!!.addItemDecoration(MarginItemDecorationForTwoRowRecyclerView(resources.getDimension(R.dimen.default_medium_dimen).toInt()))
    }

    /**
     * Throws if called before init; refreshV2 does nothing in that case.
     */
    open fun refresh() {
        mPresenter!!.loadPopularCategories()
    }

    open fun refreshV2() {
        mPresenter?.loadPopularCategoriesV2()
    }

    /**
     * For Thai users, or when auctions are not allowed, the categories are ignored and the view stays as it is.
     */
    override fun showCategories(categories: List<PopularCategory>?) {
        val userContact = UserHelper.getUserContact()
        if (Permissions.allowedToLoadAuctions() && !isThaiCode(userContact?.countryCode)) {
            visibility = View.VISIBLE
            mAdapter!!.addAll(categories)
        }
    }

    override fun hideView() {
        visibility = View.GONE
    }

    override fun openNewCategoryPage(category: PopularCategory?) {
        // The inner_tab_position is 1001 for Indonesian users and 1000 for everyone else; the
        // receiver of "switch_tab" interprets it.
        val intent = Intent("switch_tab").apply {
            putExtra("switch_tab", R.id.action_tab_my_cars)
            val userContact = UserHelper.getUserContact()
            if (isIndonesiaCode(userContact?.countryCode)) {
                putExtra("inner_tab_position", 1001)
            } else {
                putExtra("inner_tab_position", 1000)
            }
            // A null category throws here, before any broadcast is sent.
            putExtra("selected_popular_category", category!!.name)
            putExtra("selected_popular_category_display", category.displayName)
        }
        val bm = LocalBroadcastManager.getInstance(context)
        bm.sendBroadcast(intent)
        trackCategory(category?.displayName, category?.name)
    }

    /**
     * Any exception from analytics is swallowed, so a tracking failure does not undo the tab
     * switch already broadcast. Only btnKey is included in the event.
     */
    open fun trackCategory(btnLabel: String?, btnKey: String?){
        try {
            AnalyticsHelper.getInstance().sendRudderTrack(
                    "viewed_categorical_cars",
                    "homepage",
                    null,
                    null,
                    null,
                    btnKey,
                    null,
                    null,
                    null,
                    null
            )
        } catch (ex:Exception){ }

    }

    /**
     * There is no context-only constructor, so this view is expected to be inflated with
     * attributes.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
}
