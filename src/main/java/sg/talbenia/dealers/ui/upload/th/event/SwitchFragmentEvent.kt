/*
 * Event carrying one boolean flag, isCreateOrUpdateAuction, for its receiver.
 */
package sg.talbenia.dealers.ui.upload.th.event

class SwitchFragmentEvent(var isCreateOrUpdateAuction: Boolean) {
}
