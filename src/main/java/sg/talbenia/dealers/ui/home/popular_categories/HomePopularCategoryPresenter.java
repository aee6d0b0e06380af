/*
 * Loads popular categories for a view and forwards the user's choice of category back to it.
 * Either load method fetches from its own configured URL. The request runs on the io scheduler,
 * and the result is delivered on the Android main thread. A non-empty list is shown; an empty or
 * missing list, or any error, hides the view instead. Every subscription is held in one
 * CompositeDisposable, which onStop clears.
 */
package sg.talbenia.dealers.ui.home.popular_categories;

import com.google.android.gms.common.util.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import sg.talbenia.base.base.BasePayloadData;
import sg.talbenia.dealers.network.HomeApi;
import sg.talbenia.lib_network.ApiUrlConfig;

public class HomePopularCategoryPresenter implements HomePopularCategoryContract.Presenter{
    private final HomeApi.HomeApiClient homeApi;
    private final HomePopularCategoryContract.View mView;
    /**
     * Collects every load subscription so that onStop can cancel them together; clear leaves it
     * usable, so later loads can still be added.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    public HomePopularCategoryPresenter(HomeApi.HomeApiClient homeApi, HomePopularCategoryContract.View mView) {
        this.homeApi = homeApi;
        this.mView = mView;
    }

    @Override
    public void loadPopularCategories() {
        String url = ApiUrlConfig.getPopularCategoriesUrl();
        // subscribeOn moves the network call onto the io scheduler, and observeOn delivers onNext
        // and onError on the main thread, where the view may be touched.
        mDisposable.add(homeApi.getPopularCategories(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<BasePayloadData<List<PopularCategory>>>() {
                    @Override
                    public void onNext(BasePayloadData<List<PopularCategory>> listBasePayloadData) {
                        // CollectionUtils.isEmpty is true for both null and an empty list, so a
                        // payload without data hides the section rather than showing an empty
                        // list.
                        if (CollectionUtils.isEmpty(listBasePayloadData.data)){
                            mView.hideView();
                        }else {
                            mView.showCategories(listBasePayloadData.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure has the same result as an empty result: the section is
                        // hidden, and the error itself is not passed on.
                        mView.hideView();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void loadPopularCategoriesV2() {
        // Differs from loadPopularCategories only in the URL; the same API call and result
        // handling are used.
        String url = ApiUrlConfig.getPopularCategoriesUrlV2();
        mDisposable.add(homeApi.getPopularCategories(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<BasePayloadData<List<PopularCategory>>>() {
                    @Override
                    public void onNext(BasePayloadData<List<PopularCategory>> listBasePayloadData) {
                        if (CollectionUtils.isEmpty(listBasePayloadData.data)){
                            mView.hideView();
                        }else {
                            mView.showCategories(listBasePayloadData.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideView();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void onPopularCategorySelected(PopularCategory popularCategory) {
        // Keeps no state; the selection only triggers navigation in the view.
        mView.openNewCategoryPage(popularCategory);
    }

    @Override
    public void onStop() {
        // Disposes any request still running, so its callbacks no longer reach the view after
        // stop; later load calls can still subscribe.
        mDisposable.clear();
    }

}
