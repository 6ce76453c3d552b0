/*
 * Lists inventory documents with number, status, source and destination store and date, and passes
 * the tapped InventoryListItem to onDocumentClick. hideToStore hides the destination column for
 * every row created by this adapter, while binding still fills its text. Status styling follows
 * the same rule as the finance list: "finalized" in any case gets the paid look, and anything else
 * gets the sent look.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.InventoryListItem
import com.dorlelio.finnzer.databinding.ItemInventoryListBinding
import com.dorlelio.finnzer.util.listener.InventoryClickListener
import java.text.SimpleDateFormat
import java.util.Locale

class InventoryListAdapter(private val hideToStore: Boolean, private val dataSource: List<InventoryListItem>, private val clickListener: InventoryClickListener.ListItemClickListener) : RecyclerView.Adapter<InventoryListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemInventoryListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInventoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * The flag is fixed per adapter, so hiding the view once at creation covers every recycled
         * row.
         */
        if(hideToStore)
            binding.tvToStore.visibility = View.GONE
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataSource[position]
        holder.binding.tvNumber.text = item.docNumber
        // The match is case-insensitive; a null or any other status falls to the sent styling.
        if(item.docStatus.equals("finalized", true)) {
            holder.binding.tvStatus.setBackgroundResource(R.drawable.bg_paid)
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.txt_paid))
        }else{
            holder.binding.tvStatus.setBackgroundResource(R.drawable.bg_sent)
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.txt_sent))
        }
        holder.binding.tvStatus.text = item.docStatus
        holder.binding.tvFromStore.text = item.fromStore
        // Filled even when the view is hidden, which keeps binding identical in both modes.
        holder.binding.tvToStore.text = item.toStore
        holder.binding.item.setOnClickListener {
            clickListener.onDocumentClick(item)
        }
        // dateTime is parsed as "yyyy-MM-dd HH:mm:ss" and shown as "dd MMM yyyy" with English
        // month names, dropping the time.
        val initialDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(item.dateTime)
        val targetDate = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(initialDateFormat!!)
        holder.binding.tvDate.text = targetDate
    }

    override fun getItemCount(): Int = dataSource.size
}
