/*
 * Holds app-wide constants: the progress and error strings that view models post and the
 * CommonFunctions toggles compare against, header values, base URLs, page sizes, and enums that
 * map menu entries and request names to the strings the screens and server use. serverUrl lets a
 * system property override a host at runtime. The object also owns three mutable lists, so their
 * contents are shared by every reader and last for the process until someone removes them.
 */
package com.dorlelio.finnzer.util

import com.dorlelio.finnzer.data.model.response.Account
import com.dorlelio.finnzer.data.model.response.ListItem
import com.dorlelio.finnzer.data.model.response.Product

object AppConstants {

    /*Progress states*/
    const val HIDE = "hide"
    /**
     * Compared ignoring case by toggleSwipeRefresh and toggleProgress, so any other value,
     * including HIDE or SUCCESS, hides the indicator.
     */
    const val SHOW = "show"
    const val SUCCESS = "success"

    /*Error strings*/
    const val UNKNOWN_ERROR ="Something went wrong!"
    /**
     * Shown by CommonFunctions.loadPinActivity just before it sends the user back to PIN login.
     */
    const val SERVER_ERROR ="Token expired! Login again"
    /**
     * Posted by SubscriptionFragmentViewModel whenever its network call throws.
     */
    const val ERROR ="Network request failed!"

    /*date*/
    const val DATE_FORMAT ="dd MMM, yyyy"

    /*retrofit headers*/
    const val cache = "no-cache"
    const val content_type = "application/json"
    const val accept = "application/json"

    /*urls*/
    const val UAT_URL_TRUSTED = "https://erp-portal.example/app/"
    const val UAT_URL = "https://erp-portal.example/app/trusted/api/"
    const val UAT_INVOICE_SPECIFIC = "https://erp-portal.example/app/api/"
    const val image_base_url = "https://erp-portal.example/app/content/fsc/image/"

    /*server: the setting (a system property) that points the server calls and QR images at another host*/
    const val SERVER_SETTING = "finnzer.server"
    /**
     * Returns the finnzer.server system property when it is set, otherwise the host passed in.
     * Only a missing property falls back, so a property set to an empty value is returned as it
     * is.
     */
    fun serverUrl(host: String): String = System.getProperty(SERVER_SETTING) ?: host

    /*Request keys*/
    const val FRAGMENT_PAYMENT_REQUEST_REQUEST_KEY ="300"

    const val LOOKUP_PAGE_SIZE = 10
    const val LIST_PAGE_SIZE = 20

    /*Enums*/
    enum class SalesItems(val title: String,val sales_type: String) {
        INVOICE("Invoice","invoice"),
        PRODUCTS("Products","product"),
        CUSTOMERS("Customers","customer"),
        SUBSCRIPTION("Subscription","subscription"),
        PAYMENT_REQUEST("Payment Request","paymentrequest"),
        REPORT("Report","report")
    }

    enum class InventoryItems(val title: String,val inventory_type: String){
        STOCK_ISSUE("Stock Issue","stockissue"),
        STOCK_REQUEST("Stock Request","stockrequest"),
        STOCK_CONSUMPTION("Stock Consumption","stockconsumption"),
        STOCK_TRANSFER("Stock Transfer","stocktransfer"),
        STOCK_RETURN("Stock Return","stockreturn"),
        STOCK_RECEIPT("Stock Receipt","stockreceipt")
    }

    /**
     * Path and type key differ only for GRN.
     */
    enum class ProcurementItems(val path: String,val procurement_type:String){
        PURCHASE_REQUEST("purchaserequest", "purchaserequest"),
        PURCHASE_ORDER("purchaseorder", "purchaseorder"),
        GRN("goodsreceiptnote", "grn"),
        PURCHASE_RETURN("purchasereturn", "purchasereturn")
    }

