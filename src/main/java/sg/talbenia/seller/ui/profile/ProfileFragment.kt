/*
 * Shows a fragment looked up by ARouter at "/common/profile" inside this fragment's own layout.
 * Each time the view is created, it inflates the binding, fetches that fragment and swaps it into
 * frame_layout through the child fragment manager. The binding and the child reference live only
 * until onDestroyView clears them.
 */
package sg.talbenia.seller.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.FragmentSellerProfileBinding

class ProfileFragment : Fragment() {

    private lateinit var profileViewModel: ProfileViewModel
    private var _binding: FragmentSellerProfileBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private var fragment: Fragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        profileViewModel =
            ViewModelProvider(this).get(ProfileViewModel::class.java)

        _binding = FragmentSellerProfileBinding.inflate(inflater, container, false)
        val root: View = binding.root
        fragment = ARouter.getInstance().build("/common/profile").navigation() as Fragment
        childFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, fragment!!).commit()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragment = null
        _binding = null
    }
}
