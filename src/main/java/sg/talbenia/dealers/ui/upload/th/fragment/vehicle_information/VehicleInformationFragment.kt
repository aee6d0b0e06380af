/*
 * Collects the vehicle details for a Thai auction upload (mileage, colour, year, plate, engine
 * size, description, make, model, sub-model, city and the gas, fuel and transmission choices) and
 * writes them into a ThaiAuctionUploadEntity. init creates the presenter and asks it for the city
 * and make lists of the logged-in user's country, and in edit mode fills the fields from the
 * entity. The IVehicleInformationView callbacks then build the autocomplete fields, which form a
 * make→model→sub-model cascade: picking a make requests its models and picking a model requests
 * its sub-models. Each field shows a CarData title while the picked CarData value is kept in
 * makeValue, modelValue, submodelValue or cityIdValue. submit validates, copies everything into
 * the entity and posts a SwitchFragmentEvent, and setData should run before init because init
 * reads the edit flag and the entity it stores.
 */
package sg.talbenia.dealers.ui.upload.th.fragment.vehicle_information

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.AutoCompleteCarSuggestion
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.ui.upload.auction.data.thai.ThaiAuctionUploadEntity
import sg.talbenia.dealers.ui.upload.th.event.SwitchFragmentEvent
import java.util.ArrayList
import java.util.Calendar

/**
 * Open, so it can be subclassed, and implements the view side of VehicleInformationPresenter;
 * every list it receives arrives through the override callbacks below.
 */
open class VehicleInformationFragment : Fragment(), IVehicleInformationView {

    /**
     * Raw CarData lists from the last make, model and sub-model callbacks. The item-click
     * listeners use them to turn the title shown in a field back into its CarData value.
     */
    private val makeList: MutableList<CarData?> = ArrayList()
    private val modelList: MutableList<CarData?> = ArrayList()
    private val subModelList: ArrayList<CarData?> = ArrayList()

    /**
     * Raw city list from loadCityList, exposed as a plain field to Java callers. loadCityList
     * replaces it only when it receives a non-empty list.
     */
    @JvmField
    val cityList: ArrayList<CarData?> = ArrayList()
    /**
     * When true, init calls loadData, and loadCarModel and setupCarSubModelSpinner do not
     * auto-select the first entry, so the saved values stay in place.
     */
    var isEditable = false

    /**
     * Make titles used by the make field's show-all adapter; loadCarMake appends to it.
     */
    val list: MutableList<String> = ArrayList()
    /**
     * Model titles for the model field's show-all adapter; loadCarModel clears and refills it.
     */
    val carmodelList: MutableList<String> = ArrayList()
    /**
     * Sub-model titles for the show-all adapter; setupCarSubModelSpinner clears and refills it.
     */
    val carSubModel: MutableList<String> = ArrayList()
    val makeListSuggestion: MutableList<String> = ArrayList()
    /**
     * Make titles backing the make suggestion adapter; loadCarMake clears and refills it on each
     * call.
     */
    val tempList: MutableList<String> = ArrayList()
    /**
     * Model titles backing the model suggestion adapter set up in loadCarModel.
     */
    val tempListModel: MutableList<String> = ArrayList()
    val tempListCity: MutableList<String> = ArrayList()
    /**
     * Sub-model titles backing the sub-model suggestion adapter; touching the sub-model field
     * clears it.
     */
    val tempListSubCarModel: MutableList<String> = ArrayList()

    /**
     * Created in init. loadData, the item-click listeners and the auto-select steps in
     * loadCarModel all call it, so init must run before any of them.
     */
    private var presenter: VehicleInformationPresenter? = null

    /**
     * Taken from the user contact in init and passed to every make, model and sub-model request;
     * it stays null when there is no user contact.
     */
    private var countryCode: String? = null
    var thaiAuctionUploadEntity: ThaiAuctionUploadEntity? = null
    /**
     * CarData values (keys, not titles) of the current picks. The click listeners, the auto-select
     * steps and loadData set them, and getData copies them into the entity.
     */
    private var makeValue: String? = null
    private var modelValue: String? = null
    private var submodelValue: String? = null

    /**
     * Selected city key, set from the default-city match in loadCityList or from the entity in
     * loadData. getData writes it to both cityId and auctionCityId.
     */
    @JvmField
    var cityIdValue: String? = null

    //region ui component reference
    @JvmField
    var editCarPlate: TextFields? = null

    /**
     * Mileage must parse as an Int other than -1 to pass isValidate.
     */
    @JvmField
    var editMileage: TextFields? = null

