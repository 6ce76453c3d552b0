/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each suspend method performs one
 * request and returns the decoded body. Every path is relative with no leading slash, so Retrofit
 * appends it to the base URL of whichever ApiClient getter built the instance, and the same method
 * reaches a different full URL through each getter. Several endpoints appear twice: one form takes
 * a raw JsonObject and decodes into a shared response type, the other takes typed request and
 * response classes. The interface holds no state; auth headers and JSON conversion come from the
 * client that creates it.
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime from these annotations. Because each method
 * returns the body type directly, a failed call or a non-2xx status is thrown as an exception
 * rather than returned, so callers must catch it.
 */
interface Api {

    /**
     * The body is an untyped JsonObject. doLogin posts to the same path with a typed LoginRequest
     * and decodes the reply as SmartLoginResponse instead.
     */
    @POST("registration/security/login")
    suspend fun login(
        @Body requestBody: JsonObject?
    ): SalesSubmissionResponse

    /**
     * Overloaded with the refreshToken further down, which posts to the same path. Kotlin picks
     * the overload from the argument type (JsonObject? here, RefreshTokenRequest there), and the
     * two decode into different response classes.
     */
    @POST("registration/security/refreshSession")
    suspend fun refreshToken(
        @Body requestBody: JsonObject?
    ): SalesSubmissionResponse

    /**
     * Issues the same GET as importRecepietList; only the class the reply is decoded into differs.
     */
    @GET("transaction/receipt")
    suspend fun getCollections(): SalesSubmissionResponse

    /**
     * The first segment selects the resource. For example, sales_type "invoice", page 2 and size
     * 20 request invoice/list with page=2 and size=20 as query parameters and the JSON filter as
     * the body.
     */
    @POST("{sales_type}/list")
    suspend fun getSalesList(
        @Path("sales_type") sales_type: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Body requestBody: JsonObject
    ): SalesListPageResponse

    /**
     * Neither path value is marked encoded, so Retrofit escapes "/" and "%" in them and each value
     * stays a single path segment.
     */
    @GET("{sales_type}/sendmail/{invoice_id}")
    suspend fun sendEmail(
        @Path("sales_type") sales_type: String,
        @Path("invoice_id") invoice_id: String): SalesSubmissionResponse


    /**
     * The same create endpoint serves every resource named in sales_type. The JSON body must
     * already match that resource's expected shape.
     */
    @POST("{sales_type}/create")
    suspend fun submitSales(
        @Path("sales_type") sales_type: String,
        @Body requestBody: JsonObject?
    ): SalesSubmissionResponse


    /**
     * Sends DELETE to {sales_type}/delete/{id} for whatever resource sales_type names, so one
     * method covers each list type.
     */
    @DELETE("{sales_type}/delete/{id}")
    suspend fun deleteCustomerOrProduct(
        @Path("sales_type") sales_type: String,
        @Path("id") id: String
    ): SalesSubmissionResponse

    /**
     * The "inventory/" prefix is fixed and only the second segment varies. submitProcurement and
     * submitFinance follow the same pattern under their own prefixes.
     */
    @POST("inventory/{inventory_type}/create")
    suspend fun submitStock(
        @Path("inventory_type") inventory_type: String,
        @Body requestBody: JsonObject?
    ): SubmissionResponse

    @POST("procurement/{procurement_type}/create")
    suspend fun submitProcurement(
        @Path("procurement_type") procurement_type: String,
        @Body requestBody: JsonObject?
    ): SubmissionResponse

    @POST("finance/{finance_type}/create")
    suspend fun submitFinance(
        @Path("finance_type") finance_type: String,
        @Body requestBody: JsonObject?
    ): SubmissionResponse

    @POST("procurement/supplier/create")
    suspend fun addSupplier(
        @Body requestBody: AddSupplierRequest?
    ): AddSupplierResponse

    @DELETE("procurement/supplier/delete/{supplierId}")
    suspend fun deleteSupplier(
        @Path("supplierId") supplierId: String
    ): SubmissionResponse

    @GET("dashboard/smartinvoice/invoiceReceiptComparisonSummary")
    suspend fun getcomparisongraph(
    ): GraphViewcomparisonResponse

