/*
 * Turns a list of subscription Content records into RecyclerView rows. Each row shows a coloured
 * initials badge, the customer's name, a status chip styled by its status code, the document
 * number, the date and the net amount. onCreateViewHolder inflates one ItemSubscriptionBinding per
 * view. onBindViewHolder then reads dataList at the given position and rewrites every view in that
 * row, so a recycled row never keeps another record's text or chip state. Tapping a row passes
 * that row's Content to the injected SubscriptionClickListener.
 */
package com.dorlelio.finnzer.ui.view.adapter.sales

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.Content
import com.dorlelio.finnzer.databinding.ItemSubscriptionBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.listener.SalesClickListener
import java.util.Date

/**
 * dataList is stored as passed, not copied, and getItemCount reads its size live. If the caller
 * changes that list, it must also send the matching RecyclerView notify call so rows and count
 * stay in step.
 */
class NewSubscriptionAdapter(
    private val clickListener: SalesClickListener.SubscriptionClickListener,
    private val dataList: MutableList<Content>
) :
    RecyclerView.Adapter<NewSubscriptionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = dataList[position]

        // A new listener replaces the old one on each bind. It captures this position's Content,
        // so a recycled view reports the record it now shows.
        holder.binding.root.setOnClickListener {
            clickListener.onSubscriptionClick(data)
        }

        // Badge colour cycles through six drawables by position, not by customer. Position 7 gives
        // 7 % 6 = 1, so bg_round2; position 5 falls to else, so bg_round6. Reordering the list
        // changes a customer's colour.
        when (position % 6) {
            0 -> {
                holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round1)
            }
            1 -> {
                holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round2)
            }
            2 -> {
                holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round3)
            }
            3 -> {
                holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round4)
            }
            4 -> {
                holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round5)
            }
            else -> {
                holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round6)
            }
        }
        // Badge text is the first letter of each of the first two space-separated words, so "Jane
        // Doe" becomes "JD". A name with no space gives just its first letter. When customerName
        // is null the badge text is cleared.
        holder.binding.itemNameLetter.text = ""
        data.customer.customerName?.let {
            var nameLetter = it.trim()
            if (nameLetter.contains(" ")) {
                // Splitting the trimmed name on runs of spaces gives only non-empty parts. Because
                // the name contains an inner space, split[1] exists and both substring calls have
                // at least one character. "Mary  Ann Lee" gives "MA".
                val split: List<String> = nameLetter.split(Regex(" +"))
                nameLetter = split[0].substring(0, 1) + "" + split[1].substring(0, 1)
            } else {
                // A name that is empty after trimming yields "" here, because take(1) on an empty
                // string gives an empty string.
                nameLetter = it.trim().take(1)
            }
            holder.binding.itemNameLetter.text = nameLetter
        }
        holder.binding.itemName.text = CommonFunctions.titlecase(data.customer.name)
        // A null processStatus shows empty text, and the chip is also hidden further down.
        holder.binding.itemStatus.text = data.processStatus?.name ?: ""
        if (data.processStatus != null) {
            holder.binding.itemStatus.visibility = View.VISIBLE

            // Codes are matched ignoring case, so "awaiting" and "AWAITING" get the same styling.
            if (data.processStatus.code.equals("AWAITING", true)) {
                holder.binding.itemStatus.setBackgroundResource(R.drawable.bg_await)
                holder.binding.itemStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.txt_await
                    )
                )
            } else if (data.processStatus.code.equals("CANCELLED", true)) {
                holder.binding.itemStatus.setBackgroundResource(R.drawable.bg_overdue)
                holder.binding.itemStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.txt_overdue
                    )
                )
            } else if (data.processStatus.code.equals("HOLD", true)) {
                holder.binding.itemStatus.setBackgroundResource(R.drawable.bg_hold)
                holder.binding.itemStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.txt_hold
                    )
                )
            } else if (data.processStatus.code.equals("COMPLETED", true)) {
                holder.binding.itemStatus.setBackgroundResource(R.drawable.bg_paid)
                holder.binding.itemStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.txt_paid
                    )
                )
            } else {
                // Any code other than the four above, including an unrecognised one, gets the
                // bg_sent background and txt_sent colour.
                holder.binding.itemStatus.setBackgroundResource(R.drawable.bg_sent)
                holder.binding.itemStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.txt_sent
                    )
                )
            }

        } else {
            // GONE removes the chip from layout, so rows without a status take no space for it.
            holder.binding.itemStatus.visibility = View.GONE
        }
        holder.binding.itemInvoiceNumber.text = data.docNumber

        // docDate is read as epoch milliseconds. Date.toString() renders it in the device's
        // default time zone, so fields 2, 1 and 5 give "day month year", with the month as a
        // three-letter name. When docDate is null the date text is cleared.
        if (data.docDate != null) {
            // Date.toString() parts: day of week, month, day, time, zone, year
            val split1 = fromTimestamp(data.docDate).toString().split(" ")
            holder.binding.itemDate.text = split1[2] + " " + split1[1] + " " + split1[5]
        } else {
            holder.binding.itemDate.text = ""
        }


        // The currency code is joined into the format string ahead of " %s". With code "USD", the
        // text is "USD " followed by the twoDecimal result.
        holder.binding.itemAmount.text =
            String.format(data.currency.code + " %s", CommonFunctions.twoDecimal(data.netAmount))

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Returns null only for a null value. The caller above checks docDate first, so there it
     * always gets a Date.
     */
    private fun fromTimestamp(value: Long?): Date? {
        return if (value == null) null else Date(value)
    }

    /**
     * The holder keeps the generated binding so onBindViewHolder can reach each view directly.
     */
    inner class ViewHolder(val binding: ItemSubscriptionBinding) :
        RecyclerView.ViewHolder(binding.root)


}
