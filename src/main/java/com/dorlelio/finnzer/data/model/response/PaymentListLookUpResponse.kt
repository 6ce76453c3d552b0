/*
 * A named list of payment lookup items; each override just calls the ArrayList version, so lookups
 * behave as in a plain ArrayList.
 */
package com.dorlelio.finnzer.data.model.response

class PaymentListLookUpResponse : ArrayList<PaymentListLookUpResponseItem>(){
    override fun contains(element: PaymentListLookUpResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PaymentListLookUpResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PaymentListLookUpResponseItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes the first equal item and returns false when none matched.
     */
    override fun remove(element: PaymentListLookUpResponseItem): Boolean {
        return super.remove(element)
    }
}
