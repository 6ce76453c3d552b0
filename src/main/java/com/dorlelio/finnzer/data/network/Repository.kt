/*
 * Repository is a stateless singleton that passes every network request from the app to one of
 * three ApiClient members: client, invoiceClient or trustedImage. Each suspend method makes
 * exactly one delegated call and returns its result unchanged, so callers must invoke these
 * methods from a coroutine. Several list methods fix the page size themselves, at 10 or 20, while
 * others let the caller choose it. Nothing here catches exceptions, so any failure thrown by a
 * client call propagates straight to the caller. A few endpoints come in two forms, one typed and
 * one taking a JsonObject, and which form runs depends on the argument type.
 */
package com.dorlelio.finnzer.data.network

import com.dorlelio.finnzer.data.model.request.AddSupplierRequest
import com.dorlelio.finnzer.data.model.request.CreateCustomerRequest
import com.dorlelio.finnzer.data.model.request.CreateProductRequest
import com.dorlelio.finnzer.data.model.request.CustomerListRequest
import com.dorlelio.finnzer.data.model.request.GeneratelinkRequest
import com.dorlelio.finnzer.data.model.request.InvoiceListRequest
import com.dorlelio.finnzer.data.model.request.ListPageRequest
import com.dorlelio.finnzer.data.model.request.LoginRequest
import com.dorlelio.finnzer.data.model.request.LookupPageRequest
import com.dorlelio.finnzer.data.model.request.NotificationRequest
import com.dorlelio.finnzer.data.model.request.PayRequestListing
import com.dorlelio.finnzer.data.model.request.PaymentRequest
import com.dorlelio.finnzer.data.model.request.PaymentStatusLookUpRequest
import com.dorlelio.finnzer.data.model.request.ProductListRequest
import com.dorlelio.finnzer.data.model.request.RecepietPerDayRequest
import com.dorlelio.finnzer.data.model.request.RefreshTokenRequest
import com.dorlelio.finnzer.data.model.request.SignupRequest
import com.dorlelio.finnzer.data.model.request.Subscriptionrequest
import com.dorlelio.finnzer.data.model.request.TokenReq
import com.dorlelio.finnzer.data.model.request.VerifyOtpRequest
import com.dorlelio.finnzer.data.model.response.AddSupplierResponse
import com.dorlelio.finnzer.data.model.response.CreateCustomerResponse
import com.dorlelio.finnzer.data.model.response.CreateInvoiceResponse
import com.dorlelio.finnzer.data.model.response.CustomerListResponse
import com.dorlelio.finnzer.data.model.response.DeleteCustomer
import com.dorlelio.finnzer.data.model.response.DeleteProduct
import com.dorlelio.finnzer.data.model.response.DocumentItemResponse
import com.dorlelio.finnzer.data.model.response.GenerateLinkResponse
import com.dorlelio.finnzer.data.model.response.GraphViewResponse
import com.dorlelio.finnzer.data.model.response.GraphViewcomparisonResponse
import com.dorlelio.finnzer.data.model.response.InvoiceLinkResponse
import com.dorlelio.finnzer.data.model.response.InvoiceListResponse
import com.dorlelio.finnzer.data.model.response.InvoicePaymentStatusResponse
import com.dorlelio.finnzer.data.model.response.ListPageResponse
import com.dorlelio.finnzer.data.model.response.NotificationCOuntResponse
import com.dorlelio.finnzer.data.model.response.NotificationReadResponse
import com.dorlelio.finnzer.data.model.response.NotificationResponse
import com.dorlelio.finnzer.data.model.response.OutStandingListResponse
import com.dorlelio.finnzer.data.model.response.PaymentHistoryResponse
import com.dorlelio.finnzer.data.model.response.PaymentListLookUpResponse
import com.dorlelio.finnzer.data.model.response.PaymentRequestListingResponse
import com.dorlelio.finnzer.data.model.response.PaymentRequestResponse
import com.dorlelio.finnzer.data.model.response.ProductListResponse
import com.dorlelio.finnzer.data.model.response.ProductResponse
import com.dorlelio.finnzer.data.model.response.QrGenerationReqsponse
import com.dorlelio.finnzer.data.model.response.QrResponse
import com.dorlelio.finnzer.data.model.response.RecepietListResponse
import com.dorlelio.finnzer.data.model.response.RecepietPerDayResponse
import com.dorlelio.finnzer.data.model.response.RefreshTokenResponse
import com.dorlelio.finnzer.data.model.response.SalesListPageResponse
import com.dorlelio.finnzer.data.model.response.SalesSubmissionResponse
import com.dorlelio.finnzer.data.model.response.SendInvoiceMailResposne
import com.dorlelio.finnzer.data.model.response.SignUpResponse
import com.dorlelio.finnzer.data.model.response.SmartLoginResponse
import com.dorlelio.finnzer.data.model.response.SubResponse
import com.dorlelio.finnzer.data.model.response.SubmissionResponse
import com.dorlelio.finnzer.data.model.response.SubscriptionDetails
import com.dorlelio.finnzer.data.model.response.TaxResponse
import com.dorlelio.finnzer.data.model.response.TokenResponse
import com.dorlelio.finnzer.data.model.response.TrackPaymentStatusResponse
import com.dorlelio.finnzer.data.model.response.UserDetailResponse
import com.dorlelio.finnzer.data.model.response.VerifyOtpResponse
import com.dorlelio.finnzer.data.model.response.VoucherDocumentResponse
import com.google.gson.JsonObject
import okhttp3.ResponseBody

