/*
 * A RecyclerView list item for the home quick menu that shows a text label and picks an icon by
 * matching that label against localized string resources. The item holds only the label and an
 * all-caps flag. Its nested ViewHolder reads both on each bind, writes them to the text view and
 * then chooses the drawable. A label that matches none of the known strings leaves the image view
 * as it was.
 */
package sg.talbenia.dealers.ui.home.listing

import android.view.View
import android.widget.ImageView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont

/**
 * The constructor argument only seeds name, which stays mutable after creation.
 */
open class QuickMenuItem(lableOfMenu: String) : AbstractItem<QuickMenuItem.ViewHolder>() {

	/**
	 * Nullable, so a null name matches no resource string and sets no icon.
	 */
	var name: String? = lableOfMenu
	var showAllCaps: Boolean = true

	/**
	 * Every QuickMenuItem reports the same type, 0, so the adapter treats them all as one kind of
	 * view sharing one layout.
	 */
	override val type: Int
		get() = 0

	override fun getViewHolder(v: View): ViewHolder {
		return ViewHolder(v)
	}

	override val layoutRes: Int
		get() = R.layout.quick_menu_item

	//The viewHolder used for this item.
	class ViewHolder constructor(view: View) : FastAdapter.ViewHolder<QuickMenuItem>(view) {
		override fun bindView(item: QuickMenuItem, payloads: List<Any>) {
			// The caps flag is applied before the text, so it affects how the new label is
			// displayed.
			itemView.findViewById<CustomFont>(R.id.quick_menu_text).isAllCaps = item.showAllCaps
			itemView.findViewById<CustomFont>(R.id.quick_menu_text).text = item.name
			// The first matching branch wins and there is no else. Because the check compares
			// against the current locale's strings, an item built with getString(R.string.auction)
			// gets home_auction_menu, while a hard-coded English label on a non-English device
			// gets no icon. My-cars and sell-car share one drawable.
			when {
				item.name == itemView.resources.getString(R.string.book_now_title) -> itemView.findViewById<ImageView>(R.id.quick_menu_image).apply { setImageResource(R.drawable.ic_book_now) }
				item.name == itemView.resources.getString(R.string.my_bookings_title) -> itemView.findViewById<ImageView>(R.id.quick_menu_image).apply { setImageResource(R.drawable.ic_my_bookings) }
				item.name == itemView.resources.getString(R.string.my_cars_title) -> itemView.findViewById<ImageView>(R.id.quick_menu_image).apply { setImageResource(R.drawable.ic_home_usedcar) }
				item.name == itemView.resources.getString(R.string.sell_car) -> itemView.findViewById<ImageView>(R.id.quick_menu_image).apply { setImageResource(R.drawable.ic_home_usedcar) }
				item.name == itemView.resources.getString(R.string.auction) -> itemView.findViewById<ImageView>(R.id.quick_menu_image).apply { setImageResource(R.drawable.home_auction_menu) }
				item.name == itemView.resources.getString(R.string.rewards) -> itemView.findViewById<ImageView>(R.id.quick_menu_image).apply { setImageResource(R.drawable.home_menu_rewards) }
				item.name == itemView.resources.getString(R.string.promotions) -> itemView.findViewById<ImageView>(R.id.quick_menu_image).apply { setImageResource(R.drawable.home_promotions_menu) }
				item.name == itemView.resources.getString(R.string.top_reads) -> itemView.findViewById<ImageView>(R.id.quick_menu_image).apply { setImageResource(R.drawable.home_menu_topreads) }
				item.name == itemView.resources.getString(R.string.home_offline_menu_label) -> itemView.findViewById<ImageView>(R.id.quick_menu_image).apply { setImageResource(R.drawable.ic_home_offline) }
			}
		}

		/**
		 * Nothing is cleared on unbind; the next bindView overwrites the text and caps flag.
		 */
		override fun unbindView(item: QuickMenuItem) {
		}
	}
}
