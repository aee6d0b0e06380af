package sg.talbenia.base.entity

import java.io.Serializable

/**
 * One photo for the photo viewer: a web url, or a local file path when the viewer is opened with
 * isLocal. Serializable, since the list travels as an intent extra.
 */
class FormPoto(val url: String?) : Serializable
