/*
 * Gives ArrayAdapter a view-holder style: callers supply lambdas that create and bind holders, and
 * the adapter reuses a holder through its view's tag. Resource id 0 is passed because the lambdas
 * make every view, so ArrayAdapter never inflates one itself.
 */
package sg.talbenia.components.arrayadapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * An ArrayAdapter that builds its views through view holders, one kind for the closed view and
 * one for the dropdown. A holder is kept in its view's tag, so a recycled view is bound again
 * without a new holder.
 */
open class ViewHolderArrayAdapter<T, VH : RecyclerView.ViewHolder, DVH : RecyclerView.ViewHolder>(
    context: Context,
    objects: List<T>,
    private val onCreateViewHolder: (parent: ViewGroup) -> VH,
    private val onCreateDropDownViewHolder: (parent: ViewGroup) -> DVH,
    private val onBindViewHolder: (viewHolder: VH, pos: Int, item: T) -> Unit,
    private val onBindDropDownViewHolder: (viewHolder: DVH, pos: Int, item: T) -> Unit
) : ArrayAdapter<T>(context, 0, objects) {

    @Suppress("UNCHECKED_CAST")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // When there is no convert view, or its tag is not a holder, a new holder is made and
        // tagged at once so its view can be reused later.
        val holder = convertView?.tag as? VH ?: onCreateViewHolder(parent).also { it.itemView.tag = it }
        onBindViewHolder(holder, position, getItem(position) as T)
        return holder.itemView
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Dropdown rows get their holders from their own lambda, separate from the closed view's.
        val holder = convertView?.tag as? DVH ?: onCreateDropDownViewHolder(parent).also { it.itemView.tag = it }
        onBindDropDownViewHolder(holder, position, getItem(position) as T)
        return holder.itemView
    }
}
