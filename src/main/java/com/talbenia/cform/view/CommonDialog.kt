/*
 * Wraps a single dialog from the components library, inflated once from dialog_payment, and reuses
 * it for four modes: leave-form confirmation, the showCvaRequestFormConfirmLeave variant, app exit
 * and payment review. Each show method rewrites the title, message and button texts, rebinds both
 * button click listeners and sets the payment list's visibility before calling show, so the mode
 * called last decides what the buttons do. Button choices reach the rest of the app as
 * LeaveFormEvent, LogoutAppEvent or PaymentSubmitEvent posted on the default EventBus. Title
 * styling and the hidden close icon set by some modes stay on the instance, since no other method
 * resets them.
 */
package com.talbenia.cform.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbenia.cform.R
import com.talbenia.cform.adapter.DialogPaymentAdapter
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.entity.PaymentEntity
import com.talbenia.cform.entity.event.LeaveFormEvent
import com.talbenia.cform.entity.event.PaymentSubmitEvent
import com.google.android.material.card.MaterialCardView
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.event.LogoutAppEvent
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.components.view.font.CustomFont
import sg.talbenia.dealers.trackevent.IDEventTrack
import sg.talbenia.dealers.trackevent.IDEventTrackHelper

/**
 * Construction inflates and wires the dialog at once through init, so every view lookup is done
 * before any show method or closeDialog can run.
 */
