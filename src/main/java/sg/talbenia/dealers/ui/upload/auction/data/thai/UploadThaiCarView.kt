/*
 * A form section for listing a car, shown only when the signed-in user's contact country passes
 * isThaiCode. It also fills its fields from presenter callbacks and from a string map. init
 * creates a DataPresenter and asks it for makes and cities, which come back through loadCarMake
 * and loadCityList. After that, each spinner adapter's getView, when it draws a new make or model,
 * records it in map and asks the presenter for the next level: models, then sub-models. The public
 * map is shared state: loadData merges into it, the adapters write into it, onMoreClicked hands it
 * to the details activity, and spinner selections are restored from it whenever a list arrives.
 * getData, isValidate and showMissingFields read the widgets back.
 */
package sg.talbenia.dealers.ui.upload.auction.data.thai

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import java.util.Calendar
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EView
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.ui.upload.auction.data.DataPresenter
import sg.talbenia.dealers.ui.upload.auction.data.IDataView
import sg.talbenia.dealers.utils.isThaiCode

@EView
open class UploadThaiCarView : LinearLayout, IDataView {
    @JvmField
    @ViewById(R.id.spinner_make)
    internal var spinnerMake: SpinnerFields? = null

    @JvmField
    @ViewById(R.id.spinner_model)
    internal var spinnerModel: SpinnerFields? = null

    @JvmField
    @ViewById(R.id.edit_manufactured_year)
    internal var editManufacturedYear: TextFields? = null

    @JvmField
    @ViewById(R.id.spinner_transmission)
    internal var spinnerTransmission: SpinnerFields? = null

    @JvmField
    @ViewById(R.id.spinner_gas_type)
    internal var spinnerGasType: SpinnerFields? = null

    @JvmField
    @ViewById(R.id.spinner_sub_model)
    internal var spinnerSubModel: SpinnerFields? = null

    @JvmField
    @ViewById(R.id.edit_car_plate)
    internal var editCarPlate: TextFields? = null

    @JvmField
    @ViewById(R.id.edit_mileage)
    internal var editMileage: TextFields? = null

    @JvmField
    @ViewById(R.id.edit_color)
    internal var editColor: TextFields? = null

    @JvmField
    @ViewById(R.id.spinner_fuel_type)
    internal var spinnerFuelType: SpinnerFields? = null

    @JvmField
    @ViewById(R.id.edit_engine_cc)
    internal var editEngineCC: TextFields? = null

    @JvmField
    @ViewById(R.id.edit_description)
    internal var editDescription: TextFields? = null

    @JvmField
    @ViewById(R.id.spinner_city)
    internal var spinnerCity: SpinnerFields? = null

    @JvmField
    @ViewById(R.id.details)
    internal var btnMoreCarDetails: TextView? = null

    /**
     * Created only in init's Thai branch; the adapters call presenter!!, so they depend on that
     * branch having run.
     */
    private var presenter: DataPresenter? = null

    /**
     * Set from the contact even when the country is not Thai; passed with every make and model
     * request.
     */
    private var countryCode: String? = null

    /**
     * Last make whose models were requested; the make adapter compares against it so that
     * redrawing the same row does not repeat the request.
     */
    private var makeValue: String? = null

    /**
     * Same role as makeValue, for the model adapter and its sub-model request.
     */
    private var modelValue: String? = null

    /**
     * Indexes into these lists are used directly as spinner positions by loadData, getData and the
     * selection-restore code.
     */
    private val makeList = ArrayList<CarData?>()

    private val modelList = ArrayList<CarData?>()

    private val subModelList = ArrayList<CarData?>()

    private val cityList = ArrayList<CarData?>()