    @JvmField
    var editColor: TextFields? = null

    @JvmField
    var editEngineCC: TextFields? = null

    @JvmField
    var spinnerMake: AutoCompleteCarSuggestion? = null

    @JvmField
    var spinnerModel: AutoCompleteCarSuggestion? = null

    @JvmField
    var spinnerSubModel: AutoCompleteCarSuggestion? = null

    @JvmField
    var spinnerGasType: SpinnerFields? = null

    @JvmField
    var spinnerTransmission: SpinnerFields? = null

    @JvmField
    var spinnerCity: AutoCompleteCarSuggestion? = null

    /**
     * Must hold a whole year from the current year back to 100 years before it to pass isValidate.
     */
    @JvmField
    var editManufacturedYear: TextFields? = null

    @JvmField
    var editDescription: TextFields? = null

    @JvmField
    var spinnerFuelType: SpinnerFields? = null

    @JvmField
    var btnMoreCarDetails: TextView? = null
    //endregion

    fun submit() {
        // isValidate stops at the first failing field, so showMissingFields runs after it to flag
        // every empty required field at once.
        if (!isValidate()) {
            showMissingFields()
        } else {
            getData()
            // Posted only after getData has written the fields, so whatever reacts to the event
            // sees the updated entity.
            EventBus.getDefault().post(SwitchFragmentEvent(false))
        }
    }

    /**
     * Does nothing without an entity. Plate, description, engine size and sub-model are stored as
     * null when empty, while colour, year and mileage are copied as they are, even if empty.
     */
    fun getData() {
        if (thaiAuctionUploadEntity != null) {
            thaiAuctionUploadEntity!!.color = editColor?.text
            thaiAuctionUploadEntity!!.carPlate =
                if (TextUtils.isEmpty(editCarPlate?.text)) null else editCarPlate?.text
            thaiAuctionUploadEntity!!.conditionDescription =
                if (TextUtils.isEmpty(editDescription?.text)) null else editDescription?.text
            thaiAuctionUploadEntity!!.engineCC =
                if (TextUtils.isEmpty(editEngineCC?.text)) null else editEngineCC?.text
            thaiAuctionUploadEntity!!.manufacturedYear = editManufacturedYear?.text
            thaiAuctionUploadEntity!!.mileage = editMileage?.text
            thaiAuctionUploadEntity!!.make = makeValue
            thaiAuctionUploadEntity!!.model = modelValue
            // An empty sub-model key, for example when no sub-model list arrived, is stored as
            // null rather than as an empty string.
            thaiAuctionUploadEntity!!.subModel = if (TextUtils.isEmpty(submodelValue)) null else submodelValue
            // The three selection fields give their selectionKey, not the label shown.
            thaiAuctionUploadEntity!!.gasType = spinnerGasType?.selectionKey
            thaiAuctionUploadEntity!!.transmission = spinnerTransmission?.selectionKey
            thaiAuctionUploadEntity!!.cityId = cityIdValue
            // The same city key fills both city fields of the entity.
            thaiAuctionUploadEntity!!.auctionCityId = cityIdValue
            thaiAuctionUploadEntity!!.fuelType = spinnerFuelType?.selectionKey
        }
    }

    /**
     * Only stores the flag and the entity; nothing is shown until init or loadData runs.
     */
    fun setData(isEditable: Boolean, thaiAuctionUploadEntity: ThaiAuctionUploadEntity) {
        this.isEditable = isEditable
        this.thaiAuctionUploadEntity = thaiAuctionUploadEntity
    }

