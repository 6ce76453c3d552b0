/*
 * Binds a list of accounts to rows showing a title-cased name, a short type label and a code, and
 * passes a row tap with its account to the listener. The list is held as given, so the owner must
 * notify the adapter after changing it.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.data.model.response.Account
import com.dorlelio.finnzer.databinding.ItemItemAvailabilityBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.listener.FinanceClickListener

class AccountListAdapter(
    private val dataList: List<Account>,
    private val clickListener: FinanceClickListener.AccountClickListener
) : RecyclerView.Adapter<AccountListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemItemAvailabilityBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemItemAvailabilityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]

        // A null name shows as an empty string rather than being title-cased.
        holder.binding.itemName.text = data.name?.let { CommonFunctions.titlecase(it) } ?: ""
        // The match ignores case. For example, "asset accounts" gives "Asset" and "LIABILITY
        // ACCOUNTS" gives "Liability". Any other type falls to "Income".
        holder.binding.itemQuantity.text = when {
            data.accountType.equals("Asset Accounts", ignoreCase = true) -> "Asset"
            data.accountType.equals("Liability Accounts", ignoreCase = true) -> "Liability"
            else -> "Income"
        }
        holder.binding.itemStore.text = data.code

        holder.binding.root.setOnClickListener {

            // The account captured here is the one bound now; when the row is bound again, this
            // listener is replaced.
            clickListener.onAccountClick(data)
        }

    }

    override fun getItemCount(): Int = dataList.size
}
