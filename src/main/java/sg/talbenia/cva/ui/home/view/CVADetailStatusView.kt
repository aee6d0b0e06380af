package sg.talbenia.cva.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.components.view.font.CustomFont
import sg.talbenia.cva.R
import sg.talbenia.cva.databinding.CvaViewDetailStatusBinding

/**
 * Coloured status banner for a CVA. The background, name and message colours are chosen per status
 * string. It stays hidden until loadData.
 */
class CVADetailStatusView : RelativeLayout {

    /**
     * Every constructor needs a non-null context: `context!!` throws NullPointerException on null.
     */
    constructor(
        context: Context?
    ) : super(context!!, null) {
        initView()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context!!, attrs, defStyle) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs, 0) {
        initView()
    }

    private var statusDetails: CvaViewDetailStatusBinding? = null

    private fun initView() {
        // Hidden by default, so an unrecognised status never shows an empty banner.
        this.visibility = GONE

        statusDetails = CvaViewDetailStatusBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.cva_view_detail_status, this)
        )
    }

    /**
     * Order matters: the view is made visible first, and changeStatusView hides it again for any
     * status it doesn't recognise.
     */
    fun loadData(status: String) {
        this.visibility = VISIBLE
        changeStatusView(status)
    }

    /**
     * A null status falls through to the else branch and hides the banner.
     */
    private fun changeStatusView(status: String?) {

        // Exact, case-sensitive matches. In each branch the name and message use the same text
        // colour, paired with the background of that status.
        when (status) {
            "Pending" -> {
                statusDetails?.layoutStatus?.setBackgroundResource(R.color.component_cva_list_state_pending_bg)
                statusDetails?.statusName?.run {
                    text = context.getString(R.string.cva_pending)
                    setTextColor(
                        context.getResourceColor(
                            R.color.component_cva_list_state_pending_text
                        )
                    )
                }

                statusDetails?.statusMessage?.run {
                    text = context.getString(R.string.cva_pending_message)
                    setTextColor(
                        context.getResourceColor(
                            R.color.component_cva_list_state_pending_text
                        )
                    )
                }
            }
            "Approved" -> {
                statusDetails?.layoutStatus?.setBackgroundResource(R.color.component_cva_list_state_approved_bg)
                statusDetails?.statusName?.run {
                    text = context.getString(R.string.cva_approved)
                    setTextColor(
                        context.getResourceColor(
                            R.color.component_cva_list_state_approved_text
                        )
                    )
                }

                statusDetails?.statusMessage?.run {
                    text = context.getString(R.string.cva_approved_message)
                    setTextColor(
                        context.getResourceColor(
                            R.color.component_cva_list_state_approved_text
                        )
                    )
                }
            }
            "Completed" -> {
                statusDetails?.layoutStatus?.setBackgroundResource(R.color.component_cva_list_state_completed_bg)
                statusDetails?.statusName?.run {
                    text = context.getString(R.string.cva_completed)
                    setTextColor(
                        context.getResourceColor(
                            R.color.component_cva_list_state_completed_text
                        )
                    )
                }

                statusDetails?.statusMessage?.run {
                    text = context.getString(R.string.cva_completed_message)
                    setTextColor(
                        context.getResourceColor(
                            R.color.component_cva_list_state_completed_text
                        )
                    )
                }
            }
            "Overdue" -> {
                statusDetails?.layoutStatus?.setBackgroundResource(R.color.component_cva_list_state_overdue_bg)
                statusDetails?.statusName?.run {
                    text = context.getString(R.string.cva_overdue)
                    setTextColor(
                        context.getResourceColor(
                            R.color.component_cva_list_state_overdue_text
                        )
                    )
                }

                statusDetails?.statusMessage?.run {
                    text = context.getString(R.string.cva_overdue_message)
                    setTextColor(
                        context.getResourceColor(
                            R.color.component_cva_list_state_overdue_text
                        )
                    )
                }
            }
            "Sold" -> {
                // "Sold" has no colours of its own and reuses the approved background and text
                // colours.
                statusDetails?.layoutStatus?.setBackgroundResource(R.color.component_cva_list_state_approved_bg)
                statusDetails?.statusName?.run {
                    text = context.getString(R.string.cva_sold)
                    setTextColor(
                        context.getResourceColor(
                            R.color.component_cva_list_state_approved_text
                        )
                    )
                }

                statusDetails?.statusMessage?.run {
                    text = context.getString(R.string.cva_sold_message)
                    setTextColor(
                        context.getResourceColor(
                            R.color.component_cva_list_state_approved_text
                        )
                    )
                }
            }
            "Rejected" -> {
                // "Rejected" reuses the pending colours, but with its own name and message
                // strings.
                statusDetails?.layoutStatus?.setBackgroundResource(R.color.component_cva_list_state_pending_bg)
                statusDetails?.statusName?.run {
                    text = context.getString(R.string.cva_detail_rejected)
                    setTextColor(
                        context.getResourceColor(
                            R.color.component_cva_list_state_pending_text
                        )
                    )
                }

                statusDetails?.statusMessage?.run {
                    text = context.getString(R.string.cva_rejected_message)
                    setTextColor(
                        context.getResourceColor(
                            R.color.component_cva_list_state_pending_text
                        )
                    )
                }
            }

            else -> {
                // An unknown status hides the whole banner, overriding the VISIBLE set in
                // loadData. Views keep the colours and text of any earlier call.
                this.visibility = GONE
            }
        }
    }
}
