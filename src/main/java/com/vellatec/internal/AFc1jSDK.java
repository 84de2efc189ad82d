package com.vellatec.internal;

/** What an attribution request (AFa1qSDK) reports itself as. */
public abstract class AFc1jSDK {
}
