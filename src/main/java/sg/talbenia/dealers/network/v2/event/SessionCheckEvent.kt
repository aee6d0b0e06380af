/*
 * Has no fields; only the type of the instance carries meaning.
 */
package sg.talbenia.dealers.network.v2.event

class SessionCheckEvent {

}
