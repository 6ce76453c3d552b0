/*
 * Keeps the app's persisted settings and current selections in one private SharedPreferences file
 * named FINNZER-PREF, behind a lazily created shared instance. Each property reads or writes a
 * single key from PreferenceKey, so a getter returns the last value set, or a fallback when
 * nothing is stored. The fallback is the empty string for most text values, "0" for
 * notificationCount and false for tokenRegisteredSuccess. The clear functions remove groups of
 * keys that belong to one selection flow, and clearAllPreferences wipes the file while carrying
 * the FCM token across. The first getInstance call must come after FinnzerApp.context is set,
 * because construction dereferences it with !!.
 */
package com.dorlelio.finnzer.util

import android.content.Context
import android.content.SharedPreferences
import com.dorlelio.finnzer.app.FinnzerApp

/**
 * Manages application preferences using SharedPreferences
 * Provides a clean interface to store and retrieve preference values
 */
class PreferenceManager private constructor(){
    private val TAG = "PreferenceManager"
    /**
     * Assigned once in init, so every read and write on this instance goes to the same file;
     * MODE_PRIVATE limits the file to this app.
     */
    private val sharedPreferences: SharedPreferences

    init {
        sharedPreferences = FinnzerApp.context!!.getSharedPreferences("FINNZER-PREF", Context.MODE_PRIVATE)
    }

    companion object {
        /**
         * Holds the single instance; it is null until the first getInstance call creates it.
         */
        private var preferenceManager: PreferenceManager? = null

        /**
         * Returns the cached instance, building it on first use, so the result is never null even
         * though the type allows it.
         */
        fun getInstance(): PreferenceManager? {
            if (preferenceManager == null) {
                preferenceManager = PreferenceManager()
            }
            return preferenceManager
        }

        /**
         * Property form of getInstance that returns the same object. The JvmName makes Java
         * callers see the getter as instance() on the companion.
         */
        val instance: PreferenceManager?
            @JvmName("instance") get() = getInstance()
    }

    /**
     * Stores the user name under its own key
     * @param imeiNo User name to store
     */
    var username: String?
        set(imeiNo) {
            // Passing null removes the key, as putString with a null value does, so the getter
            // then falls back to the empty string. apply updates the in-memory copy at once and
            // writes to disk in the background, so a read right after the set sees the new value.
            // The same holds for every string setter below.
            sharedPreferences.edit().putString(PreferenceKey.KEY_USERNAME, imeiNo).apply()
        }
        /**
         * Retrieves the stored user name
         * @return User name
         */
        get() {
            return sharedPreferences.getString(PreferenceKey.KEY_USERNAME, "")
        }
    /**
     * Stores the currency code in preferences
     * @param imeiNo Currency code to store
     */
    var currencycode: String?
        set(imeiNo) {
            sharedPreferences.edit().putString(PreferenceKey.KEY_CURRENCYCODE, imeiNo).apply()
        }
        /**
         * Retrieves the stored currency code from preferences
         * @return Currency code
         */
        get() {
            return sharedPreferences.getString(PreferenceKey.KEY_CURRENCYCODE, "")
        }

    /**
     * Stores the token in preferences
     * @param imeiNo Token to store
     */
    var accessToken: String?
        set(imeiNo) {
            sharedPreferences.edit().putString(PreferenceKey.KEY_ACCESS_TOKEN, imeiNo).apply()
        }
        /**
         * Retrieves the stored token from preferences
         * @return Token
         */
        get() {
            return sharedPreferences.getString(PreferenceKey.KEY_ACCESS_TOKEN, "")
        }

