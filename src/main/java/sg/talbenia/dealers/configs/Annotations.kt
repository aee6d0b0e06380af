/*
 * The four annotation kinds a photo can carry, checked by isAnnotationTypeAllowed.
 */
package sg.talbenia.dealers.configs

enum class Annotations {
    Carpart, DefectType, DocumentType, Description
}
