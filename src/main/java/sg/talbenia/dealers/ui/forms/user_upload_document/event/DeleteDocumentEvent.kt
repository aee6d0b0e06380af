package sg.talbenia.dealers.ui.forms.user_upload_document.event

/**
 * An empty imageId means there is no server image, so category picks the slot.
 */
class DeleteDocumentEvent(// Id of image
    var imageId: String,
    var category: String
)