    /**
     * Checks the fields in this order: mileage, colour, make, model, city, year, and returns false
     * at the first failure. Mileage, colour and year get an error and focus here, but make, model
     * and city fail without a message, which showMissingFields adds.
     */
    fun isValidate(): Boolean {
        if (TextUtils.isEmpty(editMileage?.text)) {
            editMileage?.setErrorAndFocus(getString(R.string.error_invalid_mileage_desc))
            return false
        }
        try {
            // toInt throws NumberFormatException for text such as "12,000" or "abc", which the
            // catch below turns into the same error. The -1 fallback only applies when the field
            // itself is null, and a typed "-1" is rejected the same way.
            val value = editMileage?.text?.toInt() ?: -1
            if (value == -1) {
                editMileage?.setErrorAndFocus(getString(R.string.error_invalid_mileage_desc))
                return false
            }
        } catch (nfe: NumberFormatException) {
            editMileage?.setErrorAndFocus(getString(R.string.error_invalid_mileage_desc))
            return false
        }
        if (TextUtils.isEmpty(editColor?.text)) {
            editColor?.setErrorAndFocus(getString(R.string.error_invalid_color))
            return false
        }
        // These only require some text in the field. A typed title that was never picked from the
        // list still passes, leaving the matching key unchanged.
        if (TextUtils.isEmpty(spinnerMake?.autoCompleteTextView?.text)) {
            return false
        }
        if (TextUtils.isEmpty(spinnerModel?.autoCompleteTextView?.text)) {
            return false
        }
        if (TextUtils.isEmpty(spinnerCity?.autoCompleteTextView?.text)) {
            return false
        }
        if (TextUtils.isEmpty(editManufacturedYear?.text)) {
            editManufacturedYear?.setErrorAndFocus(getString(R.string.error_invalid_year_desc))
            return false
        }
        try {
            val carYear = editManufacturedYear?.text?.toInt()
            // With current year Y, years from Y-100 to Y pass. For example, if Y is 50 years past
            // some year N, then N-50 and N+50 pass, while N+51 and N-51 fail.
            if (carYear != null && (carYear > Calendar.getInstance().get(Calendar.YEAR) || carYear < Calendar.getInstance().get(
                    Calendar.YEAR
                ) - 100)
            ) {
                editManufacturedYear?.setErrorAndFocus(getString(R.string.error_invalid_year))
                return false
            }
        } catch (nfe: NumberFormatException) {
            editManufacturedYear?.setErrorAndFocus(getString(R.string.error_invalid_year_desc))
            return false
        }
        return true
    }

    /**
     * Checks emptiness only, not number format, and flags every empty required field instead of
     * stopping at the first. The autocomplete fields get their error directly on the inner
     * AutoCompleteTextView and are made focusable so the error can be shown.
     */
    fun showMissingFields() {
        if (TextUtils.isEmpty(editMileage?.text)) {
            editMileage?.setError(getString(R.string.required))
        }
        if (TextUtils.isEmpty(editColor?.text)) {
            editColor?.setError(getString(R.string.required))
        }
        if (TextUtils.isEmpty(editManufacturedYear?.text)) {
            editManufacturedYear?.setError(getString(R.string.required))
        }
        if (TextUtils.isEmpty(spinnerMake?.autoCompleteTextView?.text)) {
            spinnerMake?.autoCompleteTextView?.isFocusable = true
            spinnerMake?.autoCompleteTextView?.error = getString(R.string.required)
        }
        if (TextUtils.isEmpty(spinnerCity?.autoCompleteTextView?.text)) {
            spinnerCity?.autoCompleteTextView?.isFocusable = true
            spinnerCity?.autoCompleteTextView?.error = getString(R.string.required)
        }
        if (TextUtils.isEmpty(spinnerModel?.autoCompleteTextView?.text)) {
            spinnerModel?.autoCompleteTextView?.isFocusable = true
            spinnerModel?.autoCompleteTextView?.error = getString(R.string.required)
        }
    }

    fun init() {
        // Without a user contact no list is requested and countryCode stays null.
        val user = UserHelper.getUserContact()
        // The presenter must exist before loadData runs, because loadData requests the model list
        // through it.
        presenter = VehicleInformationPresenter(this)
        if (user != null) {
            countryCode = user.countryCode
            presenter?.getCityList(user.countryId)
            presenter?.getCarMakeList(countryCode)
        }
        // In edit mode the saved values are loaded. For a new upload, model and sub-model stay
        // disabled until a make is picked, because the make click listener is what enables the
        // model field.
        if (isEditable) {
            loadData()
        } else {
            spinnerModel?.autoCompleteTextView?.isEnabled = false
            spinnerSubModel?.autoCompleteTextView?.isEnabled = false
        }
        // This enables the sub-model wrapper view, not its text field, which keeps the state set
        // above.
        spinnerSubModel?.isEnabled = true
        // Removing the transformation method makes the year and mileage show as typed, whatever
        // input type TextFields applies.
        editManufacturedYear?.edit?.transformationMethod = null
        editMileage?.edit?.transformationMethod = null
    }

