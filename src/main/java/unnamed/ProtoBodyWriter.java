/*
 * Fills, merges and serializes one report message held in a field-numbered buffer, with a session
 * supplying the context and the device info source. populateDeviceInfo writes the timestamp, fixed
 * numeric fields, operating system, app version and settings, creating missing nested messages
 * first. setKey, setTimestamp and setPlatformCode each set a single field. mergeFrom copies
 * selected fields from this buffer into another writer's buffer, while copyWith pulls another
 * buffer into this one. isEmpty looks only at map fields 13 to 17, and writeTo serializes the
 * buffer up to a limit.
 */
package unnamed;

import android.os.Build;

import com.opera.android.utilities.PackageUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ProtoBodyWriter implements MessageWriter {
    /**
     * Supplies the context for the version lookup and the device info source used by
     * populateDeviceInfo.
     */
    public final ReportSession session;
    public final ProtoBuffer buffer;

    public ProtoBodyWriter(ReportSession session, ProtoBuffer buffer) {
        this.session = session;
        this.buffer = buffer;
    }

    @Override
    public final void onUploaded(UploadResult uploadResult, MessageWriter.Result result, int code) {
    }

    @Override
    public final String getKey() {
        // Field 0 holds the key, read back as a String.
        return (String) this.buffer.getValue2(0);
    }

    @Override
    public final MessageWriter.Result getResult() {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        ProtoMessage message = this.buffer;
        // The message counts as empty only when each of map fields 13 to 17 is null or empty, and
        // the first non-empty one returns false. For example, field 13 null and field 14 holding
        // one entry gives false. The unmodifiable view does not change emptiness.
        Map raw = (Map) message.getValue2(13);
        Map view;
        if (raw != null) {
            view = Collections.unmodifiableMap(raw);
        } else {
            view = null;
        }
        if (view != null && !view.isEmpty()) {
            return false;
        }
        raw = (Map) message.getValue2(14);
        if (raw != null) {
            view = Collections.unmodifiableMap(raw);
        } else {
            view = null;
        }
        if (view != null && !view.isEmpty()) {
            return false;
        }
        raw = (Map) message.getValue2(15);
        if (raw != null) {
            view = Collections.unmodifiableMap(raw);
        } else {
            view = null;
        }
        if (view != null && !view.isEmpty()) {
            return false;
        }
        raw = (Map) message.getValue2(16);
        if (raw != null) {
            view = Collections.unmodifiableMap(raw);
        } else {
            view = null;
        }
        if (view != null && !view.isEmpty()) {
            return false;
        }
        raw = (Map) message.getValue2(17);
        if (raw != null) {
            view = Collections.unmodifiableMap(raw);
        } else {
            view = null;
        }
        return view == null || view.isEmpty();
    }

    @Override
    public final void mergeFrom(MessageWriter other) {
        // Direction matters here: this writer's buffer is the source and the argument's buffer is
        // the target. The argument must be a ProtoBodyWriter or the cast throws.
        ProtoMessage target = ((ProtoBodyWriter) other).buffer;
        ProtoMessage source = this.buffer;
        // Only fields 4, 5, 7, 8, 10, 11 and 12 are copied, each only when set in the source.
        // Target fields that the source lacks are kept.
        if (source.getValue2(4) != null) {
            target.setField(4, -1, (Integer) source.getValue2(4));
        }
        Object deviceValue = source.getValue2(5);
        if (deviceValue != null) {
            // Field 5 is rebuilt field by field into a fresh message, so the target's field 5 is
            // replaced whole rather than merged with what it held.
            ProtoMessage device = (MixedFieldMessage) source.getValue2(5);
            ProtoMessage deviceCopy = new MixedFieldMessage();
            if (device.getValue2(0) != null) {
                deviceCopy.setField(0, -1, (Boolean) device.getValue2(0));
            }
            if (device.getValue2(1) != null) {
                // Nested messages are copied the same way, one set field at a time, into a new
                // instance, so the target never shares them with the source.
                ProtoMessage nested = (AppInfo) device.getValue2(1);
                ProtoMessage nestedCopy = new AppInfo();
                if (nested.getValue2(0) != null) {
                    nestedCopy.setField(0, 1, (String) nested.getValue2(0));
                }
                if (nested.getValue2(1) != null) {
                    nestedCopy.setField(1, 1, (String) nested.getValue2(1));
                }
                if (nested.getValue2(2) != null) {
                    nestedCopy.setField(2, 1, (String) nested.getValue2(2));
                }
                deviceCopy.setField(1, 1, nestedCopy);
            }
            if (device.getValue2(2) != null) {
                ProtoMessage nested = (BytesField) device.getValue2(2);
                ProtoMessage nestedCopy = new BytesField();
                if (nested.getValue2(0) != null) {
                    nestedCopy.setField(0, 1, (String) nested.getValue2(0));
                }
                if (nested.getValue2(1) != null) {
                    nestedCopy.setField(1, 1, (String) nested.getValue2(1));
                }
                if (nested.getValue2(2) != null) {
                    nestedCopy.setField(2, 1, (String) nested.getValue2(2));
                }
                if (nested.getValue2(3) != null) {
                    nestedCopy.setField(3, 1, (String) nested.getValue2(3));
                }
                if (nested.getValue2(4) != null) {
                    nestedCopy.setField(4, 1, (String) nested.getValue2(4));
                }
                deviceCopy.setField(2, 1, nestedCopy);
            }
            if (device.getValue2(3) != null) {
                // The map is copied into a new HashMap, so later changes to the source map do not
                // reach the target. Its keys and values are still shared.
                deviceCopy.setField(3, 1, new HashMap<>((Map) device.getValue2(3)));
            }
            if (device.getValue2(4) != null) {
                deviceCopy.setField(4, 1, (String) device.getValue2(4));
            }
            if (device.getValue2(5) != null) {
                deviceCopy.setField(5, 1, (String) device.getValue2(5));
            }
            if (device.getValue2(6) != null) {
                ProtoMessage nested = (MessageField) device.getValue2(6);
                ProtoMessage nestedCopy = new MessageField();
                if (nested.getValue2(0) != null) {
                    nestedCopy.setField(0, 1, (String) nested.getValue2(0));
                }
                if (nested.getValue2(1) != null) {
                    nestedCopy.setField(1, 1, (String) nested.getValue2(1));
                }
                if (nested.getValue2(2) != null) {
                    nestedCopy.setField(2, 1, (String) nested.getValue2(2));
                }
                if (nested.getValue2(3) != null) {
                    nestedCopy.setField(3, 1, (String) nested.getValue2(3));
                }
                if (nested.getValue2(4) != null) {
                    nestedCopy.setField(4, 1, (String) nested.getValue2(4));
                }
                deviceCopy.setField(6, 1, nestedCopy);
            }
            if (device.getValue2(7) != null) {
                // Enum-like values are shared by reference rather than copied.
                deviceCopy.setField(7, 1, (StringEnumField) device.getValue2(7));
            }
            if (device.getValue2(8) != null) {
                deviceCopy.setField(8, 1, (String) device.getValue2(8));
            }
            if (device.getValue2(9) != null) {
                deviceCopy.setField(9, 1, (String) device.getValue2(9));
            }
            if (device.getValue2(10) != null) {
                deviceCopy.setField(10, 1, (String) device.getValue2(10));
            }
            if (device.getValue2(11) != null) {
                ProtoMessage nested = (FloatField) device.getValue2(11);
                ProtoMessage nestedCopy = new FloatField();
                if (nested.getValue2(0) != null) {
                    nestedCopy.setField(0, 1, (String) nested.getValue2(0));
                }
                if (nested.getValue2(1) != null) {
                    nestedCopy.setField(1, 1, (String) nested.getValue2(1));
                }
                if (nested.getValue2(2) != null) {
                    nestedCopy.setField(2, 1, (String) nested.getValue2(2));
                }
                if (nested.getValue2(3) != null) {
                    nestedCopy.setField(3, 1, (String) nested.getValue2(3));
                }
                deviceCopy.setField(11, 1, nestedCopy);
            }
            if (device.getValue2(12) != null) {
                ProtoMessage nested = (DisplayInfo) device.getValue2(12);
                ProtoMessage nestedCopy = new DisplayInfo();
                if (nested.getValue2(0) != null) {
                    nestedCopy.setField(0, -1, (Float) nested.getValue2(0));
                }
                if (nested.getValue2(1) != null) {
                    nestedCopy.setField(1, -1, (Integer) nested.getValue2(1));
                }
                if (nested.getValue2(2) != null) {
                    nestedCopy.setField(2, -1, (Integer) nested.getValue2(2));
                }
                if (nested.getValue2(3) != null) {
                    nestedCopy.setField(3, 1, (DisplayMode) nested.getValue2(3));
                }
                deviceCopy.setField(12, 1, nestedCopy);
            }
            if (device.getValue2(13) != null) {
                deviceCopy.setField(13, 1, (String) device.getValue2(13));
            }
            if (device.getValue2(14) != null) {
                ProtoMessage nested = (EventInfo) device.getValue2(14);
                ProtoMessage nestedCopy = new EventInfo();
                if (nested.getValue2(0) != null) {
                    nestedCopy.setField(0, 1, (Long) nested.getValue2(0));
                }
                if (nested.getValue2(1) != null) {
                    nestedCopy.setField(1, 1, (String) nested.getValue2(1));
                }
                if (nested.getValue2(2) != null) {
                    // The list is copied into a new ArrayList for the same reason as the map
                    // above.
                    nestedCopy.setField(2, 1, new ArrayList<>((List) nested.getValue2(2)));
                }
                if (nested.getValue2(3) != null) {
                    nestedCopy.setField(3, 1, (Boolean) nested.getValue2(3));
                }
                if (nested.getValue2(4) != null) {
                    nestedCopy.setField(4, 1, (Long) nested.getValue2(4));
                }
                if (nested.getValue2(5) != null) {
                    nestedCopy.setField(5, 1, (Long) nested.getValue2(5));
                }
                if (nested.getValue2(6) != null) {
                    nestedCopy.setField(6, 1, (String) nested.getValue2(6));
                }
                deviceCopy.setField(14, 1, nestedCopy);
            }
            target.setField(5, 1, deviceCopy);
        }
        if (source.getValue2(7) != null) {
            target.setField(7, 1, (String) source.getValue2(7));
        }
        if (source.getValue2(8) != null) {
            target.setField(8, -1, (Long) source.getValue2(8));
        }
        if (source.getValue2(10) != null) {
            target.setField(10, 1, (Long) source.getValue2(10));
        }
        if (source.getValue2(11) != null) {
            target.setField(11, 1, (Long) source.getValue2(11));
        }
        if (source.getValue2(12) != null) {
            // Field 12 is rebuilt the same way, copying each of its ten fields only when set.
            ProtoMessage settings = (SyncSettings) source.getValue2(12);
            ProtoMessage settingsCopy = new SyncSettings();
            if (settings.getValue2(0) != null) {
                settingsCopy.setField(0, 1, (String) settings.getValue2(0));
            }
            if (settings.getValue2(1) != null) {
                settingsCopy.setField(1, 1, (Boolean) settings.getValue2(1));
            }
            if (settings.getValue2(2) != null) {
                settingsCopy.setField(2, 1, (String) settings.getValue2(2));
            }
            if (settings.getValue2(3) != null) {
                settingsCopy.setField(3, 1, (String) settings.getValue2(3));
            }
            if (settings.getValue2(4) != null) {
                settingsCopy.setField(4, 1, (String) settings.getValue2(4));
            }
            if (settings.getValue2(5) != null) {
                settingsCopy.setField(5, 1, (String) settings.getValue2(5));
            }
            if (settings.getValue2(6) != null) {
                settingsCopy.setField(6, 1, (String) settings.getValue2(6));
            }
            if (settings.getValue2(7) != null) {
                settingsCopy.setField(7, 1, (ValueOption) settings.getValue2(7));
            }
            if (settings.getValue2(8) != null) {
                settingsCopy.setField(8, 1, (Boolean) settings.getValue2(8));
            }
            if (settings.getValue2(9) != null) {
                settingsCopy.setField(9, 1, (String) settings.getValue2(9));
            }
            target.setField(12, 1, settingsCopy);
        }
    }

    @Override
    public final MessageWriter copyWith(MessageWriter other) {
        ProtoBuffer otherBuffer = ((ProtoBodyWriter) other).buffer;
        ProtoBuffer buffer = this.buffer;
        // The other buffer is merged into this one, so this writer's buffer changes, and the
        // returned writer shares that same buffer and session.
        buffer.merge(otherBuffer);
        return new ProtoBodyWriter(this.session, buffer);
    }

    @Override
    public final void populateDeviceInfo(boolean force, int reason) {
        ReportSession session = this.session;
        DeviceInfoSource source = session.deviceInfo;
        long now = System.currentTimeMillis();
        ProtoBuffer buffer = this.buffer;
        // Field 3 gets the current wall-clock time in milliseconds, the same field that
        // setTimestamp writes.
        buffer.setLong(3, now);
        buffer.setInt(4, -1, 0);
        // Field 8 gets 491, the same constant that setPlatformCode writes to field 9.
        buffer.setLong(8, 491L);
        buffer.setLong(10, 74L);
        buffer.setLong(11, 3L);
        MixedFieldMessage device = (MixedFieldMessage) buffer.getValue2(5);
        DeviceInfoProvider provider = source.provider;
        // The device message is created only if absent, so values already in it survive except
        // those overwritten below.
        if (device == null) {
            buffer.setField(5, 1, new MixedFieldMessage());
            device = (MixedFieldMessage) buffer.getValue2(5);
        }
        device.setString(9, "Android");
        // Field 10 of the device message takes the OS release string from Build.VERSION.
        device.setString(10, Build.VERSION.RELEASE);
        AppInfo app = (AppInfo) device.getValue2(1);
        // App info is created on demand in the same way as the device message.
        if (app == null) {
            device.setField(1, 1, new AppInfo());
            app = (AppInfo) device.getValue2(1);
        }
        app.setString(0, "Mobile Web Client");
        // The version name is read through the session's context, and its short form is derived
        // from that name.
        String version = PackageUtils.getVersionName(session.context);
        app.setString(1, version);
        app.setString(2, PackageUtils.getShortVersion(version));
        // Settings are obtained through the buffer with the device info provider. Two boolean
        // flags, the default locale's language tag and the STANDARD option are then written into
        // them.
        SyncSettings settings = buffer.ensureSettings(provider);
        settings.setBoolean(1, 1, false);
        settings.setBoolean(8, 1, true);
        settings.setString(4, ConsensusUtils.toLanguageTag(Locale.getDefault()));
        settings.setField(7, 1, ValueOption.STANDARD);
    }

    @Override
    public final void setKey(String key) {
        ProtoMessage message = this.buffer;
        // A null key is stored with 0 as the second argument, and a non-null key with 1.
        message.setField(0, key == null ? 0 : 1, key);
    }

    @Override
    public final void setPlatformCode() {
        this.buffer.setLong(9, 491L);
    }

    @Override
    public final void setTimestamp(long timestamp) {
        // the given value is stored
        this.buffer.setLong(3, timestamp);
    }

    @Override
    public final void writeTo(ByteArrayOutputStream stream, long limit) throws IOException {
        // Serialization is delegated to the buffer together with the caller's limit.
        this.buffer.serialize(stream, limit);
    }
}
