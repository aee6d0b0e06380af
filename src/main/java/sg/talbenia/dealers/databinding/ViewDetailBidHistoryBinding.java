/*
 * Wraps the view_detail_bid_history layout in typed, non-null handles: a RelativeLayout root and
 * six CustomFont children. Callers either inflate the layout, which hands the new root to bind, or
 * call bind on a root they already hold. bind resolves each child by ID in a fixed order and
 * either builds the binding or throws, naming the first ID it could not find. The bidHistoryView
 * field and getRoot return the same RelativeLayout.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewDetailBidHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont awarded;

  @NonNull
  public final CustomFont bid;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout bidHistoryView;

  @NonNull
  public final CustomFont company;

  @NonNull
  public final CustomFont dateTime;

  @NonNull
  public final CustomFont name;

  @NonNull
  public final CustomFont relationshipManager;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private ViewDetailBidHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont awarded, @NonNull CustomFont bid,
      @NonNull RelativeLayout bidHistoryView, @NonNull CustomFont company,
      @NonNull CustomFont dateTime, @NonNull CustomFont name,
      @NonNull CustomFont relationshipManager) {
    this.rootView = rootView;
    this.awarded = awarded;
    this.bid = bid;
    this.bidHistoryView = bidHistoryView;
    this.company = company;
    this.dateTime = dateTime;
    this.name = name;
    this.relationshipManager = relationshipManager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout attributes get no
    // params from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root the parent's
    // layout params. Attaching is left to the next check, so the root is added at most once.
    View root = inflater.inflate(R.layout.view_detail_bid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailBidHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, past the constructor, to the error path, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.awarded;
      CustomFont awarded = ViewBindings.findChildViewById(rootView, id);
      if (awarded == null) {
        break missingId;
      }

      id = R.id.bid;
      CustomFont bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root is taken by cast; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout bidHistoryView = (RelativeLayout) rootView;

      id = R.id.company;
      CustomFont company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.date_time;
      CustomFont dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.name;
      CustomFont name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.relationship_manager;
      CustomFont relationshipManager = ViewBindings.findChildViewById(rootView, id);
      if (relationshipManager == null) {
        break missingId;
      }

      return new ViewDetailBidHistoryBinding((RelativeLayout) rootView, awarded, bid, bidHistoryView,
          company, dateTime, name, relationshipManager);
    }
    // Only the first missing ID in lookup order is reported: if both bid and company are absent,
    // the message names bid, because the break happens there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
