/*
 * Shows a dialog where the seller rejects a lead offer by entering a target price and optional
 * remarks. The constructor inflates the layout into a CommonDialog. showReject pre-fills the
 * price, attaches a watcher that rewrites the price field as "RM " plus delimited digit groups,
 * wires the two buttons and shows the dialog. On confirm, validateData checks the price first.
 * Then a RejectLeadOfferRequestEvent is posted on the default EventBus, a tracking event records
 * the price change, and closeDialog detaches the price watcher, hides the keyboard and dismisses
 * the dialog.
 */
package sg.talbenia.seller.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.extensions.clickNoRepeat
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.base.extensions.hideKeyboard
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.components.view.CommonDialog
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.DialogRejectOfferMyBinding
import sg.talbenia.seller.entity.event.RejectLeadOfferRequestEvent

class MYRejectLeadOfferDialog constructor(context: Context) {

    private lateinit var binding: DialogRejectOfferMyBinding

    private var mContext: Context = context
    private lateinit var commonDialog: CommonDialog
    /**
     * Assigned only in showReject. closeDialog reads it only while the dialog is showing, and the
     * dialog is shown only after this assignment, so the lateinit is always set before use.
     */
    private lateinit var textWatcher: TextWatcher

    init {
        initView()
    }

    private fun initView() {
        commonDialog = CommonDialog(mContext)
        binding = DialogRejectOfferMyBinding.inflate(LayoutInflater.from(mContext))
        binding.tvTitleTargetPrice.setHighLightText(
            mContext.getString(R.string.seller_dialog_reject_offer_target_price_title), "*",
            mContext.getResourceColor(R.color.colorRejectedDark)
            , null
        )

        commonDialog.setContentView(binding.root)
        commonDialog.setCancelable(true)
    }

