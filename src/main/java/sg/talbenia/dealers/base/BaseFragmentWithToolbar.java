package sg.talbenia.dealers.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the fragments shown under their activity's toolbar.
 */
public class BaseFragmentWithToolbar extends Fragment {
}
