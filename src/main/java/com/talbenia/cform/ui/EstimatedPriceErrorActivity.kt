/*
 * Shows an estimated-price error screen. After the layout is set, ARouter injects the error text.
 * initView then sets the title, wires the toolbar's back navigation and shows the error as the
 * state message.
 */
package com.talbenia.cform.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.talbenia.cform.R
import com.talbenia.cform.databinding.ActivityEstimatedPriceErrorBinding
import sg.talbenia.base.base.BaseActivity

class EstimatedPriceErrorActivity : BaseActivity() {
    private lateinit var binding: ActivityEstimatedPriceErrorBinding
    private var title: TextView? = null

    /**
     * Injected by ARouter from route extras; stays empty when the route supplies none.
     */
    @JvmField
    @Autowired
    var error = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEstimatedPriceErrorBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        ARouter.getInstance()
            .inject(this)
        // Runs after injection, so the message shows the routed error rather than the default.
        initView()
    }

    private fun initView() {
        title = findViewById(R.id.title)
        toolbar = findViewById(R.id.toolbar)
        title?.text = getString(R.string.estimated_price_title)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowTitleEnabled(false)
            }
            // Navigation click finishes the activity, returning to the previous screen.
            toolbar?.setNavigationOnClickListener { view: View? -> finish() }
        }
        binding.tvStateMessage.text = error
    }
}
