/*
 * Keeps a city selection listener and the CityData it applies to; the picker listener interface
 * declares no methods.
 */
package com.opera.android.settings;

import androidx.annotation.NonNull;

import unnamed.CityEntry;

public final class CityPickerBinder implements CityPickerFragment.CityPickerListener {
    public CitySelectionListener listener;
    public CityData city;

    public interface CitySelectionListener {
        void onCityPicked(@NonNull CityEntry city);
    }
}
