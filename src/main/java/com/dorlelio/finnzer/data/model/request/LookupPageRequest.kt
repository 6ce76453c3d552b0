/*
 * Bundles a where string, a page number and size, and a nested ParamMap whose codeParam defaults
 * to null.
 */
package com.dorlelio.finnzer.data.model.request

data class LookupPageRequest (

    val where: String,
    val pageNumber : Int,
    val pageSize : Int,
    val paramMap : ParamMap

){
    data class ParamMap (

        val searchParam: String,
        val codeParam: String? = null

    )
}
