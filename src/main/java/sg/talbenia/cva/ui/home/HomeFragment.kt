/*
 * Shows the CVA home screen: a pull-to-refresh listing plus the signed-in user's card. The list is
 * requested on every resume, on a pull gesture and whenever a CVARefreshListEvent is posted.
 * Results come back through the ViewModel's cvaList store, whose observer drives the refresh
 * spinner and feeds data to the listing view. onCreateView registers with EventBus and creates the
 * binding, and onDestroyView undoes both, so those steps must stay paired.
 */
package sg.talbenia.cva.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.store.UserHelper
import sg.talbenia.cva.R
import sg.talbenia.cva.databinding.CvaFragmentHomeBinding
import sg.talbenia.cva.ui.home.event.CVARefreshListEvent

class HomeFragment : Fragment() {

    private var _binding : CvaFragmentHomeBinding?= null
    /**
     * Throws if called before onCreateView sets _binding or after onDestroyView clears it. Other
     * code uses _binding?. so late callbacks do nothing instead.
     */
    private fun getBinding() = _binding!!

    private var homeViewModel: CVAHomeViewModel ?= null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        EventBus.getDefault().register(this)
        homeViewModel =
                ViewModelProvider(this,CVAHomeModelFactory).get(CVAHomeViewModel::class.java)
        _binding = CvaFragmentHomeBinding.inflate(inflater, container, false)
        val root: View = getBinding().root
        ARouter.getInstance().inject(this)
        _binding?.layoutRefresh?.setOnRefreshListener {
            getCarListData()
        }
        initCvaListListener()
        initUserInfo()
        return root
    }

    override fun onResume() {
        super.onResume()
        getCarListData()
    }

    private fun initCvaListListener(){
        // The initial state of -1 matches none of the branches, so nothing happens until the first
        // Loading arrives. On Success with null data the spinner stops but the previously loaded
        // list stays on screen.
        homeViewModel?.cvaList?.observe(this){ it ->
            if (it.state == ViewState.Loading.state){
                _binding?.layoutRefresh?.apply {
                    isRefreshing = true
                }
            }else if (it.state == ViewState.Success.state){
                _binding?.layoutRefresh?.apply {
                    isRefreshing = false
                }
                val listData = it.cvaResultEntity?.data
                if (listData != null){
                    _binding?.homeListing?.loadDate(listData)
                }
            }else if (it.state == ViewState.Error.state){
                _binding?.layoutRefresh?.apply {
                    isRefreshing = false
                }
            }
        }
    }

    private fun initUserInfo(){
        val userInfo = UserHelper.getUserContact()
        if (userInfo!= null){
            _binding?.cvaUserInfo?.apply {
                setUserName(userInfo.name)
                setPointsDivider(false)
                setPointsIcon(false)
                setVerifyImage(false)
                setBottomDivider(false)
                setRoleMembership(userInfo.getRoleDisplayName(), R.drawable.bg_cva_home_role, true)
            }
        }
    }

    private fun getCarListData(){
        homeViewModel?.getCvaList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun timeEndRefreshList(cvaRefreshListEvent: CVARefreshListEvent){
        getCarListData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before _binding is cleared, because afterwards the listing view can no longer be
        // reached.
        _binding?.homeListing?.clearAdapterCountDown()
        _binding = null
        EventBus.getDefault().unregister(this)
    }
}
