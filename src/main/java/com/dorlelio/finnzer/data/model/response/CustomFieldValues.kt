/*
 * Holds no properties; Country3 uses it as its customFields type.
 */
package com.dorlelio.finnzer.data.model.response

class CustomFieldValues()
