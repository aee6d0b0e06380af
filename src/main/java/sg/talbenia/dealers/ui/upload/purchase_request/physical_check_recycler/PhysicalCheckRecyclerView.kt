/*
 * Shows a vehicle physical inspection as a vertical list of three sections (external, internal and
 * tyres), each under a pinned header, and turns the sections' entries back into one Inspection.
 * loadData stores an incoming Inspection and disableAllFields sets a read-only flag. Both then
 * rebuild the list, handing the stored inspection and flag to a new PhysicalCheckAdapter. getData
 * reads each section's data from that adapter once checkForError finds all three filled.
 * recyclerView must be assigned before any rebuild, and a rebuild must run before getData or
 * checkForError, since both properties are lateinit.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.physical_check_recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.PurchaseRequest.Inspection
import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check_recycler.adapter.MultipleItem
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check_recycler.adapter.PhysicalCheckAdapter

open class PhysicalCheckRecyclerView : BasePurchaseRequestView {
  /**
   * Six rows rebuilt on each initRecyclerView call: a header row before each of the external,
   * internal and tyre rows.
   */
  var data: MutableList<MultipleItem> = arrayListOf()
  var mHeaderItemDecoration: PinnedHeaderItemDecoration? = null
  var linearLayoutManager: LinearLayoutManager? = null
  /**
   * Passed to the adapter; once disableAllFields sets it, it stays true for later rebuilds, since
   * nothing here resets it.
   */
  var disable: Boolean = false
  /**
   * Last Inspection given to loadData, or null until then; handed to the adapter on each rebuild.
   */
  var inspection: Inspection? = null

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  override fun disableAllFields() {
    disable = true
    initRecyclerView()
  }

  /**
   * Any value that is not an Inspection, null included, is ignored and the list is not rebuilt.
   */
  override fun loadData(data: Any?) {
    if (data is Inspection) {
      inspection = data
      initRecyclerView()
    }
  }

  override fun getData(): Any? {
    // Returns null unless all three sections hold data, so callers get either a full Inspection or
    // nothing.
    if (checkForError()) {
      val result = Inspection()
      result.apply {
        // Each field comes from the section that holds it: panels, windows and trunk from
        // external, odometer through roof from internal, and the five tyres from the tyre section.
        // Each cast throws if that section's data is not an Inspection.
        bumper = (physicalAdapter.externalPhysicalCheck.data as Inspection).bumper
        bonnet = (physicalAdapter.externalPhysicalCheck.data as Inspection).bonnet
        fenderFR = (physicalAdapter.externalPhysicalCheck.data as Inspection).fenderFR
        fenderFL = (physicalAdapter.externalPhysicalCheck.data as Inspection).fenderFL
        fenderBR = (physicalAdapter.externalPhysicalCheck.data as Inspection).fenderBR
        fenderBL = (physicalAdapter.externalPhysicalCheck.data as Inspection).fenderBL
        doorFR = (physicalAdapter.externalPhysicalCheck.data as Inspection).doorFR
        doorFL = (physicalAdapter.externalPhysicalCheck.data as Inspection).doorFL
        doorBR = (physicalAdapter.externalPhysicalCheck.data as Inspection).doorBR
        doorBL = (physicalAdapter.externalPhysicalCheck.data as Inspection).doorBL
        windowRight = (physicalAdapter.externalPhysicalCheck.data as Inspection).windowRight
        windowLeft = (physicalAdapter.externalPhysicalCheck.data as Inspection).windowLeft
        windowFront = (physicalAdapter.externalPhysicalCheck.data as Inspection).windowFront
        windowBack = (physicalAdapter.externalPhysicalCheck.data as Inspection).windowBack
        powerWindow = (physicalAdapter.externalPhysicalCheck.data as Inspection).powerWindow
        trunk = (physicalAdapter.externalPhysicalCheck.data as Inspection).trunk
        odometer = (physicalAdapter.internalPhysicalCheck.data as Inspection).odometer
        transmission = (physicalAdapter.internalPhysicalCheck.data as Inspection).transmission
        frontSeat = (physicalAdapter.internalPhysicalCheck.data as Inspection).frontSeat
        middleSeat = (physicalAdapter.internalPhysicalCheck.data as Inspection).middleSeat
        roof = (physicalAdapter.internalPhysicalCheck.data as Inspection).roof
        tyreFR = (physicalAdapter.tyreInspectionCheck.data as Inspection).tyreFR
        tyreFL = (physicalAdapter.tyreInspectionCheck.data as Inspection).tyreFL
        tyreBR = (physicalAdapter.tyreInspectionCheck.data as Inspection).tyreBR
        tyreBL = (physicalAdapter.tyreInspectionCheck.data as Inspection).tyreBL
        tyreSpare = (physicalAdapter.tyreInspectionCheck.data as Inspection).tyreSpare
      }
      return result
    }

    return null
  }

  lateinit var recyclerView: RecyclerView
  lateinit var physicalAdapter: PhysicalCheckAdapter
  // True only when the external, internal and tyre sections all have data
  override fun checkForError(): Boolean {
    var isComplete = physicalAdapter.externalPhysicalCheck?.data != null
    isComplete = physicalAdapter.internalPhysicalCheck?.data != null && isComplete
    isComplete = physicalAdapter.tyreInspectionCheck?.data != null && isComplete
    return isComplete
  }

  fun init() {
    initRecyclerView()
  }

  fun initRecyclerView() {
    // A new list replaces the old one, so repeated rebuilds from loadData or disableAllFields do
    // not append the six rows again.
    data = arrayListOf()
    // The Builder is given the same HEADER type that opens each of the three sections below.
    mHeaderItemDecoration = PinnedHeaderItemDecoration.Builder(MultipleItem.HEADER)
      .setDividerId(R.drawable.divider).create()
    recyclerView.addItemDecoration(mHeaderItemDecoration!!)
    data.add(MultipleItem(MultipleItem.HEADER, MultipleItem.HEADER_EXTERNAL))
    data.add(MultipleItem(MultipleItem.EXTERNAL))
    data.add(MultipleItem(MultipleItem.HEADER, MultipleItem.HEADER_INTERNAL))
    data.add(MultipleItem(MultipleItem.INTERNAL))
    data.add(MultipleItem(MultipleItem.HEADER, MultipleItem.HEADER_TYRE))
    data.add(MultipleItem(MultipleItem.TYRE))
    // The adapter takes inspection and disable as they stand at this moment, which is why loadData
    // and disableAllFields set them before calling here.
    physicalAdapter = PhysicalCheckAdapter(data, inspection, disable)
    linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    recyclerView.layoutManager = linearLayoutManager
    recyclerView.adapter = physicalAdapter
  }
}
