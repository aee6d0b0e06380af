/*
 * Declares an empty class with no properties or methods, so instances carry no data.
 */
package sg.talbenia.lib_network.lead.entity

class CvaDetailSubmitEntity {
}