/**
 * The object keeps no fields of its own. It reads ApiClient.client, invoiceClient or trustedImage
 * again on every call, so each request is served by whatever those properties hold at that moment.
 */
object Repository {


    /**
     * Overloaded with login(JsonObject) further down. Kotlin picks the overload by argument type
     * at compile time: a LoginRequest yields a SmartLoginResponse, while a JsonObject yields a
     * SalesSubmissionResponse.
     */
    suspend fun login(loginRequest: LoginRequest): SmartLoginResponse {
        return ApiClient.client.doLogin(loginRequest)
    }

    /**
     * Kotlin names are case-sensitive, so this verifyotp and the verifyOTP(JsonObject) method
     * below are separate members. This one takes the typed VerifyOtpRequest.
     */
    suspend fun verifyotp(verifyOtpRequest: VerifyOtpRequest): VerifyOtpResponse {
        return ApiClient.client.verifyOTP(verifyOtpRequest)
    }

    /**
     * Overloaded like login: this typed request returns a RefreshTokenResponse, while the
     * JsonObject overload returns a SalesSubmissionResponse.
     */
    suspend fun refreshToken(refreshTokenRequest: RefreshTokenRequest): RefreshTokenResponse {
        return ApiClient.client.refreshToken(refreshTokenRequest)
    }

    /**
     * Takes no filter or page arguments, so whatever the client returns is the whole result this
     * method can give.
     */
    suspend fun importRecepiet(): RecepietListResponse {
        return ApiClient.client.importRecepietList()
    }

    suspend fun recepietPerDay(
        recepiet: RecepietPerDayRequest,
        pageAPi: Int
    ): RecepietPerDayResponse {
        // The page size is fixed at 10, and callers choose only the page. For example,
        // recepietPerDay(req, 3) becomes recepierPerDay(3, 10, req), with the page number first
        // and the body last.
        return ApiClient.client.recepierPerDay(pageAPi, 10, recepiet)
    }


    suspend fun getinvoicelist(
        invoiceListRequest: InvoiceListRequest, pageAPi: Int
    ): InvoiceListResponse {
        // Same fixed size of 10, but this call is routed through invoiceClient rather than client.
        return ApiClient.invoiceClient.getinvoicelist(pageAPi, 10, invoiceListRequest)
    }


    suspend fun outstandingList(): OutStandingListResponse {
        return ApiClient.client.outStandingList()
    }

    /**
     * The parameter is named createcustomer but its type is CreateProductRequest, and it is passed
     * through as the product body.
     */
    suspend fun createProduct(createcustomer: CreateProductRequest): ProductResponse {
        return ApiClient.client.createProduct(createcustomer)
    }

    suspend fun loadProductList(
        productListRequest: ProductListRequest,
        pageAPi: Int
    ): ProductListResponse {
        // Page size fixed at 10. Any other size would mean changing this literal or calling
        // getList, which takes a size.
        return ApiClient.client.productList(pageAPi, 10, productListRequest)
    }

    suspend fun customerListing(
        custReq: CustomerListRequest,
        pageAPi: Int
    ): CustomerListResponse {
        // Page size fixed at 10, with the argument order page, size, body, as in the other
        // fixed-size listings.
        return ApiClient.client.customerListing(pageAPi, 10, custReq)
    }


    suspend fun createcustomer(createcustomer: CreateCustomerRequest): CreateCustomerResponse {
        return ApiClient.client.createcustomer(createcustomer)
    }

    suspend fun getpaymentrequest(paymentRequest: PaymentRequest): PaymentRequestResponse {
        // Payment-request creation, link generation and status lookup all go through
        // invoiceClient.
        return ApiClient.invoiceClient.getpaymentrequest(paymentRequest)
    }

