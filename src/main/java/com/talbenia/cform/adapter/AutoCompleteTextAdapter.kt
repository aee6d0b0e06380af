/*
 * Adapts search users into drop-down rows. Each row is created by
 * AutoCompleteTextViewHolder.inflate and bound with the same highlight text and selection listener
 * given at construction, so both stay fixed for the adapter's lifetime.
 */
package com.talbenia.cform.adapter

import android.content.Context
import com.talbenia.cform.entity.FormSearchUser
import sg.talbenia.components.arrayadapter.SingleViewHolderArrayAdapter

class AutoCompleteTextAdapter(context: Context, objects: List<FormSearchUser.SearchUser>, highLightText: String, selectedListener: SelectedListener) : SingleViewHolderArrayAdapter<FormSearchUser.SearchUser, AutoCompleteTextViewHolder>(context,
        objects,
        { parent -> AutoCompleteTextViewHolder.inflate(parent) },
        { viewHolder: AutoCompleteTextViewHolder, position: Int, item: FormSearchUser.SearchUser -> viewHolder.bind(
                item,
                highLightText,
                selectedListener
        ) })
