package sg.talbenia.components.model

/**
 * @Summary banner model
 */
data class BannerModel(
    val imageUrl: String,
    val url: String,
)
