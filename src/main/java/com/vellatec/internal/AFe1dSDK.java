/*
 * Builds the AES lookup tables once at class load, expands a 16-byte key into round keys with
 * them, and reorders those keys for decryption. The static block fills the S-box, its inverse,
 * four rotated inverse-MixColumns tables and the round constants. AFInAppEventType expands the key
 * and hands the words to the private valueOf, which returns the last round key first, the middle
 * keys passed through InvMixColumns, and the first key last. AFKeystoreWrapper is a separate
 * helper that splits an int into 2-bit fields.
 */
package com.vellatec.internal;

public final class AFe1dSDK {
    /**
     * AES S-box, filled by the generator loop except entry 0.
     */
    private static byte[] afDebugLog;
    /**
     * Inverse S-box: the entry at S[i] is i.
     */
    static final byte[] valueOf;
    /**
     * Holds the inverse-MixColumns column (14, 9, 13, 11)·b, stored at index S[b].
     */
    static final int[] AFInAppEventParameterName;
    /**
     * Same words rotated right by 8, 16 and 24 bits in the next three tables.
     */
    static final int[] AFKeystoreWrapper;
    static final int[] values;
    static final int[] AFInAppEventType;
    /**
     * Round constants in the top byte; only ten entries, so key expansion supports at most 10
     * rounds.
     */
    private static int[] afRDLog;

    static {
        byte next;
        afDebugLog = new byte[256];
        AFInAppEventParameterName = new int[256];
        AFKeystoreWrapper = new int[256];
        values = new int[256];
        AFInAppEventType = new int[256];
        valueOf = new byte[256];
        afRDLog = new int[10];
        byte p = (byte) 1;
        byte q = (byte) 1;
        // p steps through the powers of 3 in GF(2^8) and q through the matching inverses
        do {
            // next = p·3 in GF(2^8): p XOR p shifted left, reduced with 27 when the high bit was
            // set.
            next = (byte) ((((p & 128) != 0 ? 27 : (byte) 0) ^ p) ^ (p << 1));
            // These steps divide q by 3, so q stays the inverse of p.
            q = (byte) (q ^ (q << 1));
            byte t = (byte) (q ^ (q << 2));
            t = (byte) (t ^ (t << 4));
            q = (byte) (((t & 128) != 0 ? 9 : (byte) 0) ^ t);
            int bits = q & 255;
            // Affine step: the inverse XOR 99 XOR its rotations left by 1 to 4 bits; the byte cast
            // drops bits above 8.
            afDebugLog[next & 255] = (byte) (((((q ^ (byte) 99) ^ ((bits << 1) | (bits >> 7))) ^ ((bits << 2) | (bits >> 6))) ^ ((bits << 3) | (bits >> 5))) ^ ((bits >> 4) | (bits << 4)));
            p = next;
        } while ((next & 255) != 1);
        // Zero has no inverse and the loop never reaches it, so its entry is just the constant.
        afDebugLog[0] = (byte) 99;
        // inverse S-box and the inverse MixColumns tables indexed by S-box output
        for (int i = 0; i < 256; i++) {
            int s = afDebugLog[i] & 255;
            valueOf[s] = (byte) i;
            int x2 = i << 1;
            if (x2 >= 256) {
                // 283 is the reduction polynomial x^8+x^4+x^3+x+1, which keeps each doubling below
                // 256.
                x2 ^= 283;
            }
            int x4 = x2 << 1;
            if (x4 >= 256) {
                x4 ^= 283;
            }
            int x8 = x4 << 1;
            if (x8 >= 256) {
                x8 ^= 283;
            }
            int x9 = x8 ^ i;
            // x2^x4^x8 is 14·i, x9 is 9·i, x9^x4 is 13·i and x9^x2 is 11·i, packed high byte
            // first.
            int word = ((x2 ^ (x4 ^ x8)) << 24) | (x9 << 16) | ((x9 ^ x4) << 8) | (x9 ^ x2);
            AFInAppEventParameterName[s] = word;
            AFKeystoreWrapper[s] = (word >>> 8) | (word << 24);
            values[s] = (word >>> 16) | (word << 16);
            AFInAppEventType[s] = (word << 8) | (word >>> 24);
        }
        // Constant 1 in the top byte; doubling then gives 2, 4 … 128, then 27 and 54.
        afRDLog[0] = 16777216;
        int rc = 1;
        int round = 1;
        while (round < 10) {
            rc <<= 1;
            if (rc >= 256) {
                rc ^= 283;
            }
            afRDLog[round] = rc << 24;
            round++;
        }
    }

