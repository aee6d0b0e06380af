/*
 * Builds the seller home screen. onCreateView gets a HomeViewModel, inflates the view binding,
 * fills the profile header with the stored contact name and fixed membership, points and type
 * values, loads a banner carousel of four fixed entries, and makes the offer button open the
 * seller form. The binding exists only between onCreateView and onDestroyView. Any context menu
 * built for this fragment is emptied.
 */
package sg.talbenia.seller.ui.home

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.store.UserHelper
import sg.talbenia.components.model.BannerModel
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.FragmentSellerHomeBinding

class HomeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view after that
     * view is destroyed.
     */
    private var _binding: FragmentSellerHomeBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because it force-unwraps
     * _binding.
     */
    private val binding get() = _binding!!

    private lateinit var homeViewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // comes back when the view is recreated.
        homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)

        _binding = FragmentSellerHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root


        binding.sellerTopUserProfile.apply {
            // The name is set only when a stored contact with a name exists; otherwise the widget
            // keeps its own text.
            UserHelper.getUserContact()?.name?.let { setUserName(it) }
            setRoleMembership("",R.color.component_white,false)
            setPointsIcon(false)
            setPointsDivider(false)
            setUserPoint("2000",false)
            setUserType("Super")
            setVerifyImage(true)
        }

        binding.sellerBanner.loadData(
            banners = arrayListOf(
                BannerModel(
                    imgURL = "https://images.example/mobile-banner/banner_01",
                    schemeURL = ""
                ),
                BannerModel(
                    imgURL = "https://images.example/mobile-banner/banner_01",
                    schemeURL = ""
                ),
                BannerModel(
                    imgURL = "https://images.example/mobile-banner/banner_01",
                    schemeURL = ""
                ), BannerModel(
                    imgURL = "https://images.example/mobile-banner/banner_01",
                    schemeURL = ""
                )
            ))

        binding.btnGetAnOffer.setOnClickListener {
            // The lead form: the seller form screen loads it from its url.
            SellerRouterPath.launchSellForm(getString(R.string.lead_form_title))
        }

        return root
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        // Removes every item, so no context menu entries are shown for this fragment.
        menu.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
