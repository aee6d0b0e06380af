/*
 * Starts submitInspectionBookingEntityRequest(id) in a new async coroutine of the receiver scope
 * and returns a Deferred that the caller awaits.
 */
package sg.talbenia.lib_network.lead

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import sg.talbenia.lib_network.lead.entity.SubmitInspectionBookingEntity

internal fun CoroutineScope.submitInspectionBookingEntityAsync(
  id: String
): Deferred<BaseResultEntity<SubmitInspectionBookingEntity>> =
  async {
      submitInspectionBookingEntityRequest(id)
  }
