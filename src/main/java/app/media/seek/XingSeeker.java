/*
 * Maps between playback time and byte position using a Xing frame's table, read at indices 0 to
 * 99, whose entries are byte fractions on a 0 to 256 scale of the data size. create derives the
 * duration and picks one of two forms: a seekable instance that keeps the table, or one that only
 * knows its start and duration. getTimeUs interpolates through the table from position to time,
 * and getSeekPoints interpolates the opposite way, from time to position.
 */
package app.media.seek;

import B3.G_2;
import B3.J_2;
import B3.K_2;

import f3.T_2;
import f3.s_2;

final class XingSeeker implements g_2 {

    /**
     * Byte offset of the Xing frame; relative positions are measured from here and seek positions
     * are returned as dataStart plus an offset.
     */
    private final long dataStart;
    private final int frameSize;

    /**
     * Byte size the 256-based fractions scale against, or -1 when unknown.
     */
    private final long xingDataSize;
    private final long endPosition;
    /**
     * Holds the duration in microseconds that create computes; getDurationUs, getDataSize and
     * indexToOffset all read it.
     */
    private final long dataSize;
    /**
     * Byte fractions on a 0 to 256 scale indexed by whole percent of duration; null makes the
     * instance unseekable.
     */
    private final long[] xingTable;

    /**
     * Creates an instance without a seek table.
     */
    private XingSeeker(long dataStart, int frameSize, long inputLength) {
        // Passing -1 and null leaves endPosition at -1 and isSeekable false.
        this(dataStart, frameSize, inputLength, -1L, null);
    }

    /**
     * Creates an instance from the metadata contained in a Xing frame.
     */
    public static XingSeeker create(
            long inputLength, XingInfo xingFrame, long position) {
        long frameCount = xingFrame.frameCount;
        // A frame count of -1 or 0 yields no duration, so no seeker is created and null is
        // returned.
        if (frameCount == -1L || frameCount == 0) {
            return null;
        }
        G_2.a_2 header = xingFrame.header;

        long durationUs = T_2.f1(frameCount * header.g - 1, header.d);

        long xingDataSize = xingFrame.xingDataSize;
        // Without both a data size and a table, only the unseekable form can be built.
        if (xingDataSize == -1L || xingFrame.xingTable == null) {
            return new XingSeeker(position, xingFrame.header.c, durationUs);
        } else {
            // A stream length that disagrees with position plus xingDataSize is only reported
            // through s_2.j; the table is still used.
            if (inputLength != -1L && inputLength != position + xingDataSize) {
                s_2.j(
                        "XingSeeker",
                        "XING data size mismatch: " + inputLength + ", " + (position + xingDataSize));
            }
            return new XingSeeker(
                    position, xingFrame.header.c, durationUs, xingDataSize, xingFrame.xingTable);
        }
    }

    private XingSeeker(
            long dataStart, int frameSize, long dataSize, long xingDataSize, long[] xingTable) {
        this.dataStart = dataStart;
        this.frameSize = frameSize;
        this.dataSize = dataSize;
        this.xingTable = xingTable;
        this.xingDataSize = xingDataSize;
        // E.g. dataStart 1000 and xingDataSize 50000 give endPosition 51000.
        endPosition = xingDataSize != -1L ? (dataStart + xingDataSize) : -1L;
    }

    /**
     * Returns whether this source is seekable.
     */
    @Override
    public boolean isSeekable() {
        // Seeking needs the table, and the size-only form from create has none.
        return xingTable != null;
    }

    /**
     * Returns the duration of the stream in microseconds.
     */
    @Override
    public long getDurationUs() {
        return dataSize;
    }

    /**
     * Returns the time in microseconds corresponding to the given position in the stream.
     */
    @Override
    public long getTimeUs(long position) {
        long relativePosition = (position - dataStart);
        // Unseekable streams, and offsets up to frameSize (the Xing frame itself), map to time
        // zero.
        if (!isSeekable() || relativePosition <= frameSize) {
            return 0L;
        }
        long[] xingTable = (long[]) f3.a_2.i(this.xingTable);
        // Converts the byte offset to the table's scale; e.g. offset 12500 of xingDataSize 50000
        // gives 64.0.
        double fraction = (relativePosition * 256.0) / xingDataSize;
        int prevTableIndex =
                T_2.j(xingTable, (long) fraction, true, true);
        // Times come from table indices, and index 99's upper neighbour 100 gives the full
        // duration.
        long prevSeekTimeUs = indexToOffset(prevTableIndex);
        long prevSeekFraction = xingTable[prevTableIndex];
        long nextSeekTimeUs = indexToOffset(prevTableIndex + 1);
        // Worked case: entries 60 at index 25 and 68 at index 26 put fraction 64 halfway, giving
        // 25.5 percent of the duration. Equal entries skip the division and yield the lower time.
        long nextSeekFraction = (prevTableIndex == 99) ? 256 : xingTable[prevTableIndex + 1];
        // Linearly interpolate between the two closest seek points in the seek table.
        return prevSeekTimeUs
                + Math.round(
                ((prevSeekFraction == nextSeekFraction)
                        ? 0
                        : ((fraction - prevSeekFraction) / (nextSeekFraction - prevSeekFraction)))
                        * (nextSeekTimeUs - prevSeekTimeUs));
    }

    /**
     * Returns the seek points corresponding to {@code timeUs}.
     */
    @Override
    public J_2.a_2 getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            // An unseekable stream offers one seek point: time zero at the first byte after the
            // Xing frame.
            return new J_2.a_2(new K_2(0L, dataStart + frameSize));
        }

        timeUs = T_2.s(timeUs, 0, dataSize);
        // Percent of duration; e.g. 50000000 us of 200000000 us gives 25.0.
        double percent = (timeUs * 100d) / dataSize;
        double fx; // Seek point 'fx' percent into the stream.
        // The ends map straight to 0 or 256, so the table is indexed only for percents strictly
        // between 0 and 100.
        if (percent <= 0.0) {
            fx = 0d;
        } else if (percent >= 100.0) {
            fx = 256d;
        } else {
            // Truncation picks the lower entry; e.g. 25.4 percent reads entries 25 and 26 and
            // takes 40 percent of the step between them.
            int a = (int) percent;
            long[] xingTable = (long[]) f3.a_2.i(this.xingTable);
            double fa = xingTable[a];
            double fb = (a == 99) ? 256d : xingTable[a + 1];
            // Linearly interpolate between the closest table entries.
            fx = fa + ((fb - fa) * (percent - a));
        }
        // Scales the 0 to 256 fraction back to bytes; e.g. fx 64 with xingDataSize 50000 gives
        // 12500.
        long position = Math.round((1d / 256d) * fx * this.xingDataSize);
        position = T_2.s(position, frameSize, this.xingDataSize - 1);
        return new J_2.a_2(new K_2(timeUs, dataStart + position));
    }

    @Override
    public long getDataSize() {
        return dataSize;
    }

    // Internal methods.

    private long indexToOffset(int tableIndex) {
        // Index i stands for i percent of the duration, multiplied before dividing; e.g. 200000000
        // us and index 25 give 50000000 us.
        return dataSize * tableIndex / 100;
    }

}
