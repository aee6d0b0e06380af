/*
 * Describes one row of a multi-type list: itemType chooses the row's layout, and headerType, set
 * only by the two-argument constructor, says which section a HEADER row titles.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.physical_check_recycler.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {
    public static final int EXTERNAL = 1;
    public static final int INTERNAL = 2;
    public static final int TYRE = 3;
    public static final int HEADER = 0;
    public static final int HEADER_EXTERNAL = 4;
    public static final int HEADER_INTERNAL = 5;
    public static final int HEADER_TYRE = 6;

    private final int itemType;
    /**
     * Stays 0 when the one-argument constructor is used, and 0 matches none of the HEADER_*
     * values.
     */
    private int headerType;

    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    public MultipleItem(int itemType, int headerType) {
        this.itemType = itemType;
        this.headerType = headerType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getHeaderType() {
        return headerType;
    }
}
