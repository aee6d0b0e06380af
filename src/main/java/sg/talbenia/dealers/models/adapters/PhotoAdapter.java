package sg.talbenia.dealers.models.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import sg.talbenia.dealers.models.objects.Photo;
import sg.talbenia.dealers.services.ImageService;

/**
 * Pages of an auction's photos; tapping a photo calls the given listener.
 */
public class PhotoAdapter extends PagerAdapter {
    private final List<Photo> photoList;
    private final View.OnClickListener clickListener;

    public PhotoAdapter(List<Photo> photoList, View.OnClickListener clickListener) {
        this.photoList = photoList;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageService.loadImage(container.getContext(), photoList.get(position).url, ImageService.getBannerOptions(), imageView);
        imageView.setOnClickListener(clickListener);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
