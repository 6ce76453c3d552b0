package com.dorlelio.finnzer.data.model.request

/**
 * Declares no members, so it holds no state and has no behaviour.
 */
class ItemListExternalSyntheticBackport0 {
}