    enum class FinanceItems(val title: String,val finance_type: String){
        JOURNAL_VOUCHER("Journal Voucher","journalvoucher"),
        PURCHASE_VOUCHER("Purchase Voucher","purchasevoucher"),
        SALES_VOUCHER("Sales Voucher","salesvoucher"),
        BANK_PAYMENT_VOUCHER("Bank Payment Voucher","bankpaymentvoucher"),
        BANK_RECEIPT_VOUCHER("Bank Receipt Voucher","bankreceiptvoucher"),
        CASH_PAYMENT_VOUCHER("Cash Payment Voucher","cashpaymentvoucher"),
        CASH_RECEIPT_VOUCHER("Cash Receipt Voucher", "cashreceiptvoucher"),
        CONTRA_VOUCHER("Contra Voucher","")
    }

    enum class ResponseCodes(val code: String) {
        SUCCESS("0000"),
        INVALID_DATA("5001"),
        GENERAL_FAILURE("5002"),
        AUTHENTICATION_FAILURE("4010")
    }

    enum class TemplateName(val code: String) {
        COLLECTION("smartreceipt"),
        INVOICE("smartinvoiceVAT")
    }

    enum class DocType(val code: String) {
        STOCK_ISSUE("STOCKISS"),
        STOCK_RETURN("STOCKRET"),
        STOCK_RECEIPT("STOCKREC")
    }

    enum class SpecName(val code: String) {
        /**
         * Sent as specName by SubscriptionFragmentViewModel.getSubscriptionList.
         */
        SUBSCRIPTION("RECURRINGINVOICE"),
        STOCK_TRANSFER("STOCKTRANSFERAPILIST"),
        STOCK_CONSUMPTION("STOCKCONSUMPTIONAPILIST"),
        STOCK_REQUEST("STOCKREQUESTAPILIST"),
        STOCK_ISSUE("STOCKISSUEAPILIST"),
        STOCK_RECEIPT("STOCKRECEIPTAPILIST"),
        STOCK_RETURN("STOCKRETURNAPILIST"),
        ITEMS_AVAILABILITY("ITEMAVAILABILITYAPILIST"),
        ITEMS_INVENTORY("STOREITEMAPILIST"),
        ITEMS_PROCUREMENT("SUPPLIERMAPPEDITEMPURCHASEAPILIST"),
        SUPPLIER("SUPPLIERAPILIST"),
        PURCHASE_REQUEST("PURCHASEREQUESTAPILIST"),
        PURCHASE_ORDER("PURCHASEORDERAPILIST"),
        GRN("GOODSRECEIPTSNOTEAPILIST"),
        PURCHASE_RETURN("PURCHASERETURNAPILIST"),
        ACCOUNT("CHARTOFACCOUNTSLIST"),
        JOURNAL_VOUCHER("JOURNALVOUCHERAPILIST"),
        PURCHASE_VOUCHER("PURCHASEVOUCHERAPILIST"),
        SALES_VOUCHER("SALESVOUCHERAPILIST"),
        BANK_PAYMENT_VOUCHER("BANKPAYMENTVOUCHERAPILIST"),
        BANK_RECEIPT_VOUCHER("BANKRECEIPTVOUCHERAPILIST"),
        CASH_PAYMENT_VOUCHER("CASHPAYMENTVOUCHERAPILIST"),
        CASH_RECEIPT_VOUCHER("CASHRECEIPTVOUCHERAPILIST"),
        BANK("BANKAPILIST")
    }

    enum class Lookup(val code: String) {
        STORE("STORE"),
        ITEM("STOREINVENTORYITEMLOOKUP"),
        STOCK_RETURN("STOCKRETURNLIST"),
        STOCK_ISSUE("STOCKISSUELIST"),
        STOCK_RECEIPT("STOCKRECEIPTLIST")
    }

    /**
     * These lists are created once with the object and shared by every caller, so entries added on
     * one screen are still there on the next until they are removed.
     */
    val productsAdded : MutableList<Product> = ArrayList<Product>()
    val itemsAdded: MutableList<ListItem> = ArrayList<ListItem>()
    val accountsAdded: MutableList<Account> = ArrayList<Account>()

}
