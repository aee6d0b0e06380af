/*
 * Declares the single view callback that receives the persona once the server accepts it.
 */
package sg.talbenia.dealers.ui.onboarding.register.persona

import sg.talbenia.base.base.BaseView
import sg.talbenia.base.store.UserPersonas

interface ISelectPersonaView : BaseView {
    fun settingPersona(userPersona: UserPersonas)
}
