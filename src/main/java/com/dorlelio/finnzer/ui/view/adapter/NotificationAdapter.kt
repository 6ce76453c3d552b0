/*
 * Shows a read-only list of NotificationContent entries. Each row shows the date run through
 * CommonFunctions.formattedDate, the notification type as its heading, and the description. Rows
 * take no clicks.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.data.model.response.NotificationContent
import com.dorlelio.finnzer.databinding.ItemNotificationBinding
import com.dorlelio.finnzer.util.CommonFunctions

class NotificationAdapter(private val dataList: List<NotificationContent>) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList.get(position)
        holder.binding.itemDate.text = CommonFunctions.formattedDate(data.notificationDate)
        holder.binding.itemHeader.text = data.notificationType
        holder.binding.itemDescription.text = data.description
    }

    /**
     * The count is read straight from dataList, so any change to that list needs an adapter notify
     * call before the next layout.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }
}
