/*
 * Titled card holding a vertical RecyclerView of label/value rows, hidden until one of its three
 * loaders fills it. The adapter receives carList once in initView. Each loader clears and refills
 * that same list in place, then notifies the adapter and makes the card visible, so whichever
 * loader ran last decides the rows shown. A loader that throws partway stops without notifying the
 * adapter or changing visibility, because the empty catch swallows the error.
 */
package sg.talbenia.cva.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import sg.talbenia.cva.R
import sg.talbenia.cva.databinding.CvaViewCarDetailsBinding
import sg.talbenia.cva.ui.home.adapter.CVADetailCarDetailsAdapter
import sg.talbenia.lib_network.lead.entity.CvaDetailCarDetailsEntity
import sg.talbenia.lib_network.lead.entity.CvaDetailEntity

class CVADetailCarDetailsView : LinearLayout {
  private var cardetails: CvaViewCarDetailsBinding? = null
  private var carAdapter: CVADetailCarDetailsAdapter? = null
  private val carList = mutableListOf<CvaDetailCarDetailsEntity>()

  /**
   * All three constructors end in initView, so the binding and adapter exist however the view is
   * created.
   */
  constructor(context: Context) : super(context, null) {
    initView()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    initView()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
  ) {
    initView()
  }

  private fun initView() {
    // The card stays hidden until a loader finishes, so an unfilled card is never shown.
    visibility = GONE
    val view = LayoutInflater.from(context).inflate(R.layout.cva_view_car_details, this)
    cardetails = CvaViewCarDetailsBinding.bind(view)
    carAdapter = CVADetailCarDetailsAdapter(context, carList)
    cardetails?.recyclerViewInfo?.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = carAdapter
    }
  }

  /**
   * Builds ten rows in a fixed order from the map's keys, and any missing key shows "-".
   */
  fun loadCarDetail(title: String, hashMap: HashMap<String, String>) {
    try {
      cardetails?.title?.text = title
      carList.clear()
      carList.add(
          CvaDetailCarDetailsEntity(
              context.getString(R.string.cva_detail_carplate), hashMap["car_plate"] ?: "-"
          )
      )
      carList.add(
          CvaDetailCarDetailsEntity(
              context.getString(R.string.cva_detail_brand), hashMap["brand"] ?: "-"
          )
      )
      carList.add(
          CvaDetailCarDetailsEntity(
              context.getString(R.string.cva_detail_model), hashMap["model"] ?: "-"
          )
      )
      carList.add(
          CvaDetailCarDetailsEntity(
              context.getString(R.string.cva_detail_submodel), hashMap["submodel"] ?: "-"
          )
      )
      carList.add(
          CvaDetailCarDetailsEntity(
              context.getString(R.string.cva_detail_transmission), hashMap["transmission"] ?: "-"
          )
      )
      carList.add(
          CvaDetailCarDetailsEntity(
              context.getString(R.string.cva_detail_manufactured_year),
              hashMap["manufacture_year"] ?: "-"
          )
      )
      carList.add(
          CvaDetailCarDetailsEntity(
              context.getString(R.string.cva_detail_tax_expiration_date),
              hashMap["tax_expiration_date"] ?: "-"
          )
      )
      // Mileage is rewritten as text only; for example "12,500 KM" becomes "12.500 Km", while a
      // missing value stays "-".
      var mileage = hashMap["mileage"] ?: "-"
      mileage = if (mileage.contains(",")) {
        mileage.replace(",", ".")
      } else mileage
      mileage = if (mileage.contains("KM")) {
        mileage.replace("KM", "Km")
      } else mileage
      carList.add(
          CvaDetailCarDetailsEntity(
              context.getString(R.string.cva_detail_mileage), mileage
          )
      )
      // Goes through translateYesOrNo, so a missing key shows "-" and any value other than exactly
      // Yes shows the no string.
      carList.add(
          CvaDetailCarDetailsEntity(
              context.getString(R.string.cva_detail_mileage_record),
              translateYesOrNo(hashMap["mileage_record"])
          )
      )
      carList.add(
          CvaDetailCarDetailsEntity(
              context.getString(R.string.cva_detail_colour), hashMap["colour"] ?: "-"
          )
      )
      // Reached only after every row is added; an exception earlier skips both the refresh and the
      // visibility change.
      carAdapter?.notifyDataSetChanged()
      visibility = VISIBLE
    } catch (ex: Exception) {
    }
  }

  /**
   * Produces two yes/no rows plus one paper row whose label depends on whether outstanding_loan is
   * exactly Yes.
   */
  fun loadDocuments(title: String, cvaDetail: CvaDetailEntity) {
    try {
      cardetails?.title?.text = title
      carList.clear()
      carList.add(
          CvaDetailCarDetailsEntity(
              context.getString(R.string.cva_detail_stnk),
              translateYesOrNo(cvaDetail.documents["STNK"])
          )
      )
      carList.add(
          CvaDetailCarDetailsEntity(
              context.getString(R.string.cva_detail_loan),
              translateYesOrNo(cvaDetail.documents["outstanding_loan"])
          )
      )
      // With a loan, the paper row links the first file tagged multiple_finance_paper; otherwise
      // it links the first file tagged BPKP. In both cases the value text is the submitted string,
      // and when no file matches, the row is added without a URL.
      if (cvaDetail.documents["outstanding_loan"] == "Yes") {
        val files = cvaDetail.files.filter {
          it.custom_properties.file_item_name == "multiple_finance_paper"
        }
        if (files.isEmpty()) {
          carList.add(
              CvaDetailCarDetailsEntity(
                  context.getString(R.string.cva_detail_finance_paper),
                  context.getString(R.string.cva_detail_submitted)
              )
          )
        } else {
          carList.add(
              CvaDetailCarDetailsEntity(
                  context.getString(R.string.cva_detail_finance_paper),
                  context.getString(R.string.cva_detail_submitted),
                  files[0].url
              )
          )
        }
      } else {
        val files = cvaDetail.files.filter {
          it.custom_properties.file_item_name == "BPKP"
        }
        if (files.isEmpty()) {
          carList.add(
              CvaDetailCarDetailsEntity(
                  context.getString(R.string.cva_detail_valid_bpkb),
                  context.getString(R.string.cva_detail_submitted)
              )
          )
        } else {
          carList.add(
              CvaDetailCarDetailsEntity(
                  context.getString(R.string.cva_detail_valid_bpkb),
                  context.getString(R.string.cva_detail_submitted),
                  files[0].url
              )
          )
        }
      }

      carAdapter?.notifyDataSetChanged()
      visibility = VISIBLE
    } catch (ex: Exception) {
    }
  }

  /**
   * Three price rows show the map's strings unchanged, with "-" for any missing key.
   */
  fun loadPrice(title: String, hashMap: HashMap<String, String>) {
    try {
      cardetails?.title?.text = title
      carList.clear()
      carList.add(
          CvaDetailCarDetailsEntity(
              context.getString(R.string.cva_detail_transaction_price),
              hashMap["transaction_price"] ?: "-"
          )
      )
      carList.add(
          CvaDetailCarDetailsEntity(
              context.getString(R.string.cva_detail_amount_approved),
              hashMap["amount_approved"] ?: "-"
          )
      )
      carList.add(
          CvaDetailCarDetailsEntity(
              context.getString(R.string.cva_detail_approved_date),
              hashMap["approved_date"] ?: "-"
          )
      )
      carAdapter?.notifyDataSetChanged()
      visibility = VISIBLE
    } catch (ex: Exception) {
    }
  }

  /**
   * Maps null to "-", exactly "Yes" to the localized yes, and anything else, such as "yes" or
   * "No", to the localized no, because the comparison is case-sensitive.
   */
  private fun translateYesOrNo(value: String?): String {
    return if (value == null) {
      "-"
    } else if (value == "Yes") {
      context.getString(R.string.cva_detail_yes)
    } else {
      context.getString(R.string.cva_detail_no)
    }
  }
}
