/*
 * Holds the ads configuration that arrives as remote config type ADS_V3_CONFIGS, kept in a
 * ContentCache; FACTORY builds new instances. readContent reads from a stream and parseContent
 * from a raw byte array, and both go through parseConfig. parseConfig turns a compact binary
 * record into an immutable Config, and createEmpty supplies a fixed default.
 */
package com.opera.android._ads;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ContentCache;
import unnamed.ExtendedDataInputStream;
import unnamed.RemoteConfigType;

public final class AdsConfigStore extends ContentCache<AdsConfigStore.Config>
{
    public static final ContentCache.HandlerFactory FACTORY = new HandlerFactory() {
        @Override
        public ContentCache<?> create(Context context) {
            return new AdsConfigStore();
        }
    };

    public AdsConfigStore() {
        super(RemoteConfigType.ADS_V3_CONFIGS, 17, "ads_configs");
    }

    public static Config parseConfig(ExtendedDataInputStream input) throws IOException {
        // The mask keeps the 32-bit value unsigned: a stored 0xFFFFFFFF reads as -1 and becomes
        // 4294967295.
        long version = input.readInt() & 4294967295L;
        int fullscreenFormat = input.readUnsignedByte();
        // Stored in minutes and converted at the end, so 30 becomes 1,800,000 in intervalMs.
        int freqCapMinutes = input.readUnsignedShort();
        // read but not used
        input.readUnsignedShort();
        List<CardType> cardTypes;
        // A record that ends after the first four fields gets an empty card type list.
        if (input.available() > 0) {
            // read but not used
            TimeUnit.HOURS.toMillis(input.readUnsignedShort());
            input.readUnsignedByte();
            // A count byte is followed by one code per card type; codes outside the three cases
            // are skipped, so the list can hold fewer than n entries.
            int n = input.readUnsignedByte();
            cardTypes = new ArrayList<>(n);
            for (; n > 0; --n) {
                int cardTypeCode = input.readUnsignedByte();
                switch (cardTypeCode) {
                    case 83: // 'S'
                        cardTypes.add(CardType.SMALL_CARD);
                        break;
                    case 66: // 'B'
                        cardTypes.add(CardType.BIG_CARD);
                        break;
                    case 68: // 'D'
                        cardTypes.add(CardType.MODAL_DIALOG);
                }
            }
        } else {
            cardTypes = Collections.emptyList();
        }

        // The second value read, the unsigned byte, lands in Config.frequency.
        return new Config(version, fullscreenFormat, TimeUnit.MINUTES.toMillis(freqCapMinutes), cardTypes);
    }

    @Override
    public final Config createEmpty() {
        return new Config(35L, 2,
                TimeUnit.DAYS.toMillis(1L), Collections.emptyList());
    }

    @Override
    public final Config readContent(ExtendedDataInputStream source) throws IOException {
        return parseConfig(source);
    }

    @Override
    public final Config parseContent(byte[] bytes) throws IOException {
        return parseConfig(new ExtendedDataInputStream(new ByteArrayInputStream(bytes)));
    }

    public static final class Config {

        public final long version;
        public final long intervalMs;
        public final int frequency;
        @Deprecated
        public final List<CardType> cardTypes;

        public Config(long version, int frequency, long intervalMs, List list) {
            this.version = version;
            this.frequency = frequency;
            this.intervalMs = intervalMs;
            // Wrapped read-only, so callers cannot change the card types after parsing.
            this.cardTypes = Collections.unmodifiableList(list);
        }

    }

    public enum CardType {
        BIG_CARD,
        SMALL_CARD,
        MODAL_DIALOG
    }
}
