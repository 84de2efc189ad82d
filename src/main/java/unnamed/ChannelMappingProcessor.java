/*
 * Rearranges 16-bit PCM samples frame by frame. onConfigure checks channelMap against the input
 * format and picks the output format, and onFlush copies channelMap into pendingChannelMap.
 * queueInput then copies the samples that pendingChannelMap names into each output frame, and
 * onReset clears both maps.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.google.android.exoplayer2.audio.AudioProcessor;

/**
 * A {@link BaseAudioProcessor} that picks and reorders the channels of 16-bit audio according to
 * a channel map.
 */
public final class ChannelMappingProcessor extends BaseAudioProcessor {

    public int[] channelMap;
    public int[] pendingChannelMap;

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException {
        int[] outputChannels = channelMap;
        if (outputChannels == null) {
            return AudioProcessor.AudioFormat.NOT_SET;
        }
        // Encoding 2 is ExoPlayer's 16-bit PCM; any other encoding is refused, since samples are
        // copied as shorts.
        if (inputFormat.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
        }
        boolean active = inputFormat.channelCount != outputChannels.length;
        for (int i = 0; i < outputChannels.length; i++) {
            int outputChannel = outputChannels[i];
            if (outputChannel >= inputFormat.channelCount) {
                throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
            }
            active |= (outputChannel != i);
        }
        // Example: with two input channels, map {1, 0} swaps them and map {0} makes mono output,
        // so both are active. Map {0, 1} changes nothing and returns NOT_SET.
        return active
                ? new AudioProcessor.AudioFormat(inputFormat.sampleRate, outputChannels.length, /* encoding= */ 2)
                : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final void onFlush() {
        pendingChannelMap = channelMap;
    }

    @Override
    public final void onReset() {
        pendingChannelMap = null;
        channelMap = null;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int[] pendingChannelMap = this.pendingChannelMap;
        // pendingChannelMap is set only in onFlush, so a NullPointerException is thrown here if
        // input arrives before a flush has copied the map.
        pendingChannelMap.getClass();
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int frameCount = (limit - position) / inputAudioFormat.bytesPerFrame;
        // Example: stereo input has 4 bytes per frame, so 400 bytes hold 100 frames; with map {1}
        // each output frame is 2 bytes, giving 200 bytes.
        int outputSize = frameCount * this.outputAudioFormat.bytesPerFrame;
        ByteBuffer buffer = replaceOutputBuffer(outputSize);
        while (position < limit) {
            for (int channelIndex : pendingChannelMap) {
                // Each sample is 2 bytes, so channel c of the current frame starts at position + 2
                // * c.
                buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
            }
            position += inputAudioFormat.bytesPerFrame;
        }
        ((Buffer) inputBuffer).position(limit);
        ((Buffer) buffer).flip();
    }
}
