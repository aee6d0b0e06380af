/*
 * A LinearLayout form for car details (make, model and submodel, manufacture year, transmission,
 * plate, city, address) that shows itself only when the stored user's country code passes
 * isIndonesiaCode, and otherwise hides itself. init() must run first: it creates a DataPresenter
 * and asks it for the city list, which comes back through loadCityList to fill the city spinner.
 * loadData copies a saved field map into the shared map and the widgets, and getData reads each
 * field back. onMoreClicked hands that same shared map to UploadIdCarDetailsActivity_ for further
 * editing.
 */
package sg.talbenia.dealers.ui.upload.auction.data.id

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast
import java.util.Calendar
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.ui.upload.auction.data.DataPresenter
import sg.talbenia.dealers.ui.upload.auction.data.IDataView
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.MakeModelSubmodelFieldView
import sg.talbenia.dealers.utils.isIndonesiaCode

open class UploadIdCarView : LinearLayout, IDataView {

    companion object {
        const val FIELDS_CAR_PLATE = "car_plate"
        const val FIELDS_CITY = "city"
        const val FIELDS_MANUFACTURE_YEAR = "manufacture_year"
        const val FIELDS_TRANSMISSION = "transmission"
        const val FIELDS_ADDRESS = "address"
        const val FIELDS_MAKE_ID = "make_id"
        const val FIELDS_MODEL_ID = "model_id"
        const val FIELDS_SUBMODEL_ID = "submodel_id"
        const val FIELDS_MAKE = "make"
        const val FIELDS_MODEL = "model"
        const val FIELDS_SUBMODEL = "submodel"
        const val FIELDS_COUNTRY_CODE = "country_code"
    }

    lateinit var makeModelSubmodelFieldView: MakeModelSubmodelFieldView
    lateinit var spinnerTransmission: SpinnerFields
    lateinit var editManufactureYear: TextFields
    lateinit var editAddress: TextFields
    lateinit var editCarPlate: TextFields
    lateinit var spinnerCity: SpinnerFields

    private var countryCode: String? = null

    /**
     * Kept in the same order as the spinner adapter, so a spinner position is used directly as an
     * index into this list.
     */
    private val cityList = arrayListOf<CarData?>()
    /**
     * Accumulates every value passed to loadData; onMoreClicked hands this exact object to the
     * details screen, so anything written there stays here too.
     */
    private val map = hashMapOf<String, String>()
    private var presenter: DataPresenter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    open fun init(){
        // Does nothing when there is no user, so visibility and the presenter are left unchanged.
        getUser()?.let{
            countryCode = it.countryCode
            if(isIndonesiaCode(it.countryCode)){
                visibility = View.VISIBLE

                presenter = DataPresenter(this)
                // Any exception thrown by getCityList is discarded, and the city spinner keeps
                // whatever adapter it already had.
                try{
                    presenter!!.getCityList(it.countryId)
                }catch(e: Exception){}
            }else{
                visibility = View.GONE
            }
        }
    }

    open fun loadData(map: HashMap<String, String>){
        this.map.putAll(map)
        // The picker is filled only when all six make, model and submodel keys are present; a
        // partial set leaves it untouched. The country code may be null if its key is absent.
        if(map.containsKey(FIELDS_MAKE_ID) && map.containsKey(FIELDS_MODEL_ID) && map.containsKey(FIELDS_SUBMODEL_ID) &&
            map.containsKey(FIELDS_MAKE) && map.containsKey(FIELDS_MODEL) && map.containsKey(FIELDS_SUBMODEL)){

            makeModelSubmodelFieldView.setupMakeModelSubmodel(map[FIELDS_COUNTRY_CODE], CarData(map[FIELDS_MAKE_ID], map[FIELDS_MAKE]), CarData(map[FIELDS_MODEL_ID], map[FIELDS_MODEL]),
                CarData(map[FIELDS_SUBMODEL_ID], map[FIELDS_SUBMODEL]))
        }

        if(map.containsKey(FIELDS_MANUFACTURE_YEAR)){
            editManufactureYear.setText(map[FIELDS_MANUFACTURE_YEAR])
        }

        if(map.containsKey(FIELDS_TRANSMISSION)){
            spinnerTransmission.setSelection(map[FIELDS_TRANSMISSION])
        }

        if(map.containsKey(FIELDS_CAR_PLATE)){
            editCarPlate.setText(map[FIELDS_CAR_PLATE])
        }

        // Selects the city whose value matches the stored one. If the city list has not arrived
        // yet, the index is -1 and nothing changes; loadCityList later applies the same value
        // through getDefaultCityValue, so either call order ends with the saved city selected.
        if(map.containsKey(FIELDS_CITY)){
            val city = map[FIELDS_CITY]
            val index = cityList.indexOfFirst { city == it?.value }
            if(index != -1)spinnerCity.spinner.setSelection(index)
        }

        if(map.containsKey(FIELDS_ADDRESS)){
            editAddress.setText(map[FIELDS_ADDRESS])
        }
    }

