/*
 * Shows payment entities as label/value rows with striped backgrounds. Each label goes through
 * getContentOfCountry. Numeric types are shown as currency amounts, and other types as prefix plus
 * raw value. Rows are read by position from data, whose size is the item count.
 */
package com.talbenia.cform.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.talbenia.cform.R
import com.talbenia.cform.entity.PaymentEntity
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.base.utils.getContentOfCountry
import sg.talbenia.components.view.font.CustomFont

class DialogPaymentAdapter(var context: Context, var data: MutableList<PaymentEntity>) : RecyclerView.Adapter<DialogPaymentAdapter.DialogPaymentViewHold>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogPaymentViewHold {
        return DialogPaymentViewHold(LayoutInflater.from(context).inflate(R.layout.item_dialog_payment, parent, false))
    }

    override fun onBindViewHolder(holder: DialogPaymentViewHold, position: Int) {
        // Even positions (0, 2, …) get the detail-item color and odd ones get white.
        val background = if (position % 2 == 0) R.color.bg_color_detail_item else R.color.component_white
        holder.nameKey?.text = getContentOfCountry(data[position].displayName)
        // For "number" and "int", the prefix is trimmed and the value is formatted as currency
        // using the user's country code. Every other type joins prefix and value unchanged.
        val value = when (data[position].type) {
            "number", "int" -> (data[position].prefix?.trim() + FormatUtil.getTextWithCurrencyPrice(UserHelper.getUserContact()?.countryCode, data[position].value?.toBigDecimal()))
            else -> data[position].prefix + data[position].value
        }
        holder.nameValue?.text = value
        holder.layoutBg?.setBackgroundResource(background)
    }

    override fun getItemCount(): Int = data.size

    class DialogPaymentViewHold(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var nameKey: CustomFont? = itemView.findViewById(R.id.name_key)

        var nameValue: CustomFont? = itemView.findViewById(R.id.name_value)

        var layoutBg: RelativeLayout? = itemView.findViewById(R.id.layout_bg)
    }


}
