/*
 * Carries no data; creating one needs no arguments, and its type alone is the signal.
 */
package sg.talbenia.dealers.models.events

class FilterResetEvent
