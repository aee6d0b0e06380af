/*
 * Implements the user provider by returning the contact user from UserHelper, and its init needs
 * no setup.
 */
package sg.talbenia.base.provider

import android.content.Context
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper

class UserProviderImpl: IUserProvider {
    override fun init(context: Context?) {
    }

    override fun getUser(): User? {
        return UserHelper.getUserContact()
    }
}
