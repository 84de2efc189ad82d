package org.chromium.device.usb;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class ChromeUsbService {
}
