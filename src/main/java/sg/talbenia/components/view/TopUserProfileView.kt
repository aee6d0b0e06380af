/*
 * A ConstraintLayout that inflates a user profile header layout into itself and offers setters for
 * its name, type, role badge, verification image, points and dividers. Every constructor runs the
 * same inflation, so the binding exists before any setter is called; each setter writes through
 * the nullable binding and does nothing if it is null. Visibility flags map true to VISIBLE and
 * false to GONE, so hidden parts take no space.
 */
package sg.talbenia.components.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import sg.talbenia.components.R
import sg.talbenia.components.databinding.ComponentTopUserProfileBinding

class TopUserProfileView : ConstraintLayout {

    private var componentTopUserProfileBinding: ComponentTopUserProfileBinding? = null

    constructor(context: Context) : super(context, null) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        // Inflating with this as root attaches the layout's views directly to this view, and bind
        // then looks them up among those children.
        componentTopUserProfileBinding =
            ComponentTopUserProfileBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.component_top_user_profile, this)
            )
    }

    fun hideView() {
        // GONE hides the whole header and frees its space; no method of this class makes it
        // visible again.
        visibility = View.GONE
    }

    fun setUserName(name: String?) {
        componentTopUserProfileBinding?.userName?.text = name
    }

    fun setUserType(type: String) {
        componentTopUserProfileBinding?.userType?.text = type
    }

    fun setRoleMembership(roleTxt: String?, resId: Int, isShow: Boolean) {
        componentTopUserProfileBinding?.profileRoleMembership?.apply {
            text = roleTxt
            // resId must name a drawable resource; an unknown id makes getDrawable throw.
            background = ContextCompat.getDrawable(context, resId)
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    fun setVerifyImage(isShow: Boolean) {
        componentTopUserProfileBinding?.verifyImg?.apply {
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    fun setPointsIcon(isShow: Boolean) {
        componentTopUserProfileBinding?.pointsIcon?.apply {
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    fun setPointsDivider(isShow: Boolean) {
        componentTopUserProfileBinding?.pointsDivider?.apply {
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    fun setBottomDivider(isShow: Boolean) {
        componentTopUserProfileBinding?.divider?.apply {
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    fun setUserPoint(point: String, isShow: Boolean) {
        componentTopUserProfileBinding?.userPoint?.apply {
            visibility = if (isShow) View.VISIBLE else View.GONE
            text = point
        }
    }
}
