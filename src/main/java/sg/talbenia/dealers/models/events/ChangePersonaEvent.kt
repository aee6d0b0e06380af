/*
 * Wraps a single User.Persona value, held as a var so it can be replaced after creation.
 */
package sg.talbenia.dealers.models.events

import sg.talbenia.base.store.User

class ChangePersonaEvent(var persona: User.Persona)
