package com.vellatec.internal;

/** The details attached to an attribution SDK log record (AFb1mSDK). */
public final class AFe1rSDK {
}
