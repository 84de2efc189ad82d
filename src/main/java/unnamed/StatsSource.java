/*
 * Interface exposing start and end times, a completion flag, a label and a ratio.
 */
package unnamed;

public interface StatsSource {
    long getStartTime();

    long getEndTime();

    boolean isComplete();

    String getLabel();

    double getRatio();
}
