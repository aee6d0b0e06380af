/*
 * Binds the view_bidding_countdown layout. It holds four groups (day, hour, minutes, seconds),
 * each with a CustomFont, a CardView and a LinearLayout, plus one more CustomFont, dayPoint, that
 * has no hour, minutes or seconds counterpart. Callers inflate through either inflate overload or
 * hand an existing tree to bind. bind searches the thirteen ids group by group and constructs the
 * object only when every one is present; otherwise it throws with the name of the first missing
 * id. Fields are final and set once, so the object stays tied to the tree it was bound from.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewBiddingCountdownBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout must keep that root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont day;

  @NonNull
  public final CardView dayCard;

  @NonNull
  public final LinearLayout dayLayout;

  /**
   * The only extra field outside the four text, card and layout groups; hour, minutes and seconds
   * have nothing matching it.
   */
  @NonNull
  public final CustomFont dayPoint;

  @NonNull
  public final CustomFont hour;

  @NonNull
  public final CardView hourCard;

  @NonNull
  public final LinearLayout hourLayout;

  @NonNull
  public final CustomFont minutes;

  @NonNull
  public final CardView minutesCard;

  @NonNull
  public final LinearLayout minutesLayout;

  @NonNull
  public final CustomFont seconds;

  @NonNull
  public final CardView secondsCard;

  @NonNull
  public final LinearLayout secondsLayout;

  /**
   * Private and reached only from bind, with all thirteen children already checked for null.
   */
  private ViewBiddingCountdownBinding(@NonNull RelativeLayout rootView, @NonNull CustomFont day,
      @NonNull CardView dayCard, @NonNull LinearLayout dayLayout, @NonNull CustomFont dayPoint,
      @NonNull CustomFont hour, @NonNull CardView hourCard, @NonNull LinearLayout hourLayout,
      @NonNull CustomFont minutes, @NonNull CardView minutesCard,
      @NonNull LinearLayout minutesLayout, @NonNull CustomFont seconds,
      @NonNull CardView secondsCard, @NonNull LinearLayout secondsLayout) {
    this.rootView = rootView;
    this.day = day;
    this.dayCard = dayCard;
    this.dayLayout = dayLayout;
    this.dayPoint = dayPoint;
    this.hour = hour;
    this.hourCard = hourCard;
    this.hourLayout = hourLayout;
    this.minutes = minutes;
    this.minutesCard = minutesCard;
    this.minutesLayout = minutesLayout;
    this.seconds = seconds;
    this.secondsCard = secondsCard;
    this.secondsLayout = secondsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBiddingCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no LayoutParams from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBiddingCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in the inflater so that root is the layout's own top view for bind.
    // The addView below handles attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bidding_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBiddingCountdownBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so its last value survives a break.
    int id;
    // Groups are checked in the order day, hour, minutes, seconds, each as text, card, layout,
    // with dayPoint after dayLayout. Example: if day_card is present but day_layout is not, the
    // break leaves id = R.id.day_layout, and any later missing ids go unreported.
    missingId: {
      id = R.id.day;
      CustomFont day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_card;
      CardView dayCard = ViewBindings.findChildViewById(rootView, id);
      if (dayCard == null) {
        break missingId;
      }

      id = R.id.day_layout;
      LinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.day_point;
      CustomFont dayPoint = ViewBindings.findChildViewById(rootView, id);
      if (dayPoint == null) {
        break missingId;
      }

      id = R.id.hour;
      CustomFont hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_card;
      CardView hourCard = ViewBindings.findChildViewById(rootView, id);
      if (hourCard == null) {
        break missingId;
      }

      id = R.id.hour_layout;
      LinearLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.minutes;
      CustomFont minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.minutes_card;
      CardView minutesCard = ViewBindings.findChildViewById(rootView, id);
      if (minutesCard == null) {
        break missingId;
      }

      id = R.id.minutes_layout;
      LinearLayout minutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (minutesLayout == null) {
        break missingId;
      }

      id = R.id.seconds;
      CustomFont seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.seconds_card;
      CardView secondsCard = ViewBindings.findChildViewById(rootView, id);
      if (secondsCard == null) {
        break missingId;
      }

      id = R.id.seconds_layout;
      LinearLayout secondsLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondsLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new ViewBiddingCountdownBinding((RelativeLayout) rootView, day, dayCard, dayLayout,
          dayPoint, hour, hourCard, hourLayout, minutes, minutesCard, minutesLayout, seconds,
          secondsCard, secondsLayout);
    }
    // getResourceName converts the int id to its package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
