/*
 * Holds an Int tag and an ApprovalRequest, both mutable vars that can be reassigned after
 * construction.
 */
package sg.talbenia.dealers.models.events

import sg.talbenia.dealers.models.objects.ApprovalRequest

class ApprovalSectionDetailEvent(var tag: Int,var approvalRequest: ApprovalRequest)
