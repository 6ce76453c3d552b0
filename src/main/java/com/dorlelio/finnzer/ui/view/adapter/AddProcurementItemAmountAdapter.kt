/*
 * Works like the procurement item list, but each row shows its total after the stored currency
 * code. Every bind also sums all rows' totals and passes the sum with the list to the listener.
 * The count default runs before the sum, so the reported total includes the newly set total of the
 * row being bound.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.data.model.response.ListItem
import com.dorlelio.finnzer.databinding.ItemAddProductBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.InventoryClickListener

class AddProcurementItemAmountAdapter(
    var dataList: List<ListItem>,
    var clickListener: InventoryClickListener.ItemPropertyClickListener
) :
    RecyclerView.Adapter<AddProcurementItemAmountAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemAddProductBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemAddProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        if (data.count == 0) {
            data.count = 1
            data.total = data.rate
        }
        holder.binding.itemName.text = CommonFunctions.titlecase(data.name)
        holder.binding.itemCount.text = data.count.toString()
        // The currency code is read from preferences on every bind and forced non-null, so it must
        // be stored before this list is shown. The total goes through twoDecimal before
        // formatting.
        holder.binding.itemAmount.text = String.format(
            "${PreferenceManager.getInstance()!!.currencycode!!} %s",
            "${CommonFunctions.twoDecimal(data.total)}"
        )

        holder.binding.itemDelete.setOnClickListener {
            clickListener.onDeleteClick(position)
        }

        holder.binding.itemAdd.setOnClickListener {
            clickListener.onPlusClick(data, position)
        }
        holder.binding.itemSubtract.setOnClickListener {
            clickListener.onMinusClick(data, position)
        }

        // Report the running total of all rows to the listener
        var sun = 0.0
        // itemCount equals dataList.size, so every row is visited. Example: totals 10.0, 5.5 and
        // 0.0 give 15.5. An unbound row still at count 0 adds its total as it is. Because this
        // runs on each bind, the listener gets the sum once per bound row, and an empty list binds
        // nothing and never reports.
        repeat(itemCount) {
            sun += dataList[it].total
        }
        clickListener.changeItemTotal(sun, dataList)
    }

    override fun getItemCount(): Int = dataList.size

}
