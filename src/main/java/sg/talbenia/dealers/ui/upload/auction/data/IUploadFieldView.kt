/*
 * View contract for the auction upload form: callbacks to show a captcha image, dealer car data,
 * an LTA result and the created auction.
 */
package sg.talbenia.dealers.ui.upload.auction.data

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.CaptchaImage
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.models.objects.Inventory

interface IUploadFieldView : BaseView {
    fun showCaptchaDialog(data: CaptchaImage.CaptchaImageData?)
    fun showDealerInformation(carDataList: List<CarData?>?)
    /**
     * The raw response text is passed alongside the parsed Inventory, and either may be null.
     */
    fun showLTAResult(data: Inventory?, rawResult: String?)
    fun infoUploadDataSuccess(auction: Auction?)
}
