/*
 * Renders procurement documents in the shared invoice row layout, with the share icon and email
 * field hidden. Each row shows document number, supplier, store, amount, a status styled by
 * whether the document is finalized, and a reformatted date. Row taps go to a
 * ProcurementClickListener.ListItemClickListener.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.ProcurementListItem
import com.dorlelio.finnzer.databinding.ItemInvoiceBinding
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.ProcurementClickListener
import java.text.SimpleDateFormat
import java.util.Locale

class ProcurementListAdapter(
    private val dataSource: List<ProcurementListItem>,
    private val clickListener: ProcurementClickListener.ListItemClickListener
) :
    RecyclerView.Adapter<ProcurementListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemInvoiceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * These views are hidden once, when the holder is created, and onBindViewHolder never
         * shows them again. Recycled holders therefore stay hidden as well.
         */
        binding.ivShare.visibility = View.GONE
        binding.tvEmail.visibility = View.GONE
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataSource[position]
        holder.binding.tvInvoiceNumber.text = data.docNumber
        holder.binding.tvName.text = data.supplier
        holder.binding.tvMobileNumber.text = data.store
        // The currency code is put into the template first, then %.2f rounds the amount. An amount
        // of 12.5 shows as the code, a space and 12.50.
        holder.binding.tvAmount.text =
            String.format("${PreferenceManager.getInstance()!!.currencycode} %.2f", data.amount)
        // The match ignores case, so "Finalized" also gets the paid style, and every other status
        // gets the sent style. Both branches set the background and the colour, which replaces
        // whatever a recycled holder showed before.
        if (data.docStatus.equals("finalized", true)) {
            holder.binding.tvPaymentStatus.setBackgroundResource(R.drawable.bg_paid)
            holder.binding.tvPaymentStatus.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.txt_paid
                )
            )
        } else {
            holder.binding.tvPaymentStatus.setBackgroundResource(R.drawable.bg_sent)
            holder.binding.tvPaymentStatus.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.txt_sent
                )
            )
        }
        holder.binding.tvPaymentStatus.text = data.docStatus

        holder.binding.item.setOnClickListener {
            clickListener.onDocumentClick(data)
        }

        // dateTime is expected in yyyy-MM-dd HH:mm:ss form. It is rewritten as day, English short
        // month name and year, following dd MMM yyyy.
        val date1 = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.ENGLISH
        ).parse(data.dateTime)
        val simpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        val dateNew = simpleDateFormat.format(date1!!)
        holder.binding.tvInvoiceDate.text = dateNew
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }
}
