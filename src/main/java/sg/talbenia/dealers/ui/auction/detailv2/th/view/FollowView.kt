package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.util.AttributeSet

/**
 * The banner of a followed auction. It has the same name and title pairs and the same revoke
 * button as the unfollow banner, from its own layout.
 */
open class FollowView : RevokeUnFollowView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
