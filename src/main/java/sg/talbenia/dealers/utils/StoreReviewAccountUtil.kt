package sg.talbenia.dealers.utils

object StoreReviewAccountUtil {

    private val accountArray = arrayOf(
        "100000000",
    )

    /**
     * Checks whether the given account is a store review account.
     *
     * @return true if the account is a review account, false otherwise.
     */
    @JvmStatic
    fun isReviewAccount(editAccount: String?): Boolean {
        // Exact, case-sensitive match. Null returns false.
        return accountArray.contains(editAccount)
    }

}
