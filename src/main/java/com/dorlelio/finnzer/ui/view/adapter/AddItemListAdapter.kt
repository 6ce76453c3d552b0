/*
 * Shows stock-transfer rows with name, available quantity, selected count and unit. Delete, minus,
 * plus and batch/serial taps go to the listener, which is left to change counts and the list.
 * Binding also changes the model: an item with count 0 gets count 1 and a total equal to its rate,
 * so every shown item starts at one unit.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.ListItem
import com.dorlelio.finnzer.databinding.ItemStockTransferBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.listener.InventoryClickListener

class AddItemListAdapter(
    private val dataList: List<ListItem>,
    private val clickListener: InventoryClickListener.ItemPropertyClickListener
) : RecyclerView.Adapter<AddItemListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemStockTransferBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemStockTransferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        // The default is applied only on bind, so a row not yet scrolled into view keeps count 0
        // in the list. Example: rate 25.0 and count 0 become count 1 and total 25.0.
        if (data.count == 0) {
            data.count = 1
            data.total = data.rate
        }

        holder.binding.itemName.text = CommonFunctions.titlecase(data.name)
        holder.binding.itemQuantity.text =
            holder.itemView.context.getString(R.string.tv_itemQuantity, data.quantity)
        holder.binding.itemCount.text = data.count.toString()
        holder.binding.itemUom.text = data.uom

        holder.binding.ivItemDelete.setOnClickListener {
            // Only the position is passed, so the listener must find the item in its own list.
            clickListener.onDeleteClick(position)
        }

        holder.binding.itemSubtract.setOnClickListener {
            clickListener.onMinusClick(data, position)
        }

        holder.binding.itemAdd.setOnClickListener {
            clickListener.onPlusClick(data, position)
        }

        holder.binding.itemBatchSerialNo.setOnClickListener {
            clickListener.onBatchClick(data)
        }

    }

    override fun getItemCount(): Int = dataList.size

}
