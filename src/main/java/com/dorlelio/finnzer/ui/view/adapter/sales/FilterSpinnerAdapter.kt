/*
 * Backs a spinner-style list of PaymentListLookUpResponseItem entries, and each row shows the
 * item's name through ItemSpinnerBinding.
 */
package com.dorlelio.finnzer.ui.view.adapter.sales

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import com.dorlelio.finnzer.data.model.response.PaymentListLookUpResponseItem
import com.dorlelio.finnzer.databinding.ItemSpinnerBinding

class FilterSpinnerAdapter(private val dataSource: List<PaymentListLookUpResponseItem>) :
    BaseAdapter() {
    inner class ViewHolder(val binding: ItemSpinnerBinding) {
        val  view : LinearLayout =binding.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: FilterSpinnerAdapter.ViewHolder
        // When there is no view to reuse, a row is inflated and its holder is stored in the view's
        // tag. A recycled view hands its holder back from that tag, so the cast relies on the view
        // having been made by this branch.
        if (convertView == null) {
            val binding =
                ItemSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolder(binding)
            holder.view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        holder.binding.text.text = dataSource[position].name


        return holder.view
    }


    override fun getItem(position: Int): PaymentListLookUpResponseItem {
        return dataSource[position]
    }


    override fun getCount(): Int {
        return dataSource.size
    }

    /**
     * The id is only the position, so ids shift whenever the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
