/*
 * Binds invoices into item_invoice rows showing the invoice number, the title-cased customer name,
 * the phone and the lowercased email when present, a status badge styled by payment status, the
 * formatted date, and the amount prefixed with the stored currency code. onBindViewHolder writes
 * every view on each call, so rows the RecyclerView reuses never keep values from an earlier
 * invoice. Tapping a row hands that Invoice to the InvoiceClickListener.
 */
package com.dorlelio.finnzer.ui.view.adapter.sales

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.Invoice
import com.dorlelio.finnzer.databinding.ItemInvoiceBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.SalesClickListener

class NewInvoiceAdapter(
    private val dataList: List<Invoice>,
    private val clickListener: SalesClickListener.InvoiceClickListener
) : RecyclerView.Adapter<NewInvoiceAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = dataList[position]

        holder.binding.tvInvoiceNumber.text = data.invoiceNumber
        holder.binding.tvName.text = CommonFunctions.titlecase(data.customerName)

        // Empty text is written instead of skipping the view, because a recycled row would
        // otherwise still show the previous invoice's phone number or email.
        if (!data.customerPhone.isNullOrEmpty()) {
            holder.binding.tvMobileNumber.text = data.customerPhone
        } else {
            holder.binding.tvMobileNumber.text = ""
        }
        if (!data.customerEmail.isNullOrEmpty()) {
            holder.binding.tvEmail.text = data.customerEmail.lowercase()
        } else {
            holder.binding.tvEmail.text = ""
        }
        holder.binding.tvPaymentStatus.text = data.paymentStatus

        // Status is matched ignoring case. "Over Due", "Cancelled" and "Failed" all share the
        // overdue background and text colour, and "Paid" has its own style. Any other value gets
        // the sent style, including "Overdue" written without the space, since only "Over Due"
        // with a space is matched.
        if (data.paymentStatus.equals("Paid", true)) {
            holder.binding.tvPaymentStatus.setBackgroundResource(R.drawable.bg_paid)
            holder.binding.tvPaymentStatus.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, R.color.txt_paid
                )
            )
        } else if (data.paymentStatus.equals("Over Due", true)) {
            holder.binding.tvPaymentStatus.setBackgroundResource(R.drawable.bg_overdue)
            holder.binding.tvPaymentStatus.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, R.color.txt_overdue
                )
            )
        } else if (data.paymentStatus.equals("Cancelled", true)) {
            holder.binding.tvPaymentStatus.setBackgroundResource(R.drawable.bg_overdue)
            holder.binding.tvPaymentStatus.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, R.color.txt_overdue
                )
            )
        } else if (data.paymentStatus.equals("Failed", true)) {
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
        holder.binding.tvInvoiceDate.text = CommonFunctions.formattedDate(data.dateTime)

        // The currency code becomes part of the format pattern. With code "USD" the pattern is
        // "USD %s", and the string returned by twoDecimal fills the %s.
        holder.binding.tvAmount.text = String.format(
            PreferenceManager.getInstance()!!.currencycode + " %s",
            CommonFunctions.twoDecimal(data.amount)
        )

        // The listener is set again on each bind so that it passes the invoice this row currently
        // shows.
        holder.binding.root.setOnClickListener {
            clickListener.onInvoiceClick(data)
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    inner class ViewHolder(val binding: ItemInvoiceBinding) : RecyclerView.ViewHolder(binding.root)
}