    /**
     * Shows titles in the autocomplete fields and keeps the matching keys in the value fields, so
     * getData can write the keys back unchanged if the user picks nothing new. It ends by
     * requesting the models of the saved make; loadCarModel then shows the saved model's title.
     */
    fun loadData() {
        if (thaiAuctionUploadEntity != null) {
            editColor?.text = thaiAuctionUploadEntity!!.color
            editManufacturedYear?.text = thaiAuctionUploadEntity!!.manufacturedYear
            editDescription?.text = thaiAuctionUploadEntity!!.conditionDescription
            editMileage?.text = thaiAuctionUploadEntity!!.mileage
            editCarPlate?.text = thaiAuctionUploadEntity!!.carPlate
            // A null engine size is shown as an empty field.
            editEngineCC?.text = if (thaiAuctionUploadEntity!!.engineCC == null) "" else thaiAuctionUploadEntity!!.engineCC
            spinnerFuelType?.setSelection(thaiAuctionUploadEntity!!.fuelType)
            spinnerTransmission?.setSelection(thaiAuctionUploadEntity!!.transmission)
            spinnerGasType?.setSelection(thaiAuctionUploadEntity!!.gasType)
            spinnerMake?.autoCompleteTextView?.setText(thaiAuctionUploadEntity!!.makeTitle.toString())
            spinnerModel?.autoCompleteTextView?.setText(thaiAuctionUploadEntity!!.modelTitle)
            spinnerSubModel?.autoCompleteTextView?.setText(thaiAuctionUploadEntity!!.subModelTitle)
            cityIdValue = thaiAuctionUploadEntity!!.cityId
            submodelValue = thaiAuctionUploadEntity!!.subModel
            modelValue = thaiAuctionUploadEntity!!.model
            makeValue = thaiAuctionUploadEntity!!.make
        }
        spinnerModel?.isEnabled = true
        spinnerSubModel?.isEnabled = true
        // With no entity this still runs, passing a null make to the request.
        presenter?.getCarModelList(countryCode, thaiAuctionUploadEntity?.make)
    }

