package com.opera.android._ads;

import unnamed.AdSettings2;
import unnamed.AdsSettings.AdsRequestOptions;
import unnamed.ViewModelBase;

/**
 * Implemented by ads that build their own item. ReplaceAdTask uses it to make a replacement.
 */
public interface AdFactory {
    /**
     * Creates an ad item for the given options.
     *
     * @param options ad creation options
     * @param adCells listener for the events of the created item
     * @param feeds tracker of shown and hidden items
     * @param throttle callback of the created item
     * @return the created ad item
     */
    AdItem create(AdsRequestOptions options, AdSettings2 adCells, ViewModelBase feeds, AdItem.AdCallback throttle);
}
