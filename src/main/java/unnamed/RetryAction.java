/*
 * Retry handler for one named entry with a source and string arguments. retry ignores its status
 * and stores a decremented retry count through AdUtils.saveRetryData.
 */
package unnamed;

import java.util.Collections;

public final class RetryAction implements RequestCallback3, TaskOwner {

    public final String[] args;
    public final String name;
    public final String source;

    public RetryAction(String name, String source, String[] args) {
        this.args = args;
        this.name = name;
        this.source = source;
    }

    @Override
    public final void retry(int status) {
        // args[2] holds the count as decimal text, so args needs at least three entries and
        // non-numeric text throws NumberFormatException. With "3" this saves 2; with "1" the
        // result is 0 and nothing is saved.
        int retryTimes = Integer.parseInt(args[2]) - 1;
        if (retryTimes > 0) {
            AdUtils.saveRetryData(AppContextHolder.context, Collections.singletonList(name), source, retryTimes);
        }
    }

    @Override
    public final void onResult(Object result) {
        String value = (String) result;
    }
}
