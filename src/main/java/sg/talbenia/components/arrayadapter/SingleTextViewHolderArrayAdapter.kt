/*
 * Shows each item as its toString() in a TextViewHolder. The adapter uses the same layout for the
 * normal views and the dropdown views, and binds each item the same way in both.
 */
package sg.talbenia.components.arrayadapter

import android.content.Context
import androidx.annotation.LayoutRes

class SingleTextViewHolderArrayAdapter<T>(
    context: Context,
    @LayoutRes private val layoutRes: Int,
    objects: List<T>
) : ViewHolderArrayAdapter<T, TextViewHolder<T>, TextViewHolder<T>>(
    context,
    objects,
    { parent -> Util.createHolder(parent, layoutRes) as TextViewHolder<T> },
    { parent -> Util.createHolder(parent, layoutRes) as TextViewHolder<T> },
    { viewHolder, _, item -> viewHolder.bind(item) },
    { viewHolder, _, item -> viewHolder.bind(item) }
)
