/*
 * Answers every toggle with a fixed value. The Algolia service is the only toggle here that
 * returns true, so the new home page, leads workflow, auction v2, welcome message, hiding and new
 * empty view are all off.
 */
package sg.talbenia.dealers.configs.country

class SingaporeLogicHandler : CountryLogicHandler {

    override fun useNewHomePage(): Boolean {
        return false
    }

    override fun usesAlgoliaService(): Boolean {
        return true
    }

    override fun useLeadsWorkflow(): Boolean {
        return false
    }

    override fun useAuctionV2(): Boolean {
        return false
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
        return false
    }
}
