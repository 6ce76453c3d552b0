/*
 * Lists finance documents with number, reformatted date, amount and status, and passes the tapped
 * FinanceListItem to onDocumentClick. isNameAvailable picks one of two layouts within the same
 * row: a name container with its own amount and status views, or an amount and status container
 * without a name. onCreateViewHolder sets which container is visible and onBindViewHolder repeats
 * the same test to fill only that container's views, so the two checks must stay in step. The flag
 * is fixed for the adapter's life, so rows never switch layout.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.FinanceListItem
import com.dorlelio.finnzer.databinding.ItemFinanceListBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.FinanceClickListener
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * isNameAvailable is nullable; only true selects the name layout, while false and null both give
 * the amount layout.
 */
class FinanceListAdapter(private val dataSource: List<FinanceListItem>, private val clickListener: FinanceClickListener.ListItemClickListener, private val isNameAvailable: Boolean?=false) : RecyclerView.Adapter<FinanceListAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemFinanceListBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemFinanceListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        if(isNameAvailable==true){
            binding.llAmountStatusContainer.visibility = View.GONE
            binding.llNameContainer.visibility = View.VISIBLE
        }else{
            binding.llNameContainer.visibility = View.GONE
            binding.llAmountStatusContainer.visibility = View.VISIBLE
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = dataSource[position]
        holder.binding.tvDocNumber.text = item.docNumber
        // docDate is parsed as "yyyy-MM-dd HH:mm:ss" and shown as "dd MMM yyyy" with English month
        // abbreviations, so the time of day is dropped.
        val initialDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(item.docDate)
        val targetDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(initialDateFormat!!)
        holder.binding.tvDate.text = targetDateFormat
        if(isNameAvailable==true){
            // Name precedence is supplier, then customer, then bank, skipping null or blank
            // values; if all three are empty the name is blank.
            val name = if (!item.supplier.isNullOrBlank())
                CommonFunctions.titlecase(item.supplier)
            else if (!item.customer.isNullOrBlank())
                CommonFunctions.titlecase(item.customer)
            else if (!item.bank.isNullOrBlank())
                CommonFunctions.titlecase(item.bank)
            else
                ""
            holder.binding.tvName.text = name
            // The currency code is joined into the format pattern and the amount gets two decimals
            // in the default locale, e.g. "USD" with 1234.5 gives "USD 1234.50".
            holder.binding.tvNameAmount.text =  String.format(PreferenceManager.getInstance()!!.currencycode+" %.2f", item.amount)
            holder.binding.tvNamePaymentStatus.text = item.docStatus
            // The match is case-insensitive; any other status, including null, gets the sent
            // styling.
            if(item.docStatus.equals("finalized", true)) {
                holder.binding.tvNamePaymentStatus.setBackgroundResource(R.drawable.bg_paid)
                holder.binding.tvNamePaymentStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.txt_paid
                    )
                )
            }else{
                holder.binding.tvNamePaymentStatus.setBackgroundResource(R.drawable.bg_sent)
                holder.binding.tvNamePaymentStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.txt_sent
                    )
                )
            }
        }else{
            // Same amount format as the name layout, but written to the amount container's views.
            holder.binding.tvAmount.text =  String.format(PreferenceManager.getInstance()!!.currencycode+" %.2f", item.amount)
            holder.binding.tvPaymentStatus.text = item.docStatus
            if(item.docStatus.equals("finalized", true)) {
                holder.binding.tvPaymentStatus.setBackgroundResource(R.drawable.bg_paid)
                holder.binding.tvPaymentStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.txt_paid
                    )
                )
            }else{
                holder.binding.tvPaymentStatus.setBackgroundResource(R.drawable.bg_sent)
                holder.binding.tvPaymentStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.txt_sent
                    )
                )
            }
        }
        // The lambda captures the item bound here, so the tap reports this row's document.
        holder.binding.item.setOnClickListener {
            clickListener.onDocumentClick(item)
        }
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }
}
