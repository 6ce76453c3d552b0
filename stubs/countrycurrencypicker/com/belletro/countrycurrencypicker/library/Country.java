// A stand-in for the countrycurrencypicker library's Country, which no registry serves; written from its callers
// (SignUpThreeFragment): a country (ISO 3166 code and name) with its currency.
package com.belletro.countrycurrencypicker.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Country {
    private final String code;
    private final String name;
    private final Currency currency;

    public Country(String code, String name, Currency currency) {
        this.code = code;
        this.name = name;
        this.currency = currency;
    }

    public String getCode() { return code; }
    public String getName() { return name; }
    public Currency getCurrency() { return currency; }

    /** Every country that java.util knows a currency for, by name. */
    public static List<Country> listAll() {
        List<Country> list = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            Locale locale = new Locale("", code);
            java.util.Currency currency;
            try {
                currency = java.util.Currency.getInstance(locale);
            } catch (IllegalArgumentException e) {
                currency = null;
            }
            if (currency != null) list.add(new Country(code, locale.getDisplayCountry(), new Currency(currency.getCurrencyCode())));
        }
        Collections.sort(list, (a, b) -> a.name.compareToIgnoreCase(b.name));
        return list;
    }
}
