package sg.talbenia.dealers.ui.auction.detail.meta.event

import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.models.objects.Inventory

/**
 * Posted sticky so CarMetaDataActivity receives the auction and its inventory when it registers.
 */
class CarMetaDataEvent(var auction: BaseAuction, var inventory: Inventory)
