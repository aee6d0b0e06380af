/*
 * Binds the fragment_leads_summary layout to typed fields so calling code can reach its views
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each of the 55 child views by id in a fixed order and stops with an exception at the
 * first one that is absent. When all are found, it hands them to the private constructor, which
 * stores them in public final fields. The object keeps no other state, and getRoot returns the
 * NestedScrollView at the top of the layout.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.ui.upload.image.v2.ImageUploadView_;

/**
 * Instances come only from bind, since the constructor is private, so every field of an instance a
 * caller holds is already set to a found view.
 */
public final class FragmentLeadsSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NestedScrollView rather
   * than plain View; bind casts the root it receives to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fields come in icon, text and title triples that share a name prefix, each matching a layout
   * id such as brand_icon, brand_info_text and brand_title; btnSubmit is the one view outside a
   * triple.
   */
  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final CustomFont brandInfoText;

  @NonNull
  public final CustomFont brandTitle;

  /**
   * Typed as CustomFont like the text fields, not as a button class, so any click handling on it
   * goes through the View methods CustomFont inherits.
   */
  @NonNull
  public final CustomFont btnSubmit;

  @NonNull
  public final ImageView carPlateIcon;

  @NonNull
  public final CustomFont carPlateInfoText;

  @NonNull
  public final CustomFont carPlateTitle;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final CustomFont dateInfoText;

  @NonNull
  public final CustomFont dateTitle;

  @NonNull
  public final ImageView haveLoanIcon;

  /**
   * The haveLoan, interchange, ownersContact and ownersName triples name their middle field with
   * Text rather than InfoText, matching ids such as have_loan_text and owners_contact_text.
   */
  @NonNull
  public final CustomFont haveLoanText;

  @NonNull
  public final CustomFont haveLoanTitle;

  @NonNull
  public final ImageView interchangeIcon;

  @NonNull
  public final CustomFont interchangeText;

  @NonNull
  public final CustomFont interchangeTitle;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final CustomFont locationInfoText;

  @NonNull
  public final CustomFont locationTitle;

  @NonNull
  public final ImageView modelIcon;

  @NonNull
  public final CustomFont modelInfoText;

  @NonNull
  public final CustomFont modelTitle;

  /**
   * Pairs with othersLocationInfoText and othersLocationTitle although the prefixes differ; the
   * ids are others_detail_icon, others_location_info_text and others_location_title.
   */
  @NonNull
  public final ImageView othersDetailIcon;

  @NonNull
  public final CustomFont othersLocationInfoText;

  @NonNull
  public final CustomFont othersLocationTitle;

  @NonNull
  public final ImageView ownersContactIcon;

  @NonNull
  public final CustomFont ownersContactText;

  @NonNull
  public final CustomFont ownersContactTitle;

  @NonNull
  public final ImageView ownersNameIcon;

  @NonNull
  public final CustomFont ownersNameText;

  @NonNull
  public final CustomFont ownersNameTitle;

  /**
   * Pairs with postInfoText and postTitle, whose ids start with post_ rather than post_code_.
   */
  @NonNull
  public final ImageView postCodeIcon;

  @NonNull
  public final CustomFont postInfoText;

  @NonNull
  public final CustomFont postTitle;

  @NonNull
  public final ImageView registrationIcon;

  /**
   * The only field typed as ImageUploadView_; in the registration triple it takes the middle place
   * that the other triples give to a CustomFont.
   */
  @NonNull
  public final ImageUploadView_ registrationImages;

  @NonNull
  public final CustomFont registrationTitle;

  @NonNull
  public final ImageView startPriceIcon;

  @NonNull
  public final CustomFont startPriceInfoText;

  @NonNull
  public final CustomFont startPriceTitle;

  @NonNull
  public final ImageView subModelIcon;

  @NonNull
  public final CustomFont subModelInfoText;

  @NonNull
  public final CustomFont subModelTitle;

  @NonNull
  public final ImageView targetPriceIcon;

  @NonNull
  public final CustomFont targetPriceInfoText;

  @NonNull
  public final CustomFont targetPriceTitle;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final CustomFont timeInfoText;

  @NonNull
  public final CustomFont timeTitle;

  @NonNull
  public final ImageView transmissionIcon;

  @NonNull
  public final CustomFont transmissionInfoText;

  @NonNull
  public final CustomFont transmissionTitle;

  @NonNull
  public final ImageView yearIcon;

  @NonNull
  public final CustomFont yearInfoText;

  @NonNull
  public final CustomFont yearTitle;

  /**
   * Takes the root first and then the 55 children in the same order as the fields. Most parameters
   * share the type CustomFont or ImageView, so swapping two arguments here or in the call from
   * bind would still compile but would wire a field to the wrong view.
   */
  private FragmentLeadsSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView brandIcon, @NonNull CustomFont brandInfoText,
      @NonNull CustomFont brandTitle, @NonNull CustomFont btnSubmit, @NonNull ImageView carPlateIcon,
      @NonNull CustomFont carPlateInfoText, @NonNull CustomFont carPlateTitle,
      @NonNull ImageView dateIcon, @NonNull CustomFont dateInfoText, @NonNull CustomFont dateTitle,
      @NonNull ImageView haveLoanIcon, @NonNull CustomFont haveLoanText,
      @NonNull CustomFont haveLoanTitle, @NonNull ImageView interchangeIcon,
      @NonNull CustomFont interchangeText, @NonNull CustomFont interchangeTitle,
      @NonNull ImageView locationIcon, @NonNull CustomFont locationInfoText,
      @NonNull CustomFont locationTitle, @NonNull ImageView modelIcon,
      @NonNull CustomFont modelInfoText, @NonNull CustomFont modelTitle,
      @NonNull ImageView othersDetailIcon, @NonNull CustomFont othersLocationInfoText,
      @NonNull CustomFont othersLocationTitle, @NonNull ImageView ownersContactIcon,
      @NonNull CustomFont ownersContactText, @NonNull CustomFont ownersContactTitle,
      @NonNull ImageView ownersNameIcon, @NonNull CustomFont ownersNameText,
      @NonNull CustomFont ownersNameTitle, @NonNull ImageView postCodeIcon,
      @NonNull CustomFont postInfoText, @NonNull CustomFont postTitle,
      @NonNull ImageView registrationIcon, @NonNull ImageUploadView_ registrationImages,
      @NonNull CustomFont registrationTitle, @NonNull ImageView startPriceIcon,
      @NonNull CustomFont startPriceInfoText, @NonNull CustomFont startPriceTitle,
      @NonNull ImageView subModelIcon, @NonNull CustomFont subModelInfoText,
      @NonNull CustomFont subModelTitle, @NonNull ImageView targetPriceIcon,
      @NonNull CustomFont targetPriceInfoText, @NonNull CustomFont targetPriceTitle,
      @NonNull ImageView timeIcon, @NonNull CustomFont timeInfoText,
      @NonNull CustomFont timeTitle, @NonNull ImageView transmissionIcon,
      @NonNull CustomFont transmissionInfoText, @NonNull CustomFont transmissionTitle,
      @NonNull ImageView yearIcon, @NonNull CustomFont yearInfoText,
      @NonNull CustomFont yearTitle) {
    this.rootView = rootView;
    this.brandIcon = brandIcon;
    this.brandInfoText = brandInfoText;
    this.brandTitle = brandTitle;
    this.btnSubmit = btnSubmit;
    this.carPlateIcon = carPlateIcon;
    this.carPlateInfoText = carPlateInfoText;
    this.carPlateTitle = carPlateTitle;
    this.dateIcon = dateIcon;
    this.dateInfoText = dateInfoText;
    this.dateTitle = dateTitle;
    this.haveLoanIcon = haveLoanIcon;
    this.haveLoanText = haveLoanText;
    this.haveLoanTitle = haveLoanTitle;
    this.interchangeIcon = interchangeIcon;
    this.interchangeText = interchangeText;
    this.interchangeTitle = interchangeTitle;
    this.locationIcon = locationIcon;
    this.locationInfoText = locationInfoText;
    this.locationTitle = locationTitle;
    this.modelIcon = modelIcon;
    this.modelInfoText = modelInfoText;
    this.modelTitle = modelTitle;
    this.othersDetailIcon = othersDetailIcon;
    this.othersLocationInfoText = othersLocationInfoText;
    this.othersLocationTitle = othersLocationTitle;
    this.ownersContactIcon = ownersContactIcon;
    this.ownersContactText = ownersContactText;
    this.ownersContactTitle = ownersContactTitle;
    this.ownersNameIcon = ownersNameIcon;
    this.ownersNameText = ownersNameText;
    this.ownersNameTitle = ownersNameTitle;
    this.postCodeIcon = postCodeIcon;
    this.postInfoText = postInfoText;
    this.postTitle = postTitle;
    this.registrationIcon = registrationIcon;
    this.registrationImages = registrationImages;
    this.registrationTitle = registrationTitle;
    this.startPriceIcon = startPriceIcon;
    this.startPriceInfoText = startPriceInfoText;
    this.startPriceTitle = startPriceTitle;
    this.subModelIcon = subModelIcon;
    this.subModelInfoText = subModelInfoText;
    this.subModelTitle = subModelTitle;
    this.targetPriceIcon = targetPriceIcon;
    this.targetPriceInfoText = targetPriceInfoText;
    this.targetPriceTitle = targetPriceTitle;
    this.timeIcon = timeIcon;
    this.timeInfoText = timeInfoText;
    this.timeTitle = timeTitle;
    this.transmissionIcon = transmissionIcon;
    this.transmissionInfoText = transmissionInfoText;
    this.transmissionTitle = transmissionTitle;
    this.yearIcon = yearIcon;
    this.yearInfoText = yearInfoText;
    this.yearTitle = yearTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view bind received. Through the inflate methods this is the freshly
    // inflated layout root, which may already have been added to a parent when attachToParent was
    // true.
    return rootView;
  }

  @NonNull
  public static FragmentLeadsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not resolve the root's layout attributes against any
    // container, so a caller that later adds getRoot to a view group supplies layout parameters
    // there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. With true, the inflater would return parent instead of the
    // inflated view and bind would search the wrong root. parent still lets the inflater build
    // layout parameters for the root, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_leads_summary, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly. The one-argument inflate passes null together with false, so it never reaches this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs. If bind throws for a missing view, the root stays
    // attached to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids, not only one that came from inflate.
   * Lookups run in field order, so when both brand_title and year_title are absent the exception
   * names brand_title. rootView is cast to NestedScrollView only after all 55 lookups succeed, so
   * a root of another type fails with ClassCastException rather than with the missing-view
   * message.
   */
  @NonNull
  public static FragmentLeadsSummaryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // failed, for the message built below.
      id = R.id.brand_icon;
      // findChildViewById searches below rootView, and its result takes the type of this
      // assignment. A view that exists under brand_icon but is not an ImageView therefore fails
      // here with ClassCastException instead of breaking out as missing.
      ImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.brand_info_text;
      CustomFont brandInfoText = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoText == null) {
        break missingId;
      }

      id = R.id.brand_title;
      CustomFont brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      // The same type rule applies: whatever view carries btn_submit must be a CustomFont, or this
      // assignment throws.
      CustomFont btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.car_plate_icon;
      ImageView carPlateIcon = ViewBindings.findChildViewById(rootView, id);
      if (carPlateIcon == null) {
        break missingId;
      }

      id = R.id.car_plate_info_text;
      CustomFont carPlateInfoText = ViewBindings.findChildViewById(rootView, id);
      if (carPlateInfoText == null) {
        break missingId;
      }

      id = R.id.car_plate_title;
      CustomFont carPlateTitle = ViewBindings.findChildViewById(rootView, id);
      if (carPlateTitle == null) {
        break missingId;
      }

      id = R.id.date_icon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.date_info_text;
      CustomFont dateInfoText = ViewBindings.findChildViewById(rootView, id);
      if (dateInfoText == null) {
        break missingId;
      }

      id = R.id.date_title;
      CustomFont dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.have_loan_icon;
      ImageView haveLoanIcon = ViewBindings.findChildViewById(rootView, id);
      if (haveLoanIcon == null) {
        break missingId;
      }

      id = R.id.have_loan_text;
      CustomFont haveLoanText = ViewBindings.findChildViewById(rootView, id);
      if (haveLoanText == null) {
        break missingId;
      }

      id = R.id.have_loan_title;
      CustomFont haveLoanTitle = ViewBindings.findChildViewById(rootView, id);
      if (haveLoanTitle == null) {
        break missingId;
      }

      id = R.id.interchange_icon;
      ImageView interchangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (interchangeIcon == null) {
        break missingId;
      }

      id = R.id.interchange_text;
      CustomFont interchangeText = ViewBindings.findChildViewById(rootView, id);
      if (interchangeText == null) {
        break missingId;
      }

      id = R.id.interchange_title;
      CustomFont interchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (interchangeTitle == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_info_text;
      CustomFont locationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoText == null) {
        break missingId;
      }

      id = R.id.location_title;
      CustomFont locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.model_icon;
      ImageView modelIcon = ViewBindings.findChildViewById(rootView, id);
      if (modelIcon == null) {
        break missingId;
      }

      id = R.id.model_info_text;
      CustomFont modelInfoText = ViewBindings.findChildViewById(rootView, id);
      if (modelInfoText == null) {
        break missingId;
      }

      id = R.id.model_title;
      CustomFont modelTitle = ViewBindings.findChildViewById(rootView, id);
      if (modelTitle == null) {
        break missingId;
      }

      id = R.id.others_detail_icon;
      ImageView othersDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (othersDetailIcon == null) {
        break missingId;
      }

      id = R.id.others_location_info_text;
      CustomFont othersLocationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (othersLocationInfoText == null) {
        break missingId;
      }

      id = R.id.others_location_title;
      CustomFont othersLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (othersLocationTitle == null) {
        break missingId;
      }

      id = R.id.owners_contact_icon;
      ImageView ownersContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownersContactIcon == null) {
        break missingId;
      }

      id = R.id.owners_contact_text;
      CustomFont ownersContactText = ViewBindings.findChildViewById(rootView, id);
      if (ownersContactText == null) {
        break missingId;
      }

      id = R.id.owners_contact_title;
      CustomFont ownersContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersContactTitle == null) {
        break missingId;
      }

      id = R.id.owners_name_icon;
      ImageView ownersNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownersNameIcon == null) {
        break missingId;
      }

      id = R.id.owners_name_text;
      CustomFont ownersNameText = ViewBindings.findChildViewById(rootView, id);
      if (ownersNameText == null) {
        break missingId;
      }

      id = R.id.owners_name_title;
      CustomFont ownersNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersNameTitle == null) {
        break missingId;
      }

      id = R.id.post_code_icon;
      ImageView postCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (postCodeIcon == null) {
        break missingId;
      }

      id = R.id.post_info_text;
      CustomFont postInfoText = ViewBindings.findChildViewById(rootView, id);
      if (postInfoText == null) {
        break missingId;
      }

      id = R.id.post_title;
      CustomFont postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.registration_icon;
      ImageView registrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (registrationIcon == null) {
        break missingId;
      }

      id = R.id.registration_images;
      // The one lookup typed as ImageUploadView_; a plain view under registration_images would
      // fail the assignment rather than be reported missing.
      ImageUploadView_ registrationImages = ViewBindings.findChildViewById(rootView, id);
      if (registrationImages == null) {
        break missingId;
      }

      id = R.id.registration_title;
      CustomFont registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      id = R.id.start_price_icon;
      ImageView startPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (startPriceIcon == null) {
        break missingId;
      }

      id = R.id.start_price_info_text;
      CustomFont startPriceInfoText = ViewBindings.findChildViewById(rootView, id);
      if (startPriceInfoText == null) {
        break missingId;
      }

      id = R.id.start_price_title;
      CustomFont startPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (startPriceTitle == null) {
        break missingId;
      }

      id = R.id.sub_model_icon;
      ImageView subModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (subModelIcon == null) {
        break missingId;
      }

      id = R.id.sub_model_info_text;
      CustomFont subModelInfoText = ViewBindings.findChildViewById(rootView, id);
      if (subModelInfoText == null) {
        break missingId;
      }

      id = R.id.sub_model_title;
      CustomFont subModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (subModelTitle == null) {
        break missingId;
      }

      id = R.id.target_price_icon;
      ImageView targetPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceIcon == null) {
        break missingId;
      }

      id = R.id.target_price_info_text;
      CustomFont targetPriceInfoText = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceInfoText == null) {
        break missingId;
      }

      id = R.id.target_price_title;
      CustomFont targetPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceTitle == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.time_info_text;
      CustomFont timeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoText == null) {
        break missingId;
      }

      id = R.id.time_title;
      CustomFont timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.transmission_icon;
      ImageView transmissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (transmissionIcon == null) {
        break missingId;
      }

      id = R.id.transmission_info_text;
      CustomFont transmissionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (transmissionInfoText == null) {
        break missingId;
      }

      id = R.id.transmission_title;
      CustomFont transmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transmissionTitle == null) {
        break missingId;
      }

      id = R.id.year_icon;
      ImageView yearIcon = ViewBindings.findChildViewById(rootView, id);
      if (yearIcon == null) {
        break missingId;
      }

      id = R.id.year_info_text;
      CustomFont yearInfoText = ViewBindings.findChildViewById(rootView, id);
      if (yearInfoText == null) {
        break missingId;
      }

      id = R.id.year_title;
      CustomFont yearTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast here is the single check on
      // the root's own type.
      return new FragmentLeadsSummaryBinding((NestedScrollView) rootView, brandIcon, brandInfoText,
          brandTitle, btnSubmit, carPlateIcon, carPlateInfoText, carPlateTitle, dateIcon,
          dateInfoText, dateTitle, haveLoanIcon, haveLoanText, haveLoanTitle, interchangeIcon,
          interchangeText, interchangeTitle, locationIcon, locationInfoText, locationTitle,
          modelIcon, modelInfoText, modelTitle, othersDetailIcon, othersLocationInfoText,
          othersLocationTitle, ownersContactIcon, ownersContactText, ownersContactTitle,
          ownersNameIcon, ownersNameText, ownersNameTitle, postCodeIcon, postInfoText, postTitle,
          registrationIcon, registrationImages, registrationTitle, startPriceIcon,
          startPriceInfoText, startPriceTitle, subModelIcon, subModelInfoText, subModelTitle,
          targetPriceIcon, targetPriceInfoText, targetPriceTitle, timeIcon, timeInfoText, timeTitle,
          transmissionIcon, transmissionInfoText, transmissionTitle, yearIcon, yearInfoText,
          yearTitle);
    }
    // getResourceName returns the "package:type/entry" form, so a missing brand_icon is reported
    // as "sg.talbenia.dealers:id/brand_icon".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with empty fields, means a layout that lacks
    // any of the 55 ids cannot produce a binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
