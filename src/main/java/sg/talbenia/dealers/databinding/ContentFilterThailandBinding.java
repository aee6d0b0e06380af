/*
 * Binds the content_filter_thailand layout. Its LinearLayout root holds 27 required children: the
 * EditText pairs editMin/editMax, editMinMile/editMaxMile and editMinYear/editMaxYear, three
 * CrystalRangeSeekbar widgets and one RangeSeekBar, two RecyclerViews, an order-by SpinnerFields,
 * several LinearLayout sections and CustomFont labels and buttons. The inflate overloads inflate
 * the layout and hand its root to bind, which may also be called with a root inflated elsewhere.
 * bind looks up every child by id in a fixed order and reaches the private constructor only when
 * all are found. As a result, every public field is non-null for the life of the binding.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.innovattic.rangeseekbar.RangeSeekBar;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentFilterThailandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont auctionQuickCategories;

  @NonNull
  public final CustomFont auctionSesstion;

  @NonNull
  public final CustomFont btnApplyFilter;

  /**
   * Paired with editMin. Each min/max pair, like editMinMile and editMaxMile, is looked up on its
   * own, so the layout must define all six EditText ids for bind to succeed.
   */
  @NonNull
  public final EditText editMax;

  @NonNull
  public final EditText editMaxMile;

  @NonNull
  public final EditText editMaxYear;

  @NonNull
  public final EditText editMin;

  @NonNull
  public final EditText editMinMile;

  @NonNull
  public final EditText editMinYear;

  /**
   * filterParentView is found by id like the other children. Unlike the root, it is never obtained
   * by casting.
   */
  @NonNull
  public final LinearLayout filterParentView;

  @NonNull
  public final CustomFont filterReset;

  @NonNull
  public final LinearLayout layoutOrderBy;

  @NonNull
  public final LinearLayout mileAge;

  /**
   * mileAgeBar, priceRangeCrystal and yearBar share the CrystalRangeSeekbar class. priceRangeBar
   * uses RangeSeekBar from a different library. bind requires both price bars.
   */
  @NonNull
  public final CrystalRangeSeekbar mileAgeBar;

  @NonNull
  public final CustomFont mileMaxText;

  @NonNull
  public final CustomFont mileMinText;

  @NonNull
  public final CustomFont priceMaxText;

  @NonNull
  public final CustomFont priceMinText;

  @NonNull
  public final RangeSeekBar priceRangeBar;

  @NonNull
  public final CrystalRangeSeekbar priceRangeCrystal;

  @NonNull
  public final LinearLayout priceView;

  /**
   * Nothing in this class sets an adapter or layout manager on recyclerQuickcategoris or
   * recyclerSession. They are only located.
   */
  @NonNull
  public final RecyclerView recyclerQuickcategoris;

  @NonNull
  public final RecyclerView recyclerSession;

  /**
   * Must be a SpinnerFields. If the view at spinner_order_by is of another class, the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final SpinnerFields spinnerOrderBy;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final CrystalRangeSeekbar yearBar;

  @NonNull
  public final LinearLayout yearView;

  /**
   * Only bind calls this constructor, passing views in field declaration order. Order matters
   * because many parameters share a type: the six EditText parameters, for instance, could be
   * swapped and still compile while binding the wrong views.
   */
  private ContentFilterThailandBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont auctionQuickCategories, @NonNull CustomFont auctionSesstion,
      @NonNull CustomFont btnApplyFilter, @NonNull EditText editMax, @NonNull EditText editMaxMile,
      @NonNull EditText editMaxYear, @NonNull EditText editMin, @NonNull EditText editMinMile,
      @NonNull EditText editMinYear, @NonNull LinearLayout filterParentView,
      @NonNull CustomFont filterReset, @NonNull LinearLayout layoutOrderBy,
      @NonNull LinearLayout mileAge, @NonNull CrystalRangeSeekbar mileAgeBar,
      @NonNull CustomFont mileMaxText, @NonNull CustomFont mileMinText,
      @NonNull CustomFont priceMaxText, @NonNull CustomFont priceMinText,
      @NonNull RangeSeekBar priceRangeBar, @NonNull CrystalRangeSeekbar priceRangeCrystal,
      @NonNull LinearLayout priceView, @NonNull RecyclerView recyclerQuickcategoris,
      @NonNull RecyclerView recyclerSession, @NonNull SpinnerFields spinnerOrderBy,
      @NonNull CustomFont title, @NonNull CrystalRangeSeekbar yearBar,
      @NonNull LinearLayout yearView) {
    this.rootView = rootView;
    this.auctionQuickCategories = auctionQuickCategories;
    this.auctionSesstion = auctionSesstion;
    this.btnApplyFilter = btnApplyFilter;
    this.editMax = editMax;
    this.editMaxMile = editMaxMile;
    this.editMaxYear = editMaxYear;
    this.editMin = editMin;
    this.editMinMile = editMinMile;
    this.editMinYear = editMinYear;
    this.filterParentView = filterParentView;
    this.filterReset = filterReset;
    this.layoutOrderBy = layoutOrderBy;
    this.mileAge = mileAge;
    this.mileAgeBar = mileAgeBar;
    this.mileMaxText = mileMaxText;
    this.mileMinText = mileMinText;
    this.priceMaxText = priceMaxText;
    this.priceMinText = priceMinText;
    this.priceRangeBar = priceRangeBar;
    this.priceRangeCrystal = priceRangeCrystal;
    this.priceView = priceView;
    this.recyclerQuickcategoris = recyclerQuickcategoris;
    this.recyclerSession = recyclerSession;
    this.spinnerOrderBy = spinnerOrderBy;
    this.title = title;
    this.yearBar = yearBar;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFilterThailandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFilterThailandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here lets the inflater build layout params for the root. Attachment is
    // deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.content_filter_thailand, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If attachToParent is true but parent is null, this
      // line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFilterThailandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path, leaving id
    // set to the view that was not found.
    missingId: {
      // Lookups run in field order. If both auction_sesstion and title were missing, only
      // auction_sesstion would be named in the exception, because the block exits at the first
      // miss.
      id = R.id.auction_quick_categories;
      CustomFont auctionQuickCategories = ViewBindings.findChildViewById(rootView, id);
      if (auctionQuickCategories == null) {
        break missingId;
      }

      id = R.id.auction_sesstion;
      CustomFont auctionSesstion = ViewBindings.findChildViewById(rootView, id);
      if (auctionSesstion == null) {
        break missingId;
      }

      id = R.id.btn_apply_filter;
      CustomFont btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.edit_max;
      EditText editMax = ViewBindings.findChildViewById(rootView, id);
      if (editMax == null) {
        break missingId;
      }

      id = R.id.edit_max_mile;
      EditText editMaxMile = ViewBindings.findChildViewById(rootView, id);
      if (editMaxMile == null) {
        break missingId;
      }

      id = R.id.edit_max_year;
      EditText editMaxYear = ViewBindings.findChildViewById(rootView, id);
      if (editMaxYear == null) {
        break missingId;
      }

      id = R.id.edit_min;
      EditText editMin = ViewBindings.findChildViewById(rootView, id);
      if (editMin == null) {
        break missingId;
      }

      id = R.id.edit_min_mile;
      EditText editMinMile = ViewBindings.findChildViewById(rootView, id);
      if (editMinMile == null) {
        break missingId;
      }

      id = R.id.edit_min_year;
      EditText editMinYear = ViewBindings.findChildViewById(rootView, id);
      if (editMinYear == null) {
        break missingId;
      }

      // Although it is a LinearLayout like the root, filterParentView must exist as a child with
      // this id. The root is not matched by this lookup.
      id = R.id.filter_parent_view;
      LinearLayout filterParentView = ViewBindings.findChildViewById(rootView, id);
      if (filterParentView == null) {
        break missingId;
      }

      id = R.id.filter_reset;
      CustomFont filterReset = ViewBindings.findChildViewById(rootView, id);
      if (filterReset == null) {
        break missingId;
      }

      id = R.id.layout_order_by;
      LinearLayout layoutOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderBy == null) {
        break missingId;
      }

      id = R.id.mile_age;
      LinearLayout mileAge = ViewBindings.findChildViewById(rootView, id);
      if (mileAge == null) {
        break missingId;
      }

      id = R.id.mile_age_bar;
      CrystalRangeSeekbar mileAgeBar = ViewBindings.findChildViewById(rootView, id);
      if (mileAgeBar == null) {
        break missingId;
      }

      id = R.id.mile_max_text;
      CustomFont mileMaxText = ViewBindings.findChildViewById(rootView, id);
      if (mileMaxText == null) {
        break missingId;
      }

      id = R.id.mile_min_text;
      CustomFont mileMinText = ViewBindings.findChildViewById(rootView, id);
      if (mileMinText == null) {
        break missingId;
      }

      id = R.id.price_max_text;
      CustomFont priceMaxText = ViewBindings.findChildViewById(rootView, id);
      if (priceMaxText == null) {
        break missingId;
      }

      id = R.id.price_min_text;
      CustomFont priceMinText = ViewBindings.findChildViewById(rootView, id);
      if (priceMinText == null) {
        break missingId;
      }

      // The first of the two required price bars. A layout that keeps only one of price_range_bar
      // and price_range_crystal fails here or at the next lookup.
      id = R.id.price_range_bar;
      RangeSeekBar priceRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeBar == null) {
        break missingId;
      }

      id = R.id.price_range_crystal;
      CrystalRangeSeekbar priceRangeCrystal = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeCrystal == null) {
        break missingId;
      }

      id = R.id.price_view;
      LinearLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // Both RecyclerViews are found by id only. Their contents are left for the caller to
      // configure.
      id = R.id.recycler_quickcategoris;
      RecyclerView recyclerQuickcategoris = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuickcategoris == null) {
        break missingId;
      }

      id = R.id.recycler_session;
      RecyclerView recyclerSession = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSession == null) {
        break missingId;
      }

      id = R.id.spinner_order_by;
      SpinnerFields spinnerOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrderBy == null) {
        break missingId;
      }

      // The 25th lookup. By this point 24 children have already been found.
      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year_bar;
      CrystalRangeSeekbar yearBar = ViewBindings.findChildViewById(rootView, id);
      if (yearBar == null) {
        break missingId;
      }

      // The 27th and final lookup. Only when yearView is found does control reach the constructor
      // call below.
      id = R.id.year_view;
      LinearLayout yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // The cast of the root happens only here. A root that is not a LinearLayout throws
      // ClassCastException even though all 27 children were found.
      return new ContentFilterThailandBinding((LinearLayout) rootView, auctionQuickCategories,
          auctionSesstion, btnApplyFilter, editMax, editMaxMile, editMaxYear, editMin, editMinMile,
          editMinYear, filterParentView, filterReset, layoutOrderBy, mileAge, mileAgeBar,
          mileMaxText, mileMinText, priceMaxText, priceMinText, priceRangeBar, priceRangeCrystal,
          priceView, recyclerQuickcategoris, recyclerSession, spinnerOrderBy, title, yearBar,
          yearView);
    }
    // id names the first missing child. For example, for R.id.year_bar, getResourceName returns a
    // string ending in id/year_bar, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. The exception carries the fixed prefix followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
