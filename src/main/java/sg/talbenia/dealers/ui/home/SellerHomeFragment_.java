/*
 * Routes SellerHomeFragment's view setup. onCreate registers this fragment with its own notifier
 * around the parent's onCreate, and onCreateView stores the root in contentView_. onViewCreated
 * then fires the notifier, so onViewChanged assigns fourteen view fields from that root before
 * calling init(). Because internalFindViewById reads contentView_, lookups work only while a view
 * exists; onDestroyView resets it to null. Beans are kept in beans_ by class, and builder()
 * produces this subclass with arguments attached.
 */
package sg.talbenia.dealers.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

/**
 * Inflates R.layout.fragment_mytukar_home, binds the agent header, the nav icons, the rewards
 * dashboard and the offer entry, then calls init().
 */
public final class SellerHomeFragment_ extends SellerHomeFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Set in onCreateView and cleared in onDestroyView. Lookups return null while it is null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers this fragment on the notifier installed just above, so the later
        // notifyViewChanged reaches onViewChanged.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // Searches from the fragment's root, so only ids inside that view tree are found.
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching, because the fragment manager places the view in the
            // container.
            contentView_ = inflater.inflate(R.layout.fragment_mytukar_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens each time a view is created, so a recreated view rebinds every field and
        // runs init() again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rvIcons = hasViews.internalFindViewById(R.id.rv_icons);
        userName = hasViews.internalFindViewById(R.id.user_name);
        userType = hasViews.internalFindViewById(R.id.user_type);
        verifyImg = hasViews.internalFindViewById(R.id.verify_img);
        toAcceptBtn = hasViews.internalFindViewById(R.id.to_accept_btn);
        toCompletedBtn = hasViews.internalFindViewById(R.id.to_completed_btn);
        layout = hasViews.internalFindViewById(R.id.my_home_page_layout);
        rewardsDashboard = hasViews.internalFindViewById(R.id.rewards_dashboard);
        // Here the layout id and the field name differ, so renaming tv_not_started_campaign in the
        // layout means updating this line.
        tvNotStartedCampaignTitle = hasViews.internalFindViewById(R.id.tv_not_started_campaign);
        tvStartedCampaignTitle = hasViews.internalFindViewById(R.id.tv_started_campaign_title);
        tvStartedCampaignRewardsEarned = hasViews.internalFindViewById(R.id.tv_started_campaign_rewards_earned);
        rvIndicator = hasViews.internalFindViewById(R.id.rv_indicator);
        getAnOfferTv = hasViews.internalFindViewById(R.id.get_an_offer_tv);
        getAnOfferImg = hasViews.internalFindViewById(R.id.get_an_offer_img);
        // Runs after all fourteen assignments. Any id absent from the layout leaves its field null
        // when init() runs.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SellerHomeFragment> {

        @Override
        public SellerHomeFragment build() {
            SellerHomeFragment_ fragment_ = new SellerHomeFragment_();
            // Arguments are attached before the instance leaves the builder, so they are in place
            // before the fragment is added anywhere.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
