/*
 * Lists Phonenumber entries as single text rows and hands the tapped number string to a
 * ContactClickListener.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.data.model.Phonenumber
import com.dorlelio.finnzer.databinding.ItemPhoneBinding
import com.dorlelio.finnzer.util.listener.ContactClickListener

class PhoneAdapter(private val dataList: ArrayList<Phonenumber>,private val clickListener: ContactClickListener) : RecyclerView.Adapter<PhoneAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemPhoneBinding) :
        RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPhoneBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvPhonenumber.text=dataList.get(position).phone
        // Only the number text view is clickable, not the whole row. On a click the list is read
        // again at the position captured at bind time, and that entry's phone value goes to
        // onClick.
        holder.binding.tvPhonenumber.setOnClickListener {
            clickListener.onClick(dataList.get(position).phone)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
