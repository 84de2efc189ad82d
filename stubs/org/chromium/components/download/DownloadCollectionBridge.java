package org.chromium.components.download;

/** Stands in for the browser engine's download collection bridge; it keeps the sink it is given. */
public class DownloadCollectionBridge {
    public static Object b;
}
