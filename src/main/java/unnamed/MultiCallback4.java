/*
 * Handles a callback result in one of four ways chosen by type. Type 0 posts the result to
 * EventBus. Type 1 sends an endpoint's host and its pin hashes, each prefixed with "sha256/", to a
 * native call. Type 2 scores a TreeNode: the gaps between its filtered timestamps set a normal
 * distribution, and the score is the probability of the current elapsed time within half an hour
 * either side, times the event count. The node's total then adds its children's totals. Any other
 * type refreshes a LiveScoreFragment.
 */
package unnamed;

import J.N;

import android.util.Pair;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MultiCallback4 implements com.opera.api.Callback {

    public final int type;

    public MultiCallback4(int type) {
        this.type = type;
    }

    @Override
    public void onResult2(Object result) {
        switch (type) {
            case 0: {
                EventBus.post(result);
                break;
            }
            case 1: {
                ServiceEndpoint endpoint = (ServiceEndpoint) result;
                // Only endpoints that have both pins and a host are sent; otherwise nothing is
                // called.
                if (!endpoint.pinHashes.isEmpty() && !endpoint.host.isEmpty()) {
                    ImmutableList hashes = endpoint.pinHashes;
                    int size = hashes.size();
                    String[] pins = new String[size];

                    for (int i = 0; i < size; ++i) {
                        pins[i] = "sha256/" + ((String) hashes.get(i));
                    }

                    N.M6aqNNMf(endpoint.host, pins);
                }
                break;
            }
            case 2: {
                TreeNode node = (TreeNode) result;
                TimestampFilter filter = node.timestampFilter;
                ArrayList<Long> filtered = filter.filterByInterval(Interval.DEFAULT);

                double probability;
                Pair result2;
                // At least three timestamps, and so two gaps, are needed; with fewer the gap list
                // is empty and the probability is 0.
                if (filtered.size() >= 3) {
                    ArrayList<Double> deltas = new ArrayList();
                    long w0 = filtered.get(0);
                    double totalDelta = 0.0D;

                    for (int i = 1; i < filtered.size(); ++i) {
                        long w1 = filtered.get(i);
                        // Gaps are in hours. For example, timestamps at 0 h, 2 h and 5 h give gaps
                        // of 2 and 3, with a total of 5.
                        double delta = (double) (w1 - w0) / 3600000.0D;
                        deltas.add(delta);
                        totalDelta += delta;
                        w0 = w1;
                    }

                    result2 = new Pair(deltas, totalDelta);
                } else {
                    result2 = new Pair(Collections.emptyList(), 0.0D);
                }

                List intervals = (List) result2.first;
                double intervalSum = (Double) result2.second;
                if (!intervals.isEmpty()) {
                    long lastInMs = (Long) CollectionUtils.last(filter.timestamps);
                    // Elapsed time runs from the last entry of the full timestamp list to
                    // windowEnd, not from the last filtered timestamp.
                    double elapsedMs = (double) (filter.windowEnd - lastInMs);
                    double durationInHours = elapsedMs / (double) ((long) (60 * 60 * 1000));
                    double mean = intervalSum / (double) intervals.size();
                    double centroid = 0.0D;

                    double stddev;
                    for (Iterator i = intervals.iterator(); i.hasNext(); centroid += Math.pow((Double) i.next() - mean, 2.0D)) {
                    }

                    // Population standard deviation of the gaps; gaps of 2 and 3 give a mean of
                    // 2.5 and a deviation of 0.5.
                    stddev = Math.sqrt(centroid / (double) intervals.size());
                    // The floor keeps the scale above zero when all gaps are equal.
                    stddev = Math.max(stddev, 1.0E-6D);
                    new Circle(mean, stddev);
                    double hypStart = durationInHours - 0.5D;
                    double hypEnd = durationInHours + 0.5D;
                    if (hypStart > hypEnd) {
                        throw new InvalidRangeException(ErrorMessages.LOWER_ENDPOINT_ABOVE_UPPER_ENDPOINT,
                                Double.valueOf(hypStart), Double.valueOf(hypEnd));
                    }

                    double scale = stddev * Circle.SQRT_TWO;
                    // The bounds are standardized by the mean and the scaled deviation. With a
                    // mean of 2.5, a deviation of 0.5 and 2.5 h elapsed, the values passed to erf
                    // are about -0.707 and 0.707.
                    probability = 0.5D * MathUtils.erf((hypStart - mean) / scale, (hypEnd - mean) / scale);
                } else {
                    probability = 0.0D;
                }

                // count is recomputed from the filtered timestamps only while the sorted flag is
                // set, and the flag is then cleared.
                if (filter.sorted) {
                    filter.count = filter.filterByInterval(Interval.DEFAULT).size();
                    filter.sorted = false;
                }

                double localScore = probability * (double) filter.count;
                node.score = localScore;

                double total = localScore;
                // Children add their stored totals, so each child's total must already be computed
                // before its parent is scored.
                for (TreeNode child : node) {
                    total += child.total;
                }

                node.total = total;
                break;
            }
            default: {
                LiveScoreFragment frag = (LiveScoreFragment) result;
                frag.refresh(true);
                break;
            }
        }
    }
}
