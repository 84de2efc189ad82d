/*
 * Turns a decimal amount and a currency or coin code into display text. formatAmount rescales
 * small Bitcoin amounts to mBTC, rounds and trims the value, and picks a fraction digit count per
 * code. It then takes a currency DecimalFormat from formatterCache, keyed by code and default
 * locale, and works on a private clone. When the digit count comes out as -1, it borrows digit
 * limits from formatCache instead; that cache holds the currency format of a locale using the
 * code, found through the currencyLocales map. Each cache is guarded by synchronizing on the map
 * itself.
 */
package com.opera.android.wallet;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.ActivityWrapper;

public final class CurrencyFormatter {
    /**
     * Maps a currency code to the currency format of a locale that uses that currency. It is
     * filled and read only while its own lock is held.
     */
    public static final Map<String, NumberFormat> formatCache = new HashMap<>();

    public static final ActivityWrapper currencyLocales = new ActivityWrapper() {
        @Override
        public final Object create() {
            // Maps each ISO currency code to a locale that uses it. Locales without a country make
            // Currency.getInstance throw and are skipped, and when several locales share a code,
            // the last one seen wins.
            Map m = new HashMap<>();
            for (Locale l : Locale.getAvailableLocales()) {
                try {
                    m.put(Currency.getInstance(l).getCurrencyCode(), l);
                } catch (IllegalArgumentException ignore) {
                }
            }
            return m;
        }
    };

    /**
     * Holds one base format per code and default locale. Callers get clones, because DecimalFormat
     * is not thread safe and its digit limits change on every call.
     */
    public static final Map<CurrencyKey, DecimalFormat> formatterCache = new HashMap<>();

