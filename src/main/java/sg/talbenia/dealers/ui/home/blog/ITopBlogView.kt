/*
 * Receives the top-read blogs, or null when none arrived.
 */
package sg.talbenia.dealers.ui.home.blog

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.Blog

interface ITopBlogView : BaseView {
    fun loadTopReads(blogs: List<Blog>?)
}
