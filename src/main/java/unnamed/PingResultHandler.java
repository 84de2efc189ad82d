package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Hears the answers to one ads response's ping URLs (sent one request each); counts the pings
 * answered and those failed.
 */
public final class PingResultHandler implements ResponseCallback2 {
    public final AdsFetcher fetcher;
    public final List<String> urls;
    public final LabelledList pingList;
    public int succeeded;
    public int failed;

    public PingResultHandler(AdsFetcher fetcher, List<String> urls, LabelledList pingList) {
        this.fetcher = fetcher;
        this.urls = urls;
        this.pingList = pingList;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        failed++;
    }

    @Override
    public final void onResponse(Call call, Article response) throws IOException {
        succeeded++;
    }
}
