/*
 * Lists products in item_product cards showing the title-cased name, the amount with the saved
 * currency code, and an optional description passed through camelcase. The card's background
 * colour cycles through six colour resources by list position. Tapping a card passes the Product
 * to the ProductClickListener.
 */
package com.dorlelio.finnzer.ui.view.adapter.sales

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.Product
import com.dorlelio.finnzer.databinding.ItemProductBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.SalesClickListener

class NewProductAdapter(
    private val dataList: List<Product>,
    private val clickListener: SalesClickListener.ProductClickListener
) : RecyclerView.Adapter<NewProductAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]

        holder.binding.itemName.text = CommonFunctions.titlecase(data.productName)
        // The currency code becomes part of the format pattern, and the result of twoDecimal fills
        // the %s after it.
        holder.binding.itemAmount.text = String.format(
            PreferenceManager.getInstance()!!.currencycode + " %s",
            CommonFunctions.twoDecimal(data.producttAmount)
        )
        // A null description sets null text, which clears any description left over from a
        // recycled card.
        holder.binding.itemDescription.text = data.description?.let { CommonFunctions.camelcase(it) }

        // The colour is chosen by position modulo 6. For example, position 13 gives 1, so the card
        // uses round2. Because the colour follows the row's place in the list and not the product,
        // a product's colour changes if the list order changes.
        if (position % 6 == 0) {

            holder.binding.design.setCardBackgroundColor(
                holder.itemView.context.resources.getColor(
                    R.color.round1, null
                )
            )
        } else if (position % 6 == 1) {

            holder.binding.design.setCardBackgroundColor(
                holder.itemView.context.resources.getColor(
                    R.color.round2, null
                )
            )
        } else if (position % 6 == 2) {
            holder.binding.design.setCardBackgroundColor(
                holder.itemView.context.resources.getColor(
                    R.color.round3, null
                )
            )
        } else if (position % 6 == 3) {
            holder.binding.design.setCardBackgroundColor(
                holder.itemView.context.resources.getColor(
                    R.color.round4, null
                )
            )
        } else if (position % 6 == 4) {

            holder.binding.design.setCardBackgroundColor(
                holder.itemView.context.resources.getColor(
                    R.color.round5, null
                )
            )
        } else {

            holder.binding.design.setCardBackgroundColor(
                holder.itemView.context.resources.getColor(
                    R.color.round6, null
                )
            )
        }

        // The listener is set again on each bind so that the handler refers to the product this
        // card now shows.
        holder.binding.root.setOnClickListener {
            clickListener.onProductClick(data)
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    inner class ViewHolder(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root)
}
