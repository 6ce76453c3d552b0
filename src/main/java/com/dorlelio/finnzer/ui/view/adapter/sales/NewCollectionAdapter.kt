/*
 * Lists collection summaries with one row per ReceiptValue. Each row shows the formatted receipt
 * date, the receipt total after the currency code from PreferenceManager, and the transaction
 * count. Tapping a row sends that row's receiptDate to the CollectionClickListener.
 */
package com.dorlelio.finnzer.ui.view.adapter.sales

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.data.model.response.ReceiptValue
import com.dorlelio.finnzer.databinding.ItemCollectionsBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.SalesClickListener

class NewCollectionAdapter(
    private val clickListener: SalesClickListener.CollectionClickListener,
    private var dataList: List<ReceiptValue>,
) : RecyclerView.Adapter<NewCollectionAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemCollectionsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            ItemCollectionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = dataList[position]
        holder.binding.apply {
            itemDate.text = CommonFunctions.formattedDate(model.receiptDate)
            // The total goes into %s as it is, without the twoDecimal formatting that the product
            // and receipt rows use, and the currency code is joined into the format string itself.
            itemAmount.text = String.format(
                PreferenceManager.getInstance()!!.currencycode + " %s",
                model.receiptTotal
            )
            itemTransactions.text =
                String.format("%s  Transactions", model.receiptCount.toString())
            root.setOnClickListener {
                clickListener.onCollectionClick(model.receiptDate)

            }
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