    //region location
    override fun loadCityList(cityList: List<CarData?>?) {
        // A null or empty list changes nothing, not even the stored cityList or the current field
        // text.
        if (!cityList.isNullOrEmpty()) {
            this.cityList.clear()
            this.cityList.addAll(cityList)
            val dropDownItems: MutableList<String> = ArrayList()
            for (data in cityList) {
                // Entries without a title are skipped, so they never appear in the dropdown and
                // can never become the default city.
                if (data?.title != null) {
                    dropDownItems.add(data.title!!)
                    tempListCity.add(data.title!!)
                }
            }

            // Create the adapter and set it to the AutoCompleteTextView
            val idAdapter: ArrayAdapter<String> =
                object : ArrayAdapter<String>(requireContext(), R.layout.simple_spinner_dropdown_item, tempList) {
                    override fun getDropDownView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        // Reuse the recycled row or inflate a new one
                        var view = convertView
                        // Android passes a recycled row as convertView when it can; a new row is
                        // inflated only when none is given.
                        if (view == null) {
                            val inflater =
                                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                            view = inflater.inflate(
                                R.layout.simple_spinner_dropdown_item,
                                parent,
                                false
                            )
                        }

                        // Set the text for list item
                        val title = view!!.findViewById<View>(android.R.id.text1) as TextView
                        title.text = cityList[position]?.title
                        return view
                    }
                }
            idAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            spinnerCity?.autoCompleteTextView?.setAdapter(idAdapter)
            // Touching the field swaps in an adapter over all city titles and opens the dropdown,
            // so the full list shows without typing. Returning false lets the touch go on to the
            // normal focus and cursor handling.
            spinnerCity?.autoCompleteTextView?.setOnTouchListener { _: View?, event: MotionEvent ->
                val adapter = settingUpNormalCityAdapter(dropDownItems)
                spinnerCity?.autoCompleteTextView?.setAdapter(adapter)
                spinnerCity?.autoCompleteTextView?.showDropDown()
                false
            }
            spinnerCity?.autoCompleteTextView?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Clearing the text reopens the full city list at once.
                    if (editable == null || editable.isEmpty()) {
                        val adapter = settingUpNormalCityAdapter(dropDownItems)
                        spinnerCity?.autoCompleteTextView?.setAdapter(adapter)
                        spinnerCity?.autoCompleteTextView?.showDropDown()
                        return
                    }
                    // Once some text is present, the required-field error is cleared, and
                    // threshold 1 makes suggestions filter from the first typed character.
                    spinnerCity?.autoCompleteTextView?.error = null
                    spinnerCity?.autoCompleteTextView?.threshold = 1
                }
            })
            // Preselects the first city whose value equals defaultCity. For example, a default of
            // "7" matching an entry with value "7" and title T sets cityIdValue to "7" and shows
            // T. Without a match the field stays as it was.
            if (defaultCity != null) {
                var cityData: CarData? = null
                for (data in cityList) {
                    if (data?.value == defaultCity) {
                        cityData = data
                        break
                    }
                }
                if (cityData != null) {
                    cityIdValue = cityData.value
                    spinnerCity?.autoCompleteTextView?.setText(cityData.title)
                }
            }
        }
    }
    //endregion

    // region initialize data
    val defaultCity: String?
        get() {
            // The entity's saved city wins when non-empty, then the user contact's city, otherwise
            // null. The user contact is read again on every access.
            if (!TextUtils.isEmpty(thaiAuctionUploadEntity?.cityId)) {
                return thaiAuctionUploadEntity?.cityId
            } else {
                val user = UserHelper.getUserContact()
                if (user != null && user.cityId != null) {
                    return user.cityId
                }
            }
            return null
        }

    override fun loadCarMake(makeList: List<CarData?>?) {
        // Like the city callback, a null or empty list leaves the make field untouched.
        if (!makeList.isNullOrEmpty()) {
            tempList.clear()
            this.makeList.clear()
            this.makeList.addAll(makeList)
            // dismissLoading is a no-op in this class.
            dismissLoading()
            for (data in makeList) {
                if (data?.title != null) {
                    list.add(data.title!!)
                    tempList.add(data.title!!)
                }
            }

            // Create the adapter and set it to the AutoCompleteTextView
            val idAdapter = settingUpMakeAdapter(
                tempList
            )
            idAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            spinnerMake?.autoCompleteTextView?.setAdapter(idAdapter)
            // Suggestions start filtering after one typed character.
            spinnerMake?.autoCompleteTextView?.threshold = 1
            // Touching the field shows every make through a plain adapter over list, regardless of
            // the text already typed.
            spinnerMake?.autoCompleteTextView?.setOnTouchListener { _: View?, event: MotionEvent ->
                val adapter = settingUpNormalMakeAdapter(list)
                spinnerMake?.autoCompleteTextView?.setAdapter(adapter)
                spinnerMake?.autoCompleteTextView?.showDropDown()
                false
            }
            spinnerMake?.autoCompleteTextView
                ?.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Finds the make whose title equals the field text, stores its value in
                    // makeValue and in the entity, and requests that make's models. If titles
                    // repeat, every match runs, and the last match's value is the one kept.
                    var data: CarData?
                    var i = 0
                    while (i < makeList.size) {
                        data = makeList[i]
                        if (data?.title == spinnerMake?.autoCompleteTextView?.text.toString()) {
                            makeValue = data!!.value
                            if (thaiAuctionUploadEntity != null) {
                                thaiAuctionUploadEntity!!.make = makeValue
                            }
                            if (presenter != null) {
                                presenter!!.getCarModelList(countryCode, makeList[i]?.value)
                            }
                        }
                        // Enables the model field, which init disables for a new upload.
                        spinnerModel?.autoCompleteTextView?.isEnabled = true
                        i++
                    }
                }
            }
            spinnerMake?.autoCompleteTextView
                ?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Clearing the make also clears the model and sub-model text, so no model
                        // from the old make stays shown, and the full make list is reopened.
                        if (s == null || s.isEmpty()) {
                            spinnerSubModel?.autoCompleteTextView?.setText("")
                            spinnerModel?.autoCompleteTextView?.setText("")
                            val adapter = settingUpNormalMakeAdapter(list)
                            spinnerMake?.autoCompleteTextView?.setAdapter(
                                adapter
                            )
                            spinnerMake?.autoCompleteTextView?.showDropDown()
                            return
                        }
                        // Any text removes the required-field error set by showMissingFields.
                        spinnerMake?.autoCompleteTextView?.error = null
                        spinnerMake?.autoCompleteTextView?.threshold = 1
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
        }
    }

    /**
     * Builds an adapter over the given city titles whose dropdown rows show getItem, the item at
     * that position in the adapter's current (possibly filtered) data.
     */
    fun settingUpNormalCityAdapter(list: List<String>): ArrayAdapter<String> {
        return object : ArrayAdapter<String>(requireContext(), R.layout.simple_spinner_dropdown_item, list) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Reuse the recycled row or inflate a new one
                var view = convertView
                if (view == null) {
                    val inflater =
                        context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    view = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false)
                }

                // Set the text for list item
                val title = view!!.findViewById<View>(android.R.id.text1) as TextView
                title.text = getItem(position)
                return view
            }
        }
    }

    /**
     * Same row setup as settingUpNormalCityAdapter. The make field's show-all path uses it, and so
     * does the sub-model touch listener, with carSubModel.
     */
    fun settingUpNormalMakeAdapter(list: List<String>): ArrayAdapter<String> {
        return object : ArrayAdapter<String>(requireContext(), R.layout.simple_spinner_dropdown_item, list) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Reuse the recycled row or inflate a new one
                var view = convertView
                if (view == null) {
                    val inflater =
                        context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    view = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false)
                }

                // Set the text for list item
                val title = view!!.findViewById<View>(android.R.id.text1) as TextView
                title.text = getItem(position)
                return view
            }
        }
    }

    /**
     * Builds the make suggestion adapter; rows show getItem, so filtered results show their own
     * titles.
     */
    fun settingUpMakeAdapter(list: List<String>): ArrayAdapter<String> {
        return object : ArrayAdapter<String>(requireContext(), R.layout.simple_spinner_dropdown_item, list) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Reuse the recycled row or inflate a new one
                var view = convertView
                if (view == null) {
                    val inflater =
                        context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    view = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false)
                }

                // Set the text for list item
                val title = view!!.findViewById<View>(android.R.id.text1) as TextView
                title.text = getItem(position)
                return view
            }
        }
    }
    //endregion

    //region model
    override fun loadCarModel(modelList: List<CarData?>?) {
        // A null or empty list keeps the previous models and the field text.
        if (!modelList.isNullOrEmpty()) {
            this.modelList.clear()
            this.modelList.addAll(modelList)
            tempListModel.clear()
            carmodelList.clear()
            for (data in modelList) {
                if (data?.title != null) {
                    carmodelList.add(data.title!!)
                    tempListModel.add(data.title!!)
                }
            }
            // For a new upload the first model is auto-selected. For example, [A value "10", B
            // value "11"] sets modelValue to "10", shows A and requests the sub-models of "10". In
            // edit mode nothing is picked here.
            for (i in modelList.indices) {
                val data = modelList[i]
                if (i == 0 && !isEditable) {
                    modelValue = data?.value
                    spinnerModel?.autoCompleteTextView?.setText(modelList[i]?.title.toString())
                    presenter!!.getCarSubModelList(countryCode, modelValue)
                }
            }

            // Create the adapter and set it to the AutoCompleteTextView
            val adapter = setUpAdapter(tempListModel)
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            // Suggestions filter from the first typed character.
            spinnerModel?.autoCompleteTextView?.threshold = 1
            spinnerModel?.autoCompleteTextView?.setAdapter(adapter)
            // Touching the model field clears the sub-model text, since any sub-model belongs to
            // the old model, and shows every model title.
            spinnerModel?.autoCompleteTextView?.setOnTouchListener { _: View?, event: MotionEvent ->
                spinnerSubModel?.autoCompleteTextView?.setText("")
                spinnerModel?.autoCompleteTextView?.isEnabled = true
                val adapter = setUpNormalAdapter(carmodelList)
                spinnerModel?.autoCompleteTextView?.setAdapter(adapter)
                spinnerModel?.autoCompleteTextView?.showDropDown()
                false
            }
            spinnerModel?.autoCompleteTextView
                ?.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Picking a model enables both the sub-model wrapper and its text field. It
                    // then finds the model by its shown title, stores the key in modelValue and in
                    // the entity, and requests the sub-models of that model.
                    spinnerSubModel?.isEnabled = true
                    spinnerSubModel?.autoCompleteTextView?.isEnabled = true
                    for (data in modelList) {
                        if (data?.title == spinnerModel?.autoCompleteTextView?.text.toString()) {
                            modelValue = data!!.value
                            if (thaiAuctionUploadEntity != null) {
                                thaiAuctionUploadEntity!!.model = modelValue
                            }
                            presenter!!.getCarSubModelList(countryCode, data.value)
                        }
                    }
                }
            }
            spinnerModel?.autoCompleteTextView
                ?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (s == null || s.isEmpty()) {
                            // The reset only runs while the model field has focus. Empty text set
                            // from code, such as the make watcher's clear, skips it and only
                            // clears the error. The !! throws if the model field or its text field
                            // is null.
                            if (spinnerModel?.autoCompleteTextView?.hasFocus()!!) {
                                spinnerSubModel?.autoCompleteTextView?.setText("")
                                val adapter = setUpNormalAdapter(carmodelList)
                                spinnerModel?.autoCompleteTextView?.setAdapter(
                                    adapter
                                )
                                spinnerModel?.autoCompleteTextView?.showDropDown()
                                return
                            }
                        }
                        spinnerModel?.autoCompleteTextView?.error = null
                        spinnerModel?.autoCompleteTextView?.threshold = 1
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            // Leaving the model field re-enables the sub-model text field, which its own focus
            // listener disables on blur, and closes its dropdown. Entering the model field opens
            // its dropdown.
            spinnerModel?.autoCompleteTextView?.onFocusChangeListener =
                OnFocusChangeListener { _, hasFocus: Boolean ->
                    if (!hasFocus) {
                        spinnerSubModel?.isEnabled = true
                        spinnerSubModel?.autoCompleteTextView?.isEnabled = true
                        spinnerSubModel?.autoCompleteTextView?.dismissDropDown()
                    } else {
                        spinnerModel?.autoCompleteTextView?.showDropDown()
                    }
                }
            // Shows the title of the entity's saved model when that key is in the new list;
            // without a match the field text stays as it was.
            if (thaiAuctionUploadEntity != null) {
                val model = thaiAuctionUploadEntity!!.model
                if (model != null) {
                    var matchedData: CarData? = null
                    for (data in modelList) {
                        if (data?.value == model) {
                            matchedData = data
                            break
                        }
                    }
                    if (matchedData != null) {
                        thaiAuctionUploadEntity?.model = model
                        spinnerModel?.autoCompleteTextView
                            ?.setText(matchedData.title)
                    }
                }
            }
        }
    }

    /**
     * Adapter over all model titles for the show-all paths; rows show getItem.
     */
    fun setUpNormalAdapter(adapterList: List<String>): ArrayAdapter<String> {
        return object : ArrayAdapter<String>(requireContext(), R.layout.simple_spinner_dropdown_item, adapterList) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Reuse the recycled row or inflate a new one
                var view = convertView
                if (view == null) {
                    val inflater =
                        context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    view = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false)
                }

                // Set the text for list item
                val title = view!!.findViewById<View>(android.R.id.text1) as TextView
                title.text = getItem(position)
                return view
            }
        }
    }

    /**
     * Model suggestion adapter; same row setup as setUpNormalAdapter.
     */
    fun setUpAdapter(adapterList: List<String>): ArrayAdapter<String> {
        return object : ArrayAdapter<String>(requireContext(), R.layout.simple_spinner_dropdown_item, adapterList) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Reuse the recycled row or inflate a new one
                var view = convertView
                if (view == null) {
                    val inflater =
                        context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    view = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false)
                }

                // Set the text for list item
                val title = view!!.findViewById<View>(android.R.id.text1) as TextView
                title.text = getItem(position)
                return view
            }
        }
    }
    //endregion

    //region submodel
    override fun loadCarSubModel(subModelList: List<CarData?>?) {
        // A null or empty list keeps the previous sub-model list and field unchanged.
        if (!subModelList.isNullOrEmpty()) {
            this.subModelList.clear()
            this.subModelList.addAll(subModelList)
            setupCarSubModelSpinner()
        }
    }

    fun setupCarSubModelSpinner() {
        // Both title lists are rebuilt from scratch so titles from an earlier model do not stay in
        // the dropdown.
        carSubModel.clear()
        tempListSubCarModel.clear()
        if (subModelList.isNotEmpty()) {
            for (i in subModelList.indices) {
                val data = subModelList[i]
                // For a new upload the first sub-model is auto-selected and shown, in the same way
                // as the first model in loadCarModel.
                if (i == 0 && !isEditable) {
                    submodelValue = data?.value
                    spinnerSubModel?.autoCompleteTextView?.setText(subModelList[i]?.title.toString())
                }
                // An entry without a title is added as the text "null", because toString on a null
                // value gives that text.
                carSubModel.add(data?.title.toString())
                tempListSubCarModel.add(data?.title.toString())
            }
            // Set the suggestion adapter for the sub model field
            val adapter = settingUpSubModelAdapter(tempListSubCarModel)
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            spinnerSubModel?.autoCompleteTextView?.setAdapter(adapter)
            // Touching the field empties the suggestion list and the text, then shows every
            // sub-model title through a plain adapter over carSubModel.
            spinnerSubModel?.autoCompleteTextView?.setOnTouchListener { _: View?, event: MotionEvent? ->
                tempListSubCarModel.clear()
                spinnerSubModel?.autoCompleteTextView?.isEnabled = true
                spinnerSubModel?.autoCompleteTextView?.setText("")
                val adapters = settingUpNormalMakeAdapter(carSubModel)
                spinnerSubModel?.autoCompleteTextView?.setAdapter(adapters)
                spinnerSubModel?.autoCompleteTextView?.showDropDown()
                false
            }
            spinnerSubModel?.autoCompleteTextView
                ?.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Matches the picked title, stores its key in submodelValue and in the entity,
                    // and writes the title back into the field.
                    for (data in subModelList) {
                        if (data?.title == spinnerSubModel?.autoCompleteTextView
                                ?.text
                                .toString()
                        ) {
                            submodelValue = data!!.value
                            if (thaiAuctionUploadEntity != null) {
                                thaiAuctionUploadEntity!!.subModel = data.value
                            }
                            spinnerSubModel?.autoCompleteTextView?.setText(data.title)
                        }
                    }
                }
            }
            // Losing focus disables the sub-model text field until the model field loses focus
            // again or is clicked. Gaining focus closes the model dropdown so only one dropdown is
            // open.
            spinnerSubModel?.autoCompleteTextView
                ?.onFocusChangeListener = OnFocusChangeListener { _, hasFocus: Boolean ->
                if (!hasFocus) {
                    spinnerSubModel?.autoCompleteTextView?.isEnabled = false
                    spinnerSubModel?.autoCompleteTextView?.dismissDropDown()
                } else {
                    spinnerModel?.autoCompleteTextView?.dismissDropDown()
                    spinnerSubModel?.autoCompleteTextView?.showDropDown()
                }
            }
            spinnerSubModel?.autoCompleteTextView
                ?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (s == null || s.isEmpty()) {
                            // Only reopens the full list while the field has focus. The !! throws
                            // if the sub-model field or its text field is null.
                            if (spinnerSubModel?.autoCompleteTextView?.hasFocus()!!) {
                                val adapter = settingNormalSubModelAdapter(carSubModel)
                                spinnerSubModel?.autoCompleteTextView?.setAdapter(
                                    adapter
                                )
                                spinnerSubModel?.autoCompleteTextView?.showDropDown()
                                return
                            }
                        }
                        spinnerSubModel?.autoCompleteTextView?.threshold = 1
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            // Shows the saved sub-model's title when its key is in the new list; otherwise the
            // auto-selected or current text stays.
            if (thaiAuctionUploadEntity != null) {
                val subModel = thaiAuctionUploadEntity!!.subModel
                if (subModel != null) {
                    var matchedData: CarData? = null
                    for (data in subModelList) {
                        if (data?.value == subModel) {
                            matchedData = data
                            break
                        }
                    }
                    if (matchedData != null) {
                        thaiAuctionUploadEntity?.subModel = matchedData.value
                        spinnerSubModel?.autoCompleteTextView?.setText(matchedData.title)
                    }
                }
            }
        }
    }

    /**
     * Adapter over all sub-model titles, used when the text is cleared; rows show getItem.
     */
    fun settingNormalSubModelAdapter(list: List<String>): ArrayAdapter<String> {
        return object : ArrayAdapter<String>(requireContext(), R.layout.simple_spinner_dropdown_item, list) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Reuse the recycled row or inflate a new one
                var view = convertView
                if (view == null) {
                    val inflater =
                        context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    view = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false)
                }

                // Set the text for list item
                val title = view!!.findViewById<View>(android.R.id.text1) as TextView
                title.text = getItem(position)
                return view
            }
        }
    }

    /**
     * Sub-model suggestion adapter over tempListSubCarModel; same row setup as the others.
     */
    fun settingUpSubModelAdapter(list: List<String>): ArrayAdapter<String> {
        return object : ArrayAdapter<String>(requireContext(), R.layout.simple_spinner_dropdown_item, list) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Reuse the recycled row or inflate a new one
                var view = convertView
                if (view == null) {
                    val inflater =
                        context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    view = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false)
                }

                // Set the text for list item
                val title = view!!.findViewById<View>(android.R.id.text1) as TextView
                title.text = getItem(position)
                return view
            }
        }
    }
    //endregion

    override fun showLoading() {}
    override fun dismissLoading() {}
    /**
     * Shows the presenter's error text as a short toast.
     */
    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * The empty-state and car-detail-button callbacks are empty here.
     */
    override fun showEmptyState() {}
    override fun enableCarDetailBtn(enable: Boolean) {}
}