    suspend fun generatelink(generatelinkRequest: GeneratelinkRequest): GenerateLinkResponse {
        return ApiClient.invoiceClient.generatelink(generatelinkRequest)
    }


    suspend fun paymentStatusLookUp(paymentStatusLookUpRequest: PaymentStatusLookUpRequest): PaymentListLookUpResponse {
        return ApiClient.invoiceClient.paymentStatusLookUp(paymentStatusLookUpRequest)
    }


    /**
     * The caller builds the JsonObject, and this method passes it on without changing it, so any
     * field it needs must already be set.
     */
    suspend fun createInvoice(createInvoice: JsonObject): CreateInvoiceResponse {
        return ApiClient.invoiceClient.createInvoice(createInvoice)
    }


    suspend fun sendInvoiceEmail(custId: String): SendInvoiceMailResposne {
        // Both mail methods return SendInvoiceMailResposne, but this one goes through
        // invoiceClient and sendRecepirtMail goes through client. Switching one requires the
        // matching method on the other client.
        return ApiClient.invoiceClient.sendInvoiceEmail(custId)
    }

    suspend fun sendRecepirtMail(custId: String): SendInvoiceMailResposne {
        return ApiClient.client.sendRecepirtMail(custId)
    }


    suspend fun invoiceLinkGeneration(custId: String): InvoiceLinkResponse {
        // This method and the QR, link and status methods after it use trustedImage. Each takes
        // only an id string.
        return ApiClient.trustedImage.invoiceLinkGeneration(custId)
    }


    suspend fun generateQR(custId: String): QrGenerationReqsponse {
        return ApiClient.trustedImage.generateQR(custId)
    }

    suspend fun generateQrInvoice(custId: String): QrGenerationReqsponse {
        return ApiClient.trustedImage.generateQrInvoice(custId)
    }

    suspend fun PaymentRequestgenerateQR(invoiceid: String): QrGenerationReqsponse {
        return ApiClient.trustedImage.PaymentRequestgenerateQR(invoiceid)
    }

    suspend fun invoicetrackpayment(invoiceid: String): InvoicePaymentStatusResponse {
        return ApiClient.trustedImage.invoicetrackPaymentStatus(invoiceid)
    }

    suspend fun PaymentReqtrackPaymentStatus(docid: String): TrackPaymentStatusResponse {
        return ApiClient.trustedImage.PaymentReqtrackPaymentStatus(docid)
    }

    suspend fun subscriptionListing(
        subReq: Subscriptionrequest,
        page: Int,
        hsValue: String
    ): SubResponse {
        // This listing uses a page size of 20, not 10, and puts hsValue between size and body. For
        // example, page 2 becomes subscriptionListing(2, 20, hsValue, subReq).
        return ApiClient.trustedImage.subscriptionListing(page, 20, hsValue, subReq)
    }

    suspend fun subDetails(custId: String, authToken: String): SubscriptionDetails {
        // The caller supplies authToken explicitly and it is forwarded as given. This method adds
        // no token of its own.
        return ApiClient.trustedImage.subDetails(custId, authToken)
    }

    suspend fun sendMailPaymentRequest(custId: String): SendInvoiceMailResposne {
        return ApiClient.invoiceClient.sendMailPaymentRequest(custId)
    }

    suspend fun paymentHistory(custId: String, authToken: String): PaymentHistoryResponse {
        // Like subDetails, this method needs the caller's authToken along with the id.
        return ApiClient.trustedImage.paymentHistory(custId, authToken)
    }

    suspend fun notificationList(
        invoiceListRequest: NotificationRequest, pageAPi: Int
    ): NotificationResponse {
        // Page size fixed at 20. A call with pageAPi 1 requests notificationList(1, 20, request).
        return ApiClient.invoiceClient.notificationList(pageAPi, 20, invoiceListRequest)
    }

    suspend fun readNotification(json: JsonObject): NotificationReadResponse {
        // The typed notification flow. doReadNotification below is a separate JsonObject path
        // returning SalesSubmissionResponse.
        return ApiClient.invoiceClient.readNotification(json)
    }

    suspend fun paymentReqList(
        recepiet: PayRequestListing,
        pageAPi: Int
    ): PaymentRequestListingResponse {
        // Page size fixed at 10, routed through invoiceClient.
        return ApiClient.invoiceClient.paymentReqList(pageAPi, 10, recepiet)
    }

    suspend fun deletCUstomer(custId: String): DeleteCustomer {
        // A typed delete through client. deleteCustomerOrProduct further down is a second delete
        // path that takes sales_type and returns SalesSubmissionResponse.
        return ApiClient.client.deletCUstomer(custId)
    }

