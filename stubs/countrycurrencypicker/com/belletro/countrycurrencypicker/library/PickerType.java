// A stand-in for the countrycurrencypicker library's PickerType, which no registry serves; written from its callers
// (SignUpThreeFragment): what the picker lists.
package com.belletro.countrycurrencypicker.library;

public enum PickerType {
    COUNTRY
}
