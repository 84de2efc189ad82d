package com.vellatec.internal;

public class AFe1cSDK {

    // XORs every byte whose position has its bit set in mask with key.
    public static void AFKeystoreWrapper(final byte[] bytes, final byte key, final long mask) {
        for (int i = 0; i < bytes.length; i++) {
            // Shift counts wrap at 64, so byte i and byte i+64 share one mask bit.
            if (((1L << i) & mask) != 0) {
                int position = i;
                bytes[position] = (byte) (bytes[position] ^ key);
            }
        }
    }
}
