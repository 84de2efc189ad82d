package org.chromium.device.usb;

/** Stands in for the browser engine's USB service for web pages. */
public class ChromeUsbService {
    /** The native service's handle. */
    public long a;
}
