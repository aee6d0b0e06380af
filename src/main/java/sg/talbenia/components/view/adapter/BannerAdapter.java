package sg.talbenia.components.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import sg.talbenia.components.glide.ImageService;
import sg.talbenia.components.model.BannerModel;
import sg.talbenia.components.view.control.RecyclingPagerAdapter;

public class BannerAdapter extends RecyclingPagerAdapter {
    private final List<BannerModel> banners;

    public BannerAdapter(List<BannerModel> banners) {
        this.banners = banners;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ImageView iv;
        // A recycled view is cast straight back, so it must be an ImageView made by this method.
        if (convertView == null) {
            iv = new ImageView(container.getContext());
        } else {
            iv = (ImageView) convertView;
        }
        // The list must not be empty, since position % 0 throws ArithmeticException. With 3
        // banners, position 7 shows banner 1.
        BannerModel banner = banners.get(position % banners.size());
        ImageService.loadImage(iv.getContext(), banner.getImgURL(), ImageService.getBannerOptions(),
                iv, ImageService.getBannerThumbnail(iv.getContext()));
        iv.setOnClickListener(v -> {
        });
        return iv;
    }

    @Override
    public int getCount() {
        // An empty list gives no pages and a single banner gives one fixed page. Any larger size
        // reports an effectively endless count so the pages wrap round.
        return banners.size() <= 1 ? banners.size() : Integer.MAX_VALUE;
    }
}
