/*
 * Holds where text, page number, page size and a ParamMap, all nullable.
 */
package com.dorlelio.finnzer.data.model.request

class PaymentStatusLookUpRequest {
    var where: String? = null
    var pageNumber: Int? = null
    var pageSize: Int? = null
    var paramMap: ParamMap? = null
}
