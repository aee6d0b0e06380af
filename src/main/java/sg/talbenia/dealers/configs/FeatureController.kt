/*
 * Decides which annotation kinds each upload photo type accepts, with Description allowed for
 * every photo type listed in the branches.
 */
package sg.talbenia.dealers.configs

import sg.talbenia.base.utils.UploadPhoto

fun isAnnotationTypeAllowed(photoType: UploadPhoto.Type, annotationType: Annotations): Boolean {
    // For example, a DEFECT photo asked about DocumentType returns false, and any photo type not
    // listed here also returns false.
    when (photoType) {
        UploadPhoto.Type.AUCTION -> return (annotationType == Annotations.Description)
        UploadPhoto.Type.DEFECT -> return (annotationType == Annotations.Carpart
                || annotationType == Annotations.DefectType
                || annotationType == Annotations.Description)
        UploadPhoto.Type.DOCUMENT -> return (annotationType == Annotations.DocumentType
                || annotationType == Annotations.Description)
        else -> {
            return false
        }
    }
}
