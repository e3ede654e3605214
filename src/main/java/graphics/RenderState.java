/*
 * Shares one MPEG-4 muxer between two encoders. Each encoder calls addTrack once with its output
 * format, and the second call starts the muxer. Samples that arrive before the start are dropped
 * without error. Each encoder calls trackReleased when it is done; the second call stops the muxer
 * if it started and then releases it. All three methods synchronize on the instance, so the
 * counters need no other lock.
 */
package graphics;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A recording: its video track (primary) and audio track (secondary) muxed into one .mp4. The
 * muxer starts once both tracks are known and stops once both are released.
 */
public final class RenderState {
    public final MediaMuxer muxer;
    public GlResource primary;
    public GlResource secondary;
    public int trackCount;
    public int releasedCount;
    /**
     * Volatile, so a read outside the lock also sees the latest value.
     */
    public volatile boolean started;

    public RenderState(String path, int orientation) throws IOException {
        muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        muxer.setOrientationHint(orientation);
    }

    public final synchronized int addTrack(MediaFormat format) {
        int track = muxer.addTrack(format);
        trackCount++;
        if (trackCount == 2) {
            muxer.start();
            started = true;
        }
        return track;
    }

    public final synchronized void writeSample(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (started) {
            muxer.writeSampleData(track, data, info);
        }
    }

    public final synchronized void trackReleased() {
        releasedCount++;
        if (releasedCount == 2) {
            // A muxer that never received both tracks is released without being stopped.
            if (started) {
                muxer.stop();
            }
            muxer.release();
        }
    }
}
