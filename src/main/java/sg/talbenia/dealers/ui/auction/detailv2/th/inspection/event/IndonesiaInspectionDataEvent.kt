/*
 * Holds one mutable BaseThAuction reference so it can travel as a single object.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.inspection.event

import sg.talbenia.dealers.models.objects.BaseThAuction

class IndonesiaInspectionDataEvent(var auction: BaseThAuction)
