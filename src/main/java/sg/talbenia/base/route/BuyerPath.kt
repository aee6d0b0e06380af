/*
 * Declares an empty class with no route constants and no members.
 */
package sg.talbenia.base.route

class BuyerPath
