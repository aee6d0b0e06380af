/*
 * Shows a tappable row only when isIndonesiaCode accepts the stored contact's country code, and
 * holds a merged copy of seller data. Clicking the inner press view opens the seller detail
 * activity with that copy, which returns edited values under the seller detail request code. Run
 * init for visibility and loadData before a click, or the activity opens empty.
 */
package sg.talbenia.dealers.ui.upload.auction.data.id

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import org.androidannotations.annotations.Click

import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.utils.isIndonesiaCode

@SuppressLint("ViewConstructor")
open class UploadIdSellerView : LinearLayout {
    private val map = HashMap<String,String>()
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun init(){
        val userContact = UserHelper.getUserContact()
        if(userContact != null)
            // With no stored contact, visibility keeps its layout value.
            visibility = if(isIndonesiaCode(userContact.countryCode)) View.VISIBLE else View.GONE
    }
    fun loadData(map : HashMap<String,String>?){
        // The argument is asserted non-null, so passing null throws; keys already held are kept
        // unless overwritten.
        this.map.putAll(map!!)
    }

    @Click(R.id.pressMeView)
    fun onMoreClicked(){
        UploadIdSellerActivity_.intent(context)
            .map(map)
            .startForResult(FragmentIdUploadFields.REQUEST_UPDATE_ID_SELLER_DETAIL_CODE)
            .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

}
