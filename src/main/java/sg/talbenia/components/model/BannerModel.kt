package sg.talbenia.components.model

/**
 * @Summary banner model
 */
data class BannerModel(
    val imgURL: String,
    val schemeURL: String,
)
