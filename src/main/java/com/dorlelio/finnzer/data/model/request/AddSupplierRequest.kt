/*
 * Holds supplier details as non-null strings, with data-class equality and copy.
 */
package com.dorlelio.finnzer.data.model.request

data class AddSupplierRequest(
    val code: String,
    val name: String,
    val emailId: String,
    val phone: String,
    val trn: String,
    val address1: String,
    val address2: String
)
