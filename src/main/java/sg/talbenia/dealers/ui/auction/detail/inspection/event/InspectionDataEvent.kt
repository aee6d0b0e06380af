/*
 * Carries the auction that InspectionActivity's sticky subscriber loads into its view.
 */
package sg.talbenia.dealers.ui.auction.detail.inspection.event

import sg.talbenia.dealers.models.objects.BaseAuction

class InspectionDataEvent(var auction: BaseAuction)
