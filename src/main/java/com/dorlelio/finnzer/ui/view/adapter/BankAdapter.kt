/*
 * Lists banks by title-cased name, reusing the stock-consumption row layout with its delete icon
 * hidden, and passes the tapped Bank to BankClickListener.onBankClick.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.data.model.response.Bank
import com.dorlelio.finnzer.databinding.ItemStockConsumptionListBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.listener.FinanceClickListener

class BankAdapter(private val dataSource: List<Bank>, private val clickListener:
FinanceClickListener.BankClickListener
) : RecyclerView.Adapter<BankAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemStockConsumptionListBinding) : RecyclerView.ViewHolder(
        binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemStockConsumptionListBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        // Hidden once at creation; no bind shows it again, so recycled rows stay without it.
        binding.itemDelete.visibility = View.GONE
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataSource[position]
        holder.binding.itemName.text = CommonFunctions.titlecase(item.name)
        // The lambda captures the item bound here; rebinding the row replaces it.
        holder.binding.item.setOnClickListener {
            clickListener.onBankClick(item)
        }
    }

    override fun getItemCount(): Int = dataSource.size
}
