/*
 * Shows payment requests (ContentPay) in the same item_invoice row layout the invoice list uses,
 * putting document number, status, customer, contact, date and amount into the invoice views.
 * Status styling matches the invoice list except that there is no "Over Due" case. Each bind
 * writes every view, leaving null text where an optional field is missing. Taps report the
 * ContentPay through the listener's onInvoiceClick.
 */
package com.dorlelio.finnzer.ui.view.adapter.sales

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.ContentPay
import com.dorlelio.finnzer.databinding.ItemInvoiceBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.SalesClickListener

class NewPaymentRequestAdapter(
    private val dataList: List<ContentPay>,
    private val clickListener: SalesClickListener.PaymentRequestClickListener
) : RecyclerView.Adapter<NewPaymentRequestAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = dataList[position]

        holder.binding.tvPaymentStatus.text = data.docStatus

        // Status is matched ignoring case. "Cancelled" and "Failed" reuse the overdue style,
        // "Paid" gets the paid style, and any other status falls back to the sent style.
        if (data.docStatus.equals("Paid", true)) {
            holder.binding.tvPaymentStatus.setBackgroundResource(R.drawable.bg_paid)
            holder.binding.tvPaymentStatus.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, R.color.txt_paid
                )
            )
        } else if (data.docStatus.equals("Cancelled", true)) {
            holder.binding.tvPaymentStatus.setBackgroundResource(R.drawable.bg_overdue)
            holder.binding.tvPaymentStatus.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, R.color.txt_overdue
                )
            )
        } else if (data.docStatus.equals("Failed", true)) {
            holder.binding.tvPaymentStatus.setBackgroundResource(R.drawable.bg_overdue)
            holder.binding.tvPaymentStatus.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, R.color.txt_overdue
                )
            )
        } else {
            holder.binding.tvPaymentStatus.setBackgroundResource(R.drawable.bg_sent)
            holder.binding.tvPaymentStatus.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, R.color.txt_sent
                )
            )
        }
        holder.binding.tvInvoiceNumber.text = data.docNumber
        holder.binding.tvName.text = CommonFunctions.titlecase(data.customerName)
        holder.binding.tvMobileNumber.text = data.phone
        // A null email or date is passed on as null text. This clears the view instead of leaving
        // the value shown by the row's previous item.
        holder.binding.tvEmail.text = data.email?.lowercase()
        holder.binding.tvInvoiceDate.text =
            data.docDate?.let { CommonFunctions.formattedDate(it) }

        // A missing amount clears the field. Otherwise the amount is converted to Double for
        // twoDecimal and prefixed with the currency code, in the same way as the invoice list.
        if (data.amount != null) {
            holder.binding.tvAmount.text = String.format(
                PreferenceManager.getInstance()!!.currencycode + " %s",
                CommonFunctions.twoDecimal(data.amount.toDouble())
            )
        } else {
            holder.binding.tvAmount.text = null
        }

        // The whole ContentPay is sent, not just its document number, so the receiver can read
        // every field of the tapped request.
        holder.binding.root.setOnClickListener {
            clickListener.onInvoiceClick(data)
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    inner class ViewHolder(val binding: ItemInvoiceBinding) : RecyclerView.ViewHolder(binding.root)
}
