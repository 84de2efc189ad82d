/*
 * Encrypts and decrypts byte arrays, putting in front of each output a header that selects the key
 * for decryption. Encryption first tries an AES/GCM key kept in the Android key store and falls
 * back to an AES/CBC key stored Base64-encoded in shared preferences when that path gives null.
 * decrypt reads the first byte of the input to choose the same path. Both paths return a CipherOp
 * whose apply makes the actual cipher call, and the failures that are caught come back as null.
 * Empty input is returned unchanged in both directions.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.ParcelFormatException;
import android.text.TextUtils;
import android.util.Base64;

import com.opera.android.OperaApplication;

import java.security.GeneralSecurityException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecureCipher implements Decryptor {
    /**
     * Tried in order when the fallback key is generated; the first size KeyGenerator accepts is
     * used, e.g. 192 only if 256 is rejected.
     */
    public static final int[] keySizes = {256, 192, 128};
    public final SharedPreferencesSupplier prefsProvider;
    public final KeyStoreHolder keyStoreHolder;
    /**
     * While true, getOrCreateCipher skips all its work and returns null, so neither fallback
     * encryption nor decryption of prefix-0 data can succeed.
     */
    public static boolean legacyKeysDisabled;

    public SecureCipher(OperaApplication app, Dispatcher2 backgroundDispatcher) {
        keyStoreHolder = new KeyStoreHolder();
        // The supplier built with the name c provides the preferences in which the fallback key is
        // kept under the CNSSK alias.
        prefsProvider = PrefsUtil.createPrefsSupplier(app, backgroundDispatcher, "c");
    }

    public interface CipherOp {
        byte[] apply(byte[] data);
    }

    public static final class OffsetDecryptor implements CipherOp {
        public final Cipher cipher;
        public final int dataOffset;

        public OffsetDecryptor(Cipher cipher, int offset) {
            this.cipher = cipher;
            this.dataOffset = offset;
        }

        @Override
        public final byte[] apply(byte[] input) {
            try {
                // Decrypts everything after dataOffset, which is past the header, IV length, tag
                // length and IV; a failed decryption, such as a GCM tag mismatch, gives null.
                return cipher.doFinal(input, dataOffset, input.length - dataOffset);
            } catch (GeneralSecurityException e) {
                return null;
            }
        }
    }

    public static final class EncryptingCipher implements CipherOp {
        public final Cipher cipher;
        public final byte[] header;
        public final int tagLength;

        public EncryptingCipher(Cipher cipher, byte[] header, int gcmTagLength) {
            this.cipher = cipher;
            this.header = header;
            this.tagLength = gcmTagLength;
        }

        // Output layout: header, IV length, tag length, IV (if any), ciphertext.
        @Override
        public final byte[] apply(byte[] in) {
            Cipher cipher = this.cipher;
            try {
                byte[] encryptedData = cipher.doFinal(in);
                byte[] tagBytes = {0, 0};
                byte[] iv = cipher.getIV();
                // Each length must fit in one unsigned byte of the output, so any value above 255
                // makes the whole result null.
                if (tagLength > 255 || (iv != null && iv.length > 255)) {
                    return null;
                }
                // Example: a 12-byte IV with a 128-bit tag gives tagBytes {12, (byte) 128}; a
                // cipher without an IV writes 0 and the IV is left out.
                tagBytes[0] = (byte) (iv != null ? iv.length : 0);
                tagBytes[1] = (byte) tagLength;
                if (iv != null) {
                    return SecureCipher.concat(new byte[][] {header, tagBytes, iv, encryptedData});
                } else {
                    return SecureCipher.concat(new byte[][] {header, tagBytes, encryptedData});
                }
            } catch (GeneralSecurityException e) {
                return null;
            }
        }
    }

    /**
     * Joins the arrays in order into a new array, but a single array is returned itself, not
     * copied. Example: {1}, {12, 0}, {7, 8} gives {1, 12, 0, 7, 8}.
     */
    public static byte[] concat(byte[][] byteArrays) {
        byte[] temp;

        if (byteArrays.length == 1) {
            temp = byteArrays[0];
        } else {
            int length = 0;
            for (byte[] arr : byteArrays) {
                length += arr.length;
            }
            temp = new byte[length];
            int position = 0;

            for (byte[] arr : byteArrays) {
                System.arraycopy(arr, 0, temp, position, arr.length);
                position += arr.length;
            }
        }

        return temp;
    }

    /**
     * Pairs an alias with the header bytes written in front of data encrypted by the key under
     * that alias.
     */
    public static final class KeyDescriptor {
        public static final KeyDescriptor STANDARD = new KeyDescriptor("cssk_m", (byte) 23);
        public static final KeyDescriptor ALTERNATE = new KeyDescriptor("cssk_m", new byte[] {87});
        public static final KeyDescriptor JBMR2 = new KeyDescriptor("cssk_jbmr2", (byte) 18);
        /**
         * This alias names the key kept in preferences, not an entry in the key store.
         */
        public static final KeyDescriptor CNSSK = new KeyDescriptor("cnssk", (byte) 0);
        public final byte[] header;
        public final String alias;

        public KeyDescriptor(String baseAlias, byte header) {
            this.alias = baseAlias;
            this.header = new byte[] {header};
        }

        public KeyDescriptor(String alias, byte[] alternateHeader) {
            this.alias = alias;
            this.header = alternateHeader;
        }

        /**
         * True when every bit of mask is set in the first byte; an empty array never matches.
         */
        public static boolean matchFlag(int mask, byte[] array) {
            if (array.length > 0) {
                return (array[0] & mask) == mask;
            } else {
                return false;
            }
        }

        public static boolean hasPrefix(byte[] array, byte prefixValue) {
            if (array.length < 1) {
                return false;
            } else {
                // Only the low six bits are compared, which leaves bits 64 and 128 free as flags.
                // Example: -105 (0x97) and 87 (0x57) both mask to 23.
                return (array[0] & 63) == prefixValue;
            }
        }

        public static KeyDescriptor fromHeader(byte[] header) {
            if (!hasPrefix(header, (byte) 23) && !hasPrefix(header, (byte) 41)) {
                if (hasPrefix(header, (byte) 18)) {
                    return JBMR2;
                } else {
                    return null;
                }
            } else if (!matchFlag(128, header)) {
                // Without bit 128 the header is one byte; bit 64 selects ALTERNATE, which shares
                // STANDARD's alias but has its own header byte.
                return matchFlag(64, header) ? ALTERNATE : STANDARD;
            } else if (header.length < 9) {
                return null;
            } else {
                // Only the first nine bytes form the header, and this copy's length of 9 is where
                // buildCipher later looks for the IV length.
                byte[] fixedHeader = Arrays.copyOf(header, 9);
                StringBuilder aliasBuilder = new StringBuilder("cssk_m");
                long timestamp = 0;
                int i;

                // bytes 1..8 hold the key creation time, big-endian
                for (i = 1; i < 9; ++i) {
                    long b = fixedHeader[i];
                    timestamp = timestamp << 8 | (long) ((int) (b & 255));
                }

                // The alias is cssk_m followed by the decimal timestamp, e.g. bytes 1 to 8 of
                // 0,0,0,0,0,0,1,2 give 258 and the alias cssk_m258.
                String alias = aliasBuilder.append(timestamp).toString();
                return new KeyDescriptor(alias, fixedHeader);
            }
        }
    }

    /**
     * autoCreate makes buildCipher create a new timestamped key for this call, and forceAlternate
     * sets the alternate flag bit; the preferences cipher is used when no key store is available
     * or the key-store path returns null.
     */
    public final byte[] encrypt(byte[] plainText, boolean autoCreate, boolean forceAlternate) {
        if (plainText.length == 0) {
            return plainText;
        } else {
            KeyStoreWrapper keyStore = (KeyStoreWrapper) keyStoreHolder.get();
            CipherOp op = null;
            if (keyStore != null) {
                op = buildCipher(null, keyStore, autoCreate, forceAlternate);
            }
            if (op == null) {
                op = getOrCreateCipher(null);
            }
            return op == null ? null : op.apply(plainText);
        }
    }

    public static CipherOp buildCipher(byte[] header, KeyStoreWrapper holder, boolean autoCreate, boolean forceAlternate) {
        KeyDescriptor keyDescriptor;

        // A non-null header means decryption: the descriptor and alias come from the encrypted
        // data itself.
        if (header != null) {
            keyDescriptor = KeyDescriptor.fromHeader(header);
        } else if (autoCreate) {
            KeyDescriptor baseDescriptor = KeyDescriptor.STANDARD;
            long timestamp = System.currentTimeMillis();
            String alias = NewsFeedUtils.concatLong(baseDescriptor.alias, timestamp);
            byte[] headerBuffer = new byte[9];
            // -105 is 0x97, whose low six bits are 23 and whose bit 128 marks the nine-byte
            // timestamped form that fromHeader parses.
            headerBuffer[0] = -105;
            // Writes the timestamp big-endian into bytes 1 to 8, the reverse of the loop in
            // fromHeader.
            for (int i = 7; i >= 0; --i) {
                headerBuffer[i + 1] = (byte) ((int) (timestamp & 255));
                timestamp >>= 8;
            }

            if (forceAlternate) {
                headerBuffer[0] |= 64;
            }

            keyDescriptor = new KeyDescriptor(alias, headerBuffer);
        } else {
            keyDescriptor = forceAlternate ? KeyDescriptor.ALTERNATE : KeyDescriptor.STANDARD;
        }

        if (keyDescriptor == null) {
            return null;
        } else {
            boolean isDecryption = (header != null);
            SecretKey key = null;

            // Holding the wrapper's lock means that callers sharing this wrapper cannot both find
            // no key under an alias and then both generate one.
            synchronized (holder.lock) {
                FreshKeyFactory keyFactory = new FreshKeyFactory(holder, keyDescriptor, forceAlternate);

                try {
                    Key existing = null;
                    try {
                        existing = holder.keyStore.getKey(keyDescriptor.alias, null);
                    } catch (NoSuchAlgorithmException | NullPointerException | ParcelFormatException | UnrecoverableEntryException e) {
                        // an unreadable entry is treated like a missing one
                    }
                    // Decryption never creates a key: a missing entry stays null and leads to a
                    // null CipherOp below.
                    if (existing instanceof SecretKey) {
                        key = (SecretKey) existing;
                    } else if (!isDecryption) {
                        key = keyFactory.generate();
                    }
                } catch (KeyStoreException | NoSuchAlgorithmException e) {
                    key = null;
                }
            }

            SecretKey keyObject = key;

            if (keyObject == null) {
                if (isDecryption) {
                    return null;
                } else {
                    // If no key could be made for an alternate encryption, it is retried once
                    // without the alternate flag; the retry passes false, so it cannot recurse
                    // again.
                    return forceAlternate ? buildCipher(null, holder, autoCreate, false) : null;
                }
            } else {
                try {
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    if (header == null) {
                        // Mode 1 is Cipher.ENCRYPT_MODE; without parameters the provider picks the
                        // IV, and the tag length it chose is read back so that it can be written
                        // into the output.
                        cipher.init(1, keyObject);

                        int tLen = cipher.getParameters().getParameterSpec(GCMParameterSpec.class).getTLen();
                        return new EncryptingCipher(cipher, keyDescriptor.header, tLen);
                    } else {
                        // The input starts with the descriptor's header, then the IV length, tag
                        // length and IV. Example: with a one-byte header and a 12-byte IV,
                        // ivLength is read at 1, tagLength at 2, the IV spans 3 to 14 and
                        // decryption starts at 15.
                        int offset = keyDescriptor.header.length;
                        if (offset + 2 > header.length) {
                            return null;
                        } else {
                            int i = offset + 1;
                            int ivLength = header[offset] & 255;
                            int tagLength = header[i] & 255;
                            i++;
                            if (i + ivLength > header.length) {
                                return null;
                            } else {
                                // Mode 2 is Cipher.DECRYPT_MODE; the GCM spec takes the IV
                                // straight from where it sits in the input.
                                cipher.init(2, keyObject, new GCMParameterSpec(tagLength, header, i, ivLength));
                                return new OffsetDecryptor(cipher, i + ivLength);
                            }
                        }
                    }
                } catch (GeneralSecurityException | ProviderException e) {
                    return null;
                }
            }
        }
    }

    /**
     * Key store paired with the lock that buildCipher holds while it reads or creates keys.
     */
    public static final class KeyStoreWrapper {
        public final KeyStore keyStore;
        public final Object lock;

        public KeyStoreWrapper(KeyStore keyStore) {
            this.lock = new Object();
            this.keyStore = keyStore;
        }
    }

    /**
     * Builds an AES/CBC cipher from the key kept in preferences, creating a key only when
     * encrypting with none stored; a null header means encryption. The method is synchronized so
     * that two callers cannot each generate a different key for the same alias.
     */
    public final synchronized CipherOp getOrCreateCipher(byte[] header) {
        CipherOp result = null;
        KeyDescriptor descriptor = KeyDescriptor.CNSSK;

        String keyAlias = descriptor.alias;

        if (!legacyKeysDisabled) {
            SharedPreferences prefs = prefsProvider.get();

            String keyEncoded = prefs.getString(keyAlias, null);
            SecretKey key = null;

            if (TextUtils.isEmpty(keyEncoded)) {
                // Decryption with no stored key cannot succeed, so no key is created for it.
                if (header != null) {
                    return null;
                }

                KeyGenerator keyGen;

                try {
                    keyGen = KeyGenerator.getInstance("AES");
                } catch (NoSuchAlgorithmException e) {
                    return null;
                }

                SecretKey generatedKey = null;

                for (int keySize : keySizes) {
                    try {
                        keyGen.init(keySize);
                        generatedKey = keyGen.generateKey();
                        break;
                    } catch (InvalidParameterException e) {
                        // try the next smaller key size
                    }
                }
                SecretKey generatedKey1 = generatedKey;
                if (generatedKey1 == null) {
                    return null;
                }

                byte[] encoded = generatedKey1.getEncoded();

                if (encoded == null) {
                    return null;
                }

                String encodedKey = Base64.encodeToString(encoded, 0);

                if (TextUtils.isEmpty(encodedKey)) {
                    return null;
                }

                // The encoded key is written under keyAlias to the same preferences that the else
                // branch reads back with getString.
                ViewInflater.putString(prefsProvider.get(), keyAlias, encodedKey);

                key = generatedKey1;
            } else {
                byte[] decoded = Base64.decode(keyEncoded, 0);

                if (decoded == null) {
                    return null;
                }

                key = new SecretKeySpec(decoded, "AES");
            }

            SecretKey keyObject = key;

            Cipher cipher;
            try {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            } catch (NoSuchAlgorithmException |
                     NoSuchPaddingException e) {
                return null;
            }
            byte[] keyHeader = KeyDescriptor.CNSSK.header;
            try {
                if (header == null) {
                    // Each encryption draws a new random 16-byte IV, which EncryptingCipher writes
                    // into the output; the tag length passed is 0 because CBC has no tag.
                    byte[] iv = new byte[16];
                    SecureRandom randomGenerator = new SecureRandom();
                    randomGenerator.nextBytes(iv);

                    cipher.init(1, keyObject, new IvParameterSpec(iv));

                    return new EncryptingCipher(cipher, keyHeader, 0);
                } else {
                    int offset = keyHeader.length;

                    // The header byte is at 0, the IV length at 1, the tag length at 2 and the IV
                    // from 3. Example: an IV length of 16 makes decryption start at 19, and input
                    // too short for this gives null.
                    if (offset + 2 <= header.length) {
                        int i = offset + 1;
                        int ivLength = header[offset] & 255;
                        int offsetAfterIv = i + 1;

                        // CBC data carries no tag, so its tag length must be zero
                        if ((header[i] & 255) == 0) {
                            if (offsetAfterIv + ivLength <= header.length) {
                                cipher.init(2, keyObject, new IvParameterSpec(header, offsetAfterIv, ivLength));

                                return new OffsetDecryptor(cipher, offsetAfterIv + ivLength);
                            }
                        }
                    }
                    return null;
                }
            } catch (GeneralSecurityException e) {
            }
        }
        return result;
    }

    /**
     * The low six bits of the first byte choose the path: 23 or 41 go to the key store and 0 to
     * the preferences key; any other value, or a missing key store, gives null.
     */
    public final byte[] decrypt(byte[] in) {
        if (in.length == 0) {
            return in;
        }

        CipherOp op = null;
        if (KeyDescriptor.hasPrefix(in, (byte) 23) || KeyDescriptor.hasPrefix(in, (byte) 41)) {
            KeyStoreWrapper keyStore = (KeyStoreWrapper) keyStoreHolder.get();
            if (keyStore != null) {
                op = buildCipher(in, keyStore, false, false);
            }
        } else if (KeyDescriptor.hasPrefix(in, (byte) 0)) {
            op = getOrCreateCipher(in);
        }
        return op == null ? null : op.apply(in);
    }
}
