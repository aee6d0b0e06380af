/*
 * Auction whose title falls back to a make and model string built by FormatUtil when the inherited
 * title is null or empty.
 */
package sg.talbenia.dealers.models.objects;

import android.text.TextUtils;

import sg.talbenia.dealers.utils.FormatUtil;

public class ThAuction extends BaseThAuction {

    @Override
    public String title() {
        if (!TextUtils.isEmpty(title)) return title;
        return FormatUtil.carMakeModelFormat(make, model,"");
    }
}
