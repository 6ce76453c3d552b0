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
    private val sharedPreferences: SharedPreferences

    /**
     * Requires FinnzerApp.context to be set before the first getInstance() call; otherwise the !!
     * throws NullPointerException.
     */
    init {
        sharedPreferences = FinnzerApp.context!!.getSharedPreferences("FINNZER-PREF", Context.MODE_PRIVATE)
    }

    companion object {
        private var preferenceManager: PreferenceManager? = null

        /**
         * Creates the instance on the first call and returns the same one afterwards, so it never
         * returns null.
         */
        fun getInstance(): PreferenceManager? {
            if (preferenceManager == null) {
                preferenceManager = PreferenceManager()
            }
            return preferenceManager
        }
    }

    /**
     * Stores the given value under the currency code key
     * @param imeiNo Value to store
     */
    fun setUsername(imeiNo: String?) {
        sharedPreferences.edit().putString(PreferenceKey.KEY_CURRENCYCODE, imeiNo).apply()
    }

    /**
     * Retrieves the value stored under the user id key
     * @return User id
     */
    fun getUsername(): String? {
        return sharedPreferences.getString(PreferenceKey.KEY_USER_ID, "")
    }
    /**
     * Stores the currency code in preferences
     * @param imeiNo Currency code to store
     */
    fun setCurrencycode(imeiNo: String?) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set sees the new value.
        sharedPreferences.edit().putString(PreferenceKey.KEY_CURRENCYCODE, imeiNo).apply()
    }

    /**
     * Retrieves the stored currency code from preferences
     * @return Currency code
     */
    fun getCurrencycode(): String? {
        // When a key is absent, string getters return the default given here rather than null.
        return sharedPreferences.getString(PreferenceKey.KEY_CURRENCYCODE, "")
    }

    /**
     * Stores the token in preferences
     * @param imeiNo Token to store
     */
    fun setAccessToken(imeiNo: String?) {
        // Passing null to putString removes the key, so a later get returns the default.
        sharedPreferences.edit().putString(PreferenceKey.KEY_ACCESS_TOKEN, imeiNo).apply()
    }

    /**
     * Retrieves the stored token from preferences
     * @return Token
     */
    fun getAccessToken(): String? {
        return sharedPreferences.getString(PreferenceKey.KEY_ACCESS_TOKEN, "")
    }

    /**
     * Stores the mobile in preferences
     * @param imeiNo mobile to store
     */
    fun setMobile(imeiNo: String?) {
        sharedPreferences.edit().putString(PreferenceKey.KEY_MOBILE, imeiNo).apply()
    }

    fun getMobile(): String? {
        return sharedPreferences.getString(PreferenceKey.KEY_MOBILE, "")
    }

    /**
     * Stores the login PIN in preferences
     * @param imeiNo PIN to store
     */
    fun setLoginPin(imeiNo: String?) {
        sharedPreferences.edit().putString(PreferenceKey.KEY_LOGIN_PIN, imeiNo).apply()
    }

    fun getLoginPin(): String? {
        return sharedPreferences.getString(PreferenceKey.KEY_LOGIN_PIN, "")
    }

    /**
     * Compared with PreferenceKey.LOGIN_STATUS_LOGGEDIN; any other value, including none, counts
     * as logged out.
     */
    fun setLoginStatus(imeiNo: String?) {
        sharedPreferences.edit().putString(PreferenceKey.KEY_LOGIN_STATUS, imeiNo).apply()
    }

    fun getLoginStatus(): String? {
        return sharedPreferences.getString(PreferenceKey.KEY_LOGIN_STATUS, "")
    }

    fun setToken(token: String?) {
        sharedPreferences.edit().putString(PreferenceKey.KEY_TOKEN, token).apply()
    }

    fun getToken(): String? {
        return sharedPreferences.getString(PreferenceKey.KEY_TOKEN, "")
    }

    fun setOrgId(token: String?) {
        sharedPreferences.edit().putString(PreferenceKey.KEY_ORG_ID, token).apply()
    }

    fun getOrgId(): String? {
        return sharedPreferences.getString(PreferenceKey.KEY_ORG_ID, "")
    }


    fun setUserId(token: String?) {
        sharedPreferences.edit().putString(PreferenceKey.KEY_USER_ID, token).apply()
    }

    fun getUserId(): String? {
        return sharedPreferences.getString(PreferenceKey.KEY_USER_ID, "")
    }

    /**
     * Kept as a string; unlike the other getters the default is "0", so callers can parse it
     * without handling an empty value.
     */
    fun setNotificationCount(token: String?) {
        sharedPreferences.edit().putString(PreferenceKey.NOTI_COUNT, token).apply()
    }

    fun getNotificationCount(): String? {
        return sharedPreferences.getString(PreferenceKey.NOTI_COUNT, "0")
    }

    fun setName(mobile: String?) {
        sharedPreferences.edit().putString(PreferenceKey.KEY_NAME, mobile).apply()
    }

    fun getName(): String? {
        return sharedPreferences.getString(PreferenceKey.KEY_NAME, "")
    }

    fun setOrgname(mobile: String?) {
        sharedPreferences.edit().putString(PreferenceKey.KEY_ORG_NAME, mobile).apply()
    }

    fun getOrgname(): String? {
        return sharedPreferences.getString(PreferenceKey.KEY_ORG_NAME, "")
    }

    /**
     * The only boolean entry; reads false until it is first set.
     */
    fun setTokenRegisteredSuccess(status: Boolean) {
        sharedPreferences.edit().putBoolean(PreferenceKey.KEY_TOKEN_REGISTERED, status).apply()
    }

    fun getTokenRegisteredSuccess(): Boolean {
        return sharedPreferences.getBoolean(PreferenceKey.KEY_TOKEN_REGISTERED, false)
    }

    fun setSelectedCust(status: String?) {
        sharedPreferences.edit().putString(PreferenceKey.SELECTED_CUST_ID, status).apply()
    }

    fun getSelectedCust(): String? {
        return sharedPreferences.getString(PreferenceKey.SELECTED_CUST_ID, "")
    }

    fun setSelectedCustName(status: String?) {
        sharedPreferences.edit().putString(PreferenceKey.SELECTED_NAME, status).apply()
    }

    fun getSelectedCustName(): String? {
        return sharedPreferences.getString(PreferenceKey.SELECTED_NAME, "")
    }

    fun setSelectedEmail(status: String?) {
        sharedPreferences.edit().putString(PreferenceKey.SELECTED_EMAIL, status).apply()
    }

    fun getSelectedEmail(): String? {
        return sharedPreferences.getString(PreferenceKey.SELECTED_EMAIL, "")
    }

    fun setSelectedNum(status: String?) {
        sharedPreferences.edit().putString(PreferenceKey.SELECTED_PHONE, status).apply()
    }

    fun getSelectedNum(): String? {
        return sharedPreferences.getString(PreferenceKey.SELECTED_PHONE, "")
    }

    fun setPayAmount(status: String?) {
        sharedPreferences.edit().putString(PreferenceKey.PAYAMOUNT, status).apply()
    }

    fun getPayAmount(): String? {
        return sharedPreferences.getString(PreferenceKey.PAYAMOUNT, "")
    }

    /**
     * Written from FirebaseService.onNewToken whenever the token changes.
     */
    fun setFcmToken(mobile: String?) {
        sharedPreferences.edit().putString(PreferenceKey.KEY_FCM_TOKEN, mobile).apply()
    }

    fun getFcmToken(): String? {
        return sharedPreferences.getString(PreferenceKey.KEY_FCM_TOKEN, "")
    }

    /**
     * Also removes narration and date, which the supplier and bank selections share; PAYAMOUNT is
     * left in place.
     */
    fun clearSelectedCustomer() {
        sharedPreferences.edit().remove(PreferenceKey.NARRATION).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_DATE).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_CUST_ID).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_NAME).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_EMAIL).apply()
        sharedPreferences.edit().remove(PreferenceKey.SELECTED_PHONE).apply()
    }

    fun setSelectedSupplierId(id: String?) {
        sharedPreferences.edit().putString(PreferenceKey.SELECTED_SUPPLIER_ID, id).apply()
    }
    fun getSelectedSupplierId(): String? {
        return sharedPreferences.getString(PreferenceKey.SELECTED_SUPPLIER_ID, "")
    }

    fun setSelectedSupplierName(name: String?) {
        sharedPreferences.edit().putString(PreferenceKey.SELECTED_SUPPLIER_NAME, name).apply()
    }
    fun getSelectedSupplierName(): String? {
        return sharedPreferences.getString(PreferenceKey.SELECTED_SUPPLIER_NAME, "")
    }

    fun setSelectedSupplierPhone(phone: String?) {
        sharedPreferences.edit().putString(PreferenceKey.SELECTED_SUPPLIER_PHONE, phone).apply()
    }
    fun getSelectedSupplierPhone(): String? {
        return sharedPreferences.getString(PreferenceKey.SELECTED_SUPPLIER_PHONE, "")
    }

    fun setSelectedSupplierEmail(email: String?) {
        sharedPreferences.edit().putString(PreferenceKey.SELECTED_SUPPLIER_EMAIL, email).apply()
    }

    fun getSelectedSupplierEmail(): String? {
        return sharedPreferences.getString(PreferenceKey.SELECTED_SUPPLIER_EMAIL, "")
    }

    fun setSelectedSupplierTrn(trn: String?) {
        sharedPreferences.edit().putString(PreferenceKey.SELECTED_SUPPLIER_TRN, trn).apply()
    }

    fun getSelectedSupplierTrn(): String? {
        return sharedPreferences.getString(PreferenceKey.SELECTED_SUPPLIER_TRN, "")
    }

    /**
     * Removing the shared narration and date here also clears them for any customer or bank
     * selection in progress.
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

    fun setNarration(id: String?) {
        sharedPreferences.edit().putString(PreferenceKey.NARRATION, id).apply()
    }
    fun getNarration(): String? {
        return sharedPreferences.getString(PreferenceKey.NARRATION, "")
    }

    fun setSelectedDate(id: String?) {
        sharedPreferences.edit().putString(PreferenceKey.SELECTED_DATE, id).apply()
    }
    fun getSelectedDate(): String? {
        return sharedPreferences.getString(PreferenceKey.SELECTED_DATE, "")
    }

    fun setSelectedBankId(id: String?) {
        sharedPreferences.edit().putString(PreferenceKey.SELECTED_BANK_ID, id).apply()
    }
    fun getSelectedBankId(): String? {
        return sharedPreferences.getString(PreferenceKey.SELECTED_BANK_ID, "")
    }

    fun setSelectedBankName(id: String?) {
        sharedPreferences.edit().putString(PreferenceKey.SELECTED_BANK_NAME, id).apply()
    }
    fun getSelectedBankName(): String? {
        return sharedPreferences.getString(PreferenceKey.SELECTED_BANK_NAME, "")
    }

    /**
     * Removes the shared narration and date along with the bank fields.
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
        // Read before clear(), which drops every key. Because apply() updates memory at once, the
        // put below takes effect after the queued clear.
        val fcmToken = PreferenceManager.getInstance()!!.getFcmToken()
        sharedPreferences.edit().clear().apply()
        PreferenceManager.getInstance()!!.setFcmToken(fcmToken)
    }
}