    public static String formatAmount(@NonNull final BigDecimal val, @NonNull String currencyCode) {
        String origCode = currencyCode;
        BigDecimal v = val;
        // Applies only to amounts strictly between 0 and 1 BTC: 0.0025 BTC becomes 2.5 mBTC. The
        // digit choice below still follows the original BTC code.
        if (currencyCode.equals(CoinType.BTC.info.symbol) && val.compareTo(BigDecimal.ONE) < 0
                && val.compareTo(BigDecimal.ZERO) > 0) {
            currencyCode = "mBTC";
            v = val.multiply(new BigDecimal(1000));
        }
        // Zero keeps two decimals, any other amount is rounded up to six.
        v = (v.compareTo(BigDecimal.ZERO) == 0 ? v.setScale(2, RoundingMode.UP)
                : v.setScale(6, RoundingMode.UP)).stripTrailingZeros();
        // In the rounding above, UP rounds away from zero and stripTrailingZeros can leave a
        // negative scale. For example, 1.2345678 becomes 1.234568 with scale 6, while 1500 becomes
        // 1.5E+3 with scale -3.
        int preferredDecimals = 2;
        switch (origCode) {
            case "BTC": //Bitcoin
            case "ETH": //Ethereum
            case "DFV":
            case "WETH":
                preferredDecimals = 6;
                break;
            case "TRX": //Tron
                preferredDecimals = 0;
                break;
            default:
                break;
        }
        // Never shows more fraction digits than the trimmed value has. For example, 12.30 USD
        // trims to 12.3 with scale 1, so one digit is shown, while a whole 10 trims to 1E+1 with
        // scale -1, giving -1.
        if (preferredDecimals > v.scale()) {
            preferredDecimals = v.scale();
        }

        // Passes the code as both code and symbol, and the key adds the current default locale, so
        // a locale change creates new cache entries instead of reusing old ones.
        final CurrencyKey currencyKey = new CurrencyKey(currencyCode, currencyCode);
        DecimalFormat df;
        synchronized (formatterCache) {
            df = formatterCache.get(currencyKey);
            if (df == null) {
                NumberFormat countryNumberFormat;
                if (currencyKey.locale != null) {
                    countryNumberFormat = NumberFormat.getCurrencyInstance(currencyKey.locale);
                } else {
                    countryNumberFormat = null;
                }

                DecimalFormat fNew;
                if (countryNumberFormat != null) {
                    // Cloned so that setting the currency and symbols never alters the instance
                    // NumberFormat handed out.
                    fNew = (DecimalFormat) countryNumberFormat.clone();
                } else {
                    fNew = (DecimalFormat) NumberFormat.getCurrencyInstance().clone();
                }

                Currency currency = null;
                try {
                    currency = Currency.getInstance(currencyCode);
                } catch (IllegalArgumentException e) {
                    // not an ISO 4217 code, e.g. a crypto currency
                }

                if (currency != null) {
                    fNew.setCurrency(currency);
                }

                // Unknown codes are shown as their own symbol
                if (currency == null && !TextUtils.isEmpty(currencyCode)) {
                    final DecimalFormatSymbols symbolsNew = fNew.getDecimalFormatSymbols();
                    symbolsNew.setCurrencySymbol(currencyCode);
                    fNew.setDecimalFormatSymbols(symbolsNew);
                } else if (currencyCode.equals("USD")) {
                    final DecimalFormatSymbols symbolsNew = fNew.getDecimalFormatSymbols();
                    symbolsNew.setCurrencySymbol("$");
                    fNew.setDecimalFormatSymbols(symbolsNew);
                }
                df = fNew;
                formatterCache.put(currencyKey, df);
            }
            // Cloned while still locked, so the digit limits set below stay private to this call.
            df = (DecimalFormat) df.clone();
        }

        // Only reached when the stripped amount has a scale of -1
        if (preferredDecimals == -1) {
            String key = currencyCode;
            DecimalFormat formatter;
            synchronized (formatCache) {
                formatter = (DecimalFormat) formatCache.get(key);
                if (formatter == null) {
                    // Fall back to a locale that uses this currency
                    Locale locale = (Locale) ((Map) currencyLocales.get()).get(key);
                    formatter = (DecimalFormat) (locale == null ? null : NumberFormat.getCurrencyInstance(locale));
                    if (formatter == null) {
                        // Otherwise the default locale's currency format
                        formatter = (DecimalFormat) NumberFormat.getCurrencyInstance();
                    }
                    formatCache.put(key, formatter);
                }
            }

            df.setMinimumFractionDigits(formatter.getMinimumFractionDigits());
            df.setMaximumFractionDigits(formatter.getMaximumFractionDigits());
        } else {
            df.setMinimumFractionDigits(preferredDecimals);
            df.setMaximumFractionDigits(preferredDecimals);
        }
        String output = df.format(v);

        // Puts a space between a code used as a symbol and the digits, so "ETH1.5" becomes "ETH
        // 1.5". replace acts on every occurrence of the code in the text.
        if (output.startsWith(currencyCode)) {
            if (!output.startsWith(currencyCode + " ")) {
                output = output.replace(currencyCode, currencyCode + " ");
            }
        } else if (output.endsWith(currencyCode)) {
            if (!output.endsWith(" " + currencyCode)) {
                output = output.replace(currencyCode, " " + currencyCode);
            }
        }

        return output;
    }

    public static final class CurrencyKey {
        @NonNull
        public final String currencyCode;
        @NonNull
        public final String currencySymbol;
        @NonNull
        public final Locale locale;

        public CurrencyKey(@NonNull final String currencyCode, @NonNull final String currencySymbol) {
            this.locale = Locale.getDefault();
            this.currencyCode = currencyCode;
            this.currencySymbol = currencySymbol;
        }

        @Override
        public boolean equals(@Nullable final Object o) {
            if (this == o) return true;
            if (o == null || CurrencyKey.class != o.getClass()) return false;
            CurrencyKey that = (CurrencyKey) o;
            return locale.equals(that.locale) && currencyCode.equals(that.currencyCode)
                    && currencySymbol.equals(that.currencySymbol);
        }

        @Override
        public int hashCode() {
            int result = locale.hashCode();
            result = 31 * result + currencyCode.hashCode();
            result = 31 * result + currencySymbol.hashCode();
            return result;
        }
    }
}
