/*
 * Declares no state or behaviour of its own beyond the ViewModel base class.
 */
package sg.talbenia.seller.ui.profile

import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel()
