/*
 * Marker event with no fields, so its type alone is the signal.
 */
package sg.talbenia.dealers.ui.upload.th.event

class UploadAuctionSuccessEvent
