/*
 * Passes one holder factory and one bind function into both the item slots and the dropdown slots
 * of ViewHolderArrayAdapter. This makes normal rows and dropdown rows share holder type VH and
 * binding code.
 */
package sg.talbenia.components.arrayadapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class SingleViewHolderArrayAdapter<T, VH : RecyclerView.ViewHolder>(
    context: Context,
    objects: List<T>,
    onCreateViewHolder: (parent: ViewGroup) -> VH,
    onBindViewHolder: (viewHolder: VH, pos: Int, item: T) -> Unit
) : ViewHolderArrayAdapter<T, VH, VH>(
    context,
    objects,
    onCreateViewHolder,
    onCreateViewHolder,
    onBindViewHolder,
    onBindViewHolder
)
