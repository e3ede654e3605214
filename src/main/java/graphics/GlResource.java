/*
 * One track of a recording: H.264 video fed through the encoder's input surface, or AAC audio read
 * from the microphone on a thread of its own. Both tracks move their encoded output through drain
 * into the shared RenderState. Each holds back its output until both tracks are known to the
 * state. release ends a track: on the calling thread for video, and by stopping and joining the
 * thread for audio. finish then tells the state that the track is done.
 */
package graphics;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One track of a recording: the H.264 video encoder fed through its input surface, or the AAC
 * audio encoder fed from the microphone on its own thread. Its output goes to the state's muxer.
 */
public final class GlResource implements Runnable {
    /**
     * Audio is 44.1 kHz mono 16-bit PCM.
     */
    public static final int SAMPLE_RATE = 44100;

    public final RenderState state;
    public final boolean audio;
    public final MediaCodec codec;
    public final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    public Surface inputSurface;
    public AudioRecord audioRecord;
    public Thread thread;
    public volatile boolean running;
    /**
     * -1 until the encoder reports its output format and the state assigns a track index.
     */
    public int track = -1;

    /** The video track, width x height. */
    public GlResource(RenderState state, int width, int height) throws IOException {
        this.state = state;
        this.audio = false;
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // 6 Mbit/s at 30 frames per second, with a key frame every second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, 6000000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // The input surface must be made after configure and before start. Frames drawn to it
        // become the encoder's input.
        inputSurface = codec.createInputSurface();
        codec.start();
    }

    /** The microphone's track; recording starts at once. */
    public GlResource(RenderState state) throws IOException {
        this.state = state;
        this.audio = true;
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        // Four times the platform minimum, so the recorder's buffer holds more audio between
        // reads.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 4;
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        audioRecord.startRecording();
        running = true;
        thread = new Thread(this, "AudioEncoder");
        thread.start();
    }

    /** The audio thread: microphone to encoder to muxer until released. */
    @Override
    public final void run() {
        // Each pass feeds at most one input buffer and drains whatever output is ready. running is
        // volatile, so release's write from another thread ends the loop.
        while (running) {
            feedAudio(false);
            drain(false);
        }
        // After the loop, one empty buffer flagged end of stream is queued, and drain then waits
        // for the encoder's last output.
        feedAudio(true);
        drain(true);
        audioRecord.stop();
        audioRecord.release();
        finish();
    }

    private void feedAudio(boolean endOfStream) {
        // Waits 10 ms for a free input buffer, or 100 ms for the end-of-stream one. If none is
        // free, this pass feeds nothing.
        int index = codec.dequeueInputBuffer(endOfStream ? 100000 : 10000);
        if (index < 0) {
            return;
        }
        ByteBuffer buffer = codec.getInputBuffer(index);
        buffer.clear();
        // A negative read is an error code; it is queued as an empty buffer.
        int read = endOfStream ? 0 : audioRecord.read(buffer, buffer.remaining());
        if (read < 0) {
            read = 0;
        }
        // The timestamp is in microseconds, the unit MediaCodec expects.
        codec.queueInputBuffer(index, 0, read, System.nanoTime() / 1000L, endOfStream ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
    }

    /**
     * Moves encoded output to the muxer. Until both tracks are known the output stays in the
     * encoder; at the end of the stream it waits (up to a second) for the last buffer.
     */
    public final void drain(boolean endOfStream) {
        int idle = 0;
        while (true) {
            // Once this track has an index but the state has not started, output stays queued in
            // the encoder. At end of stream this hold is skipped.
            if (track >= 0 && !state.started && !endOfStream) {
                return;
            }
            // Before end of stream this only polls. At the end it waits 10 ms per try, and 100
            // empty tries, about a second, end the wait.
            int index = codec.dequeueOutputBuffer(info, endOfStream ? 10000L : 0L);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream || ++idle > 100) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The format change arrives once, before any data, and gives this track its index.
                track = state.addTrack(codec.getOutputFormat());
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec config data also reaches the muxer through the output format, so it is
                    // not written as a sample.
                    info.size = 0;
                }
                if (info.size != 0) {
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    state.writeSample(track, data, info);
                }
                // The buffer goes back to the encoder whether or not it was written.
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /** Ends the track: the video encoder is drained on the calling (GL) thread, the audio thread is joined. */
    public final void release() {
        // The audio thread does its own end of stream, stop and finish; here that thread is only
        // told to stop and then joined.
        if (audio) {
            running = false;
            try {
                thread.join();
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller; in that case release returns
                // before the audio thread has ended.
                Thread.currentThread().interrupt();
            }
            return;
        }
        // A surface-fed encoder gets its end of stream this way rather than through a flagged
        // input buffer.
        codec.signalEndOfInputStream();
        drain(true);
        finish();
    }

    private void finish() {
        codec.stop();
        codec.release();
        if (inputSurface != null) {
            inputSurface.release();
        }
        state.trackReleased();
    }
}
