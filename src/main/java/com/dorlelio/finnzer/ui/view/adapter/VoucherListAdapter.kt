/*
 * Lists the line items of a voucher using the selected-product row layout, and each row shows the
 * chart-of-accounts text, the amount and a Debit or Credit label.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.data.model.response.VoucherDocumentResponse
import com.dorlelio.finnzer.databinding.ItemSelectedProductBinding

class VoucherListAdapter(private val dataList: List<VoucherDocumentResponse.LineItem>) :
    RecyclerView.Adapter<VoucherListAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemSelectedProductBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherListAdapter.ViewHolder {
        val binding =
            ItemSelectedProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * The type label is shown and the count hidden once, when the row is inflated. Bind never
         * changes them, so every row keeps this layout.
         */
        binding.tvType.visibility = View.VISIBLE
        binding.tvCount.visibility = View.GONE
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VoucherListAdapter.ViewHolder, position: Int) {

        val data = dataList[position]

        holder.binding.apply {
            tvPdtName.text = data.chartOfAccounts
            tvTotal.text = data.amount.toString()
            // A true creditOrDebit reads as Debit and a false one as Credit.
            tvType.text = if(data.creditOrDebit)"Debit" else "Credit"
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
