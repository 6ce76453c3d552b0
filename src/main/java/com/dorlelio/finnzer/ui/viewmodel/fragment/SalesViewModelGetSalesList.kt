package com.dorlelio.finnzer.ui.viewmodel.fragment

import com.dorlelio.finnzer.data.model.response.SalesListPageResponse
import com.dorlelio.finnzer.data.network.Repository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.HashMap

internal suspend fun SalesViewModel.getSalesList(
    criteria: HashMap<String, String>,
    salesType: String,
    page: Int
) {
    // This builds the same body shape as the notification list, with an empty map sending
    // {"criteria":{}}.
    val jsonObject = JsonObject().apply {
        add(
            "criteria",
            JsonParser().parse(Gson().toJson(criteria))
        )
    }

    mSwipeRefresh.postValue("hide")
    try {
        // The page size is fixed at 20, matching the notification list.
        val response = Repository.getSalesList(salesType, page, 20, jsonObject) as SalesListPageResponse

        mList.postValue(response)
    } catch (e: Exception) {
        mError.postValue("Network request failed!")
    } finally {
        // The progress indicator is hidden on both success and failure.
        mProgress.postValue("hide")
    }
}
