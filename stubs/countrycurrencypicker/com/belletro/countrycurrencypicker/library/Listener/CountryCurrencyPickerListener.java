// A stand-in for the countrycurrencypicker library's listener, which no registry serves; written from its callers
// (SignUpThreeFragment): told what the user picked.
package com.belletro.countrycurrencypicker.library.Listener;

import com.belletro.countrycurrencypicker.library.Country;
import com.belletro.countrycurrencypicker.library.Currency;

public interface CountryCurrencyPickerListener {
    void onSelectCountry(Country country);

    void onSelectCurrency(Currency currency);
}
