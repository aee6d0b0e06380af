/*
 * Shows a titled three-column grid of toggleable filter options and tracks each option's selected
 * state in a key-to-Boolean map. The title and grid fields must be assigned before init(), which
 * sets the layout manager and a click hook. loadData then fills the adapter and attaches it. The
 * four-argument form maps labels through the arrays from setTranslationString, rewrites raw 0/1
 * values to yes/no for three filter keys, and appends a count. Each click flips the item and
 * records it in the map; while isAlgoliaFilter is true, it also notifies the listener.
 */
package sg.talbenia.dealers.ui.filter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.models.adapters.FilterMultiselectionItem;

public class FilterMultiselectionView extends LinearLayout {


    /**
     * Assigned from outside this class; init() and both loadData forms dereference them.
     */
    TextView title;
    RecyclerView selectionRecyclerView;
    private OnMultiSelectionListener mListener;
    /**
     * Starts true and is set to false only by the two-argument loadData; nothing here sets it
     * back, so after that call clicks no longer notify the listener.
     */
    private boolean isAlgoliaFilter = true;
    /**
     * Current selection per option key; getSelectionList hands out this same map, not a copy.
     */
    private HashMap<String, Boolean> selectionList = new HashMap<>();
    /**
     * Parallel lists: the title at index i translates the key at index i; both stay empty until
     * setTranslationString is called.
     */
    private List<String> titleList = new ArrayList<>();
    private List<String> keyList = new ArrayList<>();
    /**
     * Filter key from the four-argument loadData; when it is empty, a click reports the item's key
     * instead of the whole map.
     */
    private String key;

    public FilterMultiselectionView(Context context) {
        super(context);
    }

    public FilterMultiselectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterMultiselectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListener(OnMultiSelectionListener listener) {
        mListener = listener;
    }

    private final FastItemAdapter<FilterMultiselectionItem> selectionAdapter = new FastItemAdapter<>();

