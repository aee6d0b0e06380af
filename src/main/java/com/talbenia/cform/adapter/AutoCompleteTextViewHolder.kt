/*
 * Holds one drop-down row's text view. Bind fills it with the user's name, highlighted in the
 * primary color, and wires it to report clicks. Inflate builds the row from its layout without
 * attaching it to the parent.
 */
package com.talbenia.cform.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbenia.cform.R
import com.talbenia.cform.entity.FormSearchUser
import sg.talbenia.components.view.font.CustomFont

class AutoCompleteTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var title: CustomFont = view.findViewById(android.R.id.text1)
    fun bind(user: FormSearchUser.SearchUser, highLightText: String, selectedListener: SelectedListener) {
        title.setHighLightTextIgnoreCase(user.name,
                highLightText,
                itemView.resources.getColor(R.color.colorPrimary),
                null)
        // Replaces any listener from an earlier bind, so a recycled row reports its current user.
        title.setOnClickListener { selectedListener.onSelectedListener(user) }
    }

    companion object {
        fun inflate(parent: ViewGroup): AutoCompleteTextViewHolder {
            val view: View = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.form_element_drop_down_item, parent, false)
            return AutoCompleteTextViewHolder(view)
        }
    }
}
