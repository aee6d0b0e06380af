/*
 * Lists the form kinds by the type string that goes into the form page's type extra; several
 * SellerRouterPath helpers send these strings.
 */
package sg.talbenia.base.route

enum class FormType(var type: String) {
    LEAD_FORM_TYPE("lead_form"),
    ACCEPT_OFFER_TYPE("accept_offer_form"),
    ACCEPT_OFFER_AUCTION_TYPE("auction_accept_offer_form"),
    ACCEPT_COUNTER_OFFER_TYPE("accept_counter_offer_form"),
    PAYMENT_DETAIL_TYPE("payment_details_form"),
    HANDOVER_TYPE("handover_appointment_form"),
    REJECTED_COUNTER_OFFER("rejected_counter_offer"),
    CAR_PRICE_CALCULATOR_FORM_TYPE("car_price_calculator_from_type")
}
