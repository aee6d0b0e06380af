/*
 * Builds the fragment_leads_appointment view tree and resolves each bound child into a typed final
 * field, so callers reach the views through the binding instead of repeated id lookups. The two
 * inflate overloads end in bind. bind walks the ids in a fixed order, stops at the first one with
 * no matching descendant and throws a NullPointerException naming it. Only bind calls the private
 * constructor, so a returned instance never holds a null field.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.AutoCompleteCarSuggestion;
import sg.talbenia.dealers.custom.CustomDropDown;
import sg.talbenia.dealers.custom.CustomTextFields;
import sg.talbenia.dealers.custom.SelectionFields;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * Holds the root of fragment_leads_appointment and its 29 child views. Two unrelated CustomFont
 * classes appear: the imported sg.talbenia.dealers.custom.font one and sg.talbenia.components.view.font,
 * which is written out in full. Each field's type must match the class used for that id in the
 * layout.
 */
public final class FragmentLeadsAppointmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout, and is not one of
   * the looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the imported CustomFont from sg.talbenia.dealers.custom.font. carplateNoTextview,
   * interchangeCarplateNoTextview, tipDesc, tipTitle, tvDateFieldDesc and tvTitleTime use the same
   * class.
   */
  @NonNull
  public final CustomFont appointmentDate;

  @NonNull
  public final CustomDropDown area;

  @NonNull
  public final MaterialCardView btnSubmit;

  /**
   * Written in full because the import already binds the short name CustomFont to
   * sg.talbenia.dealers.custom.font.CustomFont.
   */
  @NonNull
  public final sg.talbenia.components.view.font.CustomFont btnSubmitTv;

  @NonNull
  public final LinearLayout carplateNoLayout;

  @NonNull
  public final CustomFont carplateNoTextview;

  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final RecyclerView daysListView;

  /**
   * Like btnSubmitTv, editDate and tip, this field uses the sg.talbenia.components.view.font
   * class. A view of the imported CustomFont under id desc would therefore fail the cast in bind.
   */
  @NonNull
  public final sg.talbenia.components.view.font.CustomFont desc;

  @NonNull
  public final CustomTextFields editAddress;

  @NonNull
  public final sg.talbenia.components.view.font.CustomFont editDate;

  @NonNull
  public final RelativeLayout editDateContainer;

  @NonNull
  public final CustomDropDown editInspectionLocation;

  @NonNull
  public final AutoCompleteCarSuggestion editTimeSlot;

  @NonNull
  public final LinearLayout interchangeCarplateLayout;

  @NonNull
  public final CustomFont interchangeCarplateNoTextview;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RelativeLayout noAppointmentBooking;

  @NonNull
  public final LinearLayout noSlotPublicHoliday;

  @NonNull
  public final RelativeLayout noSlotView;

  @NonNull
  public final CustomDropDown postCode;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SelectionFields selectLocationType;

  @NonNull
  public final RecyclerView timeSlotListView;

  @NonNull
  public final sg.talbenia.components.view.font.CustomFont tip;

  @NonNull
  public final CustomFont tipDesc;

  @NonNull
  public final CustomFont tipTitle;

  @NonNull
  public final CustomFont tvDateFieldDesc;

  @NonNull
  public final CustomFont tvTitleTime;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null. The parameters follow the fields' alphabetical order, and the call
   * in bind uses the same order.
   */
  private FragmentLeadsAppointmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont appointmentDate, @NonNull CustomDropDown area,
      @NonNull MaterialCardView btnSubmit,
      @NonNull sg.talbenia.components.view.font.CustomFont btnSubmitTv,
      @NonNull LinearLayout carplateNoLayout, @NonNull CustomFont carplateNoTextview,
      @NonNull LinearLayout dateTimeLayout, @NonNull RecyclerView daysListView,
      @NonNull sg.talbenia.components.view.font.CustomFont desc,
      @NonNull CustomTextFields editAddress, @NonNull sg.talbenia.components.view.font.CustomFont editDate,
      @NonNull RelativeLayout editDateContainer, @NonNull CustomDropDown editInspectionLocation,
      @NonNull AutoCompleteCarSuggestion editTimeSlot,
      @NonNull LinearLayout interchangeCarplateLayout,
      @NonNull CustomFont interchangeCarplateNoTextview, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout noAppointmentBooking, @NonNull LinearLayout noSlotPublicHoliday,
      @NonNull RelativeLayout noSlotView, @NonNull CustomDropDown postCode,
      @NonNull NestedScrollView scrollView, @NonNull SelectionFields selectLocationType,
      @NonNull RecyclerView timeSlotListView,
      @NonNull sg.talbenia.components.view.font.CustomFont tip, @NonNull CustomFont tipDesc,
      @NonNull CustomFont tipTitle, @NonNull CustomFont tvDateFieldDesc,
      @NonNull CustomFont tvTitleTime) {
    // Each argument is stored as given. No view is checked or changed here, since bind has already
    // done the null checks.
    this.rootView = rootView;
    this.appointmentDate = appointmentDate;
    this.area = area;
    this.btnSubmit = btnSubmit;
    this.btnSubmitTv = btnSubmitTv;
    this.carplateNoLayout = carplateNoLayout;
    this.carplateNoTextview = carplateNoTextview;
    this.dateTimeLayout = dateTimeLayout;
    this.daysListView = daysListView;
    this.desc = desc;
    this.editAddress = editAddress;
    this.editDate = editDate;
    this.editDateContainer = editDateContainer;
    this.editInspectionLocation = editInspectionLocation;
    this.editTimeSlot = editTimeSlot;
    this.interchangeCarplateLayout = interchangeCarplateLayout;
    this.interchangeCarplateNoTextview = interchangeCarplateNoTextview;
    this.llBtn = llBtn;
    this.noAppointmentBooking = noAppointmentBooking;
    this.noSlotPublicHoliday = noSlotPublicHoliday;
    this.noSlotView = noSlotView;
    this.postCode = postCode;
    this.scrollView = scrollView;
    this.selectLocationType = selectLocationType;
    this.timeSlotListView = timeSlotListView;
    this.tip = tip;
    this.tipDesc = tipDesc;
    this.tipTitle = tipTitle;
    this.tvDateFieldDesc = tvDateFieldDesc;
    this.tvTitleTime = tvTitleTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call; the view tree is built once, either by inflate or by
    // whoever supplied the view to bind.
    return rootView;
  }

  @NonNull
  public static FragmentLeadsAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, and the layout params from the layout's
    // root tag have no parent to be built against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadsAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's root rather than parent. When
    // attachToParent is true, the next line adds the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_leads_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same checks whether the tree came from here or from elsewhere, so a layout
    // variant that lacks any of these ids still throws.
    return bind(root);
  }

  @NonNull
  public static FragmentLeadsAppointmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      // Lookups go field by field in declared order, so when several views are missing only the
      // first is reported. For example, with both tip and tip_desc absent, id still holds R.id.tip
      // at the break.
      id = R.id.appointment_date;
      CustomFont appointmentDate = ((CustomFont) ViewBindings.findChildViewById(rootView, id));
      if (appointmentDate == null) {
        break missingId;
      }

      id = R.id.area;
      CustomDropDown area = ((CustomDropDown) ViewBindings.findChildViewById(rootView, id));
      if (area == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialCardView btnSubmit = ((MaterialCardView) ViewBindings.findChildViewById(rootView, id));
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_tv;
      // The cast is to the components CustomFont. A view of a different class under btn_submit_tv
      // throws ClassCastException instead of taking the missing-id path.
      sg.talbenia.components.view.font.CustomFont btnSubmitTv = ((sg.talbenia.components.view.font.CustomFont) ViewBindings.findChildViewById(rootView, id));
      if (btnSubmitTv == null) {
        break missingId;
      }

      id = R.id.carplate_no_layout;
      LinearLayout carplateNoLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (carplateNoLayout == null) {
        break missingId;
      }

      id = R.id.carplate_no_textview;
      CustomFont carplateNoTextview = ((CustomFont) ViewBindings.findChildViewById(rootView, id));
      if (carplateNoTextview == null) {
        break missingId;
      }

      id = R.id.date_time_layout;
      LinearLayout dateTimeLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.days_list_view;
      // The RecyclerView is returned as laid out; the binding sets no adapter or layout manager on
      // it.
      RecyclerView daysListView = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
      if (daysListView == null) {
        break missingId;
      }

      id = R.id.desc;
      sg.talbenia.components.view.font.CustomFont desc = ((sg.talbenia.components.view.font.CustomFont) ViewBindings.findChildViewById(rootView, id));
      if (desc == null) {
        break missingId;
      }

      id = R.id.edit_address;
      CustomTextFields editAddress = ((CustomTextFields) ViewBindings.findChildViewById(rootView, id));
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_date;
      sg.talbenia.components.view.font.CustomFont editDate = ((sg.talbenia.components.view.font.CustomFont) ViewBindings.findChildViewById(rootView, id));
      if (editDate == null) {
        break missingId;
      }

      id = R.id.edit_date_container;
      RelativeLayout editDateContainer = ((RelativeLayout) ViewBindings.findChildViewById(rootView, id));
      if (editDateContainer == null) {
        break missingId;
      }

      id = R.id.edit_inspection_location;
      CustomDropDown editInspectionLocation = ((CustomDropDown) ViewBindings.findChildViewById(rootView, id));
      if (editInspectionLocation == null) {
        break missingId;
      }

      id = R.id.edit_time_slot;
      AutoCompleteCarSuggestion editTimeSlot = ((AutoCompleteCarSuggestion) ViewBindings.findChildViewById(rootView, id));
      if (editTimeSlot == null) {
        break missingId;
      }

      id = R.id.interchange_carplate_layout;
      LinearLayout interchangeCarplateLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (interchangeCarplateLayout == null) {
        break missingId;
      }

      id = R.id.interchange_carplate_no_textview;
      CustomFont interchangeCarplateNoTextview = ((CustomFont) ViewBindings.findChildViewById(rootView, id));
      if (interchangeCarplateNoTextview == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.no_appointment_booking;
      RelativeLayout noAppointmentBooking = ((RelativeLayout) ViewBindings.findChildViewById(rootView, id));
      if (noAppointmentBooking == null) {
        break missingId;
      }

      id = R.id.no_slot_public_holiday;
      LinearLayout noSlotPublicHoliday = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (noSlotPublicHoliday == null) {
        break missingId;
      }

      id = R.id.no_slot_view;
      RelativeLayout noSlotView = ((RelativeLayout) ViewBindings.findChildViewById(rootView, id));
      if (noSlotView == null) {
        break missingId;
      }

      id = R.id.post_code;
      CustomDropDown postCode = ((CustomDropDown) ViewBindings.findChildViewById(rootView, id));
      if (postCode == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Depth does not matter: each direct child's findViewById searches that child's whole
      // subtree, so a descendant with this id is found at any depth.
      NestedScrollView scrollView = ((NestedScrollView) ViewBindings.findChildViewById(rootView, id));
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_location_type;
      SelectionFields selectLocationType = ((SelectionFields) ViewBindings.findChildViewById(rootView, id));
      if (selectLocationType == null) {
        break missingId;
      }

      id = R.id.time_slot_list_view;
      RecyclerView timeSlotListView = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
      if (timeSlotListView == null) {
        break missingId;
      }

      id = R.id.tip;
      sg.talbenia.components.view.font.CustomFont tip = ((sg.talbenia.components.view.font.CustomFont) ViewBindings.findChildViewById(rootView, id));
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip_desc;
      // tip_desc goes back to the imported CustomFont right after tip used the components class;
      // each cast follows its own field's declared type.
      CustomFont tipDesc = ((CustomFont) ViewBindings.findChildViewById(rootView, id));
      if (tipDesc == null) {
        break missingId;
      }

      id = R.id.tip_title;
      CustomFont tipTitle = ((CustomFont) ViewBindings.findChildViewById(rootView, id));
      if (tipTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_field_desc;
      CustomFont tvDateFieldDesc = ((CustomFont) ViewBindings.findChildViewById(rootView, id));
      if (tvDateFieldDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      // Last check; reaching the return below means every lookup succeeded.
      CustomFont tvTitleTime = ((CustomFont) ViewBindings.findChildViewById(rootView, id));
      if (tvTitleTime == null) {
        break missingId;
      }

      // Several neighbouring arguments share a type; tipDesc, tipTitle, tvDateFieldDesc and
      // tvTitleTime are all CustomFont. Swapping two of them would still compile, so the order
      // must match the constructor's parameter list exactly.
      return new FragmentLeadsAppointmentBinding((RelativeLayout) rootView, appointmentDate, area,
          btnSubmit, btnSubmitTv, carplateNoLayout, carplateNoTextview, dateTimeLayout,
          daysListView, desc, editAddress, editDate, editDateContainer, editInspectionLocation,
          editTimeSlot, interchangeCarplateLayout, interchangeCarplateNoTextview, llBtn,
          noAppointmentBooking, noSlotPublicHoliday, noSlotView, postCode, scrollView,
          selectLocationType, timeSlotListView, tip, tipDesc, tipTitle, tvDateFieldDesc,
          tvTitleTime);
    }
    // Reached only through a break, with id holding the last id tried. getResourceName turns that
    // id into package:type/entry form, so the message ends with something like ":id/tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
