/*
 * ARouter service interface that other modules use to get the current user, which may be null.
 */
package sg.talbenia.base.provider

import com.alibaba.android.arouter.facade.template.IProvider
import sg.talbenia.base.store.User

interface IUserProvider : IProvider {
    fun getUser(): User?
}
