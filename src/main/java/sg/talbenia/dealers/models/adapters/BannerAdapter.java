/*
 * Shows banner images in a pager, loading each with the banner options and thumbnail from
 * ImageService. With two or more banners the pager loops without end. Tapping a banner marked as a
 * web click with a non-empty URL opens that URL together with its liner value.
 */
package sg.talbenia.dealers.models.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import sg.talbenia.base.route.CommonPath;
import sg.talbenia.dealers.control.viewpager.RecyclingPagerAdapter;
import sg.talbenia.dealers.models.objects.Banner;
import sg.talbenia.dealers.services.ImageService;

public class BannerAdapter extends RecyclingPagerAdapter {
    private final List<Banner.BannerData> banners;

    public BannerAdapter(List<Banner.BannerData> banners) {
        this.banners = banners;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(container.getContext());
        }
        // The modulo maps the huge page index from getCount back onto the list; e.g. with 3
        // banners, position 7 shows banner 1.
        final Banner.BannerData bannerData = banners.get(position % banners.size());
        ImageService.loadImage(imageView.getContext(), bannerData.getImageUrl(), ImageService.getBannerOptions(), imageView, ImageService.getBannerThumbnail(imageView.getContext()));
        imageView.setOnClickListener(view -> {
            if (bannerData.isWebClick() && !TextUtils.isEmpty(bannerData.getUrl())) {
                // Open the banner's web page
                CommonPath.Companion.launchWebPage(bannerData.getUrl(), bannerData.getLiner());
            } else if (bannerData.isNativeClick()) {

            }
        });
        return imageView;
    }

    @Override
    public int getCount() {
        // One banner, or none, gives its real count so nothing loops; two or more report
        // Integer.MAX_VALUE to allow endless swiping.
        return banners.size() > 1 ? Integer.MAX_VALUE : banners.size();
    }
}
