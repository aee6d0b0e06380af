/*
 * Loads one page of top-read blogs and drives an IBlogsView through loading, data, empty and
 * no-internet states. fetchBlogs shows loading, requests the page on the IO scheduler, and handles
 * the reply on the main thread. A reply with data and pagination sets the max page and loads that
 * page. A reply without data shows the empty state.
 */
package sg.talbenia.dealers.ui.blog.view

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import sg.talbenia.dealers.network.HomeApi
import sg.talbenia.dealers.ui.home.blog.IBlogsView
import sg.talbenia.lib_network.ApiUrlConfig

class BlogsPresenter(private val blogsView: IBlogsView) {

    fun fetchBlogs(page: Int) {
        val blogListUrl = ApiUrlConfig.getTopReadsUrl()
        blogsView.showLoading()
        // If homeApiClient() or getTopReads returns null, the chain stops and showLoading is never
        // dismissed.
        HomeApi.homeApiClient()?.getTopReads(blogListUrl, page)?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(
            Schedulers.io()
        )?.doOnNext { blogApiResponse ->
            blogsView.dismissLoading()
            if (blogApiResponse?.data != null) {
                blogsView.dismissLoading()
                // When data is present but pagination is missing, nothing is loaded and no empty
                // state is shown.
                if ((blogApiResponse.getMetaData() != null) && (blogApiResponse.getMetaData()!!.getPagination() != null)) {
                    // The page numbers are forced non-null with !!, so a pagination object lacking
                    // either value throws here.
                    this.blogsView.setMaxPage(blogApiResponse.getMetaData()?.getPagination()?.getTotalPages()!!)
                    this.blogsView.loadData(
                        blogApiResponse.data, blogApiResponse.getMetaData()?.getPagination()
                            ?.getCurrentPage()!!
                    )
                }
            } else {
                blogsView.showEmptyState()
            }
            // The load-more footer is hidden after every reply, empty or not.
            blogsView.showLoadMore(false)
        }?.doOnError {
            blogsView.dismissLoading()
            blogsView.showLoadMore(false)
            // Only IOException shows the no-internet state; other errors just clear loading and
            // load-more.
            if (it is IOException) {
                blogsView.showNoInternetState()
            }
        }?.subscribe()
    }
}
