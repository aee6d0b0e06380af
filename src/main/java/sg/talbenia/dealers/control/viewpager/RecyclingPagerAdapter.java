package sg.talbenia.dealers.control.viewpager;

/**
 * The recycling pager adapter under the name the dealer adapters use; it is
 * sg.talbenia.components.view.control.RecyclingPagerAdapter.
 */
public abstract class RecyclingPagerAdapter extends sg.talbenia.components.view.control.RecyclingPagerAdapter {
}
