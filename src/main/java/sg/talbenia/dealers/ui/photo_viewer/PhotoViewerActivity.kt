package sg.talbenia.dealers.ui.photo_viewer

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView
import sg.talbenia.base.utils.LocaleHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.control.InfiniteCirculatorIndicator
import sg.talbenia.dealers.custom.HackyViewPager
import sg.talbenia.dealers.models.objects.Photo

/**
 * Full-screen pager over an auction's photos, opened at currPosition.
 */
open class PhotoViewerActivity : AppCompatActivity() {

    @JvmField
    var photoList: ArrayList<Photo>? = null
    @JvmField
    var currPosition: Int = 0

    @JvmField
    var viewPager: HackyViewPager? = null
    @JvmField
    var leftArrow: ImageView? = null
    @JvmField
    var rightArrow: ImageView? = null
    @JvmField
    var circleIndicator: InfiniteCirculatorIndicator? = null

    fun init() {
        if (photoList == null || photoList!!.size == 0) {
            finish()
            return
        }

        viewPager?.adapter = PhotoAdapter()
        viewPager?.currentItem = currPosition
        handleArrow(currPosition)

        circleIndicator?.setViewPager(viewPager, photoList!!.size)
        circleIndicator?.visibility = if (photoList!!.size == 1) View.GONE else View.VISIBLE

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                currPosition = position
                handleArrow(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun leftArrow() {
        viewPager?.setCurrentItem(--currPosition)
    }

    fun rightArrow() {
        // On the last photo, going right wraps to the first one.
        if (photoList != null && currPosition == photoList!!.size - 1) {
            viewPager?.currentItem = 0
            currPosition = 0
        } else {
            viewPager?.setCurrentItem(++currPosition)
        }
    }

    fun handleArrow(position: Int) {
        photoList?.let {
            val size = it.size
            if (size == 1) {
                leftArrow?.visibility = View.GONE
                rightArrow?.visibility = View.GONE
            } else if (position == 0) {
                leftArrow?.visibility = View.GONE
                rightArrow?.visibility = View.VISIBLE
            } else {
                leftArrow?.visibility = View.VISIBLE
                rightArrow?.visibility = View.VISIBLE
            }
        }
    }

    private inner class PhotoAdapter : PagerAdapter() {
        private var layoutInflater: LayoutInflater? = null

        override fun getCount(): Int = photoList!!.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val photo: Photo = photoList!![position]
            if (layoutInflater == null) layoutInflater = LayoutInflater.from(container.context)
            val itemView: View = layoutInflater!!.inflate(R.layout.view_photo_viewer, null)
            val photoImg: PhotoView = itemView.findViewById(R.id.photo_img)
            val txtDesc: TextView = itemView.findViewById(R.id.photo_desc)
            val txtTitle: TextView = itemView.findViewById(R.id.photo_title)
            val txtPosition: TextView = itemView.findViewById(R.id.photo_position)
            txtPosition.text = "${(position + 1)}/${photoList?.size}"

            // Tapping the photo closes the viewer.
            photoImg.setOnClickListener { finish() }
            if (!TextUtils.isEmpty(photo.desc)) {
                txtDesc.text = photo.desc
            }
            if (!TextUtils.isEmpty(photo.title)) {
                txtTitle.text = photo.title
            }

            Glide.with(container.context).load(photo.url)
                .apply(RequestOptions().fitCenter())
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        photoImg.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            container.addView(itemView)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }
}
