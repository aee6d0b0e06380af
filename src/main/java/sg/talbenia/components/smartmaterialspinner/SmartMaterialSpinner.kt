package sg.talbenia.components.smartmaterialspinner

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner

/**
 * A Spinner that shows a hint until an item is chosen. The hint stands after the items, so item
 * positions stay those of the adapter that is set; while it shows, the listener gets
 * onNothingSelected.
 */
class SmartMaterialSpinner<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    private var hint: CharSequence? = null

    /**
     * Takes effect with the next adapter that is set.
     */
    fun setHint(hint: CharSequence?) {
        this.hint = hint
    }

    override fun setAdapter(adapter: SpinnerAdapter?) {
        val hintText = hint
        if (adapter == null || hintText.isNullOrEmpty()) {
            super.setAdapter(adapter)
            return
        }
        super.setAdapter(HintAdapter(adapter, hintText))
        super.setSelection(adapter.count)
    }

    override fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        super.setOnItemSelectedListener(listener?.let { HintSkippingListener(it) })
    }

    private class HintSkippingListener(private val listener: OnItemSelectedListener) : OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val adapter = parent?.adapter
            if (adapter is HintAdapter && position == adapter.hintPosition) {
                listener.onNothingSelected(parent)
            } else {
                listener.onItemSelected(parent, view, position, id)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            listener.onNothingSelected(parent)
        }
    }

    private class HintAdapter(private val adapter: SpinnerAdapter, private val hint: CharSequence) : BaseAdapter() {
        companion object {
            private val HINT = Any()
        }

        val hintPosition: Int
            get() = adapter.count

        override fun getCount(): Int = adapter.count + 1

        override fun registerDataSetObserver(observer: DataSetObserver) {
            adapter.registerDataSetObserver(observer)
        }

        override fun unregisterDataSetObserver(observer: DataSetObserver) {
            adapter.unregisterDataSetObserver(observer)
        }

        override fun getItem(position: Int): Any? = if (position < hintPosition) adapter.getItem(position) else hint

        override fun getItemId(position: Int): Long = if (position < hintPosition) adapter.getItemId(position) else -1

        override fun isEnabled(position: Int): Boolean =
            position < hintPosition && (adapter as? ListAdapter)?.isEnabled(position) ?: true

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A Spinner has one view type, so the hint's view is never handed back for an item.
            if (position < hintPosition) return adapter.getView(position, null, parent)
            // The hint looks like an item, in the item's hint colour.
            val view = if (adapter.count > 0) adapter.getView(0, null, parent) else TextView(parent.context)
            (view as? TextView)?.let {
                it.text = hint
                it.setTextColor(it.hintTextColors)
            }
            return view
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            if (position < hintPosition) {
                return adapter.getDropDownView(position, convertView?.takeIf { it.tag !== HINT }, parent)
            }
            // The hint is not offered in the dropdown.
            return View(parent.context).apply {
                tag = HINT
                layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            }
        }
    }
}
