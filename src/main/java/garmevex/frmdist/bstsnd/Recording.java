/*
 * Immutable value for one saved file; fromFile fills it in from the file's 44-byte header.
 */
package garmevex.frmdist.bstsnd;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** A saved WAV recording: its name, path and length in milliseconds. */
public final class Recording {
    public final String name;
    public final String path;
    public final long length;

    public Recording(String name, String path, long length) {
        this.name = name;
        this.path = path;
        this.length = length;
    }

    /** Reads the length from the WAV header: data size over byte rate; 0 when the header is unreadable. */
    public static Recording fromFile(File file) {
        long length = 0;
        try (RandomAccessFile wav = new RandomAccessFile(file, "r")) {
            byte[] header = new byte[44];
            // readFully throws EOFException, an IOException, for files shorter than 44 bytes,
            // which leaves length at 0.
            wav.readFully(header);
            // In the canonical WAV header the byte rate sits at offset 28 and the data size at
            // offset 40, both unsigned 32-bit little-endian.
            long byteRate = littleEndianInt(header, 28);
            long dataSize = littleEndianInt(header, 40);
            // Gives milliseconds: for example 88200 data bytes at 44100 bytes per second give
            // 88200*1000/44100 = 2000. Multiplying first keeps precision, and a zero byte rate
            // leaves 0.
            if (byteRate > 0) length = dataSize * 1000 / byteRate;
        } catch (IOException e) {
            // shorter than a header
        }
        return new Recording(file.getName(), file.getAbsolutePath(), length);
    }

    private static long littleEndianInt(byte[] bytes, int offset) {
        // Masking each byte with 0xffL stops sign extension from setting high bits, so the result
        // stays between 0 and 2^32-1.
        return (bytes[offset] & 0xffL) | (bytes[offset + 1] & 0xffL) << 8
                | (bytes[offset + 2] & 0xffL) << 16 | (bytes[offset + 3] & 0xffL) << 24;
    }

    /** The length as m:ss. */
    public String lengthText() {
        // Whole seconds, truncated: 125999 ms gives 125 s, shown as 2:05.
        long seconds = length / 1000;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
