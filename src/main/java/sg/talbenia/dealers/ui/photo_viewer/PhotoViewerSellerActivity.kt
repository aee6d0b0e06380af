/*
 * Shows a list of photos full screen in a swipeable pager, with arrow buttons, a page indicator
 * and a close button. ARouter first injects the intent extras into the three public fields.
 * onCreate then wires the arrows and closes at once when there are no photos. Otherwise it builds
 * an inner PagerAdapter that reads the shared photoList and isLocal. currPosition is shared state:
 * the arrow listeners change it before moving the pager, and the page-change listener writes back
 * the page actually selected, then refreshes the arrows through handleArrow.
 */
package sg.talbenia.dealers.ui.photo_viewer

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView
import java.io.File
import sg.talbenia.base.entity.FormPoto
import sg.talbenia.dealers.R
import sg.talbenia.dealers.control.InfiniteCirculatorIndicator
import sg.talbenia.dealers.custom.HackyViewPager

class PhotoViewerSellerActivity : AppCompatActivity()  {


    /**
     * Starting page index from the "currPosition" extra. It then tracks the page shown and is
     * updated by both the arrow listeners and onPageSelected.
     */
    @Autowired
    @JvmField
    var currPosition = 0;

    @Autowired
    @JvmField
    var photoList:ArrayList<FormPoto>? = null;

    /**
     * When true, each photo url is read as a local file path. When false, it is loaded as a remote
     * address into a custom target.
     */
    @Autowired
    @JvmField
    var isLocal:Boolean = true;

    private lateinit var viewPager:HackyViewPager;
    private lateinit var leftArrow:ImageView
    private lateinit var rightArrow:ImageView
    private lateinit var circleIndicator:InfiniteCirculatorIndicator;
    private lateinit var ivClose:ImageView;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sell_flow_photo_viewer);

        // Must run before the emptiness check and adapter setup below, since those read photoList,
        // currPosition and isLocal as filled from the intent.
        ARouter.getInstance().inject(this)

        viewPager = findViewById(R.id.viewpager);
        leftArrow = findViewById(R.id.left_arrow);
        rightArrow = findViewById(R.id.right_arrow);
        circleIndicator = findViewById(R.id.circle_indicator_photos);
        ivClose = findViewById(R.id.iv_sell_flow_close)

        leftArrow.setOnClickListener {
            // The pre-decrement changes currPosition before the pager moves; onPageSelected then
            // writes back the page actually selected.
            viewPager.setCurrentItem( --currPosition)
        }

        rightArrow.setOnClickListener {

            // wrap around to the first photo after the last one
            var  size = photoList?.size;
            // Example: with 4 photos and currPosition 3, the pager jumps to page 0 instead of
            // being asked for page 4.
            if(size != null && currPosition == size - 1 ){
                viewPager.setCurrentItem(0);
                currPosition = 0;
            }else{
                viewPager.setCurrentItem( ++currPosition)
            }

        }

        ivClose.setOnClickListener {
            finish()
        }


        // Returns before the adapter is created, so getCount's non-null assertion is only reached
        // with a non-empty list.
        if(photoList == null || photoList?.size == 0){
            finish();
            return
        }

        val pagerAdapter = PhotoAdapter()
        viewPager.adapter = pagerAdapter;
        // Set after the adapter is attached so the pager opens on the requested photo. handleArrow
        // is called directly because the page listener is added only afterwards.
        viewPager.currentItem = currPosition;
        handleArrow(currPosition)

        circleIndicator.setViewPager(viewPager, photoList?.size ?: 0);
        // A single photo hides the indicator, matching handleArrow, which hides both arrows in
        // that case.
        circleIndicator.visibility = if (photoList?.size ==1) View.GONE else View.VISIBLE;

        viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currPosition = position
                handleArrow( position )
            }

        })

    }


    /**
     * Picks arrow visibility by checking cases in order: one photo hides both arrows, the first
     * page hides only the left one, and the last page sets only the left one visible. Any other
     * page shows both. Example: with 3 photos, position 2 takes the last-page branch.
     */
    fun handleArrow(position: Int){
        photoList?.let {
            var size = it.size
            when {
                size == 1 -> {
                    leftArrow.visibility = View.GONE;
                    rightArrow.visibility = View.GONE;
                }
                position == 0 -> {
                    leftArrow.visibility = View.GONE;
                    rightArrow.visibility = View.VISIBLE;
                }
                position == size - 1 -> {
                    leftArrow.visibility = View.VISIBLE;
                }
                else -> {
                    leftArrow.visibility = View.VISIBLE;
                    rightArrow.visibility = View.VISIBLE;
                }
            }
        }
    }


    /**
     * Creates one page view per photo on demand and removes it when the pager discards it. The
     * page view itself serves as the key object, which is why isViewFromObject compares by
     * identity.
     */
    inner class PhotoAdapter: PagerAdapter(){

        private var layoutInflater:LayoutInflater? = null;

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getCount(): Int {
            return photoList!!.size;
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View?)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            // The inflater is created once, from the first container's context, and reused for
            // later pages.
            if(layoutInflater == null){
                layoutInflater = LayoutInflater.from(container.context);
            }
            // Inflated with a null parent; it is added to the container by hand below, after the
            // image load has been started.
            val itemView = layoutInflater!!.inflate(R.layout.view_sell_flow_photo_viewer, null)

            var imageView = itemView.findViewById<PhotoView>(R.id.photo_img);

            if(isLocal){

                // Local photos: the url is wrapped in a File so Glide reads it from storage and
                // loads it straight into the PhotoView.
                Glide.with(container.context)
                        .load(File(photoList!![position].url))
                        .apply(RequestOptions().fitCenter())
                        .into(imageView)
            }else {

                // Remote photos: Glide loads the url as given, and the drawable is set on the
                // PhotoView only when ready. Clearing the load leaves the current image in place.
                Glide.with(container.context)
                        .load(photoList!![position].url)
                        .apply(RequestOptions().fitCenter() )
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                imageView.setImageDrawable(resource)
                            }
                            override fun onLoadCleared(placeholder: Drawable?) { }
                        });
            }

            // The pager expects instantiateItem to add the view itself. The returned view is the
            // object that destroyItem later removes.
            container.addView(itemView)
            return itemView
        }



    }

}