    /**
     * Produces (rounds+1)*4 words, for example 44 for 10 rounds; any key not 16 bytes long throws.
     */
    public static int[] AFInAppEventType(byte[] key, int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int wordCount = (rounds + 1) * 4;
        int[] words = new int[wordCount];
        int column = 0;
        int offset = 0;
        // loads the key as four big-endian words
        while (column < 4) {
            words[column] = (key[offset] << 24) | ((key[offset + 1] & 255) << 16) | ((key[offset + 2] & 255) << 8) | (key[offset + 3] & 255);
            column++;
            offset += 4;
        }
        int index = 4;
        int step = 0;
        int rconIndex = 0;
        while (index < wordCount) {
            int temp = words[index - 1];
            // Every fourth word is rotated left one byte, run through the S-box and XORed with the
            // next round constant.
            if (step == 0) {
                int rotated = (afDebugLog[(temp >>> 16) & 255] << 24) | ((afDebugLog[(temp >>> 8) & 255] & 255) << 16) | ((afDebugLog[temp & 255] & 255) << 8);
                temp = ((afDebugLog[temp >>> 24] & 255) | rotated) ^ afRDLog[rconIndex];
                step = 4;
                rconIndex++;
            }
            // Each new word is the transformed previous word XOR the word four positions back.
            words[index] = temp ^ words[index - 4];
            index++;
            step--;
        }
        return valueOf(key, words, rounds);
    }

    // Splits each byte of value, lowest first, into four 2-bit fields.
    public static byte[][] AFKeystoreWrapper(int value) {
        byte[][] groups = new byte[4][];
        for (int index = 0; index < 4; index++) {
            byte[] group = new byte[4];
            // Example: byte 0xB4 (10110100) yields the group [0, 1, 3, 2].
            int shifted = value >>> (index * 8);
            group[3] = (byte) ((shifted >> 6) & 3);
            group[2] = (byte) ((shifted >> 4) & 3);
            group[1] = (byte) ((shifted >> 2) & 3);
            group[0] = (byte) (shifted & 3);
            groups[index] = group;
        }
        return groups;
    }

    private static int[] valueOf(byte[] key, int[] words, int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int wordCount = (rounds + 1) * 4;
        int[] result = new int[wordCount];
        // For 10 rounds, words 40–43 come first, then 36–39, 32–35 … down to 4–7.
        int src = wordCount - 4;
        result[0] = words[src];
        result[1] = words[src + 1];
        result[2] = words[src + 2];
        result[3] = words[src + 3];
        src -= 4;
        int dst = 4;
        for (int round = 1; round < rounds; round++) {
            int word = words[src++];
            // The table entry at S[b] is the InvMixColumns column of b, so XORing the four lookups
            // applies InvMixColumns to the word.
            result[dst++] = ((AFInAppEventParameterName[afDebugLog[word >>> 24] & 255] ^ AFKeystoreWrapper[afDebugLog[(word >>> 16) & 255] & 255]) ^ values[afDebugLog[(word >>> 8) & 255] & 255]) ^ AFInAppEventType[afDebugLog[word & 255] & 255];
            word = words[src++];
            result[dst++] = ((AFInAppEventParameterName[afDebugLog[word >>> 24] & 255] ^ AFKeystoreWrapper[afDebugLog[(word >>> 16) & 255] & 255]) ^ values[afDebugLog[(word >>> 8) & 255] & 255]) ^ AFInAppEventType[afDebugLog[word & 255] & 255];
            word = words[src++];
            result[dst++] = ((AFInAppEventParameterName[afDebugLog[word >>> 24] & 255] ^ AFKeystoreWrapper[afDebugLog[(word >>> 16) & 255] & 255]) ^ values[afDebugLog[(word >>> 8) & 255] & 255]) ^ AFInAppEventType[afDebugLog[word & 255] & 255];
            word = words[src++];
            result[dst++] = ((AFInAppEventParameterName[afDebugLog[word >>> 24] & 255] ^ AFKeystoreWrapper[afDebugLog[(word >>> 16) & 255] & 255]) ^ values[afDebugLog[(word >>> 8) & 255] & 255]) ^ AFInAppEventType[afDebugLog[word & 255] & 255];
            // step back to the previous round key
            src -= 8;
        }
        // Here src has stepped back to 0, so the original key words end the schedule.
        result[dst] = words[src];
        result[dst + 1] = words[src + 1];
        result[dst + 2] = words[src + 2];
        result[dst + 3] = words[src + 3];
        return result;
    }
}
