/*
 * Shows a fixed list of ListItem rows with name, store and a third line that is either a quantity
 * or a price, and passes row taps to an InventoryClickListener.ItemClickListener. The hideQuantity
 * flag is set at construction and picks the third line for every row.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.data.model.response.ListItem
import com.dorlelio.finnzer.databinding.ItemItemAvailabilityBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.InventoryClickListener

class ItemListAdapter(
    private val hideQuantity: Boolean, private val dataSource: List<ListItem>,
    private val clickListener: InventoryClickListener.ItemClickListener
) :
    RecyclerView.Adapter<ItemListAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemItemAvailabilityBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemItemAvailabilityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataSource[position]
        holder.binding.itemName.text = data.name
        holder.binding.itemStore.text = data.store
        // With the quantity shown, a quantity of 5 and a uom of kg give "5 kg". A null uom leaves
        // just "5".
        if (!hideQuantity) {
            if (data.uom != null) {
                holder.binding.itemQuantity.text = String.format("${data.quantity} ${data.uom}")
            } else {
                holder.binding.itemQuantity.text = "${data.quantity}"
            }
        } else {
            // When the quantity is hidden, the same view shows the stored currency code, a space,
            // then the rate as returned by CommonFunctions.twoDecimal.
            holder.binding.itemQuantity.text = String.format("${PreferenceManager.getInstance()!!.currencycode!!} %s", CommonFunctions.twoDecimal(data.rate))
        }
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        holder.binding.item.setOnClickListener {
            clickListener.onItemClick(data)
        }
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }
}
