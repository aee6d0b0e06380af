/*
 * Calls HttpUtil.instance.submitProofOfTransfer(fromId); the !! throws NullPointerException on a
 * null result.
 */
package sg.talbenia.lib_network.lead

import sg.talbenia.lib_network.lead.entity.CvaDetailEntity

internal suspend fun submitProofOfTransferRequest(
    fromId: String
): BaseResultEntity<CvaDetailEntity> =
  HttpUtil.instance
      .submitProofOfTransfer(fromId)!!
