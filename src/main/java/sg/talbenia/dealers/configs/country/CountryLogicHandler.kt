/*
 * Declares the eight boolean feature toggles that each country handler answers and that
 * CountryLogic forwards to its current handler.
 */
package sg.talbenia.dealers.configs.country

//handler for feature togglers (per country)
interface CountryLogicHandler {
    fun useNewHomePage(): Boolean
    fun usesAlgoliaService(): Boolean
    fun useLeadsWorkflow(): Boolean
    fun useAuctionV2(): Boolean
    fun showHomeScreenWelcomeMessage(): Boolean
    fun hideDefaultQuickMenuFeatures(): Boolean
    fun hideProfileFeatures(): Boolean
    fun showNewEmptyView(): Boolean;
}
