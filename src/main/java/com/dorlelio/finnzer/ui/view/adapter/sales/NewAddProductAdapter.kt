/*
 * Shows the products chosen for a sale, each with a count, an amount in the stored currency code,
 * and delete, plus and minus buttons. Every bind also fixes up its row and recomputes the grand
 * total for the ProductChangeListener. Because of this, the listener hears the total once for each
 * bound row.
 */
package com.dorlelio.finnzer.ui.view.adapter.sales

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.data.model.response.Product
import com.dorlelio.finnzer.databinding.ItemAddProductBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.SalesClickListener

class NewAddProductAdapter (var dataList: List<Product>, var clickListener: SalesClickListener.ProductChangeListener
) :
    RecyclerView.Adapter<NewAddProductAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemAddProductBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            ItemAddProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        val model = dataList[position]
        // A count of 0 marks a newly added product, so it becomes 1 with total set to
        // producttAmount. This changes the Product in the list itself, so the values stay after
        // the row scrolls away.
        if (model.count == 0) {
            model.count = 1
            model.total = model.producttAmount
        }
        holder.binding.apply {

            itemName.text = CommonFunctions.titlecase(model.productName)
            itemCount.text = model.count.toString()
            itemAmount.text =
                String.format(
                    PreferenceManager.getInstance()!!.currencycode + " %s",
                    CommonFunctions.twoDecimal(model.total)
                )
        }


        holder.binding.itemDelete.setOnClickListener {
            clickListener.onDeleteClick(position)

        }
        holder.binding.itemAdd.setOnClickListener {
            clickListener.onPlusClick(model, position)

        }

        holder.binding.itemSubtract.setOnClickListener {
            clickListener.onMinusClick(model, position)
        }
        // The sum covers the whole list, not only this row, and rows that are not yet bound count
        // with their stored total: totals of 10.0 and 5.5 pass 15.5.
        var total = 0.0
        for (i in 0 until dataList.size) {
            total += dataList[i].total
        }

        clickListener.changeTotal(total)

    }

    override fun getItemCount(): Int {
        return dataList.size
    }


}
