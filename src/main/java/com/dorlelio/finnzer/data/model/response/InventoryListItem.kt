/*
 * Holds one inventory document row; only toStore and remarks may be null.
 */
package com.dorlelio.finnzer.data.model.response

data class InventoryListItem(
    val fromStore: String,
    val toStore: String?, // Nullable
    val docNumber: String,
    val id: String,
    val remarks: String?, // Nullable
    val docStatus: String,
    val dateTime: String
)
