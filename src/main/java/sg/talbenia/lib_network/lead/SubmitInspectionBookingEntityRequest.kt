/*
 * Suspends on HttpUtil.instance.submitInspectionBooking(id); the !! throws NullPointerException if
 * it returns null.
 */
package sg.talbenia.lib_network.lead

import sg.talbenia.lib_network.lead.entity.SubmitInspectionBookingEntity

internal suspend fun submitInspectionBookingEntityRequest(
    id: String
): BaseResultEntity<SubmitInspectionBookingEntity> =
  HttpUtil.instance
      .submitInspectionBooking(id)!!
