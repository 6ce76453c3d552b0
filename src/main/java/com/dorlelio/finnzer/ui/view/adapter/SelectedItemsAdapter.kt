/*
 * Shows selected ListItem entries in the selected-product row layout, leaving view visibility as
 * the layout defines it. Each row gives the name, a count-times-rate line and a total prefixed by
 * the stored currency code.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.data.model.response.ListItem
import com.dorlelio.finnzer.databinding.ItemSelectedProductBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager

class SelectedItemsAdapter(private val dataList: List<ListItem>) :
    RecyclerView.Adapter<SelectedItemsAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemSelectedProductBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSelectedProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]

        holder.binding.tvPdtName.text = CommonFunctions.titlecase(data.name)
        // A count of 3 gives "3 * " followed by the rate as returned by
        // CommonFunctions.twoDecimal.
        holder.binding.tvCount.text = "${data.count} * ${CommonFunctions.twoDecimal(data.rate)}"
        // Unlike the rate line, the total starts with the currency code from PreferenceManager and
        // a space.
        holder.binding.tvTotal.text = "${PreferenceManager.getInstance()!!.currencycode} ${
            CommonFunctions.twoDecimal(data.total)
        }"
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
