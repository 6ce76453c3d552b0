// A stand-in for the countrycurrencypicker library's CountryCurrencyButton, which no registry serves; written from its
// callers (fragment_sign_up_three, SignUpThreeFragment): a button that, once given a picker listener, opens the
// country picker on a tap and shows the country picked.
package com.belletro.countrycurrencypicker.library.Buttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.belletro.countrycurrencypicker.library.Country;
import com.belletro.countrycurrencypicker.library.CountryCurrencyPicker;
import com.belletro.countrycurrencypicker.library.Currency;
import com.belletro.countrycurrencypicker.library.Listener.CountryCurrencyPickerListener;
import com.belletro.countrycurrencypicker.library.PickerType;

public class CountryCurrencyButton extends AppCompatButton {
    public CountryCurrencyButton(Context context) { super(context); }
    public CountryCurrencyButton(Context context, AttributeSet attrs) { super(context, attrs); }
    public CountryCurrencyButton(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setOnClickListener(CountryCurrencyPickerListener listener) {
        CountryCurrencyPickerListener shown = new CountryCurrencyPickerListener() {
            @Override
            public void onSelectCountry(Country country) {
                setText(country.getName() + " (" + country.getCurrency().getCode() + ")");
                listener.onSelectCountry(country);
            }

            @Override
            public void onSelectCurrency(Currency currency) {
                listener.onSelectCurrency(currency);
            }
        };
        setOnClickListener(v -> CountryCurrencyPicker.newInstance(PickerType.COUNTRY, shown).show(getContext()));
    }
}