    /**
     * Form state keyed by the FIELDS_* constants; it outlives any single list load, so a value
     * stored before its list arrives is applied when the list loads.
     */
    val map = HashMap<String, String?>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @AfterViews
    fun init() {
        // With no stored contact, nothing is requested and visibility is left as inflated.
        val contact = UserHelper.getUserContact()
        if (contact != null) {
            countryCode = contact.countryCode
            if (isThaiCode(contact.countryCode)) {
                visibility = View.VISIBLE
                presenter = DataPresenter(this)
                presenter!!.getCarMakeList(countryCode)
                // A failure in the city request is only logged, so the make request already issued
                // still stands.
                try {
                    presenter!!.getCityList(contact.countryId)
                } catch (ex: Exception) {
                    LogUtil.e(ex)
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Merges the given values into map first, so any later list load can restore them too.
     * Spinners whose list has not loaded yet are skipped here and selected later by loadCarMake,
     * loadCarModel or setupCarSubModelSpinner. For example, make "X" with makeList values [A, X]
     * selects position 1.
     */
    fun loadData(map: HashMap<String, String>) {
        this.map.putAll(map)

        //make
        if (map.containsKey(FIELDS_CAR_MAKE)) {
            val make = map[FIELDS_CAR_MAKE]
            if (makeList.size > 0) {
                val index = makeList.indexOfFirst { it?.value == make }
                if (index != -1) spinnerMake?.setSelection(index)
            }
        }
        //model
        if (map.containsKey(FIELDS_CAR_MODEL)) {
            val model = map[FIELDS_CAR_MODEL]
            if (modelList.size > 0) {
                val index = modelList.indexOfFirst { it?.value == model }
                if (index != -1) spinnerModel?.setSelection(index)
            }
        }
        //manufactured year
        if (map.containsKey(FIELDS_MANUFACTURED_YEAR)) {
            // Unlike the other text fields, the year is copied even when its value is empty.
            editManufacturedYear!!.text = map[FIELDS_MANUFACTURED_YEAR]
        }
        //transmission
        if (map.containsKey(FIELDS_TRANSMISSION) && !TextUtils.isEmpty(map[FIELDS_TRANSMISSION])) {
            // Transmission, gas type and fuel type are selected by the stored string through
            // SpinnerFields, not by an index into one of this view's lists.
            spinnerTransmission!!.setSelection(map[FIELDS_TRANSMISSION])
        }
        //gas type
        if (map.containsKey(FIELDS_GAS_TYPE) && !TextUtils.isEmpty(map[FIELDS_GAS_TYPE])) {
            spinnerGasType!!.setSelection(map[FIELDS_GAS_TYPE])
        }
        //submodel
        if (map.containsKey(FIELDS_CAR_SUBMODEL)) {
            val subModel = map[FIELDS_CAR_SUBMODEL]
            if (subModelList.size > 0) {
                val index = subModelList.indexOfFirst { it?.value == subModel }
                if (index != -1) spinnerSubModel!!.setSelection(index)
            }
        }
        //car plate
        if (map.containsKey(FIELDS_CAR_PLATE) && !TextUtils.isEmpty(map[FIELDS_CAR_PLATE])) {
            editCarPlate!!.text = map[FIELDS_CAR_PLATE]
        }
        //mileage
        if (map.containsKey(FIELDS_MILEAGE) && !TextUtils.isEmpty(map[FIELDS_MILEAGE])) {
            editMileage!!.text = map[FIELDS_MILEAGE]
        }
        //color
        if (map.containsKey(FIELDS_COLOR) && !TextUtils.isEmpty(map[FIELDS_COLOR])) {
            editColor!!.text = map[FIELDS_COLOR]
        }
        //fuel type
        if (map.containsKey(FIELDS_FUEL_TYPE) && !TextUtils.isEmpty(map[FIELDS_FUEL_TYPE])) {
            spinnerFuelType!!.setSelection(map[FIELDS_FUEL_TYPE])
        }
        //engine cc
        if (map.containsKey(FIELDS_ENGINE_CC) && !TextUtils.isEmpty(map[FIELDS_ENGINE_CC])) {
            editEngineCC!!.text = map[FIELDS_ENGINE_CC]
        }
        //description
        if (map.containsKey(FIELDS_DESCRIPTION) && !TextUtils.isEmpty(map[FIELDS_DESCRIPTION])) {
            editDescription!!.text = map[FIELDS_DESCRIPTION]
        }
        //city
        if (map.containsKey(FIELDS_CITY)) {
            val city = map[FIELDS_CITY]
            // Not guarded by a size check; on an empty cityList, indexOfFirst returns -1 and
            // nothing is selected.
            val index = cityList.indexOfFirst { it?.value == city }
            if (index != -1) spinnerCity?.spinner?.setSelection(index)
        }
    }

    /**
     * Rebuilds the sub-model spinner from subModelList, which loadCarSubModel has already prefixed
     * with an empty entry, then reselects the stored sub-model if one is present.
     */
    fun setupCarSubModelSpinner() {
        val spinnerList = ArrayList<String>()

        if (subModelList.isNotEmpty()) {
            subModelList.mapNotNullTo(spinnerList) { it?.title }

            val adapter = object : ArrayAdapter<String>(context, R.layout.simple_spinner_item, spinnerList) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getView(position, convertView, parent)
                    val data = subModelList[position]
                    val value = data?.value
                    // Drawing a row overwrites the stored sub-model with that row's value, but
                    // only once map holds something; drawing the placeholder row writes its empty
                    // value.
                    if (map.isNotEmpty()) {
                        // String templating turns a null value into the text "null", not a null
                        // entry.
                        map[FIELDS_CAR_SUBMODEL] = "$value"
                    }
                    return view
                }
            }
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            spinnerSubModel?.spinner?.adapter = adapter

            if (map.isNotEmpty() && map.containsKey(FIELDS_CAR_SUBMODEL)) {
                val value = map[FIELDS_CAR_SUBMODEL]
                if (subModelList.size > 0) {
                    val index = subModelList.indexOfFirst { it?.value == value }
                    if (index != -1) spinnerSubModel?.setSelection(index)
                }
            }
        }
    }

    /**
     * Left empty, so this view adds no context menu items.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
    }

    /**
     * A null or empty list leaves the previous cities and adapter untouched. Otherwise the list is
     * replaced, the adapter is rebuilt from the titles, and the default city is selected.
     */
    override fun loadCityList(cityList: List<CarData?>?) {
        if (!cityList.isNullOrEmpty()) {
            this.cityList.clear()
            this.cityList.addAll(cityList)
            val spinnerList = ArrayList<String>()
            cityList.mapNotNullTo(spinnerList) { it?.title }
            val adapter = ArrayAdapter(context, R.layout.simple_spinner_item, spinnerList)
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            spinnerCity?.spinner?.adapter = adapter

            val city = getDefaultCity()
            if (!TextUtils.isEmpty(city)) {
                val selectedPosition = cityList.indexOfFirst { it?.value == city }
                if (selectedPosition != -1)
                    spinnerCity?.spinner?.setSelection(selectedPosition)
            }
        }
    }

    /**
     * A city key present in map wins, even if its value is null. Only when the key is absent does
     * this fall back to the contact's cityId.
     */
    fun getDefaultCity(): String? {
        var city = map[FIELDS_CITY]
        if (map.containsKey(FIELDS_CITY)) {
            city = map[FIELDS_CITY]
        } else {
            val userContact = UserHelper.getUserContact()
            if (userContact != null) city = userContact.cityId
        }
        return city
    }

    /**
     * Opens the details activity for a result with the shared map, so the values gathered here are
     * carried over.
     */
    @Click(R.id.details)
    fun onMoreClicked() {
        UploadThaiCarDetailsActivity_
                .intent(context)
                .map(map)
                .startForResult(FragmentThaiUploadFields.REQUEST_UPDATE_THAI_CAR_DETAIL_CODE)
                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Checks mileage, then color, then year, and stops at the first failure, putting its error on
     * that field and focusing it. The year must lie between 1970 and the current calendar year
     * inclusive: 1969 fails, 1970 passes.
     */
    fun isValidate(): Boolean {
        var isValidate = true

        if (TextUtils.isEmpty(editMileage?.text)) {
            editMileage?.setErrorAndFocus(context.getString(R.string.error_invalid_mileage_desc))
            isValidate = false
            return isValidate
        }

        if (TextUtils.isEmpty(editColor?.text)) {
            editColor?.setErrorAndFocus(context.getString(R.string.error_invalid_color))
            isValidate = false
            return isValidate
        }

        if (TextUtils.isEmpty(editManufacturedYear?.text)) {
            editManufacturedYear?.setErrorAndFocus(context.getString(R.string.error_invalid_year_desc))
            isValidate = false
            return isValidate
        }

        val year = editManufacturedYear?.text?.toInt()
        if (year != null) {
            if (year > Calendar.getInstance().get(Calendar.YEAR) || year < 1970) {
                editManufacturedYear?.setErrorAndFocus(context.getString(R.string.error_invalid_year_desc))
                isValidate = false
                return isValidate
            }
        }

        return isValidate
    }

    /**
     * Reads the current widget value for one FIELDS_* key. An unknown key, a null result or an
     * empty result all fall back to FragmentThaiUploadFields.defaultFillValue.
     */
    fun getData(field: String?): String? {
        var value: String? = null
        when (field) {
            FIELDS_CAR_MAKE -> {
                // getOrNull turns a selected position past the end of the list into null, which
                // then becomes the default fill value.
                value = spinnerMake?.spinner?.selectedItemPosition?.let { makeList.getOrNull(it)?.value }
            }

            FIELDS_CAR_MODEL -> {
                value = spinnerModel?.spinner?.selectedItemPosition?.let { modelList.getOrNull(it)?.value }
            }

            FIELDS_MANUFACTURED_YEAR -> {
                value = editManufacturedYear?.text
            }

            FIELDS_CAR_SUBMODEL -> {
                value = spinnerSubModel?.spinner?.selectedItemPosition?.let {
                    // A position outside the list gives null instead of an index error.
                    if (it >= 0 && it <= subModelList.size - 1) {
                        val subModel = subModelList[it]
                        subModel?.value
                    } else {
                        null
                    }
                }
            }

            FIELDS_CAR_PLATE -> {
                value = editCarPlate?.text
            }

            FIELDS_MILEAGE -> {
                value = editMileage?.text
            }

            FIELDS_COLOR -> {
                value = editColor?.text
            }

            FIELDS_FUEL_TYPE -> {
                value = spinnerFuelType?.selectionKey?.toString()
            }

            FIELDS_ENGINE_CC -> {
                // An empty engine size is sent as "0" rather than the default fill value.
                value = editEngineCC?.text.let {
                    if (it.toString().isEmpty()) "0"
                    else it
                }
            }

            FIELDS_DESCRIPTION -> {
                value = editDescription?.text
            }

            FIELDS_TRANSMISSION -> {
                value = spinnerTransmission?.selectionKey?.toString()
            }

            FIELDS_GAS_TYPE -> {
                value = spinnerGasType?.selectionKey?.toString()
            }

            FIELDS_CITY -> {
                // The selected position is used only when cityList has entries; with no cities,
                // the value stays null and falls back below.
                val selectedPosition = spinnerCity!!.spinner.selectedItemPosition
                if (cityList.size > 0) {
                    val city = cityList[selectedPosition]
                    value = city?.value
                }
            }
        }
        if (TextUtils.isEmpty(value)) value = FragmentThaiUploadFields.defaultFillValue
        return value
    }

    /**
     * Unlike isValidate, marks every empty required field at once and moves focus to none of them.
     */
    fun showMissingFields() {
        if (TextUtils.isEmpty(editMileage?.text)) {
            editMileage?.setError(context.getString(R.string.required))
        }

        if (TextUtils.isEmpty(editColor?.text)) {
            editColor?.setError(context.getString(R.string.required))
        }

        if (TextUtils.isEmpty(editManufacturedYear?.text)) {
            editManufacturedYear?.setError(context.getString(R.string.required))
        }
    }

    override fun showEmptyState() {
    }

    /**
     * Presenter callback that turns the more-details button on or off.
     */
    override fun enableCarDetailBtn(enable: Boolean) {
        btnMoreCarDetails?.isEnabled = enable
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * A null or empty list is ignored. Otherwise the list is copied and the make adapter is
     * installed. Its first draw of a row starts the model request, and the make stored in map is
     * then reselected.
     */
    override fun loadCarMake(makeList: List<CarData?>?) {
        if (!makeList.isNullOrEmpty()) {
            this.makeList.clear()
            this.makeList.addAll(makeList)

            val spinnerList = ArrayList<String>()
            makeList.mapNotNullTo(spinnerList) { it?.title }

            val adapter = object : ArrayAdapter<String>(context, R.layout.simple_spinner_item, spinnerList) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getView(position, convertView, parent)
                    // Example: makeValue is "A" and the spinner draws a row whose value is "B".
                    // Then makeValue becomes "B", map's make becomes "B", and models for "B" are
                    // requested; redrawing that same row changes nothing.
                    if (TextUtils.isEmpty(makeValue) || makeValue != makeList[position]?.value) {
                        makeValue = makeList[position]?.value
                        map[FIELDS_CAR_MAKE] = makeValue
                        presenter!!.getCarModelList(countryCode, makeValue)
                    }
                    return view
                }
            }
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            spinnerMake!!.spinner.adapter = adapter

            if (map.containsKey(FIELDS_CAR_MAKE)) {
                val value = map[FIELDS_CAR_MAKE]
                if (makeList.isNotEmpty()) {
                    val selectedPosition = makeList.indexOfFirst { it?.value == value }
                    if (selectedPosition != -1)
                        spinnerMake!!.setSelection(selectedPosition)
                }
            }
        }
    }

    /**
     * Mirrors loadCarMake one level down; the model drawn by the spinner drives the sub-model
     * request.
     */
    override fun loadCarModel(modelList: List<CarData?>?) {
        if (!modelList.isNullOrEmpty()) {
            this.modelList.clear()
            this.modelList.addAll(modelList)

            val spinnerList = ArrayList<String>()
            modelList.mapNotNullTo(spinnerList) { it?.title }

            val adapter = object : ArrayAdapter<String>(context, R.layout.simple_spinner_item, spinnerList) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getView(position, convertView, parent)
                    // modelValue is updated even when map is empty, yet the sub-model request is
                    // sent only when map has entries. So a model first drawn while map is empty is
                    // not requested again on a later redraw of the same row.
                    if (TextUtils.isEmpty(modelValue) || modelValue != modelList[position]?.value) {
                        modelValue = modelList[position]?.value
                        if (map.isNotEmpty()) {
                            map[FIELDS_CAR_MODEL] = modelValue
                            presenter!!.getCarSubModelList(countryCode, modelValue)
                        }
                    }
                    return view
                }
            }
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            spinnerModel!!.spinner.adapter = adapter

            if (map.containsKey(FIELDS_CAR_MODEL)) {
                val value = map[FIELDS_CAR_MODEL]
                if (modelList.isNotEmpty()) {
                    val selectedPosition = modelList.indexOfFirst { it?.value == value }
                    if (selectedPosition != -1)
                        spinnerModel!!.setSelection(selectedPosition)
                }
            }
        }
    }

