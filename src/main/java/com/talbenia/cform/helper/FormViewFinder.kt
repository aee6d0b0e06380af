package com.talbenia.cform.helper

import android.view.View
import com.github.vivchar.rendererrecyclerviewadapter.ViewFinderImpl

/**
 * The view finder every form renderer binds with; FormBuildHelper makes the adapter create it.
 */
class FormViewFinder(view: View) : ViewFinderImpl<FormViewFinder>(view)
