/*
 * Declares an empty PRPhotoListView class with no members or behaviour.
 */
package sg.talbenia.dealers.ui.upload.purchase_request

class PRPhotoListView
