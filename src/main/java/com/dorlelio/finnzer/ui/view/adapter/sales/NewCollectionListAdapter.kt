/*
 * Lists single receipts with one ItemCollectionsTwoBinding row per ReceiptResppnseValue. Each row
 * shows the title-cased customer name, the receipt number, the date, an initials badge, and the
 * amount to two decimals after the currency code. Tapping a row passes its receiptId to
 * onCollectionClick on the same listener type that the summary list calls with a date.
 */
package com.dorlelio.finnzer.ui.view.adapter.sales

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.data.model.response.ReceiptResppnseValue
import com.dorlelio.finnzer.databinding.ItemCollectionsTwoBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.SalesClickListener

class NewCollectionListAdapter (private val clickListener: SalesClickListener.CollectionClickListener,
                                private val dataList: List<ReceiptResppnseValue>,):RecyclerView.Adapter<NewCollectionListAdapter.ViewHolder>(){
    inner class ViewHolder(val binding: ItemCollectionsTwoBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            ItemCollectionsTwoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = dataList[position]


        holder.binding.apply {
            itemName.text = CommonFunctions.titlecase(model.customerName)
            itemInvoiceNumber.text=model.receiptNo
            // The date is set when dateAndTime is present. Otherwise the date text is cleared so a
            // recycled row does not show the date of its previous item.
            if(model.dateAndTime!=null){
                itemDate.text = CommonFunctions.formattedDate(model.dateAndTime)
            } else {
                itemDate.text = ""
            }

        }
        // Same initials rule as the supplier list: "mary jo smith" gives "MJ".
        val data =if(model.customerName.trim().contains(" ")){
            // The name is trimmed and contains a space, so splitting on runs of spaces gives at
            // least two non-empty words. That means index 1 and substring(0, 1) both exist.
            val firstName=model.customerName.trim().split(Regex(" +"))[0]
            val lastName=model.customerName.trim().split(Regex(" +"))[1]
            firstName.substring(0,1)+lastName.substring(0,1)
        } else{
            model.customerName.trim().take(1)
        }
        holder.binding.itemNameLetter.setText(data.uppercase())
        // The currency code and a space come first, followed by the amount as
        // CommonFunctions.twoDecimal returns it.
        holder.binding.itemAmount.text = String.format(
            PreferenceManager.getInstance()!!.currencycode + " %s",
            CommonFunctions.twoDecimal(model.amount)
        )

        holder.binding.root.setOnClickListener {
            // Each bind sets a new listener that captures this row's receiptId, so a recycled row
            // never reports its previous receipt.
            clickListener.onCollectionClick(model.receiptId)

        }

    }



    override fun getItemCount(): Int {
        return dataList.size
    }
}
