/*
 * Binds the fragment_mytukar_home layout, a scrolling screen of 26 required child views, to typed
 * public fields. inflate creates the tree and forwards its root to bind. bind looks up each child
 * in a fixed order and stops at the first one that is missing, reporting its resource name. Only
 * bind calls the private constructor, so every field of a live instance refers to a view that was
 * present when binding ran. The fields share nothing beyond the view tree they were found in, and
 * they stay valid only while that tree is in use.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.base.views.RecyclerViewIndicator;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.ui.home.banner.BannerView_;

public final class FragmentMytukarHomeBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. Because the root is a NestedScrollView, all the
   * bound children scroll together inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * BannerView_ is a project view type, so the layout must declare exactly this class under
   * banner_view.
   */
  @NonNull
  public final BannerView_ bannerView;

  @NonNull
  public final MaterialCardView btnCarPriceCalculator;

  @NonNull
  public final MaterialCardView btnGetAnOffer;

  @NonNull
  public final ImageView getAnOfferImg;

  @NonNull
  public final CustomFont getAnOfferTv;

  @NonNull
  public final CustomFont homeNote;

  @NonNull
  public final LinearLayout idMenu1Layout;

  @NonNull
  public final RelativeLayout idMenu2Layout;

  @NonNull
  public final CustomFont idSellYourCar;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final ImageView ivHandover;

  @NonNull
  public final LinearLayout myHomePageLayout;

  @NonNull
  public final CustomFont mySellYourCarTitle;

  /**
   * A ViewSwitcher shows one of its children at a time, so code that changes which child of
   * rewards_dashboard is visible goes through this field.
   */
  @NonNull
  public final ViewSwitcher rewardsDashboard;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final RecyclerViewIndicator rvIndicator;

  @NonNull
  public final MaterialCardView toAcceptBtn;

  @NonNull
  public final MaterialCardView toCompletedBtn;

  @NonNull
  public final MaterialCardView toScheduleBtn;

  @NonNull
  public final CustomFont tvAccept;

  @NonNull
  public final CustomFont tvCompleted;

  @NonNull
  public final CustomFont tvHandover;

  /**
   * The three campaign text fields use sg.talbenia.components.view.font.CustomFont, which is a
   * different class from the CustomFont imported here. The layout must declare matching classes or
   * binding throws ClassCastException.
   */
  @NonNull
  public final sg.talbenia.components.view.font.CustomFont tvNotStartedCampaign;

  @NonNull
  public final sg.talbenia.components.view.font.CustomFont tvStartedCampaignRewardsEarned;

  @NonNull
  public final sg.talbenia.components.view.font.CustomFont tvStartedCampaignTitle;

  /**
   * Private: instances come only from bind, which passes every argument after a successful
   * non-null lookup. Parameter order must match the argument list in bind, because several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentMytukarHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerView_ bannerView, @NonNull MaterialCardView btnCarPriceCalculator,
      @NonNull MaterialCardView btnGetAnOffer, @NonNull ImageView getAnOfferImg,
      @NonNull CustomFont getAnOfferTv, @NonNull CustomFont homeNote,
      @NonNull LinearLayout idMenu1Layout, @NonNull RelativeLayout idMenu2Layout,
      @NonNull CustomFont idSellYourCar, @NonNull ImageView ivAccept, @NonNull ImageView ivCompleted,
      @NonNull ImageView ivHandover, @NonNull LinearLayout myHomePageLayout,
      @NonNull CustomFont mySellYourCarTitle, @NonNull ViewSwitcher rewardsDashboard,
      @NonNull RecyclerView rvIcons, @NonNull RecyclerViewIndicator rvIndicator,
      @NonNull MaterialCardView toAcceptBtn, @NonNull MaterialCardView toCompletedBtn,
      @NonNull MaterialCardView toScheduleBtn, @NonNull CustomFont tvAccept,
      @NonNull CustomFont tvCompleted, @NonNull CustomFont tvHandover,
      @NonNull sg.talbenia.components.view.font.CustomFont tvNotStartedCampaign,
      @NonNull sg.talbenia.components.view.font.CustomFont tvStartedCampaignRewardsEarned,
      @NonNull sg.talbenia.components.view.font.CustomFont tvStartedCampaignTitle) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnCarPriceCalculator = btnCarPriceCalculator;
    this.btnGetAnOffer = btnGetAnOffer;
    this.getAnOfferImg = getAnOfferImg;
    this.getAnOfferTv = getAnOfferTv;
    this.homeNote = homeNote;
    this.idMenu1Layout = idMenu1Layout;
    this.idMenu2Layout = idMenu2Layout;
    this.idSellYourCar = idSellYourCar;
    this.ivAccept = ivAccept;
    this.ivCompleted = ivCompleted;
    this.ivHandover = ivHandover;
    this.myHomePageLayout = myHomePageLayout;
    this.mySellYourCarTitle = mySellYourCarTitle;
    this.rewardsDashboard = rewardsDashboard;
    this.rvIcons = rvIcons;
    this.rvIndicator = rvIndicator;
    this.toAcceptBtn = toAcceptBtn;
    this.toCompletedBtn = toCompletedBtn;
    this.toScheduleBtn = toScheduleBtn;
    this.tvAccept = tvAccept;
    this.tvCompleted = tvCompleted;
    this.tvHandover = tvHandover;
    this.tvNotStartedCampaign = tvNotStartedCampaign;
    this.tvStartedCampaignRewardsEarned = tvStartedCampaignRewardsEarned;
    this.tvStartedCampaignTitle = tvStartedCampaignTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that was cast in bind, not a wrapper. This is the view a
    // fragment returns from its view-creation step.
    return rootView;
  }

  @NonNull
  public static FragmentMytukarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMytukarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than the parent,
    // and bind receives the right view. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_mytukar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMytukarHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id holding the id of the first view
    // not found. For example, if the first 15 lookups succeed and rv_icons is absent, id equals
    // R.id.rv_icons, and the later lookups never run.
    missingId: {
      id = R.id.banner_view;
      // findChildViewById is generic, so the result is cast to the variable's declared type at
      // this assignment. A view of the wrong class throws ClassCastException here instead of
      // taking the missing-id path.
      BannerView_ bannerView = ViewBindings.findChildViewById(rootView, R.id.banner_view);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_car_price_calculator;
      MaterialCardView btnCarPriceCalculator = ViewBindings.findChildViewById(rootView, R.id.btn_car_price_calculator);
      if (btnCarPriceCalculator == null) {
        break missingId;
      }

      id = R.id.btn_get_an_offer;
      MaterialCardView btnGetAnOffer = ViewBindings.findChildViewById(rootView, R.id.btn_get_an_offer);
      if (btnGetAnOffer == null) {
        break missingId;
      }

      id = R.id.get_an_offer_img;
      ImageView getAnOfferImg = ViewBindings.findChildViewById(rootView, R.id.get_an_offer_img);
      if (getAnOfferImg == null) {
        break missingId;
      }

      id = R.id.get_an_offer_tv;
      CustomFont getAnOfferTv = ViewBindings.findChildViewById(rootView, R.id.get_an_offer_tv);
      if (getAnOfferTv == null) {
        break missingId;
      }

      id = R.id.home_note;
      CustomFont homeNote = ViewBindings.findChildViewById(rootView, R.id.home_note);
      if (homeNote == null) {
        break missingId;
      }

      id = R.id.id_menu1_layout;
      LinearLayout idMenu1Layout = ViewBindings.findChildViewById(rootView, R.id.id_menu1_layout);
      if (idMenu1Layout == null) {
        break missingId;
      }

      id = R.id.id_menu2_layout;
      // id_menu2_layout is bound as a RelativeLayout, while id_menu1_layout is a LinearLayout.
      // Each layout element must keep its own class.
      RelativeLayout idMenu2Layout = ViewBindings.findChildViewById(rootView, R.id.id_menu2_layout);
      if (idMenu2Layout == null) {
        break missingId;
      }

      id = R.id.id_sell_your_car;
      CustomFont idSellYourCar = ViewBindings.findChildViewById(rootView, R.id.id_sell_your_car);
      if (idSellYourCar == null) {
        break missingId;
      }

      id = R.id.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, R.id.iv_accept);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, R.id.iv_completed);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.iv_handover;
      ImageView ivHandover = ViewBindings.findChildViewById(rootView, R.id.iv_handover);
      if (ivHandover == null) {
        break missingId;
      }

      id = R.id.my_home_page_layout;
      LinearLayout myHomePageLayout = ViewBindings.findChildViewById(rootView, R.id.my_home_page_layout);
      if (myHomePageLayout == null) {
        break missingId;
      }

      id = R.id.my_sell_your_car_title;
      CustomFont mySellYourCarTitle = ViewBindings.findChildViewById(rootView, R.id.my_sell_your_car_title);
      if (mySellYourCarTitle == null) {
        break missingId;
      }

      id = R.id.rewards_dashboard;
      // The lookup searches the whole tree below rootView, not only direct children, so this view
      // may sit at any depth in the layout.
      ViewSwitcher rewardsDashboard = ViewBindings.findChildViewById(rootView, R.id.rewards_dashboard);
      if (rewardsDashboard == null) {
        break missingId;
      }

      id = R.id.rv_icons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, R.id.rv_icons);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      RecyclerViewIndicator rvIndicator = ViewBindings.findChildViewById(rootView, R.id.rv_indicator);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.to_accept_btn;
      MaterialCardView toAcceptBtn = ViewBindings.findChildViewById(rootView, R.id.to_accept_btn);
      if (toAcceptBtn == null) {
        break missingId;
      }

      id = R.id.to_completed_btn;
      MaterialCardView toCompletedBtn = ViewBindings.findChildViewById(rootView, R.id.to_completed_btn);
      if (toCompletedBtn == null) {
        break missingId;
      }

      id = R.id.to_schedule_btn;
      MaterialCardView toScheduleBtn = ViewBindings.findChildViewById(rootView, R.id.to_schedule_btn);
      if (toScheduleBtn == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      CustomFont tvAccept = ViewBindings.findChildViewById(rootView, R.id.tv_accept);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      CustomFont tvCompleted = ViewBindings.findChildViewById(rootView, R.id.tv_completed);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_handover;
      CustomFont tvHandover = ViewBindings.findChildViewById(rootView, R.id.tv_handover);
      if (tvHandover == null) {
        break missingId;
      }

      // The same generic cast applies, but it targets the components CustomFont class. A view
      // declared with the dealers CustomFont under this id fails at this assignment, before the
      // null check.
      id = R.id.tv_not_started_campaign;
      sg.talbenia.components.view.font.CustomFont tvNotStartedCampaign = ViewBindings.findChildViewById(rootView, R.id.tv_not_started_campaign);
      if (tvNotStartedCampaign == null) {
        break missingId;
      }

      id = R.id.tv_started_campaign_rewards_earned;
      sg.talbenia.components.view.font.CustomFont tvStartedCampaignRewardsEarned = ViewBindings.findChildViewById(rootView, R.id.tv_started_campaign_rewards_earned);
      if (tvStartedCampaignRewardsEarned == null) {
        break missingId;
      }

      id = R.id.tv_started_campaign_title;
      sg.talbenia.components.view.font.CustomFont tvStartedCampaignTitle = ViewBindings.findChildViewById(rootView, R.id.tv_started_campaign_title);
      if (tvStartedCampaignTitle == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The root cast throws ClassCastException if the
      // layout root is not a NestedScrollView.
      return new FragmentMytukarHomeBinding((NestedScrollView) rootView, bannerView,
          btnCarPriceCalculator, btnGetAnOffer, getAnOfferImg, getAnOfferTv, homeNote,
          idMenu1Layout, idMenu2Layout, idSellYourCar, ivAccept, ivCompleted, ivHandover,
          myHomePageLayout, mySellYourCarTitle, rewardsDashboard, rvIcons, rvIndicator, toAcceptBtn,
          toCompletedBtn, toScheduleBtn, tvAccept, tvCompleted, tvHandover, tvNotStartedCampaign,
          tvStartedCampaignRewardsEarned, tvStartedCampaignTitle);
    }
    // getResourceName gives a name in the form package:type/entry, so the message ends with
    // something like id/rv_icons and points straight to the missing layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
