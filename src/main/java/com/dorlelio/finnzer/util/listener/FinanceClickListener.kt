/*
 * Groups the finance callback interfaces under one object. Three report a click on an account, a
 * bank or a finance list document. VoucherChangeListener reports row edits, deletion by position
 * and the recomputed credit and debit totals.
 */
package com.dorlelio.finnzer.util.listener

import com.dorlelio.finnzer.data.model.response.Account
import com.dorlelio.finnzer.data.model.response.Bank
import com.dorlelio.finnzer.data.model.response.FinanceListItem

object FinanceClickListener {
    interface AccountClickListener {
        fun onAccountClick(account: Account)
    }

    interface BankClickListener {
        fun onBankClick(bank: Bank)
    }

    interface ListItemClickListener {
        fun onDocumentClick(document: FinanceListItem)
    }

    interface VoucherChangeListener {
        fun onAccountTypeChanged()
        fun onAmountEntered()
        fun onDeleteClick(position: Int)
        fun changeTotal(creditTotal: Double, debitTotal: Double)
    }
}
