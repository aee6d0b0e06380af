/*
 * The contract for a paged blog list: it gets blogs with their page, a maximum page, and offline
 * and load-more states.
 */
package sg.talbenia.dealers.ui.home.blog

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.Blog

interface IBlogsView : BaseView {
    fun loadData(blogs: List<Blog>?, currentPage: Int)

    fun setMaxPage(maxPage: Int)

    fun showNoInternetState()

    fun showLoadMore(isShown: Boolean)

}
