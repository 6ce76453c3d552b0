package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds the document dates behind accessors; the setter takes only a non-null list, so once set
 * the field cannot return to null.
 */
class DateFTCriteria {
    @SerializedName("docDate")
    @Expose
    private var docDate: List<String>? = null

    fun getDocDate(): List<String>? {
        return docDate
    }

    fun setDocDate(doc: List<String>) {
        docDate = doc
    }

}
