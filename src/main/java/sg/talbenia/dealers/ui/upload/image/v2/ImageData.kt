/*
 * Declares an empty class that holds no data and has no behaviour.
 */
package sg.talbenia.dealers.ui.upload.image.v2

class ImageData()
{
}
