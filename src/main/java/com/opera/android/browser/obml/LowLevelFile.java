/*
 * Lets native code read content URIs. The usual sequence is to open a ParcelFileDescriptor, wrap
 * it in a read channel, query the size, read at offsets, then close the channel and the
 * descriptor. Errors become sentinel values or are ignored rather than thrown.
 */
package com.opera.android.browser.obml;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AppServices;

public class LowLevelFile {
    @CalledByNative
    public static ParcelFileDescriptor getParcelFileDescriptor(String content, String mode) {
        try {
            return AppServices.appContext.getContentResolver().openFileDescriptor(Uri.parse(content), mode);
        } catch (IllegalStateException | FileNotFoundException unused) {
            // Null tells the caller the URI could not be opened.
            return null;
        }
    }

    @CalledByNative
    public static void closeParcelFileDescriptor(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException unused) {
        }
    }

    @CalledByNative
    public static FileChannel openParcelFileDescriptor(ParcelFileDescriptor descriptor) {
        return new FileInputStream(descriptor.getFileDescriptor()).getChannel();
    }

    @CalledByNative
    public static void close(FileChannel channel) {
        try {
            channel.close();
        } catch (IOException unused) {
        }
    }

    @CalledByNative
    public static long size(FileChannel channel) {
        try {
            return channel.size();
        } catch (IOException unused) {
            // -1 marks a failed size query, which no real size can equal.
            return -1L;
        }
    }

    @CalledByNative
    public static int read(FileChannel channel, ByteBuffer byteBuffer, long j) {
        try {
            // Positional read: the channel's own position does not move, and -1 is returned at end
            // of file.
            return channel.read(byteBuffer, j);
        } catch (IOException unused) {
            // A failure reads as 0 bytes, the same result as an empty read.
            return 0;
        }
    }

    @CalledByNative
    public static void clearBuffer(Buffer buffer) {
        // Resets position to 0 and limit to capacity for reuse; the bytes themselves are not
        // erased.
        buffer.clear();
    }
}
