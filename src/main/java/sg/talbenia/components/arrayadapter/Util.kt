/*
 * Builds array-adapter view holders from a layout resource; attachToRoot false leaves adding the
 * view to the adapter while the parent's layout params still apply.
 */
package sg.talbenia.components.arrayadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

object Util {

    /**
     * A TextViewHolder on a new view of [layoutRes], inflated for [parent] but not added to it.
     */
    @JvmStatic
    fun createHolder(parent: ViewGroup, @LayoutRes layoutRes: Int): TextViewHolder<Any?> =
        TextViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))
}