    suspend fun deletProduct(pdtId: String): DeleteProduct {
        return ApiClient.client.deletProduct(pdtId)
    }

    suspend fun signup(signupreq: SignupRequest): SignUpResponse {
        return ApiClient.client.signup(signupreq)
    }

    suspend fun getqrdetails(): QrResponse {
        return ApiClient.client.getqrdetails()
    }


    /**
     * The JsonObject overload of login. The body is forwarded untouched, and the generic
     * SalesSubmissionResponse is returned.
     */
    suspend fun login(requestBody: JsonObject): SalesSubmissionResponse {
        return ApiClient.client.login(requestBody)
    }

    /**
     * The JsonObject counterpart of verifyotp, distinct from it only by letter case.
     */
    suspend fun verifyOTP(requestBody: JsonObject): SalesSubmissionResponse {
        return ApiClient.client.verifyOTP(requestBody)
    }

    /**
     * The JsonObject counterpart of refreshToken(RefreshTokenRequest).
     */
    suspend fun refreshToken(requestBody: JsonObject): SalesSubmissionResponse {
        return ApiClient.client.refreshToken(requestBody)
    }

    suspend fun getuserdetails(): UserDetailResponse {
        return ApiClient.client.getuserdetails()
    }

    suspend fun getNotificationCount(custId: String): NotificationCOuntResponse {
        // Goes through invoiceClient, as the other notification methods here do.
        return ApiClient.invoiceClient.getNotificationCount(custId)
    }

    suspend fun registertoken(tokenReq: TokenReq): TokenResponse {
        return ApiClient.trustedImage.registertoken(tokenReq)
    }

    suspend fun getgraph(s: String): GraphViewResponse {
        // The single string argument is forwarded unchanged to trustedImage.getgraph.
        return ApiClient.trustedImage.getgraph(s)
    }

    suspend fun getcomparisongraph(): GraphViewcomparisonResponse {
        return ApiClient.trustedImage.getcomparisongraph()
    }

    suspend fun getLookup(
        module: String,
        path: String,
        requestBody: LookupPageRequest
    ): ResponseBody {
        // Returns the raw OkHttp ResponseBody rather than a parsed model, so the caller must read
        // and close it. module and path are forwarded as given.
        return ApiClient.client.getLookup(module, path, requestBody)
    }

    suspend fun getUnTrustedLookup(
        module: String,
        path: String,
        requestBody: LookupPageRequest
    ): ResponseBody {
        // The same getLookup call and raw body as above, but made through invoiceClient. The two
        // differ only in which client serves the request.
        return ApiClient.invoiceClient.getLookup(module, path, requestBody)
    }

    suspend fun getList(
        page: Int,
        size: Int,
        requestBody: ListPageRequest
    ): ListPageResponse {
        // Unlike the fixed-size listings, the caller picks both page and size here. For example,
        // getList(0, 50, req) forwards exactly 0 and 50.
        return ApiClient.client.getList(page, size, requestBody)
    }

    suspend fun calculateTax(module: String, requestBody: JsonObject): TaxResponse {
        return ApiClient.client.calculateTax(module, requestBody)
    }

    suspend fun getPdf(templateName: String, documentId: String, authToken: String): ResponseBody {
        // Returns a raw ResponseBody from trustedImage that the caller must consume and close.
        // authToken is passed explicitly, as in subDetails.
        return ApiClient.trustedImage.getPdf(templateName, documentId, authToken)
    }

    // Sales Module Repository Methods
    suspend fun getSalesList(sales_type: String, page: Int, size: Int, requestBody: JsonObject): SalesListPageResponse {
        // Both the page and the size come from the caller, and sales_type is passed through to the
        // client.
        return ApiClient.client.getSalesList(sales_type, page, size, requestBody)
    }

    // Sales Module Repository Methods (untrusted client)
    suspend fun getUnTrustedSalesList(sales_type: String, page: Int, size: Int, requestBody: JsonObject): SalesListPageResponse {
        // Identical arguments to getSalesList, but the request is served by invoiceClient.
        return ApiClient.invoiceClient.getSalesList(sales_type, page, size, requestBody)
    }

    suspend fun getSubList(page: Int, size: Int, hsValue: String, requestBody: JsonObject): SalesListPageResponse {
        // Unlike subscriptionListing, which fixes the size at 20, this variant takes size from the
        // caller and a JsonObject body. hsValue keeps the same position.
        return ApiClient.trustedImage.getSubList(page, size, hsValue, requestBody)
    }

