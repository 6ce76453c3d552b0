/*
 * Holds the metadata of a stored image file: ids, content and MIME types, pixel size, path,
 * creator and updater, and timestamps.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * The timestamps are Long values, and byteSize, encoding and sha1Checksum are typed Any.
 */
data class QrGenerationReqsponse(
    val byteSize: Any,
    val contentSubType: String,
    val contentType: String,
    val createdBy: String,
    val createdDate: Long,
    val encoding: Any,
    val id: String,
    val imageHeight: Int,
    val imageWidth: Int,
    val mimeType: String,
    val originalFileName: String,
    val path: String,
    val sha1Checksum: Any,
    val updatedBy: String,
    val updatedDate: Long,
    val uuid: String
)
