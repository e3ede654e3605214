/*
 * One unit of work for a frame, run through process.
 */
package frames;

/**
 * Work for one frame, run by DispatchRunnable kind 24.
 */
public interface FrameTask {
    void process();
}
