/*
 * Shows popular categories in a RecyclerView, with one CategoryViewHolder per item. addAll
 * replaces the whole list and redraws it. Each bind fills the row's title and photo and attaches a
 * click handler that passes the row's item to the registered OnItemClickListener, if one is set.
 */
package sg.talbenia.dealers.ui.home.popular_categories;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.services.ImageService;

public class PopularCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public interface OnItemClickListener {
        void onItemClicked(PopularCategory popularCategory);
    }

    private OnItemClickListener mListener;
    /**
     * Owned by the adapter and changed only by addAll; position indexes into this list.
     */
    private final List<PopularCategory> dataList = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_popular_category_list_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            categoryViewHolder.show(dataList.get(position));
            // Each bind replaces the row's click handler, so a recycled row reports the item it
            // was last bound to.
            categoryViewHolder.setOnItemClickListener(v -> {
                // Clicks are ignored until setOnItemClickListener has been called with a non-null
                // listener.
                if (mListener != null){
                    mListener.onItemClicked(dataList.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void addAll(List<PopularCategory> items) {
        // Replaces rather than appends: calling addAll with 3 items after 5 leaves 3. A null list
        // throws from ArrayList.addAll after the old items are already cleared.
        dataList.clear();
        dataList.addAll(items);
        // Tells the RecyclerView that every row may have changed, so all visible rows are rebound.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    /** VIEW HOLDERS **/
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_photo;
        View mainView;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mainView = itemView;
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_photo = itemView.findViewById(R.id.iv_popular_category_photo);
        }

        void show(PopularCategory item) {

            // Calling equals on the literal keeps a null name from throwing; the category named
            // consignment shows the string resource instead of its display_name.
            if ("consignment".equals(item.getName())) {
                String title = itemView.getResources().getString(R.string.consignment);
                setTitle(title);
            } else {
                setTitle(item.getDisplayName());
            }

            showPhoto(item.getPhotoUrl());
        }

        private void setTitle(String title){
            // A null or empty title clears the text, so a recycled row does not keep its old
            // title.
            if (TextUtils.isEmpty(title)){
                tv_title.setText(null);
            }else{
                tv_title.setText(title);
            }
        }

        private void showPhoto(String url){
            // Loads the URL into the photo view with the center-fit option.
            ImageService.loadImage(iv_photo.getContext(), url, ImageService.getCenterFitOption(), iv_photo);
        }

        void setOnItemClickListener(View.OnClickListener listener){
            mainView.setOnClickListener(listener);
        }
    }
}