    fun showReject(statusName: String, targetPrice: String) {

        // A fresh watcher is built on each call, and this is the one closeDialog later removes
        // from the price field.
        textWatcher = getTextWatch()

        binding.targetPriceTv?.run {
            // setText runs before the watcher is attached, so the pre-filled price appears exactly
            // as FormatUtil returns it, without being reformatted.
            setText(FormatUtil.formatMalaysiaCurrency(targetPrice))
            addTextChangedListener(textWatcher)
        }

        binding.remarksTv?.apply {
            setText("")
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Counts down from 90. For example, 12 typed characters show "(78 Characters
                    // Left)".
                    binding.remarkTip.text = "(${90 - (s?.length ?: 0)} Characters Left)"
                }
            })
        }



        binding.btnCancel.clickNoRepeat {
            closeDialog()
        }

        binding.btnConfirm.clickNoRepeat {
            // While validation fails, nothing is posted and the dialog stays open, and the tip
            // under the price field shows why.
            if (validateData()) {
                // The price goes out with its "RM " prefix and delimiters stripped, so "RM
                // 1<delimiter>200" becomes "1200".
                EventBus.getDefault()
                    .post(
                        RejectLeadOfferRequestEvent(
                            statusName,
                            null,
                            null,
                            getTargetPrice(binding.targetPriceTv.text.toString()),
                            binding.remarksTv.text.toString()
                        )
                    )

                // Reads the field before closeDialog runs, while it still holds the confirmed
                // price.
                trackConfirmMsg(binding.targetPriceTv.text.toString(), targetPrice)
                closeDialog()
            }
        }


        commonDialog.show()

    }

    private fun trackConfirmMsg(input: String?, originalPrice: String) {
        try {
            val confirmPrice = getTargetPrice(input!!)
            val originalPrice = getTargetPrice(originalPrice)
            // The increment is the confirmed price minus the original, so 1500 against 1200 gives
            // "300". If toInt fails on either price, the exception is caught and no tracking event
            // is sent.
            val step = confirmPrice.toInt() - originalPrice.toInt()
            val pairs = HashMap<String, String>()
            pairs["status"] = "first offer"
            pairs["increment"] = step.toString()
            MYEventTrackHelper.sendTrackEvent(MyEventTrack.CONFIRMED_REJECT_OFFER, pairs)
        } catch (t: Exception) {

        }
    }


    private fun validateData(): Boolean {
        val targetPrice = binding.targetPriceTv.text

        if (targetPrice == null || targetPrice.isEmpty()) {
            binding.targetPriceTip?.run {
                visibility = View.VISIBLE
                text = "Please provide your target price"
            }
            return false
        }
        // Checks the raw field text, so "RM 1<delimiter>250" fails and "RM 1<delimiter>200"
        // passes.
        val checkMultiplier = if (binding.targetPriceTv.text.toString().endsWith("00")) {
            ""
        } else {
            "Please enter the amount in multiples of 100"
        }
        // Counts the characters of the stripped price, so 12345678 fails. When both checks fail,
        // both messages are shown, the second one on a new line.
        val checkThreeDigits =
            if (checkThreeDigits(getTargetPrice(binding.targetPriceTv.text.toString())))
                "" else
                if (checkMultiplier.isEmpty()) "The value should have 7 digits or fewer" else "\nthe value should have 7 digits or fewer"

        if (checkMultiplier.isNotEmpty() || checkThreeDigits.isNotEmpty()) {
            binding.targetPriceTip?.run {
                visibility = View.VISIBLE
                text = checkMultiplier + checkThreeDigits
            }
            return false
        }
        return true
    }


    private fun getTextWatch(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                try {
                    binding.targetPriceTip.visibility = View.GONE


                    // 去掉输入框中的金额符号和分隔符，将输入框中的内容变成纯数字
                    var inputStr = binding.targetPriceTv.text.toString().replace("R\\d*M\\d* ".toRegex(), "")
                        .replace(UserHelper.getDelimiter(), "")
                    // 去掉数字前面的0
                    inputStr = inputStr.replaceFirst("^0+(?!$)".toRegex(), "")
                    // 获取输入框中光标的位置
                    var index = binding.targetPriceTv.selectionStart

                    // 整个数字的长度
                    val length = inputStr.length
                    // 输入框需要分隔符的个数
                    val splitNumber = (length - 1) / 3
                    // 结果字符串
                    val sb = StringBuilder()
                    val remainder =
                        length % 3 // 保证第一个分隔符要么出现在最前面，要么整体被整除方便计算第一个分隔符的位置

                    // Groups from the right. With length 7 the remainder is 1, so a delimiter
                    // follows i=0 and i=3, giving 1<d>234<d>567. With length 6 the remainder is 0,
                    // giving 123<d>456. Up to 3 digits, splitNumber is 0 and no delimiter is
                    // added.
                    inputStr.forEachIndexed { i, c ->
                        sb.append(c)

                        if (splitNumber > 0 && (i + 1) % 3 == remainder) {
                            // Prevents a trailing delimiter after the last digit.
                            if (i != inputStr.lastIndex) {
                                sb.append(UserHelper.getDelimiter())
                            }
                        }
                    }
                    var result = sb.toString()
                    //检查光标，刚增加分隔符，同等数量游标加1
                    if (sb.isNotEmpty()) {
                        result = "RM $sb"
                        // Detaching before setText stops this watcher from firing on its own
                        // change and recursing.
                        binding.targetPriceTv.removeTextChangedListener(this)
                        binding.targetPriceTv.setText(result)
                        binding.targetPriceTv.addTextChangedListener(this)
                    } else {
                        binding.targetPriceTv.removeTextChangedListener(this)
                        binding.targetPriceTv.setText("")
                        binding.targetPriceTv.addTextChangedListener(this)
                    }

                    // index is the cursor position from before the reformat. It moves one place
                    // right when index minus 3 is a multiple of 4, so 7 becomes 8.
                    if ((index - 3) % (4) == 0) index++

                    if (index == 1) {
                        // Typing the first digit into an empty field leaves the cursor at 1. The
                        // field becomes "RM 5", so the cursor moves to 4, after the digit.
                        index += 3
                    }
                    // Keeps setSelection within the new text, so the cursor goes to 0 when the
                    // field was cleared.
                    if (index >= result.length) {
                        index = result.length
                    }
                    binding.targetPriceTv.setSelection(index)
                } catch (e: Exception) {
                }
            }

        }
    }

    /**
     * Strips the delimiter, the "RM " prefix and any spaces, leaving the digits used by
     * validation, the event and tracking.
     */
    private fun getTargetPrice(content: String): String {
        return content.replace(UserHelper.getDelimiter(), "").replace("RM ", "").replace(" ", "")
    }

    private fun checkThreeDigits(content: String): Boolean {
        return content.length <= 7
    }

    /**
     * Does nothing unless the dialog is showing, so a second call has no effect.
     */
    fun closeDialog() {
        if(commonDialog.isShowing) {
            // Removes the watcher added by the latest showReject, so it does not stay attached to
            // the price field after the dialog is dismissed.
            binding.targetPriceTv.removeTextChangedListener(textWatcher)

            binding.remarksTv?.apply {
                hideKeyboard()
            }
            binding.targetPriceTv?.run {
                hideKeyboard()
            }

            commonDialog.dismiss()
        }
    }


}
