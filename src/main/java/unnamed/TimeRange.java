/*
 * Plain mutable holder for an active flag and a start and end time; the class fixes no units and
 * checks no order between the times.
 */
package unnamed;

public final class TimeRange
{
    public boolean active;
    public long startTime;
    public long endTime;
}
