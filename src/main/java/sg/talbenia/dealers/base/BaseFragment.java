/*
 * Subclasses use mActivity instead of getActivity() and must expect null once the fragment is
 * detached; fragmentTag is only stored and returned here.
 */
package sg.talbenia.dealers.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import sg.talbenia.base.store.User;
import sg.talbenia.base.store.UserHelper;

/**
 * Base of the main screens' tab fragments. fragmentTag is the id of the bottom-navigation item the
 * fragment belongs to; refreshData reloads the fragment's content and does nothing by default.
 * mActivity is the host activity while the fragment is attached, else null; user is the signed-in
 * user's stored contact.
 */
public class BaseFragment extends Fragment {

    private int fragmentTag;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach, when the fragment already has its host.
        mActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a callback finishing after detach finds null instead of keeping the old
        // activity alive.
        mActivity = null;
    }

    public int getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(int fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public void refreshData() {
    }

    protected User getUser() {
        // Nothing is cached; each call asks UserHelper again.
        return UserHelper.getUserContact();
    }
}
