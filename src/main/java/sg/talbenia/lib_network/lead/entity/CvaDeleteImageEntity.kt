/*
 * Declares a class with no properties, so instances carry no data.
 */
package sg.talbenia.lib_network.lead.entity

class CvaDeleteImageEntity {
}
