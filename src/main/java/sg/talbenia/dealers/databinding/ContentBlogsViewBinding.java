/*
 * Wraps the content_blogs_view layout, whose root is a RelativeLayout, and hands out typed
 * references to its list, its refresh container and two nested state views. Both inflate overloads
 * end in bind. bind looks up four ids in a fixed order. It either builds the instance through the
 * private constructor or throws naming the first absent id, so a caller never receives a partly
 * filled binding.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;

public final class ContentBlogsViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the nested binding built from the empty_view child rather than the raw view, so that
     * view's own children are reached through it.
     */
    @NonNull
    public final ViewEmptyStateBinding emptyView;

    @NonNull
    public final ViewNoInternetBinding noInternetView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ContentBlogsViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewEmptyStateBinding emptyView, @NonNull ViewNoInternetBinding noInternetView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.noInternetView = noInternetView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBlogsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentBlogsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the parent only supplies layout params and the
        // addView below does the attaching. With attachToParent true and a null parent, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.content_blogs_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBlogsViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind propagates at once, before no_internet_view
            // is looked up.
            ViewEmptyStateBinding binding_emptyView = ViewEmptyStateBinding.bind(emptyView);

            id = R.id.no_internet_view;
            View noInternetView = ViewBindings.findChildViewById(rootView, id);
            if (noInternetView == null) {
                break missingId;
            }
            ViewNoInternetBinding binding_noInternetView = ViewNoInternetBinding.bind(noInternetView);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, and it runs
            // only after all four children were found.
            return new ContentBlogsViewBinding((RelativeLayout) rootView, binding_emptyView,
                    binding_noInternetView, recyclerView, swipeRefreshLayout);
        }
        // getResourceName turns the int id into package:type/entry form. When only the refresh
        // container is absent, the message ends in id/swipe_refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