    void init() {

        // Three options per row; nested scrolling is turned off so the grid does not scroll on its
        // own inside a scrolling parent.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        selectionRecyclerView.setNestedScrollingEnabled(false);
        selectionRecyclerView.setLayoutManager(layoutManager);

        selectionAdapter.addEventHook(new ClickEventHook<FilterMultiselectionItem>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                // Binds the click only to rows using the multiselection item's holder; returning
                // null leaves other holders without the hook.
                if (viewHolder instanceof FilterMultiselectionItem.FilterMultiselectionItemViewHolder) {
                    return viewHolder.itemView;
                }
                return null;
            }

            @Override
            public void onClick(View view, int position, FastAdapter<FilterMultiselectionItem> fastAdapter, FilterMultiselectionItem filterMultiselectionItem) {
                filterMultiselectionItem.setSelected(!filterMultiselectionItem.isSelected());
                // Rebinds every row so the flipped state is shown.
                selectionAdapter.notifyAdapterDataSetChanged();
                selectionList.put(filterMultiselectionItem.getKey(), filterMultiselectionItem.isSelected());
                if (isAlgoliaFilter) {
                    if (mListener != null) {
                        // With a non-empty key, the listener gets that key and the full selection
                        // map; with an empty or null key, it gets the clicked item's key and null.
                        if (!TextUtils.isEmpty(key)) {
                            mListener.onItemSelected(key, selectionList);
                        } else {
                            mListener.onItemSelected(filterMultiselectionItem.getKey(), null);
                        }
                    }
                }
            }
        });


    }

    public void setTranslationString(@ArrayRes int keys, @ArrayRes int titles) {
        // Both arrays must be in the same order, since getTitleTranslation pairs them by index; a
        // titles array shorter than keys makes titleList.get throw for a key past its end.
        String[] keyArray = getContext().getResources().getStringArray(keys);
        keyList = new ArrayList<>(Arrays.asList(keyArray));
        String[] titleArray = getContext().getResources().getStringArray(titles);
        titleList = new ArrayList<>(Arrays.asList(titleArray));
    }

    public String getTitleTranslation(String current) {
        // Returns current unchanged when either list is empty or the key is absent; for example,
        // keys [a, b] and titles [Alpha, Beta] turn b into Beta and leave c as c.
        if (keyList.size() > 0 && titleList.size() > 0) {
            int index = keyList.indexOf(current);
            if (index != -1) {
                current = titleList.get(index);
            }
        }
        return current;
    }

    public void loadData(String title, String key, HashMap<String, Boolean> customValues, HashMap<String, Long> queryValues) {
        selectionAdapter.clear();
        this.key = key;
        this.title.setText(title);
        // The old map is emptied before being replaced, so a caller still holding it from
        // getSelectionList sees it cleared.
        selectionList.clear();
        selectionList = new HashMap<>(customValues);
        // Only the copy has its nulls turned to false; customValues itself stays as passed.
        fixNullValues(selectionList);
        Set<String> filterKeys = customValues.keySet();
        List<String> keys = new ArrayList<>(filterKeys);
        // Sorting gives the options an alphabetical order instead of HashMap iteration order.
        Collections.sort(keys);
        for (String filterKey : keys) {
            Boolean selected = customValues.get(filterKey) == null ? false : customValues.get(filterKey);
            String text = getTitleTranslation(filterKey);
            // For the three filters named by these string resources, labels 0 or false become the
            // no string and labels 1 or true become the yes string; any other label is kept.
            if (getResources().getString(R.string.filter_is_carro_certified).equals(key) || getResources().getString(R.string.filter_is_carro_consignment).equals(key) || getResources().getString(R.string.filter_is_tender).equals(key)) {
                if ("0".equals(text) || "false".equals(text)) {
                    text = getResources().getString(R.string.no);
                } else if ("1".equals(text) || "true".equals(text)) {
                    text = getResources().getString(R.string.yes);
                }
            }
            StringBuilder titleBuilder = new StringBuilder();
            if (text != null) {
                titleBuilder.append(text);
            }
            // For example, a key translated to Red with a count of 12 gives "Red (12)", and with
            // no count entry it stays "Red".
            Long textCount = queryValues.get(filterKey);
            if (textCount != null) {
                titleBuilder.append(" (");
                titleBuilder.append(textCount);
                titleBuilder.append(")");
            }
            selectionAdapter.add(new FilterMultiselectionItem(filterKey, titleBuilder.toString(), selected));
        }

        // The adapter is attached only after it is filled; init() must already have set the layout
        // manager.
        selectionRecyclerView.setAdapter(selectionAdapter);
    }

    /**
     * Fills from customValues in HashMap order with empty labels, and refills the existing
     * selectionList object instead of replacing it.
     */
    public void loadData(String title, HashMap<String, Boolean> customValues){
        selectionAdapter.clear();
        // From here on, clicks still update the map but stop calling the listener.
        isAlgoliaFilter = false;
        this.title.setText(title);
        selectionList.clear();
        selectionList.putAll(customValues);
        for (String filterKey : customValues.keySet()) {

            selectionAdapter.add(new FilterMultiselectionItem(filterKey, "", customValues.get(filterKey)));
        }

        selectionRecyclerView.setAdapter(selectionAdapter);
    }

    public HashMap<String, Boolean> getSelectionList() {
        // Returns the live map, so later clicks and loadData calls change what the caller holds.
        return selectionList;
    }

    public interface OnMultiSelectionListener {
        void onItemSelected(String key, HashMap<String, Boolean> multiSelectionList);
    }

    /**
     * Changes the map in place; put on a key that already exists is not a structural change to a
     * HashMap, so doing it while iterating the key set is allowed.
     */
    public void fixNullValues(HashMap<String, Boolean> customValues) {
        for(String key : customValues.keySet()) {
            if (customValues.get(key) == null) {
                customValues.put(key, false);
            }
        }
    }

}
