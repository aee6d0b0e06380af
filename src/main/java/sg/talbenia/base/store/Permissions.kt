/*
 * Answers permission questions about the signed-in user by reading that user from
 * UserHelper.getUserContact() on every call and checking identity or permission keys. Identity
 * checks compare the user's userId with an id the caller passes in. Permission checks pass the key
 * string of a UserPms, GroupPms or GlobalPms constant to containPermission,
 * containGroupPermissions or containGlobalPermission. A group-level grant usually counts only when
 * user.activeGroup's id equals the organizationId given. Nothing is cached here, so every answer
 * follows whatever user the helper returns at that moment.
 */
package sg.talbenia.base.store

import android.text.TextUtils

object Permissions {

    @JvmStatic
    fun getCurrentUser(): User? = UserHelper.getUserContact()

    @JvmStatic
    fun isAssignee(assigneeId: String?): Boolean {
        val user = getCurrentUser() ?: return false
        if (TextUtils.isEmpty(user.userId)) return false
        return if (TextUtils.isEmpty(assigneeId)) false else user.userId == assigneeId
    }

    @JvmStatic
    fun isOwner(ownerId: String?): Boolean {
        val user = getCurrentUser() ?: return false
        if (TextUtils.isEmpty(user.userId) || TextUtils.isEmpty(ownerId)) return false
        return user.userId == ownerId
    }

    @JvmStatic
    fun isAwardBid(userId: String?): Boolean {
        val user = getCurrentUser() ?: return false
        if (TextUtils.isEmpty(user.userId) || TextUtils.isEmpty(userId)) return false
        return user.userId == userId
    }

    @JvmStatic
    fun isCreator(creatorId: String?): Boolean {
        val user = getCurrentUser() ?: return false
        if (TextUtils.isEmpty(user.userId)) return false
        return if (TextUtils.isEmpty(creatorId)) false else user.userId == creatorId
    }

    @JvmStatic
    fun isRM(rmId: String?): Boolean {
        val user = getCurrentUser() ?: return false
        if (TextUtils.isEmpty(user.userId)) return false
        return if (TextUtils.isEmpty(rmId)) false else user.userId == rmId
    }

    @JvmStatic
    fun allowedToAssignedUser(): Boolean =
        getCurrentUser()?.containPermission(UserPms.list_assigned_users_user.key) ?: false

    @JvmStatic
    fun allowedToLoadAuctions(): Boolean =
        getCurrentUser()?.containGlobalPermission(GlobalPms.list_published_auctions_global.key) ?: false

    @JvmStatic
    fun allowToPublishAuction(): Boolean =
        getCurrentUser()?.containGlobalPermission(GlobalPms.control_auction_golobal.key) ?: false

    @JvmStatic
    fun allowToShowHomePage(): Boolean =
        getCurrentUser()?.containPermission(UserPms.read_homepage_users_user.key) ?: false

    @JvmStatic
    fun allowedToLoadGlobalNewCarListing(): Boolean =
        getCurrentUser()?.containGlobalPermission(GlobalPms.list_published_listings_global.key) ?: false

    @JvmStatic
    fun allowedToLoadTransactionsByUser(): Boolean =
        getCurrentUser()?.containPermission(UserPms.list_transactions_user.key) ?: false

    @JvmStatic
    fun allowedToLoadLoanList(): Boolean {
        // Either a user-scoped or a global grant is enough; group scope is not consulted for
        // loans.
        val user = getCurrentUser() ?: return false
        return user.containPermission(UserPms.list_loans_user.key)
                || user.containGlobalPermission(GlobalPms.list_loans_global.key)
    }

    @JvmStatic
    fun allowedToCreateLoan(): Boolean {
        val user = getCurrentUser() ?: return false
        return user.containPermission(UserPms.create_loans_user.key)
                || user.containGlobalPermission(GlobalPms.create_loans_global.key)
    }