    open fun onMoreClicked(){
        // This is the same reference as this.map, not a copy, so the title added below is also
        // kept in the view's map.
        val intentMap = this.map
        if(!intentMap.containsKey("title")){
            // Built only when no title exists yet. For example, make "Toyota", model "Avanza" and
            // submodel "G" give "Toyota Avanza G". The values come from getData, so empty fields
            // arrive as the default fill value.
            intentMap["title"] = StringBuilder().apply {
                val make = getData(FIELDS_MAKE)
                if(!TextUtils.isEmpty(make)) append(make).append(" ")
                val model = getData(FIELDS_MODEL)
                if(!TextUtils.isEmpty(model)) append(model).append(" ")
                val submodel = getData(FIELDS_SUBMODEL)
                if(!TextUtils.isEmpty(submodel)) append(submodel)
            }.toString()
        }
        UploadIdCarDetailsActivity_.intent(context).map(intentMap)
            .startForResult(FragmentIdUploadFields.REQUEST_UPDATE_ID_CAR_DETAIL_CODE).withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun enableCarDetailBtn(enable: Boolean) { }

    override fun loadCarMake(makeList: List<CarData?>?) { }

    override fun loadCarModel(modelList: List<CarData?>?) { }

    override fun loadCarSubModel(subModelList: List<CarData?>?) { }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) { }

    override fun showLoading() { }

    override fun dismissLoading() { }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun loadCityList(cityList: List<CarData?>?) {
        cityList?.let{
            // A null or empty list leaves the previous cities and adapter in place.
            if(it.size > 0){
                this.cityList.clear()
                this.cityList.addAll(it)
                spinnerCity.spinner.adapter = ArrayAdapter<String>(context, R.layout.simple_spinner_item, it.mapNotNull { it?.title }).apply {
                    setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                }
                // Preselects the city from the loaded map if one was given, or else the user's
                // cityId.
                val defaultCity = getDefaultCityValue()
                if(!TextUtils.isEmpty(defaultCity)){
                    val index = it.indexOfFirst { defaultCity == it?.value }
                    if(index != -1)spinnerCity.spinner.setSelection(index)
                }
            }
        }
    }

    override fun showEmptyState() { }

    open fun getDefaultCityValue(): String?{
        return if(this.map.containsKey(FIELDS_CITY)) this.map[FIELDS_CITY]
        else getUser()!!.cityId
    }

    // Empty values are replaced with the default fill value
    open fun getData(category: String?): String?{
        val value =  when(category){
            FIELDS_CAR_PLATE -> editCarPlate.text
            // Returns the value of the city at the selected position, or null while no cities are
            // loaded.
            FIELDS_CITY -> spinnerCity.spinner.selectedItemPosition.let{ idx -> if(cityList.size > 0) cityList[idx]?.value else null }
            FIELDS_MANUFACTURE_YEAR -> editManufactureYear.text
            FIELDS_TRANSMISSION -> spinnerTransmission.selectionKey
            FIELDS_ADDRESS -> editAddress.text
            FIELDS_MAKE_ID -> makeModelSubmodelFieldView.makeId
            FIELDS_MODEL_ID -> makeModelSubmodelFieldView.modelId
            FIELDS_SUBMODEL_ID -> makeModelSubmodelFieldView.submodelId
            FIELDS_MAKE -> makeModelSubmodelFieldView.make
            FIELDS_MODEL -> makeModelSubmodelFieldView.model
            FIELDS_SUBMODEL -> makeModelSubmodelFieldView.submodel
            else -> null
        }
        // TextUtils.isEmpty treats both null and "" as empty, so blank fields and unknown
        // categories both return the default fill value.
        return if(TextUtils.isEmpty(value)) FragmentIdUploadFields.defaultFillValue else value
    }

    open fun showMissingFields(){
        // Each required field that is empty gets the "required" error. Transmission and city are
        // not checked here or in isAllFieldsFilled.
        if(makeModelSubmodelFieldView.isEmpty()) makeModelSubmodelFieldView.makeModelSubmodelField.error = context.getString(R.string.required)
        if(TextUtils.isEmpty(editCarPlate.text)) editCarPlate.error = context.getString(R.string.required)
        if(TextUtils.isEmpty(editManufactureYear.text)) editManufactureYear.error = context.getString(R.string.required)
        if(TextUtils.isEmpty(editAddress.text)) editAddress.error = context.getString(R.string.required)
    }

    open fun isAllFieldsFilled(): Boolean{
        // Requires the same four inputs that showMissingFields flags: the make, model and submodel
        // picker, the year, the plate and the address.
        if(!makeModelSubmodelFieldView.isEmpty() && !TextUtils.isEmpty(editManufactureYear.text) &&
            !TextUtils.isEmpty(editCarPlate.text) && !TextUtils.isEmpty(editAddress.text)){
            return true
        }
        return false
    }

    open fun isValidate(): Boolean{
        // A year containing non-digits is rejected before parsing, so parseInt below only sees
        // digit strings.
        if(!TextUtils.isDigitsOnly(editManufactureYear.text)){
            editManufactureYear.error = context.getString(R.string.error_invalid_year_desc)
            return false
        }

        val yearText = editManufactureYear.text
        val year = yearText?.let{ Integer.parseInt(it) } ?: 0
        // The accepted range is 1970 through the current calendar year, inclusive. For example,
        // "1969" fails, "1970" passes, and next year fails.
        if(year <= Calendar.getInstance().get(Calendar.YEAR) && year >= 1970) return true

        editManufactureYear.error = context.getString(R.string.error_invalid_year_desc)
        return false
    }

    /**
     * Protected and open so a subclass can supply the user from another source.
     */
    protected open fun getUser(): User? = UserHelper.getUserContact()
}
