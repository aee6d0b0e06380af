// Stand-in for FastAdapter 3.x commons FastItemAdapter (3.x cannot sit beside the served 5.x core): the 5.x FastItemAdapter under the old name, plus the old setOnClickListener call.
package com.mikepenz.fastadapter.commons.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem

open class FastItemAdapter<Item : IItem<out RecyclerView.ViewHolder>> : com.mikepenz.fastadapter.adapters.FastItemAdapter<Item>() {
    @JvmName("setOnClickListenerCompat")
    fun setOnClickListener(listener: ((v: View?, adapter: IAdapter<Item>, item: Item, position: Int) -> Boolean)?) {
        onClickListener = listener
    }
}
