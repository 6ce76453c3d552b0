/*
 * Holds product code, name, rate and remarks as nullable strings, rate included.
 */
package com.dorlelio.finnzer.data.model.request

class CreateProductRequest {
    var productCode: String? = null
    var productName: String? = null
    var rate: String? = null
    var remarks: String? = null
}
