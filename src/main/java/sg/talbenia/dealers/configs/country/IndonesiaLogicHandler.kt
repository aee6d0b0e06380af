/*
 * Answers every toggle with a fixed value. The new home page, auction v2 and the new empty view
 * are on. The Algolia service, leads workflow, welcome message and the hiding of quick-menu or
 * profile features are off.
 */
package sg.talbenia.dealers.configs.country

class IndonesiaLogicHandler : CountryLogicHandler {

    override fun useNewHomePage(): Boolean {
        return true
    }

    override fun usesAlgoliaService(): Boolean {
        return false
    }

    override fun useLeadsWorkflow(): Boolean {
        return false
    }

    override fun useAuctionV2(): Boolean {
        return true
    }

    override fun showHomeScreenWelcomeMessage(): Boolean {
        return false
    }

    override fun hideDefaultQuickMenuFeatures(): Boolean {
        return false
    }

    override fun hideProfileFeatures(): Boolean {
        return false
    }

    override fun showNewEmptyView(): Boolean {
        return true
    }
}
