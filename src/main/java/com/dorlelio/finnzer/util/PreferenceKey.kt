/*
 * Names the SharedPreferences keys that PreferenceManager reads and writes. Stored data is found
 * only by these exact strings, so changing one leaves the value saved under the old name unread.
 */
package com.dorlelio.finnzer.util

object PreferenceKey {

    const val KEY_NAME: String = "KEY_NAME"
    const val KEY_ORG_NAME: String = "KEY_ORG_NAME"
    /**
     * Holds a boolean written with putBoolean, unlike the string keys around it.
     */
    const val KEY_TOKEN_REGISTERED: String = "KEY_TOKEN_REGISTERED"
    const val KEY_CURRENCYCODE: String = "KEY_CURRENCYCODE"
    const val KEY_TOKEN: String = "KEY_TOKEN"
    const val KEY_ACCESS_TOKEN: String = "KEY_ACCESS_TOKEN"
    const val KEY_FCM_TOKEN: String = "KEY_FCM_TOKEN"
    const val KEY_BASE_URL: String = "KEY_BASE_URL"
    const val KEY_LOGIN_PIN: String = "KEY_LOGIN_PIN"
    const val KEY_LOGIN_STATUS: String = "KEY_LOGIN_STATUS"
    /**
     * A value, not a key: PreferenceManager.loginStatus must equal it before FirebaseService posts
     * a notification.
     */
    const val LOGIN_STATUS_LOGGEDIN: String = "LOGGED_IN"
    const val KEY_MOBILE: String = "KEY_MOBILE"
    const val KEY_ORG_ID: String = "KEY_ORG_ID"
    const val KEY_USER_ID: String = "KEY_USER_ID"
    const val KEY_USERNAME: String = "KEY_USERNAME"
    const val NOTI_COUNT:String="NOTI_COUNT"
    const val SELECTED_CUST_ID:String="SELECTED_CUST_ID"
    const val SELECTED_PHONE:String="SELECTED_PHONE"
    const val SELECTED_NAME:String="SELECTED_NAME"
    const val SELECTED_EMAIL:String="SELECTED_EMAIL"
    const val PAYAMOUNT:String="PAYAMOUNT"

    const val SELECTED_SUPPLIER_ID = "SELECTED_SUPPLIER_ID"
    const val SELECTED_SUPPLIER_NAME = "SELECTED_SUPPLIER_NAME"
    const val SELECTED_SUPPLIER_PHONE = "SELECTED_SUPPLIER_PHONE"
    const val SELECTED_SUPPLIER_EMAIL = "SELECTED_SUPPLIER_EMAIL"
    const val SELECTED_SUPPLIER_TRN = "SELECTED_SUPPLIER_TRN"
    /**
     * NARRATION and SELECTED_DATE are removed by each of the customer, supplier and bank clear
     * functions in PreferenceManager.
     */
    const val NARRATION = "NARRATION"
    const val SELECTED_DATE = "SELECTED_DATE"
    const val SELECTED_BANK_ID = "SELECTED_BANK_ID"
    const val SELECTED_BANK_NAME = "SELECTED_BANK_NAME"



}
