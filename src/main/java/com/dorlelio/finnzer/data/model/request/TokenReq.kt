/*
 * Holds a token with the device name and unique id, each nullable.
 */
package com.dorlelio.finnzer.data.model.request

class TokenReq {
    var token: String? = null
    var deviceName: String? = null
    var uniqueDeviceId: String? = null
}
