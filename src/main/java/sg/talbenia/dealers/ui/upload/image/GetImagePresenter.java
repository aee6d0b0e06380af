/*
 * Fetches the image list of an auction and passes it to an IGetImageView. getImages builds the URL
 * from the auction id and shows loading. It runs the request on the io scheduler and handles the
 * reply on the Android main thread. There onNext hides the loading indicator and forwards the
 * data.
 */
package sg.talbenia.dealers.ui.upload.image;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import sg.talbenia.base.base.BaseObserver;
import sg.talbenia.base.base.BasePayloadData;
import sg.talbenia.dealers.models.objects.UploadImageResult;
import sg.talbenia.dealers.network.AuctionApi;
import sg.talbenia.lib_network.ApiUrlConfig;

public class GetImagePresenter {

    private final IGetImageView imageView;

    public GetImagePresenter(IGetImageView imageView) {
        this.imageView = imageView;
    }

    void getImages(String auctionId){
        String url = ApiUrlConfig.getUploadImageUrl(auctionId);

        imageView.showLoading();
        AuctionApi.auctionApiClient().getAuctionImages(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<BasePayloadData<List<UploadImageResult.UploadImageResultData>>>(imageView) {
                    @Override
                    public void onNext(BasePayloadData<List<UploadImageResult.UploadImageResultData>> listBasePayloadData) {
                        imageView.dismissLoading();
                        // Loading is dismissed before this check, so a null payload or null data
                        // still clears the indicator but never calls loadImages.
                        if(listBasePayloadData != null && listBasePayloadData.data != null){
                            imageView.loadImages(listBasePayloadData.data);
                        }
                    }
                });
    }
}
