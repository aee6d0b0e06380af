/*
 * Shows each item as its toString() in a TextViewHolder. Closed views and dropdown rows are
 * inflated from their own layouts, layoutRes and dropdownLayoutRes, and both are bound through
 * TextViewHolder.bind.
 */
package sg.talbenia.components.arrayadapter

import android.content.Context
import androidx.annotation.LayoutRes

class TextViewHolderArrayAdapter<T>(
    context: Context,
    @LayoutRes private val layoutRes: Int,
    @LayoutRes private val dropdownLayoutRes: Int,
    objects: List<T>
) : ViewHolderArrayAdapter<T, TextViewHolder<T>, TextViewHolder<T>>(
    context,
    objects,
    { parent -> Util.createHolder(parent, layoutRes) as TextViewHolder<T> },
    { parent -> Util.createHolder(parent, dropdownLayoutRes) as TextViewHolder<T> },
    { viewHolder, _, item -> viewHolder.bind(item) },
    { viewHolder, _, item -> viewHolder.bind(item) }
)