    /**
     * Stores the mobile in preferences
     * @param imeiNo mobile to store
     */
    var mobile: String?
        set(imeiNo) {
            sharedPreferences.edit().putString(PreferenceKey.KEY_MOBILE, imeiNo).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.KEY_MOBILE, "")
        }

    /**
     * Stores the login PIN in preferences
     * @param imeiNo PIN to store
     */
    var loginPin: String?
        set(imeiNo) {
            sharedPreferences.edit().putString(PreferenceKey.KEY_LOGIN_PIN, imeiNo).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.KEY_LOGIN_PIN, "")
        }

    var loginStatus: String?
        set(imeiNo) {
            // FirebaseService shows a notification only when this value equals
            // PreferenceKey.LOGIN_STATUS_LOGGEDIN. Any other value, including the empty fallback,
            // suppresses notifications.
            sharedPreferences.edit().putString(PreferenceKey.KEY_LOGIN_STATUS, imeiNo).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.KEY_LOGIN_STATUS, "")
        }

    var token: String?
        set(token) {
            // Stored under KEY_TOKEN, separate from accessToken's KEY_ACCESS_TOKEN, so setting one
            // does not change the other.
            sharedPreferences.edit().putString(PreferenceKey.KEY_TOKEN, token).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.KEY_TOKEN, "")
        }

    var orgId: String?
        set(token) {
            sharedPreferences.edit().putString(PreferenceKey.KEY_ORG_ID, token).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.KEY_ORG_ID, "")
        }


    var userId: String?
        set(token) {
            sharedPreferences.edit().putString(PreferenceKey.KEY_USER_ID, token).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.KEY_USER_ID, "")
        }

    var notificationCount: String?
        set(token) {
            sharedPreferences.edit().putString(PreferenceKey.NOTI_COUNT, token).apply()
        }
        get() {
            // Kept as a string rather than an int, so callers must parse it before doing
            // arithmetic. An unset count reads as "0" instead of the empty string.
            return sharedPreferences.getString(PreferenceKey.NOTI_COUNT, "0")
        }

    var name: String?
        set(mobile) {
            sharedPreferences.edit().putString(PreferenceKey.KEY_NAME, mobile).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.KEY_NAME, "")
        }

    var orgname: String?
        set(mobile) {
            sharedPreferences.edit().putString(PreferenceKey.KEY_ORG_NAME, mobile).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.KEY_ORG_NAME, "")
        }

    var tokenRegisteredSuccess: Boolean
        set(status) {
            // Reads false until first set, and again after clearAllPreferences.
            sharedPreferences.edit().putBoolean(PreferenceKey.KEY_TOKEN_REGISTERED, status).apply()
        }
        get() {
            return sharedPreferences.getBoolean(PreferenceKey.KEY_TOKEN_REGISTERED, false)
        }

    var selectedCust: String?
        set(status) {
            sharedPreferences.edit().putString(PreferenceKey.SELECTED_CUST_ID, status).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.SELECTED_CUST_ID, "")
        }

    var selectedCustName: String?
        set(status) {
            sharedPreferences.edit().putString(PreferenceKey.SELECTED_NAME, status).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.SELECTED_NAME, "")
        }

    var selectedEmail: String?
        set(status) {
            sharedPreferences.edit().putString(PreferenceKey.SELECTED_EMAIL, status).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.SELECTED_EMAIL, "")
        }

    var selectedNum: String?
        set(status) {
            sharedPreferences.edit().putString(PreferenceKey.SELECTED_PHONE, status).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.SELECTED_PHONE, "")
        }

    var payAmount: String?
        set(status) {
            sharedPreferences.edit().putString(PreferenceKey.PAYAMOUNT, status).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.PAYAMOUNT, "")
        }

    var fcmToken: String?
        set(mobile) {
            // Written by FirebaseService.onNewToken whenever the messaging service issues a token.
            sharedPreferences.edit().putString(PreferenceKey.KEY_FCM_TOKEN, mobile).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.KEY_FCM_TOKEN, "")
        }

    /**
     * Removes the customer selection together with NARRATION and SELECTED_DATE. Those two keys are
     * shared with the supplier and bank flows, so clearing any one selection also blanks the
     * narration and date the others would read. Each key gets its own edit and apply, queued in
     * call order, and afterwards each of these getters returns the empty string.
     */
    fun clearSelectedCustomer() {
        sharedPreferences.edit().remove(PreferenceKey.NARRATION).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_DATE).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_CUST_ID).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_NAME).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_EMAIL).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_PHONE).apply()
    }

    var selectedSupplierId: String?
        set(id) {
            sharedPreferences.edit().putString(PreferenceKey.SELECTED_SUPPLIER_ID, id).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.SELECTED_SUPPLIER_ID, "")
        }

    var selectedSupplierName: String?
        set(name) {
            sharedPreferences.edit().putString(PreferenceKey.SELECTED_SUPPLIER_NAME, name).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.SELECTED_SUPPLIER_NAME, "")
        }

    var selectedSupplierPhone: String?
        set(phone) {
            sharedPreferences.edit().putString(PreferenceKey.SELECTED_SUPPLIER_PHONE, phone).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.SELECTED_SUPPLIER_PHONE, "")
        }

    var selectedSupplierEmail: String?
        set(email) {
            sharedPreferences.edit().putString(PreferenceKey.SELECTED_SUPPLIER_EMAIL, email).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.SELECTED_SUPPLIER_EMAIL, "")
        }

    var selectedSupplierTrn: String?
        set(trn) {
            sharedPreferences.edit().putString(PreferenceKey.SELECTED_SUPPLIER_TRN, trn).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.SELECTED_SUPPLIER_TRN, "")
        }

    /**
     * Follows the same pattern as clearSelectedCustomer for the five supplier keys plus the shared
     * narration and date.
     */
    fun clearSelectedSupplier() {
        sharedPreferences.edit().remove(PreferenceKey.NARRATION).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_DATE).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_SUPPLIER_ID).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_SUPPLIER_NAME).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_SUPPLIER_PHONE).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_SUPPLIER_EMAIL).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_SUPPLIER_TRN).apply()
    }

    var narration: String?
        set(id) {
            // This key is not tied to one selection: clearSelectedCustomer, clearSelectedSupplier
            // and clearSelectedBank all remove it, as they do SELECTED_DATE.
            sharedPreferences.edit().putString(PreferenceKey.NARRATION, id).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.NARRATION, "")
        }

    var selectedDate: String?
        set(id) {
            sharedPreferences.edit().putString(PreferenceKey.SELECTED_DATE, id).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.SELECTED_DATE, "")
        }

    var selectedBankId: String?
        set(id) {
            sharedPreferences.edit().putString(PreferenceKey.SELECTED_BANK_ID, id).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.SELECTED_BANK_ID, "")
        }

    var selectedBankName: String?
        set(id) {
            sharedPreferences.edit().putString(PreferenceKey.SELECTED_BANK_NAME, id).apply()
        }
        get() {
            return sharedPreferences.getString(PreferenceKey.SELECTED_BANK_NAME, "")
        }

    /**
     * Removes the bank id and name along with the shared narration and date. Customer and supplier
     * ids stay.
     */
    fun clearSelectedBank() {
        sharedPreferences.edit().remove(PreferenceKey.NARRATION).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_DATE).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_BANK_ID).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_BANK_NAME).apply()
    }





    /**
     * Clears all preferences except the FCM token
     */
    fun clearAllPreferences() {
        // The token is read before the clear, because afterwards the getter would return the empty
        // string. getInstance returns this same object, since one already exists for this method
        // to run on. With a stored token "abc", the three steps leave a file holding only
        // KEY_FCM_TOKEN = "abc". With none stored, an empty string is written back under that key.
        val fcmToken = PreferenceManager.getInstance()!!.fcmToken
        // clear drops every key, including the login status and tokenRegisteredSuccess, so all
        // getters fall back to their defaults until set again.
        sharedPreferences.edit().clear().apply()
        PreferenceManager.getInstance()!!.fcmToken = fcmToken
    }
}
