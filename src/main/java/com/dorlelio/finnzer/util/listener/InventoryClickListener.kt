/*
 * Groups the inventory callbacks: a document click, an item click, and ItemPropertyClickListener.
 * That last one covers plus and minus taps, deletion by position, batch selection, and a
 * recomputed total sent with the full item list.
 */
package com.dorlelio.finnzer.util.listener

import com.dorlelio.finnzer.data.model.response.InventoryListItem
import com.dorlelio.finnzer.data.model.response.ListItem

object InventoryClickListener {
    interface ListItemClickListener {
        fun onDocumentClick(document: InventoryListItem)
    }

    interface ItemClickListener {
        fun onItemClick(item: ListItem)
    }

    interface ItemPropertyClickListener {
        fun onPlusClick(item: ListItem, position: Int)
        fun onMinusClick(item: ListItem, position: Int)
        fun changeItemTotal(total: Double, itemList: List<ListItem>)
        fun onDeleteClick(position: Int)
        fun onBatchClick(item: ListItem)
    }
}
