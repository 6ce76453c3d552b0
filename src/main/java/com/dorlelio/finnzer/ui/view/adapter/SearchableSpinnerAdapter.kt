package com.dorlelio.finnzer.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import com.dorlelio.finnzer.databinding.ItemSpinnerListBinding

/**
 * Drop-down adapter of a SearchableSpinner. It shows the caller's own [names] list, read live: the
 * callers change that list and call notifyDataSetChanged. The search itself is a server lookup that
 * the callers start from the typed text, and they map a picked position straight to their own list,
 * so the filter keeps every name, in order.
 */
class SearchableSpinnerAdapter(context: Context, resource: Int, private val names: List<String>) :
    ArrayAdapter<String>(context, resource, names) {

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            values = names
            count = names.size
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = filter

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            ItemSpinnerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            ItemSpinnerListBinding.bind(convertView)
        }
        binding.text.text = names[position]
        return binding.root
    }
}
