// A stand-in for the countrycurrencypicker library's Currency, which no registry serves; written from its callers
// (SignUpThreeFragment): a currency by its ISO 4217 code.
package com.belletro.countrycurrencypicker.library;

public class Currency {
    private final String code;

    public Currency(String code) { this.code = code; }

    public String getCode() { return code; }
}
