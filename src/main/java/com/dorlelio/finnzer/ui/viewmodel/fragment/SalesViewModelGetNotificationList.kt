package com.dorlelio.finnzer.ui.viewmodel.fragment

import com.dorlelio.finnzer.data.model.response.SalesListPageResponse
import com.dorlelio.finnzer.data.network.Repository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.HashMap

internal suspend fun SalesViewModel.getNotificationList(
    criteria: HashMap<String, String>,
    page: Int
) {
    // The criteria map is nested under "criteria", e.g. {"type":"x"} becomes
    // {"criteria":{"type":"x"}}, and an empty map sends {"criteria":{}}.
    val jsonObject = JsonObject().apply {
        add(
            "criteria",
            JsonParser().parse(Gson().toJson(criteria))
        )
    }

    // The swipe indicator is hidden first, so only the progress indicator shows while loading.
    mSwipeRefresh.postValue("hide")
    mProgress.postValue("show")
    try {
        // The page size is fixed at 20.
        val response = Repository.getNotificationList(page, 20, jsonObject) as SalesListPageResponse

        mList.postValue(response)
    } catch (e: Exception) {
        mError.postValue("Network request failed!")
    } finally {
        mProgress.postValue("hide")
    }
}
