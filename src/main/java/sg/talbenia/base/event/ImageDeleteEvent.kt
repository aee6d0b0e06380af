/*
 * Carries an image path together with an ImageCallBack, both mutable.
 */
package sg.talbenia.base.event

import sg.talbenia.base.base.ImageCallBack

class ImageDeleteEvent(var imageCallBack: ImageCallBack, var path: String)
