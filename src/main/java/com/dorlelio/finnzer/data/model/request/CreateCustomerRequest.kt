/*
 * Holds six nullable strings for a new customer; each stays null until a caller assigns it.
 */
package com.dorlelio.finnzer.data.model.request

class CreateCustomerRequest {
    var customerCode: String? = null
    var customerName: String? = null
    var customerEmail: String? = null
    var customerPhone: String? = null
    var addressLine1: String? = null
    var addressLine2: String? = null
}
