/*
 * Sets up a calculator screen. It inflates the view binding, injects ARouter fields, then
 * configures a custom toolbar title, an up-navigation button and a bottom-anchored RecyclerView.
 * onCreate must call setContentView before initView, because initView looks up the title and
 * toolbar views with findViewById. The list's scroll listener reads the elements of the
 * formBuilder helper only once that lateinit property has been assigned.
 */
package com.talbenia.cform.ui

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talbenia.cform.R
import com.talbenia.cform.databinding.ActivityFormCalculatorBinding
import com.talbenia.cform.helper.FormBuildHelper
import sg.talbenia.base.base.BaseActivity

class FormCalculatorActivity : BaseActivity() {
    private lateinit var activityFormCalculatorBinding: ActivityFormCalculatorBinding
    private lateinit var formBuilder: FormBuildHelper
    private var title: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityFormCalculatorBinding = ActivityFormCalculatorBinding.inflate(layoutInflater)
        setContentView(activityFormCalculatorBinding.root)
        ARouter.getInstance().inject(this)
        initView()
    }

    private fun initView() {
        title = findViewById(R.id.title)
        toolbar = findViewById(R.id.toolbar)
        title?.text = getString(R.string.calculator_title)
        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                // The platform title is hidden because the separate title TextView shows the
                // calculator title instead.
                setDisplayShowTitleEnabled(false)
            }
            // Up navigation simply finishes this activity.
            it.setNavigationOnClickListener { this.finish() }
        }
        activityFormCalculatorBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@FormCalculatorActivity).apply {
                // stackFromEnd anchors content to the bottom, so a short list sits just above the
                // bottom edge rather than at the top.
                stackFromEnd = true
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The isInitialized check keeps an unassigned formBuilder from throwing
                    // UninitializedPropertyAccessException. Once scrolling settles, every
                    // element's edit view loses focus, so no field keeps focus after the list
                    // moves.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && this@FormCalculatorActivity::formBuilder.isInitialized) {
                        formBuilder.elements.forEach {
                            it.editView?.clearFocus()
                        }
                    }
                }
            })
        }
        activityFormCalculatorBinding.btnCalculator.setOnClickListener {

        }
    }
}
