/*
 * Shows the last page of the request flow, sized to the screen, where both buttons close the host
 * activity. The details button also opens the detail screen, using the request id and car plate
 * held in CvaRequestActivity's companion.
 */
package com.talbenia.cform.ui.cva

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.talbenia.cform.databinding.CvaFragmentFormSuccessBinding
import sg.talbenia.base.route.CVARoutePath
import sg.talbenia.base.utils.DeviceUtil

class CvaRequestSuccessFragment : Fragment() {
    private lateinit var binding: CvaFragmentFormSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        ARouter.getInstance().inject(this);
        binding = CvaFragmentFormSuccessBinding.inflate(inflater)
        binding.topNavigation.layoutParams.run {
            width = DeviceUtil.getDisplayMetrics(requireContext()).widthPixels
            // Keeps the header at a 360:86 ratio. For example, a 1080 px wide screen gives 1080 *
            // 86 / 360 = 258 px.
            height = DeviceUtil.getDisplayMetrics(requireContext()).widthPixels * 86 / 360
            binding.topNavigation.layoutParams = this
        }

        binding.btnHome.setOnClickListener {
            requireActivity().finish()
        }

        binding.btnRequestDetails.setOnClickListener {
            requireActivity().finish()

            CVARoutePath.launchCVADetailActivity(CvaRequestActivity.requestId.toString(),CvaRequestActivity.cvaRequestEntity.carPlate)

        }


        return binding.root
    }

}
