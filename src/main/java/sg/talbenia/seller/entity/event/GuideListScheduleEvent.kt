/*
 * Carries one nullable state name for listeners of this event.
 */
package sg.talbenia.seller.entity.event

class GuideListScheduleEvent (var stateName: String?)
