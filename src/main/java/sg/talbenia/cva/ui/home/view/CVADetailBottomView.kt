/*
 * Bottom action bar that inflates its own layout, starts hidden, and is shown with a label or
 * hidden according to the status of a detail entity. Code outside the view reaches the button card
 * through submitBtn.
 */
package sg.talbenia.cva.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.google.android.material.card.MaterialCardView
import sg.talbenia.cva.R
import sg.talbenia.cva.databinding.CvaViewDetailBottomBinding
import sg.talbenia.lib_network.lead.entity.CvaDetailEntity

class CVADetailBottomView : RelativeLayout {
  private var layoutBottom: CvaViewDetailBottomBinding? = null
  /**
   * Assigned from the binding during construction, so it is non-null once the view exists.
   */
  var submitBtn: MaterialCardView? = null

  @JvmOverloads
  constructor(
      context: Context,
      attrs: AttributeSet? = null,
      defStyleAttr: Int = 0
  ) : super(context, attrs, defStyleAttr) {

    initView()
  }

  private fun initView() {
    visibility = GONE
    val view = LayoutInflater.from(context).inflate(R.layout.cva_view_detail_bottom, this)
    layoutBottom = CvaViewDetailBottomBinding.bind(view)
    submitBtn = layoutBottom?.btnUpload
  }

  fun loadData(cvaDetail: CvaDetailEntity) {
    // The bar shows the upload label for Approved, and for Overdue only while payment_details is
    // not Submitted; Overdue with Submitted, or any other status, hides it.
    if (cvaDetail.status == "Approved") {
      loadUpload()
    } else if (cvaDetail.status == "Overdue") {
      if (cvaDetail.payment_details == "Submitted") {
        hideBottom()
      } else {
        loadUpload()
      }
    } else {
      hideBottom()
    }
  }

  fun loadUpload() {
    visibility = VISIBLE
    layoutBottom?.uploadImage?.text = context.getString(R.string.cva_upload_proof_of_transfer)
  }

  /**
   * Uses the same bar as loadUpload with the submit label.
   */
  fun loadSubmit() {
    visibility = VISIBLE
    layoutBottom?.uploadImage?.text = context.getString(R.string.cva_submit_proof_of_transfer)
  }

  fun hideBottom() {
    visibility = GONE
  }
}
