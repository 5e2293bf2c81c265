// Stand-in for CountryCodePicker (com.rilixtech.widget.countrycodepicker), which no registry
// serves: a drop-down of countries from which the user picks the phone number's country code.
package com.rilixtech.widget.countrycodepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.Spinner

class CountryCodePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Spinner(context, attrs) {

    init {
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item,
            COUNTRIES.map { (country, code) -> "$country +$code" })
    }

    /** The chosen country's calling code, such as "+1". */
    val selectedCountryCodeWithPlus: String
        get() = "+" + COUNTRIES[selectedItemPosition.coerceAtLeast(0)].second

    private companion object {
        /**
         * Only these 33 countries are offered, unlike the library, which lists every country.
         */
        val COUNTRIES = listOf(
            "US" to "1", "CA" to "1", "GB" to "44", "AU" to "61", "NZ" to "64", "IE" to "353",
            "DE" to "49", "FR" to "33", "ES" to "34", "PT" to "351", "IT" to "39", "NL" to "31",
            "BE" to "32", "CH" to "41", "AT" to "43", "SE" to "46", "NO" to "47", "DK" to "45",
            "FI" to "358", "PL" to "48", "UA" to "380", "RU" to "7", "TR" to "90", "IL" to "972",
            "AE" to "971", "IN" to "91", "CN" to "86", "JP" to "81", "KR" to "82", "BR" to "55",
            "MX" to "52", "AR" to "54", "ZA" to "27"
        )
    }
}
