package com.dorlelio.finnzer.data.model.request

/**
 * Declares no fields, so Gson writes an instance as an empty object.
 */
class CriteriaReq {
}