    /**
     * encoded = true inserts filtername unescaped, so a value such as "a/b" adds a path segment
     * and a "%" sequence passes through as an escape.
     */
    @GET("dashboard/smartinvoice/invoiceVsReceiptSummary/filter/{filtername}")
    suspend fun getgraph(
        @Path(value="filtername", encoded = true) filtername:String
    ): GraphViewResponse

    /**
     * Returns the undecoded ResponseBody, which the caller must parse and close. Both module and
     * path are escaped, so each fills exactly one segment.
     */
    @POST("{module}/lookup/{path}")
    suspend fun getLookup(
        @Path("module") module:String,
        @Path("path") path:String,
        @Body requestBody: LookupPageRequest
    ): ResponseBody

    /**
     * Posts to the same search endpoint as subscriptionListing, adding the hs value as a third
     * query parameter next to page and size.
     */
    @POST("search/basic/paged")
    suspend fun getSubList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("hs") hsValue: String,
        @Body requestBody: JsonObject?
    ): SalesListPageResponse

    @POST("common/basic/paged")
    suspend fun getList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Body requestBody: ListPageRequest?
    ): ListPageResponse

    /**
     * The path placeholder is named module but is filled from docType, so the document type chosen
     * by the caller becomes the first URL segment.
     */
    @POST("{module}/calculatetax")
    suspend fun calculateTax(
        @Path("module") docType: String,
        @Body requestBody: JsonObject?
    ): TaxResponse

    @GET("inventory/stockdocument/{doc_type}/{doc_number}")
    suspend fun getDocumentItems(
        @Path("doc_type") docType: String,
        @Path("doc_number") docNumber: String
    ): DocumentItemResponse

    @GET("finance/{finance_type}/{doc_number}")
    suspend fun getVoucher(
        @Path("finance_type") finance_type: String,
        @Path("doc_number") doc_number: String
    ): VoucherDocumentResponse

    /**
     * The auth token travels in the URL path as well as in the client's header. The reply comes
     * back as a raw ResponseBody that the caller must read and close.
     */
    @GET("print/pdf/{template_name}/{document_id}/{auth_token}")
    suspend fun getPdf(
        @Path("template_name") templateName: String,
        @Path("document_id") documentId: String,
        @Path("auth_token") authToken: String
    ): ResponseBody

    /**
     * All three values are escaped path segments. The generated content is returned raw, with no
     * conversion applied.
     */
    @GET("smartinvoice/mobile/{invoice_type}/{invoice_id}/{generator_type}")
    suspend fun generate(
        @Path("invoice_type") invoice_type: String,
        @Path("invoice_id") invoice_id: String,
        @Path("generator_type") generator_type: String
    ): ResponseBody

    /**
     * Since path is not marked encoded, a multi-segment value has its slashes escaped, so the
     * value should be a single segment.
     */
    @GET("smartinvoice/document/{path}")
    suspend fun getSubscriptionDetails(
        @Path("path") path: String
    ): SalesSubmissionResponse

    /**
     * Same endpoint as generatelink, which sends a typed GeneratelinkRequest and decodes into
     * GenerateLinkResponse.
     */
    @POST("paymentrequest/generate/paymentlink")
    suspend fun generatePaymentLink(
        @Body requestBody: JsonObject
    ): SalesSubmissionResponse

    @POST("product/create")
    suspend fun createProduct(
        @Body createProduct: CreateProductRequest):ProductResponse

    /**
     * encoded = true has no visible effect on these Int parameters, because their decimal digits
     * never need escaping.
     */
    @POST("product/list")
    suspend fun productList(
        @Query(value = "page", encoded = true) page: Int,
        @Query(value = "size", encoded = true) size: Int,
        @Body productListRequest: ProductListRequest):ProductListResponse

    /**
     * The parameter named parentId fills the pdtId placeholder. With encoded = true, the id is
     * inserted without escaping.
     */
    @DELETE("product/delete/{pdtId}")
    suspend fun deletProduct(
        @Path(value = "pdtId", encoded = true) parentId: String):DeleteProduct

    @POST("customer/create")
    suspend fun createcustomer(
        @Body createCustomerRequest: CreateCustomerRequest):CreateCustomerResponse

    @POST("customer/list?")
    suspend fun customerListing(
        @Query(value = "page", encoded = true) page: Int,
        @Query(value = "size", encoded = true) size: Int,
        @Body customerListRequest: CustomerListRequest):CustomerListResponse

    /**
     * Same DELETE pattern as deletProduct, but under the customer prefix, with its own
     * DeleteCustomer response type.
     */
    @DELETE("customer/delete/{custId}")
    suspend fun deletCUstomer(
        @Path(value = "custId", encoded = true) parentId: String):DeleteCustomer

    /**
     * Takes the invoice as a raw JsonObject, unlike createProduct and createcustomer, which take
     * typed request classes.
     */
    @POST("invoice/create")
    suspend fun createInvoice(
        @Body createinvoice: JsonObject):CreateInvoiceResponse

    @POST("invoice/list?")
    suspend fun getinvoicelist(
        @Query(value = "page", encoded = true) page: Int,
        @Query(value = "size", encoded = true) size: Int,
        @Body invoiceListRequest: InvoiceListRequest):InvoiceListResponse


    @POST("paymentrequest/create")
    suspend fun getpaymentrequest(
        @Body paymentRequest: PaymentRequest):PaymentRequestResponse

    /**
     * Paged like the other list endpoints, with page and size as query parameters and the filter
     * in the typed PayRequestListing body.
     */
    @POST("paymentrequest/list?")
    suspend fun paymentReqList(
    @Query(value = "page", encoded = true) page: Int,@Query(value = "size", encoded = true) size: Int,@Body json: PayRequestListing): PaymentRequestListingResponse


    /**
     * Both ids are inserted unescaped, so the auth token's characters go into the URL exactly as
     * stored.
     */
    @GET("smartinvoice/document/recurringinvoice/{custId}/paymenthistory/{authToken}")
    suspend fun paymentHistory(@Path(value = "custId", encoded = true) custId: String,@Path(value = "authToken", encoded = true) authToken: String): PaymentHistoryResponse

    /**
     * The first argument, named authToken, fills {custId}, and the second, named parentId, fills
     * {authToken}. Callers must pass the customer id first.
     */
    @GET("smartinvoice/document/subscription/recurringinvoice/{custId}/{authToken}")
    suspend fun subDetails(@Path(value = "custId", encoded = true) authToken: String,@Path(value = "authToken", encoded = true) parentId: String): SubscriptionDetails


    /**
     * sendRecepirtMail below issues this identical GET to invoice/sendmail and decodes into the
     * same response type.
     */
    @GET("invoice/sendmail/{custId}")
    suspend fun sendInvoiceEmail( @Path(value = "custId", encoded = true) parentId: String): SendInvoiceMailResposne


    @GET("invoice/sendmail/{custId}")
    suspend fun sendRecepirtMail( @Path(value = "custId", encoded = true) parentId: String): SendInvoiceMailResposne

    /**
     * Same shape as the invoice mail call, but under the paymentrequest prefix.
     */
    @GET("paymentrequest/sendmail/{custId}")
    suspend fun sendMailPaymentRequest( @Path(value = "custId", encoded = true) parentId: String): SendInvoiceMailResposne

    @POST("registration/security/login")
    suspend fun doLogin(
        @Body loginreq: LoginRequest): SmartLoginResponse

    /**
     * Typed counterpart of the JsonObject refreshToken above, decoding into RefreshTokenResponse.
     */
    @POST("registration/security/refreshSession")
    suspend fun refreshToken(
        @Body  loginreq: RefreshTokenRequest): RefreshTokenResponse

    /**
     * Shares the invoice/notification path with notificationList. This form takes a raw JsonObject
     * body and reuses the generic paged response type.
     */
    @POST("invoice/notification")
    suspend fun getNotificationList(@Query("page") page: Int,
                            @Query("size") size: Int, @Body requestBody: JsonObject?): SalesListPageResponse

    @GET("invoice/notification/count/{custId}")
    suspend fun getNotificationCount(@Path("custId") parentId: String):
             NotificationCOuntResponse

    /**
     * Same endpoint as readNotification; the two differ only in the response class used for
     * decoding.
     */
    @POST("invoice/notification/read")
    suspend fun doReadNotification(@Body json: JsonObject):SalesSubmissionResponse

    /**
     * A fixed-path lookup under invoice. getLookup reaches the same URL pattern generically when
     * given "invoice" and "SYSTEMTYPELOOKUP" as its arguments.
     */
    @POST("invoice/lookup/SYSTEMTYPELOOKUP")
    suspend fun paymentStatusLookUp(
        @Body paymentStatusLookUpRequest: PaymentStatusLookUpRequest):PaymentListLookUpResponse

    /**
     * Targets collectionrequest resources. generateQR and generateQrInvoice below hit the
     * smartinvoice variant instead.
     */
    @GET("smartinvoice/mobile/collectionrequest/{reqId}/qrcode-payment")
    suspend fun PaymentRequestgenerateQR(
        @Path(value = "reqId", encoded = true) parentId: String):QrGenerationReqsponse

    @GET("smartinvoice/mobile/collectionrequest/{invoiceid}/payment-status")
    suspend fun PaymentReqtrackPaymentStatus(
        @Path(value = "invoiceid", encoded = true) parentId: String):TrackPaymentStatusResponse

    /**
     * Mirrors PaymentReqtrackPaymentStatus, but for smartinvoice ids, and returns
     * InvoicePaymentStatusResponse.
     */
    @GET("smartinvoice/mobile/smartinvoice/{invoiceid}/payment-status")
    suspend fun invoicetrackPaymentStatus(
        @Path(value = "invoiceid", encoded = true) parentId: String):InvoicePaymentStatusResponse

    //QR GENERATION

    @GET("smartinvoice/mobile/smartinvoice/{custId}/link-generation")
    suspend fun invoiceLinkGeneration(
        @Path(value = "custId", encoded = true) parentId: String):InvoiceLinkResponse


    @GET("smartinvoice/mobile/smartinvoice/{custId}/qrcode-payment")
    suspend fun generateQR(
        @Path(value = "custId", encoded = true) parentId: String):QrGenerationReqsponse

    /**
     * Issues exactly the same request as generateQR above, with the same response type.
     */
    @GET("smartinvoice/mobile/smartinvoice/{custId}/qrcode-payment")
    suspend fun generateQrInvoice(
        @Path(value = "custId", encoded = true) parentId: String):QrGenerationReqsponse

    @GET("paymentlink/generateqrlink")
    suspend fun getqrdetails():QrResponse

    @POST("paymentrequest/generate/paymentlink")
    suspend fun generatelink(
        @Body generatelinkRequest: GeneratelinkRequest):GenerateLinkResponse

    @GET("transaction/receipt")
    suspend fun importRecepietList():RecepietListResponse

    @GET("transaction/outstanding")
    suspend fun outStandingList():OutStandingListResponse

    /**
     * Paged receipt query; the RecepietPerDayRequest body carries the filter, while page and size
     * go in the query string.
     */
    @POST("transaction/receipt/list?")
    suspend fun recepierPerDay(
        @Query(value = "page", encoded = true) page: Int,@Query(value = "size", encoded = true) size: Int,@Body recepiet: RecepietPerDayRequest):RecepietPerDayResponse

    @POST("invoice/notification?")
    suspend fun notificationList(
        @Query(value = "page", encoded = true) page: Int,@Query(value = "size", encoded = true) size: Int,@Body json: NotificationRequest):NotificationResponse

    @POST("invoice/notification/read")
    suspend fun readNotification(@Body json: JsonObject):NotificationReadResponse

    /**
     * Posts a TokenReq to the device notification register endpoint and decodes the reply as
     * TokenResponse.
     */
    @POST("device/notification/register")
    suspend fun registertoken(
        @Body tokenReq: TokenReq):TokenResponse

    /**
     * Same endpoint and query parameters as getSubList, but with a typed Subscriptionrequest body
     * and a SubResponse result.
     */
    @POST("search/basic/paged?")
    suspend fun subscriptionListing(
        @Query("page") page: Int,
        @Query("size")size: Int,
        @Query("hs")hsValue: String,
        @Body subReq: Subscriptionrequest):SubResponse

    @POST("registration/signup/initiate")
    suspend fun signup(
        @Body signupreq: SignupRequest):SignUpResponse

    /**
     * Overloaded with the JsonObject verifyOTP at the end of the interface. Both post to the same
     * path, and the argument type decides which one runs.
     */
    @POST("registration/login/verifyotp")
    suspend fun verifyOTP(
        @Body  loginreq: VerifyOtpRequest):VerifyOtpResponse

    /**
     * Takes no parameters, so which user is returned depends only on the auth header added by the
     * client.
     */
    @GET("registration/security/userDetails")
    suspend fun getuserdetails():UserDetailResponse

    @POST("registration/login/verifyotp")
    suspend fun verifyOTP(
        @Body requestBody: JsonObject?
    ): SalesSubmissionResponse

}
