// A stand-in for the countrycurrencypicker library's CountryCurrencyPicker, which no registry serves; written from its
// callers (SignUpThreeFragment, CountryCurrencyButton): a dialog that lists the countries with their currencies and
// reports the one picked to its listener.
package com.belletro.countrycurrencypicker.library;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.belletro.countrycurrencypicker.library.Listener.CountryCurrencyPickerListener;

import java.util.List;

public class CountryCurrencyPicker {
    private final CountryCurrencyPickerListener listener;
    private String dialogTitle = "Select country";

    private CountryCurrencyPicker(CountryCurrencyPickerListener listener) { this.listener = listener; }

    public static CountryCurrencyPicker newInstance(PickerType type, CountryCurrencyPickerListener listener) {
        return new CountryCurrencyPicker(listener);
    }

    public void setDialogTitle(String title) { dialogTitle = title; }

    /** Shows the list; a tap on a row closes it and passes that country to the listener. */
    public AlertDialog show(Context context) {
        List<Country> countries = Country.listAll();
        String[] rows = new String[countries.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = countries.get(i).getName() + " (" + countries.get(i).getCurrency().getCode() + ")";
        }
        return new AlertDialog.Builder(context)
                .setTitle(dialogTitle)
                .setItems(rows, (dialog, which) -> listener.onSelectCountry(countries.get(which)))
                .show();
    }
}
