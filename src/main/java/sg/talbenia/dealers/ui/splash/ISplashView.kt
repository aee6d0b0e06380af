/*
 * Declares what a splash screen exposes beyond LoadingView for token loading, login, locale
 * changes, status text, navigation and errors.
 */
package sg.talbenia.dealers.ui.splash

import sg.talbenia.base.base.LoadingView

interface ISplashView: LoadingView {

    fun getCredentialForSystemOauthToken()

    fun goToNextScreen()

    fun updateLocale(languageCode: String)

    fun showLoginFailed(errorMessage: String?)

    fun onTokenLoaded()

    fun openLoginActivity()

    fun showErrorDialog(errorMessage: String?)

    fun updateLoadingStatus(status: String)

    fun showAccessDenied()
}
