// Stand-in for androidx.core's AutoScrollHelper scroller: the ramp of the scroll speed over time.
package scroll;

public final class ScrollState {
    public long startTime = Long.MIN_VALUE;
    /** -1 while no stop is requested. */
    public long stopTime = -1L;
    /** 0 while the scroller was never started. */
    public long lastDeltaTime;
    /** The ramp value the stop began from. */
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    /** Target speed in pixels per ms; its sign gives the direction. */
    public float deltaY;

    /**
     * The ramp at time now: 0 before the start, rising to 0.5 (full speed) over rampUpDuration, then
     * from stopValue up to 1 (stopped) over rampDownDuration once a stop is requested.
     */
    public float valueAt(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * Math.min(1f, (now - startTime) / (float) rampUpDuration);
        }
        return stopValue + (1f - stopValue) * Math.min(1f, (now - stopTime) / (float) rampDownDuration);
    }
}
