/*
 * Callback handed a phone number string when a contact is clicked.
 */
package com.dorlelio.finnzer.util.listener

interface ContactClickListener {
    fun onClick(phone: String)
}
