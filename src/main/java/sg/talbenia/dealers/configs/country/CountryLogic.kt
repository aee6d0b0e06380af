/*
 * Keeps one process-wide CountryLogic that forwards each feature-toggle query to whatever
 * CountryLogicHandler was last passed to setLogicHandler. Until a handler is set, or after null is
 * set, every toggle answers false, so setLogicHandler has to run before toggles are read.
 */
package sg.talbenia.dealers.configs.country

//we have few feature togglers enabled for specific country, we are managing those in here
class CountryLogic private constructor() : CountryLogicHandler {

    companion object {
        /**
         * JvmField lets Java read the instance as a plain static field; getInstance returns the
         * same object.
         */
        @JvmField
        val instance: CountryLogic = CountryLogic()

        fun getInstance() = instance
    }

    /**
     * Null means no country chosen yet. Each override below turns that into false through the
     * elvis default.
     */
    private var logicHandler: CountryLogicHandler? = null

    /**
     * Replacing the handler changes every later answer at once. Answers already read are not
     * refreshed.
     */
    fun setLogicHandler(handler: CountryLogicHandler?) {
        logicHandler = handler
    }

    override fun useNewHomePage(): Boolean {
        return logicHandler?.useNewHomePage() ?: false
    }

    override fun usesAlgoliaService(): Boolean {
        return logicHandler?.usesAlgoliaService() ?: false
    }

    override fun useLeadsWorkflow(): Boolean {
        return logicHandler?.useLeadsWorkflow() ?: false
    }

    override fun useAuctionV2(): Boolean {
        return logicHandler?.useAuctionV2() ?: false
    }

    override fun showHomeScreenWelcomeMessage(): Boolean {
        return logicHandler?.showHomeScreenWelcomeMessage() ?: false
    }

    override fun hideDefaultQuickMenuFeatures(): Boolean {
        return logicHandler?.hideDefaultQuickMenuFeatures() ?: false
    }

    override fun hideProfileFeatures(): Boolean {
        return logicHandler?.hideProfileFeatures() ?: false
    }

    override fun showNewEmptyView(): Boolean {
        return logicHandler?.showNewEmptyView() ?: false
    }

    fun reloadConfigurations() {
    }

}
