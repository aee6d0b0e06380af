package sg.talbenia.dealers.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the main screens' tab fragments. fragmentTag is the id of the bottom-navigation item the
 * fragment belongs to; refreshData reloads the fragment's content and does nothing by default.
 */
public class BaseFragment extends Fragment {

    private int fragmentTag;

    public int getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(int fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public void refreshData() {
    }
}
