package com.opera.android.utilities;

// The utilities provider held by ServiceLocator.UtilitiesHolder.
public final class UtilitiesProvider {
}
