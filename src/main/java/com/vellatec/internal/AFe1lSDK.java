package com.vellatec.internal;

/** An entry kept, in order, by the attribution SDK's AFe1fSDK list. */
public final class AFe1lSDK {
}
