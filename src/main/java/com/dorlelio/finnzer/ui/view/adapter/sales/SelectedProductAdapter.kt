/*
 * Lists the products chosen so far. Each row shows the title-cased product name, its total in the
 * currency held by PreferenceManager, and a "count * unit amount" line.
 */
package com.dorlelio.finnzer.ui.view.adapter.sales

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.data.model.response.Product
import com.dorlelio.finnzer.databinding.ItemSelectedProductBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager

class SelectedProductAdapter(
    private val dataList: MutableList<Product>
) :
    RecyclerView.Adapter<SelectedProductAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSelectedProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = dataList[position]

        holder.binding.tvPdtName.text = CommonFunctions.titlecase(data.productName)
        // The PreferenceManager instance is looked up on each bind, and the `!!` throws if there
        // is none.
        val instance = PreferenceManager.getInstance()!!
        // The total is shown as stored on the Product and is not recomputed from count and unit
        // amount here.
        holder.binding.tvTotal.text = String.format(instance.currencycode+" %s",CommonFunctions.twoDecimal(data.total))
        // If count is 3 and twoDecimal returns "12.50" for producttAmount, the line reads "3 *
        // 12.50", with no currency code.
        holder.binding.tvCount.text = String.format(data.count.toString()+" * "+CommonFunctions.twoDecimal(data.producttAmount))

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(val binding: ItemSelectedProductBinding) :
        RecyclerView.ViewHolder(binding.root)


}
