/*
 * Shows a read-only list of Account entries in the selected-product row layout. The count column
 * is switched off and the type column on, so each row shows name, amount and amount type.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.data.model.response.Account
import com.dorlelio.finnzer.databinding.ItemSelectedProductBinding
import com.dorlelio.finnzer.util.CommonFunctions

class SelectedAccountsAdapter(private val dataList: List<Account>) :
    RecyclerView.Adapter<SelectedAccountsAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemSelectedProductBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSelectedProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.tvType.visibility = View.VISIBLE
        binding.tvCount.visibility = View.GONE
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        // A null name shows as an empty string. Any other name goes through
        // CommonFunctions.titlecase.
        holder.binding.tvPdtName.text = data.name?.let { CommonFunctions.titlecase(it) } ?: ""
        // The amount is shown in its plain toString form, with no currency code or rounding
        // applied here.
        holder.binding.tvTotal.text = data.amount.toString()
        holder.binding.tvType.text = data.amountType
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
