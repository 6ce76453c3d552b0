/*
 * Shows each account of a voucher as a row where the user picks credit or debit and types an
 * amount, and writes both choices straight back into the Account objects of the list it was given.
 * Each edit then calls the VoucherChangeListener (type changed, amount entered, or delete with the
 * row position), so the caller can recompute totals or remove the row. Because rows are recycled,
 * onBindViewHolder detaches the previous binding's listeners before setting new values, so that
 * setting the values does not fire them.
 */
package com.dorlelio.finnzer.ui.view.adapter

import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.Account
import com.dorlelio.finnzer.databinding.ItemAddVoucherBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.FinanceClickListener

class AddVoucherAdapter(private val dataSource: List<Account>, private val clickListener:
FinanceClickListener.VoucherChangeListener) :
    RecyclerView.Adapter<AddVoucherAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemAddVoucherBinding) : RecyclerView.ViewHolder(
        binding.root) {
        /**
         * The watcher currently attached to etAmount, kept so the next bind can remove it;
         * otherwise recycled rows would pile up watchers.
         */
        var amountWatcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddVoucherBinding.inflate(LayoutInflater.from(parent.context), parent,
            false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataSource[position]

        // The credit default is written into the item itself, so the listener sees it in the data
        // too.
        if (item.amountType.isNullOrEmpty())
            item.amountType = "credit"

        holder.binding.tvAccountName.text = item.name?.let { CommonFunctions.titlecase(it) } ?: ""

        // Clearing the listener first keeps check() from calling onAccountTypeChanged during
        // binding.
        holder.binding.toggleButton.setOnCheckedChangeListener(null)
        holder.binding.toggleButton.check(if (item.amountType.equals("credit", true))
            R.id.btn_credit else R.id.btn_debit)

        // Any selection other than btn_debit is stored as credit.
        holder.binding.toggleButton.setOnCheckedChangeListener { _, checkedId ->
            item.amountType = if (checkedId == R.id.btn_debit)
                "debit" else "credit"
            clickListener.onAccountTypeChanged()
        }

        holder.binding.tvCurrency.text = PreferenceManager.getInstance()!!.currencycode

        // Must run before the text is set, or the old watcher would fire onAmountEntered during
        // binding.
        holder.amountWatcher?.let { holder.binding.etAmount.removeTextChangedListener(it) }
        holder.binding.etAmount.text = Editable.Factory.getInstance()
            .newEditable(item.amount.toString())

        val amountWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Once the text holds a '.', the key listener stops accepting '.'; deleting it brings
            // '.' back.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Only one decimal point is allowed in the amount
                if (charSequence.contains("."))
                    holder.binding.etAmount.keyListener = DigitsKeyListener.getInstance("0123456789")
                else
                    holder.binding.etAmount.keyListener = DigitsKeyListener.getInstance("0123456789.")
                // The amount is written to the holder's current position; empty or unparsable text
                // such as "." stores 0.0, while "12.5" stores 12.5.
                dataSource[holder.bindingAdapterPosition].amount=
                    if(charSequence.isEmpty()) 0.0 else charSequence.toString().toDoubleOrNull() ?: 0.0

                clickListener.onAmountEntered()
            }

            override fun afterTextChanged(editable: Editable) {

            }
        }
        holder.amountWatcher = amountWatcher
        holder.binding.etAmount.addTextChangedListener(amountWatcher)

        // The position is read at click time, so it reflects any moves since binding.
        holder.binding.ivDelete.setOnClickListener {
            clickListener.onDeleteClick(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }
}
