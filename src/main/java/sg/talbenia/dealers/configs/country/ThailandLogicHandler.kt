/*
 * Answers every toggle with a fixed value. The new home page and auction v2 are on, and profile
 * features are hidden. The Algolia service, leads workflow, welcome message, quick-menu hiding and
 * the new empty view are off.
 */
package sg.talbenia.dealers.configs.country

class ThailandLogicHandler : CountryLogicHandler {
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
        return true
    }

    override fun showNewEmptyView(): Boolean {
        return false
    }
}
