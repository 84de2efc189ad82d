package unnamed;

/** How far a download's transfer has got: bytes received so far out of the total. */
public final class TransferStats {
    public final long receivedBytes;
    public final long totalBytes;

    public TransferStats(long receivedBytes, long totalBytes) {
        this.receivedBytes = receivedBytes;
        this.totalBytes = totalBytes;
    }

    public final long getReceivedBytes() {
        return receivedBytes;
    }

    public final long getTotalBytes() {
        return totalBytes;
    }
}
