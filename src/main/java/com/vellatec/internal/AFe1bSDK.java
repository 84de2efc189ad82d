package com.vellatec.internal;

public final class AFe1bSDK {

    // Packs high and low into the first state word and derives the remaining three from it.
    public static long[] valueOf(int high, int low) {
        long[] state = new long[4];
        // The mask stops a negative low from sign-extending over the high half.
        state[0] = (((long) low) & 4294967295L) | ((((long) high) & 4294967295L) << 32);
        int index = 1;
        while (index < 4) {
            state[index] = ((long) (index + 0)) + (1812433253L * (state[index - 1] ^ (state[index - 1] >> 30)));
            index++;
        }
        return state;
    }
}
