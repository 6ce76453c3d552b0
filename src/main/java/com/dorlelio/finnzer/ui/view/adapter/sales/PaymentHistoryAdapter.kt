/*
 * Shows a payment history list as RecyclerView rows: payment date and time, a payment number for
 * regular payments, the status text and the amount. Each bind reads the PaymentHistoryVO at its
 * position and writes every text field. The amount uses the currency code held by
 * PreferenceManager.
 */
package com.dorlelio.finnzer.ui.view.adapter.sales

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.data.model.response.PaymentHistoryVO
import com.dorlelio.finnzer.databinding.ItemPaymentHistoryBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager

/**
 * dataList is a var but is only read here, by position and for the count.
 */
class PaymentHistoryAdapter(
    private var dataList: MutableList<PaymentHistoryVO>

) :
    RecyclerView.Adapter<PaymentHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPaymentHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = dataList[position]
        if (data.paymentDate != null) {
            // paymentDate must hold a date part, a space, then the time. The whole string goes to
            // formattedDate, and the part after the first space is appended after " @ ". A value
            // without a space makes split(" ")[1] throw.
            holder.binding.itemDate.text =
                String.format(
                    CommonFunctions.formattedDate(data.paymentDate)
                        .toString() + " @ " + data.paymentDate.split(" ")[1]
                )
        } else {
            holder.binding.itemDate.text = ""
        }


        // Payments typed "On Demand" or "Setup Fee", matched ignoring case, have no number, so the
        // label is blank. Every other type shows "Payment Number: " plus paymentNo.
        if (!data.paymentType.equals("On Demand", true) && !data.paymentType.equals("Setup Fee", true)) {
            holder.binding.itemName.text = String.format("Payment Number: " + data.paymentNo)
        } else {
            holder.binding.itemName.text = ""
        }
        // The status is shown as the raw paymentStatus string, with no styling by value.
        holder.binding.itemStatus.text = data.paymentStatus

        // The currency code comes from PreferenceManager, not from the payment, and the `!!`
        // throws if there is no instance. When paymentAmount is null the amount text is cleared.
        holder.binding.itemAmount.text = ""
        data.paymentAmount?.let {
            val pm = PreferenceManager.getInstance()!!
            holder.binding.itemAmount.text =
                String.format(
                    pm.currencycode + " %s",
                    CommonFunctions.twoDecimal(it.toDouble())
                )

        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(val binding: ItemPaymentHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

}
