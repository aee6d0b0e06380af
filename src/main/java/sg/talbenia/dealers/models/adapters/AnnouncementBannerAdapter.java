/*
 * Pages through a list of image URLs, giving each page an ImageView that loads its image and
 * reports taps to one listener. When a page is built, its position is stored as a view tag. On
 * click that tag is read back, so the listener receives the index into the URL list.
 */
package sg.talbenia.dealers.models.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.viewpager.RecyclingPagerAdapter;
import sg.talbenia.dealers.services.ImageService;

public class AnnouncementBannerAdapter extends RecyclingPagerAdapter {
    private final List<String> urlList;
    private OnItemClickListener onItemClickListener;

    public AnnouncementBannerAdapter(List<String> urlList) {
        this.urlList = urlList;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        // A new ImageView is made on every call, whatever view is passed in, so each page carries
        // its own tag and click handler.
        view = new ImageView(container.getContext());
        holder = new ViewHolder(view);
        holder.showImageView(view.getContext(), urlList.get(position));
        holder.setTag(position);
        // The listener set at this moment is captured in the page's click handler; a listener set
        // later reaches only pages built afterwards.
        holder.setOnItemClickListener(onItemClickListener);

        return view;
    }

    @Override
    public int getCount() {
        return urlList.size();
    }

    /**
     * A position past the end gives null instead of throwing; a negative position still reaches
     * List.get.
     */
    public String getItem(int position) {
        if (urlList.size() > position) {
            return urlList.get(position);
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder {
        ImageView imgView;
        View view;

        ViewHolder(View view) {
            imgView = (ImageView)view;
            this.view = view;
        }

        void showImageView(Context context, String url) {
            ImageService.loadImage(context, url, ImageService.getAnnouncementOptions(), imgView);
        }

        void setTag(int position) {
            // The position is stored under the selectedPositionId key so it can sit beside any
            // other tags on the view.
            view.setTag(R.id.selectedPositionId, position);
        }

        void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            view.setOnClickListener(v -> {
                try {
                    onItemClickListener.onItemClicked(getItemPosition());
                } catch (Exception ignored) {
                }
            });
        }

        int getItemPosition() {
            // Unboxes the Integer written by setTag, so setTag must have run on this view first.
            return (int)view.getTag(R.id.selectedPositionId);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }
}