    @JvmStatic
    fun allowedToUpdateLoan(): Boolean {
        val user = getCurrentUser() ?: return false
        return user.containPermission(UserPms.update_loans_user.key)
                || user.containGlobalPermission(GlobalPms.update_loans_global.key)
    }

    @JvmStatic
    fun allowedToLoadGlobalAuctionDetail(): Boolean =
        getCurrentUser()?.containGlobalPermission(GlobalPms.read_published_auctions_global.key) ?: false

    @JvmStatic
    fun allowedToShowPrices(): Boolean =
        getCurrentUser()?.containGlobalPermission(GlobalPms.read_published_auctions_global.key) ?: false

    @JvmStatic
    fun allowedToShowPricesFavourV2() = getCurrentUser()?.let {
        it.containGlobalPermission(GlobalPms.read_published_auctions_global.key) && it.containPermission(UserPms.create_bids_user.key)
    } ?: false

    @JvmStatic
    fun allowedToViewBidsUserLevel(): Boolean =
        getCurrentUser()?.containPermission(UserPms.list_bids_user.key) ?: false

    @JvmStatic
    fun allowedToViewBids(assigneeId: String?, organizationId: String?): Boolean {
        return try {
            val user = getCurrentUser() ?: return false
            if (isAssignee(assigneeId)) return true
            if (user.containGlobalPermission(GlobalPms.list_bids_global.key)) return true
            if (!user.containGroupPermissions(GroupPms.list_bids_group.key)) return false
            if (user.activeGroup == null || user.activeGroup?.id != organizationId) return false
            true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun allowedToBidToUser(): Boolean = getCurrentUser()?.containPermission(UserPms.create_bids_user.key) ?: false

    @JvmStatic
    fun allowedToBid(): Boolean {
        val user = getCurrentUser() ?: return false
        return user.containPermission(UserPms.create_bids_user.key)
                || user.containGroupPermissions(GroupPms.create_bids_group.key)
                || user.containGlobalPermission(GlobalPms.create_bids_global.key)
    }

    @JvmStatic
    fun allowedToBidV2(): Boolean {
        val user = getCurrentUser() ?: return false
        return user.containPermission(UserPms.create_bids_user.key)
                || user.containGroupPermissions(GroupPms.create_bids_group.key)
    }

    @JvmStatic
    fun allowedToBidGlobally(organizationId: String?): Boolean {
        val user = getCurrentUser() ?: return false
        if (user.containGlobalPermission(GlobalPms.create_bids_global.key)) return true
        if (!user.containGroupPermissions(GroupPms.create_bids_group.key)) return false
        if (user.activeGroup == null || user.activeGroup?.id != organizationId) return false
        return true
    }

    @JvmStatic
    fun allowedToCreateAuctionsOnBehalf(): Boolean {
        val user = getCurrentUser() ?: return false
        return user.containPermission(UserPms.create_assigned_auctions_user.key)
                && user.containPermission(UserPms.list_assigned_users_user.key)
    }

    @JvmStatic
    fun allowedToCreateAuctions(): Boolean =
        getCurrentUser()?.containPermission(UserPms.create_auctions_user.key) ?: false

    fun allowToCheckForUploadImage(organizationId: String?, userId: String?): Boolean {
        if (organizationId == null && userId == null) return true
        val user = getCurrentUser() ?: return false
        return (userId != null && user.userId == userId) ||
                (organizationId != null && user.activeGroup?.id == organizationId)
    }

    @JvmStatic
    fun allowedToEditAllAuctions(organizationId: String?, userId: String?): Boolean {
        // Both ids null short-circuits to true before any user lookup, as in
        // allowToCheckForUploadImage.
        if (organizationId == null && userId == null) return true
        val user = getCurrentUser() ?: return false
        // Each route needs the inventory and auction update keys in the same scope; global holders
        // pass without any id comparison.
        if (user.containGlobalPermission(GlobalPms.update_inventories_global.key)
            && user.containGlobalPermission(GlobalPms.update_auctions_global.key)
        ) return true
        // User route: String?.equals accepts a null receiver, so a null userId matches only when
        // the current user's userId is also null; the user is read again for each comparison.
        if (user.containPermission(UserPms.update_auctions_user.key)
            && userId.equals(getCurrentUser()?.userId)
            && user.containPermission(UserPms.update_inventories_user.key)
            && userId.equals(getCurrentUser()?.userId)
        ) return true
        // Group route: both group keys plus an active group whose id equals organizationId.
        if (user.containGroupPermissions(GroupPms.update_inventories_group.key)
            && user.activeGroup != null
            && user.activeGroup?.id == organizationId
            && user.containGroupPermissions(GroupPms.update_auctions_group.key)
            && user.activeGroup != null
            && user.activeGroup?.id == organizationId
        ) return true
        return false
    }

    @JvmStatic
    fun allowedToShowEditAuctions(organizationId: String?, userId: String?): Boolean {
        // Unlike allowedToEditAllAuctions there is no both-ids-null shortcut, and a missing user
        // always gives false.
        val user = getCurrentUser() ?: return false
        // Either global inventory key returns true at once, with no organization or user
        // comparison.
        if (user.containGlobalPermission(GlobalPms.update_inventories_global.key)) return true
        if (user.containGlobalPermission(GlobalPms.update_vehicle_details_inventories_global.key)) return true
        if (user.containGlobalPermission(GlobalPms.update_vehicle_details_inventories_global.key)) {
            if (user.activeGroup != null && user.activeGroup?.id == organizationId) {
                return true
            }
        }
        // The user-scoped pair needs a matching userId and also an active group matching
        // organizationId. With both keys and a matching userId but active group "g2" against
        // organizationId "g1", this falls through to the group check, which then decides.
        if (user.containPermission(UserPms.update_inventories_user.key)
            && user.containPermission(UserPms.update_auctions_user.key)
            && userId.equals(getCurrentUser()?.userId)
        ) {
            if (user.activeGroup != null && user.activeGroup?.id == organizationId) {
                return true
            }
        }
        // Once both group keys are held, the active-group comparison alone decides the result;
        // nothing after this is tried.
        if (user.containGroupPermissions(GroupPms.update_inventories_group.key)
            && user.containGroupPermissions(GroupPms.update_auctions_group.key)
        ) {
            return user.activeGroup != null && user.activeGroup?.id == organizationId
        }
        return false
    }

    @JvmStatic
    fun allowedToEditAuctions(organizationId: String?): Boolean {
        // Global or user-scoped auction update grants pass without any id check; only the group
        // grant is tied to organizationId.
        val user = getCurrentUser() ?: return false
        if (user.containGlobalPermission(GlobalPms.update_auctions_global.key)) return true
        if (user.containPermission(UserPms.update_auctions_user.key)) return true
        if (user.containGroupPermissions(GroupPms.update_auctions_group.key)) {
            return user.activeGroup != null && user.activeGroup?.id == organizationId
        }
        return false
    }

    @JvmStatic
    fun allowedToRestartAuction(assigneeId: String?, organizationId: String?): Boolean {
        val user = getCurrentUser() ?: return false
        if (isAssignee(assigneeId)) return true
        if (user.containGlobalPermission(GlobalPms.create_auctions_global.key)) return true
        if (!user.containGroupPermissions(GroupPms.create_auctions_group.key)) return false
        if (user.activeGroup == null || user.activeGroup?.id != organizationId) return false
        return true
    }

    @JvmStatic
    fun allowedToCreateGlobalUsers(): Boolean =
        getCurrentUser()?.containGlobalPermission(GlobalPms.create_dealer_users_global.key) ?: false

    @JvmStatic
    fun allowedToAwardBid(): Boolean? {
        val user = getCurrentUser() ?: return false
        return user.containPermission(UserPms.award_bids_user.key)
    }

    @JvmStatic
    fun allowedToAwardBidByCreator(creatorId: String?): Boolean {
        val user = getCurrentUser() ?: return false
        return if (isCreator(creatorId)) user.containPermission(UserPms.award_bids_user.key) else false
    }

    @JvmStatic
    fun allowedToShowAwardBidBtn(creatorId: String?): Boolean {
        try {
            val user = getCurrentUser() ?: return false
            if (user.containGlobalPermission(GlobalPms.award_bids_global.key)) return true
            if (isCreator(creatorId)) return true
        } catch (e : Exception) {
            return false
        }
        return false
    }

    @JvmStatic
    fun allowedToAwardBidByAssignee(assigneeId: String, organizationId: String): Boolean {
        return try {
            val user = getCurrentUser() ?: return false
            if (!isAssignee(assigneeId)) return false
            if (user.containGlobalPermission(GlobalPms.award_bids_global.key)) return true
            if (!user.containGroupPermissions(GroupPms.award_bids_group.key)) return false
            if (user.activeGroup == null || user.activeGroup?.id != organizationId) return false
            true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun allowedToShowAuctionInsight(assigneeId: String?, organizationId: String?, ownerId: String?): Boolean {
        return try {
            val user = getCurrentUser()
            // Owners pass only if they hold the user-scoped award key. The !! throws only when
            // user is null while isOwner is true, and the catch below turns that into false. If
            // isOwner is false, the && skips the call entirely.
            if (isOwner(ownerId) && user?.containPermission(UserPms.award_bids_user.key)!!) return true
            // Reached with a null user only when isOwner returned false, and then this returns
            // false.
            if (user == null) return false
            // From here on the order matches allowedToViewBids, but with the award keys: assignee
            // first, then global, then group tied to organizationId.
            if (isAssignee(assigneeId)) return true
            if (user.containGlobalPermission(GlobalPms.award_bids_global.key)) return true
            if (!user.containGroupPermissions(GroupPms.award_bids_group.key)) return false
            if (user.activeGroup == null || user.activeGroup?.id != organizationId) return false
            true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun allowedToShowAssignee(): Boolean {
        return try {
            // The !! throws on a missing user and the catch maps that to false. The net result is
            // simply whether the global read-assignee key is held.
            getCurrentUser().let {
                if (it!!.containGlobalPermission(GlobalPms.read_assignee_auctions_global.key)) {
                    true
                } else {
                    false
                }
            }
        } catch (e : Exception) {
            false
        }
    }

    @JvmStatic
    fun allowedToSellCars(): Boolean {
        val user = getCurrentUser() ?: return false
        return user.containPermission(UserPms.create_tickets_user.key)
                || user.containGroupPermissions(GroupPms.create_tickets_group.key)
    }

    @JvmStatic
    fun myTukarToSellCars(): Boolean {
        // Users without sell permission may still sell as long as they are not verified
        return getCurrentUser()?.let {
            // Evaluated only when a user exists, so no signed-in user gives false. A verified user
            // with neither ticket grant also gets false.
            allowedToSellCars() || !it.isVerified
        } ?: false

    }

    @JvmStatic
    fun allowedToChangePersona(): Boolean =
        getCurrentUser()?.let {
            it.containPermission(UserPms.update_app_persona_users_user.key)
                    && ((UserHelper.getUserContact()?.appPreferences?.availablePersonas?.size ?: 1) > 1)
                    && !isIndonesiaCode(UserHelper.getUserContact()?.countryCode)
        } ?: false

    @JvmStatic
    fun allowedToPartnerShowPrices(): Boolean =
        getCurrentUser()?.containGlobalPermission(GlobalPms.read_published_partner_auctions_global.key) ?: false

    @JvmStatic
    fun allowedToPartnerAndDealersAuctions(): Boolean {
        // No early return on a missing user here: isSingaporeCode receives null in that case, and
        // its answer alone decides whether this returns true.
        val user = getCurrentUser()
        return if (isSingaporeCode(user?.countryCode)) {
            true
        } else {
            // Otherwise this falls back to the global published-auction list check, which returns
            // false when there is no user.
            allowedToLoadAuctions()
        }
    }

    /**
     * User-scoped permissions. Only the key string is passed to containPermission, so renaming a
     * constant changes nothing at run time, while editing a key changes which granted permission
     * matches.
     */
    enum class UserPms(val key: String) {
        list_auctions_user("list-auctions-user"),
        create_auctions_user("create-auctions-user"),
        read_auctions_user("read-auctions-user"),
        update_auctions_user("update-auctions-user"),
        delete_auctions_user("delete-auctions-user"),
        export_auctions_user("export-auctions-user"),
        list_bids_user("list-bids-user"),
        create_bids_user("create-bids-user"),
        read_bids_user("read-bids-user"),
        award_bids_user("award-bids-user"),
        list_inventories_user("list-inventories-user"),
        create_inventories_user("create-inventories-user"),
        read_inventories_user("read-inventories-user"),
        update_inventories_user("update-inventories-user"),
        delete_inventories_user("delete-inventories-user"),
        list_transactions_user("list-transactions-user"),
        create_transactions_user("create-transactions-user"),
        read_transactions_user("read-transactions-user"),
        update_transactions_user("update-transactions-user"),
        delete_transactions_user("delete-transactions-user"),
        list_reports_user("list-reports-user"),
        create_reports_user("create-reports-user"),
        read_reports_user("read-reports-user"),
        update_reports_user("update-reports-user"),
        delete_reports_user("delete-reports-user"),
        list_purchase_requests_user("list-purchase-requests-user"),
        create_purchase_requests_user("create-purchase-requests-user"),
        read_purchase_requests_user("read-purchase-requests-user"),
        update_purchase_requests_user("update-purchase-requests-user"),
        delete_purchase_requests_user("delete-purchase-requests-user"),
        create_loans_user("create-loans-user"),
        list_loans_user("list-loans-user"),
        read_loans_user("read-loans-user"),
        update_loans_user("update-loans-user"),
        list_assigned_users_user("list-assigned-users-user"),
        read_homepage_users_user("read-homepage-users-user"),
        create_assigned_auctions_user("create-assigned-auctions-user"),
        create_tickets_user("create-tickets-user"),
        update_app_persona_users_user("update-app-persona-users-user");
    }

    /**
     * Group-scoped keys, checked with containGroupPermissions. The checks above usually pair these
     * with an active-group comparison against an organizationId.
     */
    enum class GroupPms(val key: String) {
        list_users_group("list-users-group"),
        create_users_group("create-users-group"),
        read_users_group("read-users-group"),
        update_users_group("update-users-group"),
        delete_users_group("delete-users-group"),
        list_auctions_group("list-auctions-group"),
        create_auctions_group("create-auctions-group"),
        read_auctions_group("read-auctions-group"),
        update_auctions_group("update-auctions-group"),
        delete_auctions_group("delete-auctions-group"),
        list_bids_group("list-bids-group"),
        create_bids_group("create-bids-group"),
        read_bids_group("read-bids-group"),
        update_bids_group("update-bids-group"),
        delete_bids_group("delete-bids-group"),
        award_bids_group("award-bids-group"),
        list_inventories_group("list-inventories-group"),
        create_inventories_group("create-inventories-group"),
        read_inventories_group("read-inventories-group"),
        update_inventories_group("update-inventories-group"),
        delete_inventories_group("delete-inventories-group"),
        list_listings_group("list-listings-group"),
        create_listings_group("create-listings-group"),
        read_listings_group("read-listings-group"),
        update_listings_group("update-listings-group"),
        delete_listings_group("delete-listings-group"),
        list_transactions_group("list-transactions-group"),
        create_transactions_group("create-transactions-group"),
        read_transactions_group("read-transactions-group"),
        update_transactions_group("update-transactions-group"),
        delete_transactions_group("delete-transactions-group"),
        list_reports_group("list-reports-group"),
        create_reports_group("create-reports-group"),
        read_reports_group("read-reports-group"),
        update_reports_group("update-reports-group"),
        delete_reports_group("delete-reports-group"),
        create_tickets_group("create-tickets-group");
    }

    /**
     * Global keys, checked with containGlobalPermission. As with the other enums, only the key
     * string is compared, not the constant name. The trailing comma after the last entry is valid
     * Kotlin.
     */
    enum class GlobalPms(val key: String) {
        update_vehicle_details_inventories_global("update-vehicle-details-inventories-global"),
        control_auction_golobal("control-auctions-global"),
        list_users_global("list-users-global"),
        create_users_global("create-users-global"),
        read_users_global("read-users-global"),
        update_users_global("update-users-global"),
        delete_users_global("delete-users-global"),
        create_dealer_users_global("create-dealer-users-global"),
        list_groups_global("list-groups-global"),
        create_groups_global("create-groups-global"),
        read_groups_global("read-groups-global"),
        update_groups_global("update-groups-global"),
        delete_groups_global("delete-groups-global"),
        list_auctions_global("list-auctions-global"),
        create_auctions_global("create-auctions-global"),
        read_auctions_global("read-auctions-global"),
        update_auctions_global("update-auctions-global"),
        delete_auctions_global("delete-auctions-global"),
        export_auctions_global("export-auctions-global"),
        list_published_auctions_global("list-published-auctions-global"),
        read_published_auctions_global("read-published-auctions-global"),
        list_bids_global("list-bids-global"),
        create_bids_global("create-bids-global"),
        view_bids_global("view-bids-global"),
        read_bids_global("read-bids-global"),
        update_bids_global("update-bids-global"),
        delete_bids_global("delete-bids-global"),
        award_bids_global("award-bids-global"),
        list_inventories_global("list-inventories-global"),
        create_inventories_global("create-inventories-global"),
        read_inventories_global("read-inventories-global"),
        update_inventories_global("update-inventories-global"),
        delete_inventories_global("delete-inventories-global"),
        list_listings_global("list-listings-global"),
        create_listings_global("create-listings-global"),
        read_listings_global("read-listings-global"),
        update_listings_global("update-listings-global"),
        delete_listings_global("delete-listings-global"),
        list_transactions_global("list-transactions-global"),
        create_transactions_global("create-transactions-global"),
        read_transactions_global("read-transactions-global"),
        update_transactions_global("update-transactions-global"),
        delete_transactions_global("delete-transactions-global"),
        list_reports_global("list-reports-global"),
        create_reports_global("create-reports-global"),
        read_reports_global("read-reports-global"),
        update_reports_global("update-reports-global"),
        delete_reports_global("delete-reports-global"),
        list_purchase_requests_global("list-purchase-requests-global"),
        create_purchase_requests_global("create-purchase-requests-global"),
        read_purchase_requests_global("read-purchase-requests-global"),
        update_purchase_requests_global("update-purchase-requests-global"),
        delete_purchase_requests_global("delete-purchase-requests-global"),
        list_published_listings_global("list-published-listings-global"),
        read_published_listings_global("read-published-listings-global"),
        create_loans_global("create-loans-global"),
        list_loans_global("list-loans-global"),
        read_loans_global("read-loans-global"),
        update_loans_global("update-loans-global"),
        read_assignee_auctions_global("read-assignee-auctions-global"),
        update_app_persona_users_global("update-app-persona-users-global"),
        list_published_partner_auctions_global("list-published-partner-auctions-global"),
        read_published_partner_auctions_global("read-published-partner-auctions-global"),
    }

}
