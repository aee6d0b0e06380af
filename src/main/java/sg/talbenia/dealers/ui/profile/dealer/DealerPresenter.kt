/*
 * Builds a DealerProfile from the signed-in user's active group and pushes it to the view.
 */
package sg.talbenia.dealers.ui.profile.dealer

import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.models.objects.DealerProfile

class DealerPresenter(private val dealerView: IDealerView) {
    fun getDealerProfile(): Unit? {
        val user = UserHelper.getUserContact()
        // When there is no user or no active group the view is never called, so it keeps its
        // current contents.
        if (user == null) return Unit
        if (user.activeGroup == null) return Unit
        val group = user.activeGroup
        if (group != null) {
            val profile = DealerProfile(
                group.groupDisplayName,
                group.location,
                group.groupDescription
            )
            dealerView.loadDealerProfile(profile)
        }
        return Unit
    }
}
