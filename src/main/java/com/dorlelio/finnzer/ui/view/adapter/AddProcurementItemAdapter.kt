/*
 * Lists procurement items with a title-cased name, selected count and unit, and sends delete, plus
 * and minus taps to the listener. Before display, binding gives an item with count 0 a count of 1
 * and a total equal to its rate. The list and listener are public vars, but replacing them does
 * not refresh rows by itself.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.data.model.response.ListItem
import com.dorlelio.finnzer.databinding.ItemAddStockBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.listener.InventoryClickListener

class AddProcurementItemAdapter(
    var dataList: List<ListItem>,
    var clickListener: InventoryClickListener.ItemPropertyClickListener
) :
    RecyclerView.Adapter<AddProcurementItemAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemAddStockBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemAddStockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        // Example: count 0 with rate 12.5 becomes count 1 and total 12.5. Counts above 0 are left
        // as they are.
        if (data.count == 0) {
            data.count = 1
            data.total = data.rate
        }
        holder.binding.itemName.text = CommonFunctions.titlecase(data.name)
        holder.binding.itemCount.text = data.count.toString()
        // The view named itemAmount gets the unit text here, not a money value.
        holder.binding.itemAmount.text = data.uom

        holder.binding.itemDelete.setOnClickListener {
            clickListener.onDeleteClick(position)
        }

        holder.binding.itemAdd.setOnClickListener {
            clickListener.onPlusClick(data, position)
        }
        holder.binding.itemSubtract.setOnClickListener {
            clickListener.onMinusClick(data, position)
        }
    }

    override fun getItemCount(): Int = dataList.size

}
