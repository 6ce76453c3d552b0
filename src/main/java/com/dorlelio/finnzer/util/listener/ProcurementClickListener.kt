/*
 * Groups the procurement callbacks: one for clicking a procurement list document and one for
 * choosing a supplier.
 */
package com.dorlelio.finnzer.util.listener

import com.dorlelio.finnzer.data.model.response.ProcurementListItem
import com.dorlelio.finnzer.data.model.response.Supplier

object ProcurementClickListener {
    interface ListItemClickListener {
        fun onDocumentClick(document: ProcurementListItem)
    }

    interface SupplierClickListener {
        fun onSupplierClick(supplier: Supplier)
    }
}
