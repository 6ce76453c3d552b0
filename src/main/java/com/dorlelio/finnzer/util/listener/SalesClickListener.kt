/*
 * Groups the sales callback interfaces under one object, most of them a single click method that
 * hands over the tapped model. ProductChangeListener carries row edits by position and a new
 * total. Filter carries search criteria, and CollectionClickListener passes only a string.
 */
package com.dorlelio.finnzer.util.listener

import com.dorlelio.finnzer.data.model.response.Content
import com.dorlelio.finnzer.data.model.response.ContentPay
import com.dorlelio.finnzer.data.model.response.CustomerDetails
import com.dorlelio.finnzer.data.model.response.Invoice
import com.dorlelio.finnzer.data.model.response.PaymentListLookUpResponseItem
import com.dorlelio.finnzer.data.model.response.Product

object SalesClickListener {
    interface ProductClickListener {
        fun onProductClick(product: Product)
    }

    interface ProductChangeListener {
        fun onPlusClick(product: Product, position: Int)
        fun onMinusClick(product: Product, position: Int)
        fun onDeleteClick(position: Int)
        fun changeTotal(totalAmount: Double)
    }


    interface CustomerClickListener {
        fun onCustomerClick(customer: CustomerDetails)
    }

    interface InvoiceClickListener {
        fun onInvoiceClick(invoice: Invoice)
    }

    /**
     * Reuses the name onInvoiceClick with a ContentPay parameter, so a class implementing both
     * this and InvoiceClickListener gets two overloads told apart by argument type.
     */
    interface PaymentRequestClickListener {
        fun onInvoiceClick(invoice: ContentPay)
    }

    interface SubscriptionClickListener {
        fun onSubscriptionClick(subscription: Content)
    }
    /**
     * Dates arrive as plain strings with no format fixed here, along with the chosen payment
     * status and an extra params string.
     */
    interface Filter {
        fun onFilter(fromDate: String,toDate: String, paymentStatus: PaymentListLookUpResponseItem, params: String)
    }
    interface CollectionClickListener {
        fun onCollectionClick(data: String)
    }
}