class CommonDialog(
    private val mContext: Context,
) {
    /**
     * Declared lateinit but assigned in initView from init, so it is always set by the time a
     * public method touches it.
     */
    private lateinit var commonDialog: sg.talbenia.components.view.CommonDialog
    /**
     * The view fields are nullable and every use goes through a safe call, so an id missing from
     * the layout leaves that step skipped rather than throwing.
     */
    private var confirmTitle: CustomFont? = null
    private var confirmMessage: CustomFont? = null
    private var btnEditTv: CustomFont? = null
    private var btnSubmitTv: CustomFont? = null
    private var btnEdit: MaterialCardView? = null
    private var btnSubmit: MaterialCardView? = null
    private var icClose: ImageView? = null
    private var recyclePayment: RecyclerView? = null
    /**
     * Handed to DialogPaymentAdapter when the adapter is built; showPayment rebuilds it in place
     * and then notifies the adapter.
     */
    private var paymentModels = ArrayList<PaymentEntity>()
    /**
     * Created on the first showPayment call only, so the list setup below runs at most once per
     * instance.
     */
    private var dialogPaymentAdapter: DialogPaymentAdapter? = null
    private var textPayment: CustomFont? = null

    init {
        initView()
    }

    private fun initView() {
        commonDialog = sg.talbenia.components.view.CommonDialog(mContext)
        val sheetView = LayoutInflater.from(mContext).inflate(R.layout.dialog_payment, null)
        commonDialog.setContentView(sheetView)
        icClose = commonDialog.findViewById(R.id.btn_close)
        recyclePayment = commonDialog.findViewById(R.id.recycle_payment)
        textPayment = commonDialog.findViewById(R.id.text_payment)
        confirmTitle = commonDialog.findViewById(R.id.confirm_title)
        confirmMessage = commonDialog.findViewById(R.id.confirm_message)
        btnEditTv = commonDialog.findViewById(R.id.btn_edit_tv)
        btnSubmitTv = commonDialog.findViewById(R.id.btn_submit_tv)
        btnEdit = commonDialog.findViewById(R.id.btn_edit)
        btnSubmit = commonDialog.findViewById(R.id.btn_submit)
        // The close icon only dismisses and posts no event.
        icClose?.setOnClickListener { closeDialog() }
    }

    /**
     * Here btnEdit is the leave action and btnSubmit means stay; leave dismisses first, then posts
     * LeaveFormEvent for a subscriber to act on.
     */
    fun showConfirmLeave() {
        confirmTitle?.text = mContext.getString(R.string.dialog_confirm_leave_title)
        confirmMessage?.text = mContext.getString(R.string.dialog_confirm_leave_message)
        recyclePayment?.visibility = View.GONE
        textPayment?.visibility = View.GONE
        btnEdit?.setOnClickListener {
            closeDialog()
            EventBus.getDefault().post(LeaveFormEvent())
        }
        btnEditTv?.text = mContext.getString(R.string.dialog_confirm_leave_leave)
        btnSubmit?.setOnClickListener {
            closeDialog()
        }
        btnSubmitTv?.text = mContext.getString(R.string.dialog_confirm_leave_stay)
        commonDialog.show()
    }

    fun showCvaRequestFormConfirmLeave() {
        confirmTitle?.let {
            it.text = mContext.getString(R.string.dialog_cva_confirm_leave_title)
            // This color and font remain on the title for later calls on the same instance,
            // because showConfirmLeave and showPayment set only its text.
            it.setTextColor(it.context.getResourceColor(R.color.colorPrimary))
            it.updateFont(it.context, CustomFont.FontWeight.MEDIUM)
        }
        confirmMessage?.text = mContext.getString(R.string.dialog_cva_confirm_leave_message)
        recyclePayment?.visibility = View.GONE
        textPayment?.visibility = View.GONE
        // INVISIBLE hides the icon while keeping its space in the layout, leaving the two buttons
        // as the choices.
        icClose?.visibility = View.INVISIBLE
        btnEditTv?.text = mContext.getString(R.string.dialog_cva_confirm)
        btnEdit?.setOnClickListener {
            closeDialog()
            EventBus.getDefault().post(LeaveFormEvent())
        }
        btnSubmitTv?.text = mContext.getString(R.string.dialog_cva_cancel)
        btnSubmit?.setOnClickListener {
            closeDialog()
        }
        commonDialog.show()
    }

    fun showExitAPP() {
        confirmTitle?.let {
            it.text = mContext.getString(R.string.dialog_exit_app_title)
            it.setTextColor(it.context.getResourceColor(R.color.colorPrimary))
            it.updateFont(it.context, CustomFont.FontWeight.MEDIUM)
        }
        confirmMessage?.text = mContext.getString(R.string.dialog_exit_app_message)
        recyclePayment?.visibility = View.GONE
        textPayment?.visibility = View.GONE
        icClose?.visibility = View.INVISIBLE
        btnEditTv?.text = mContext.getString(R.string.dialog_exit_app_confirm)
        btnEdit?.setOnClickListener {
            closeDialog()
            // The logout event is posted only after the dialog has been dismissed.
            EventBus.getDefault().post(LogoutAppEvent())
        }
        btnSubmitTv?.text = mContext.getString(R.string.dialog_exit_app_cancel)
        btnSubmit?.setOnClickListener {
            closeDialog()
        }
        commonDialog.show()
    }

    fun showPayment(
        paymentListModels: List<FormEntity.Data.Item>?,
        offerPriceKey: String?,
        offerPriceValue: String?,
    ) {
        confirmTitle?.text = mContext.getString(R.string.dialog_confirm_payment_title)
        // The message resource is chosen by the ServerEnvironmentConfig app check, the same check
        // that drives the button style and tracking below.
        confirmMessage?.text =
            mContext.getString(
                if (ServerEnvironmentConfig.isCarroWholesaleApp())
                    R.string.dialog_confirm_payment_message_id
                else R.string.dialog_confirm_payment_message,
            )
        btnEdit?.setOnClickListener {
            closeDialog()
        }

        btnEditTv?.text = mContext.getString(R.string.dialog_confirm_payment_edit)
        if (ServerEnvironmentConfig.isCarroWholesaleApp()) {
            // The gradient outline is undone by closeDialog, which puts bg_get_quick_offer back
            // when it dismisses a showing dialog.
            btnEdit?.setBackgroundResource(R.drawable.bg_outlined_gradient)
        }
        btnSubmit?.setOnClickListener {
            if (ServerEnvironmentConfig.isCarroWholesaleApp()) {
                IDEventTrackHelper.sendTrackEvent(IDEventTrack.SUBMIT_PAYMENT_DETAILS)
            }
            // The tracking event, when sent, goes first, then the submit event is posted before
            // the dialog closes.
            EventBus.getDefault().post(PaymentSubmitEvent())
            closeDialog()
        }

        btnSubmitTv?.text = mContext.getString(R.string.dialog_confirm_payment_submit)
        textPayment?.visibility = View.VISIBLE
        recyclePayment?.visibility = View.VISIBLE
        if (dialogPaymentAdapter == null) {
            dialogPaymentAdapter = DialogPaymentAdapter(mContext, paymentModels)
            val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            // With the measurement cache off and no item animator, rows are measured afresh and
            // swapped without animation each time the list is rebuilt.
            layoutManager.isMeasurementCacheEnabled = false
            recyclePayment?.let {
                it.visibility = View.VISIBLE
                it.layoutManager = layoutManager
                it.adapter = dialogPaymentAdapter
                it.itemAnimator = null
            }
        }

        // On null or empty input the rows from the previous call stay as they were, and no offer
        // price row is added.
        if (!paymentListModels.isNullOrEmpty()) {
            paymentModels.clear()
            paymentListModels.forEach {
                // A missing textType falls back to text and a missing prefix to an empty string.
                paymentModels.add(
                    PaymentEntity(
                        it.displayName,
                        it.typeConfig.textType ?: "text",
                        it.typeConfig.prefix ?: "",
                        it.value,
                    ),
                )
            }
            if (offerPriceKey != null && offerPriceValue != null) {
                // The offer row goes first: with three items and both offer values set, the list
                // holds four rows with the offer at index 0.
                paymentModels.add(0, PaymentEntity(offerPriceKey, "text", "", offerPriceValue))
            }
            dialogPaymentAdapter?.notifyDataSetChanged()
        }
        commonDialog.show()
    }

    /**
     * Does nothing when the dialog is not showing, so a second call leaves the state alone and the
     * background reset happens only on the call that dismisses.
     */
    fun closeDialog() {
        if (commonDialog.isShowing) {
            commonDialog.dismiss()
            btnEdit?.setBackgroundResource(R.drawable.bg_get_quick_offer)
        }
    }
}