    /**
     * After the empty entry is inserted, the list is one longer than the input, and spinner
     * position i shows input item i - 1.
     */
    override fun loadCarSubModel(subModelList: List<CarData?>?) {
        if (!subModelList.isNullOrEmpty()) {
            this.subModelList.clear()
            this.subModelList.addAll(subModelList)
            // An empty entry at index 0 means no sub-model is chosen until the user picks one.
            // carSubModel skips this entry.
            this.subModelList.add(0, getEmptyCarData())
            setupCarSubModelSpinner()
        }
    }

    /**
     * Placeholder for the sub-model list, with both constructor arguments set to empty strings.
     */
    private fun getEmptyCarData(): CarData {
        return CarData("", "")
    }

    /**
     * Returns the stored sub-model only if it equals the value of a real entry; otherwise it
     * returns null. Example: entries ["", S1, S2] with "S2" stored give "S2", while a stored "" or
     * "S9" gives null.
     */
    val carSubModel: String?
        get() {
            var subModel: String? = null
            val value = map[FIELDS_CAR_SUBMODEL]
            if (subModelList.isNotEmpty()) {
                // index 0 holds the empty placeholder entry
                for (i in 1 until subModelList.size) {
                    if (subModelList[i]?.value == value) {
                        subModel = value
                        break
                    }
                }
            }
            return subModel
        }

    /**
     * No loading indicator is shown; this and dismissLoading only satisfy IDataView.
     */
    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    /**
     * Keys for map entries and for getData; a value loaded through loadData is applied only if it
     * is stored under one of these keys.
     */
    companion object {
        const val FIELDS_CAR_MAKE = "make"
        const val FIELDS_CAR_MODEL = "model"
        const val FIELDS_CAR_SUBMODEL = "submodel"
        const val FIELDS_MANUFACTURED_YEAR = "manufactured_year"
        const val FIELDS_CAR_PLATE = "car_plate"
        const val FIELDS_MILEAGE = "mileage"
        const val FIELDS_COLOR = "color"
        const val FIELDS_FUEL_TYPE = "fuel_type"
        const val FIELDS_ENGINE_CC = "engine_cc"
        const val FIELDS_TRANSMISSION = "transmission"
        const val FIELDS_GAS_TYPE = "gas_type"
        const val FIELDS_CITY = "city"
        const val FIELDS_DESCRIPTION = "description"
    }
}
