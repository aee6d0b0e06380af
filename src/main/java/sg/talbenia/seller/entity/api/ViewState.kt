/*
 * Maps Loading, Success and Error to the integers 0, 1 and 2.
 */
package sg.talbenia.seller.entity.api

/**
 * data  state
 */
enum class ViewState(val state:Int) {
     Loading(0), Success(1),Error(2);
}
