package com.vellatec.internal;

/** The attribution SDK's component that a provider query (AFb1jSDK) works for. */
public final class AFc1xSDK {
}
