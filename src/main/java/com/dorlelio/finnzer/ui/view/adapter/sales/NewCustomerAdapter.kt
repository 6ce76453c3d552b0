/*
 * Binds a list of customers into item_customer rows for a RecyclerView. Each row shows the
 * title-cased name, the phone number and an initials badge whose background cycles through six
 * drawables by position. Tapping a row passes that CustomerDetails to the CustomerClickListener.
 */
package com.dorlelio.finnzer.ui.view.adapter.sales

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.CustomerDetails
import com.dorlelio.finnzer.databinding.ItemCustomerBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.listener.SalesClickListener

class NewCustomerAdapter(
    private val dataSource: List<CustomerDetails>,
    private val clickListener: SalesClickListener.CustomerClickListener
) : RecyclerView.Adapter<NewCustomerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataSource[position]

        holder.binding.itemName.text = CommonFunctions.titlecase(data.name)
        holder.binding.itemPhoneNumber.text = data.phone


        // Trimming first stops leading or trailing spaces from producing an empty first or second
        // word. The " +" split treats a run of inner spaces as one gap, so "ann   lee" gives "al"
        // and then "AL". A single-word name gives just its first letter, and an empty name leaves
        // the badge empty.
        val name = data.name.trim()

        // Initials: first letters of the first two words, or the first letter of a single word
        val firstTwo = if (name.contains(" ")) {
            val split = name.split(Regex(" +"))
            split[0].take(1) + split[1].take(1)
        } else name.take(1)

        holder.binding.itemNameLetter.text = firstTwo.uppercase()


        // The badge colour depends only on position modulo 6. For example, position 7 gives 1 and
        // so bg_round2, which means rows 0, 6 and 12 share a colour whatever customer they hold.
        if (position % 6 == 0) {
            holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round1)
        } else if (position % 6 == 1) {
            holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round2)
        } else if (position % 6 == 2) {
            holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round3)
        } else if (position % 6 == 3) {
            holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round4)
        } else if (position % 6 == 4) {
            holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round5)
        } else {
            holder.binding.itemNameLetter.setBackgroundResource(R.drawable.bg_round6)

        }

        // The listener is set again on every bind so that a recycled row reports the customer it
        // now shows, not the one it was first created for.
        holder.binding.root.setOnClickListener {
            clickListener.onCustomerClick(data)
        }

    }

    override fun getItemCount(): Int {
        return dataSource.size
    }


    inner class ViewHolder(val binding: ItemCustomerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
