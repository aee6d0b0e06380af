/*
 * Runs submitProofOfTransferRequest(fromId) asynchronously in the receiver scope; awaiting the
 * Deferred gives the result or rethrows its failure.
 */
package sg.talbenia.lib_network.lead

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import sg.talbenia.lib_network.lead.entity.CvaDetailEntity

internal fun CoroutineScope.submitProofOfTransferAsync(
    fromId: String
): Deferred<BaseResultEntity<CvaDetailEntity>> =
  async {
      submitProofOfTransferRequest(fromId)
  }
