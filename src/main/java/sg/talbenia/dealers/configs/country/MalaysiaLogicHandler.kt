/*
 * Answers every toggle with a fixed value. The new home page, leads workflow, auction v2 and
 * welcome message are on, and quick-menu and profile features are hidden. The Algolia service and
 * the new empty view are off.
 */
package sg.talbenia.dealers.configs.country

class MalaysiaLogicHandler : CountryLogicHandler {

    override fun useNewHomePage(): Boolean {
        return true
    }

    override fun usesAlgoliaService(): Boolean {
        return false
    }

    override fun useLeadsWorkflow(): Boolean {
        return true
    }

    override fun useAuctionV2(): Boolean {
        return true
    }

    override fun showHomeScreenWelcomeMessage(): Boolean {
        return true
    }

    override fun hideDefaultQuickMenuFeatures(): Boolean {
        return true
    }

    override fun hideProfileFeatures(): Boolean {
        return true
    }

    override fun showNewEmptyView(): Boolean {
        return false
    }
}
