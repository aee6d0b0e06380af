package sg.talbenia.seller.entity.event

// user click tob nav menu event
class SellTobNavEvent
