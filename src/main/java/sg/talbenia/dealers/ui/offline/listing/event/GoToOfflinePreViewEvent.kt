package sg.talbenia.dealers.ui.offline.listing.event

/*Event*/
class GoToOfflinePreViewEvent