    suspend fun getSubscriptionDetails(path: String): SalesSubmissionResponse {
        // The path string is forwarded unchanged, so it must already be in the form
        // trustedImage.getSubscriptionDetails expects.
        return ApiClient.trustedImage.getSubscriptionDetails(path)
    }

    suspend fun submitSales(sales_type: String, requestBody: JsonObject): SalesSubmissionResponse {
        // Submits the caller's JsonObject through client. submitUnTrustedSales sends the same
        // arguments through invoiceClient.
        return ApiClient.client.submitSales(sales_type, requestBody)
    }

    suspend fun submitUnTrustedSales(sales_type: String, requestBody: JsonObject): SalesSubmissionResponse {
        return ApiClient.invoiceClient.submitSales(sales_type, requestBody)
    }

    suspend fun deleteCustomerOrProduct(sales_type: String, id: String): SalesSubmissionResponse {
        // A single delete entry point whose sales_type argument is forwarded with the id, unlike
        // the typed deletCUstomer and deletProduct.
        return ApiClient.client.deleteCustomerOrProduct(sales_type, id)
    }

    suspend fun sendEmail(sales_type: String, invoice_id: String): SalesSubmissionResponse {
        // Goes through invoiceClient, as sendInvoiceEmail does.
        return ApiClient.invoiceClient.sendEmail(sales_type, invoice_id)
    }

    suspend fun generate(invoice_type: String, invoice_id: String, generator_type: String): ResponseBody {
        // All three strings are forwarded in order to trustedImage.generate. The raw ResponseBody
        // must be closed by the caller.
        return ApiClient.trustedImage.generate(invoice_type, invoice_id, generator_type)
    }

    suspend fun generatePaymentLink(requestBody: JsonObject): SalesSubmissionResponse {
        // A JsonObject-based link request through invoiceClient, separate from the typed
        // generatelink.
        return ApiClient.invoiceClient.generatePaymentLink(requestBody)
    }

    suspend fun getCollections(): SalesSubmissionResponse {
        // Takes no arguments and returns the generic SalesSubmissionResponse.
        return ApiClient.client.getCollections()
    }

    suspend fun getNotificationList(page: Int, size: Int, requestBody: JsonObject): SalesListPageResponse {
        // Unlike notificationList, which fixes the size at 20, this variant lets the caller set
        // the size and returns SalesListPageResponse.
        return ApiClient.invoiceClient.getNotificationList(page, size, requestBody)
    }

    suspend fun doReadNotification(requestBody: JsonObject): SalesSubmissionResponse {
        // The JsonObject read path that parallels readNotification but returns
        // SalesSubmissionResponse.
        return ApiClient.invoiceClient.doReadNotification(requestBody)
    }

    suspend fun getDocumentItems(docType: String, docNumber: String): DocumentItemResponse {
        // Both docType and docNumber are forwarded in order to client.getDocumentItems.
        return ApiClient.client.getDocumentItems(docType, docNumber)
    }

    // Inventory Module Repository Methods
    suspend fun submitStock(inventory_type: String, requestBody: JsonObject): SubmissionResponse {
        // inventory_type is passed with the body, so a single method serves every inventory
        // submission kind that the client accepts.
        return ApiClient.client.submitStock(inventory_type, requestBody)
    }

    suspend fun addSupplier(requestBody: AddSupplierRequest): AddSupplierResponse {
        // Typed supplier creation, whereas deleteSupplier takes only the id and returns the
        // generic SubmissionResponse.
        return ApiClient.client.addSupplier(requestBody)
    }

    suspend fun deleteSupplier(supplierId: String): SubmissionResponse {
        return ApiClient.client.deleteSupplier(supplierId)
    }

    // Procurement Module Repository Methods
    suspend fun submitProcurement(procurement_type: String, requestBody: JsonObject): SubmissionResponse {
        // Follows the same shape as submitStock: a type string plus a caller-built JsonObject,
        // routed through client.
        return ApiClient.client.submitProcurement(procurement_type, requestBody)
    }

    // Finance Module Repository Methods
    suspend fun getVoucher(finance_type: String, doc_number: String): VoucherDocumentResponse {
        // Fetches a voucher by finance_type and doc_number through client, the same client that
        // submitFinance uses for posting.
        return ApiClient.client.getVoucher(finance_type, doc_number)
    }

    suspend fun submitFinance(finance_type: String, requestBody: JsonObject): SubmissionResponse {
        // Returns SubmissionResponse, as the inventory and procurement submissions do, rather than
        // the sales-style SalesSubmissionResponse.
        return ApiClient.client.submitFinance(finance_type, requestBody)
    }

}
