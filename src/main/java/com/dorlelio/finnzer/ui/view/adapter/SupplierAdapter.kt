/*
 * Shows a list of suppliers in a RecyclerView, with one ItemCustomerBinding row per Supplier.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it from the list entry at that
 * position: the title-cased name, the phone, an initials badge and a background taken in turn from
 * six drawables. Tapping a row passes its Supplier to the SupplierClickListener. The list is fixed
 * when the adapter is built, and the adapter keeps no other state.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.Supplier
import com.dorlelio.finnzer.databinding.ItemCustomerBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.listener.ProcurementClickListener

class SupplierAdapter(
    private val dataSource: List<Supplier>,
    private val clickListener: ProcurementClickListener.SupplierClickListener,
) :
    RecyclerView.Adapter<SupplierAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemCustomerBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupplierAdapter.ViewHolder {

        val binding =
            ItemCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return dataSource.size

    }


    override fun onBindViewHolder(holder: SupplierAdapter.ViewHolder, position: Int) {


        val model = dataSource[position]
        holder.binding.apply {
            itemName.text = CommonFunctions.titlecase(model.name)
            itemPhoneNumber.text = model.phone
            // The listener captures this row's model, so a recycled holder gets a new listener on
            // every bind and never reports an earlier supplier.
            item.setOnClickListener {
                clickListener.onSupplierClick(model)
            }
        }
        // Initials are the first letters of the first two space-separated words, or one letter for
        // a single word: "ann marie lee" gives "AM".
        val data = if (model.name.trim().contains(" ")) {
            val firstName = model.name.trim().split(Regex(" +"))[0]
            val lastName = model.name.trim().split(Regex(" +"))[1]
            firstName.substring(0, 1) + lastName.substring(0, 1)
        } else {
            model.name.trim().take(1)
        }
        holder.binding.itemNameLetter.text = data.uppercase()

        // The badge background cycles by position, not by supplier: positions 0 and 6 both get
        // bg_round1, and position 11 gives 5, which falls to the else branch and bg_round6.
        when (position % 6) {
            0 -> holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round1)
            1 -> holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round2)
            2 -> holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round3)
            3 -> holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round4)
            4 -> holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round5)
            else -> holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round6)

        }

    }


}
