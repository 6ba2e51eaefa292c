/*
 * Meters reads from a wrapped InputStream and pushes the running byte count and timestamps into a
 * MetricsRecorder as they happen. Each read or skip forwards to the wrapped stream and fills
 * startTime from the clock if it is still -1. It then either records the end time on the first
 * end-of-stream result, or adds the result to bytesRead and reports the total. close reports the
 * stored count and times and completes the recorder whether or not end of stream was seen. Every
 * IOException from the wrapped stream stamps the end time, goes to MetricsUtil.logFailure and is
 * rethrown unchanged.
 */
package app.metrics;

import app.tracing.MetricsRecorder;

import app.timing.Clock;

import java.io.IOException;
import java.io.InputStream;

/* Wraps an input stream and reports bytes read and timing to a MetricsRecorder. */
public final class MeteredInputStream extends InputStream {
    /**
     * Running total sent through setBytesReceived; -1 means nothing has been counted yet, and
     * close reports it only once it has moved off -1.
     */
    private long bytesRead = -1;
    private final Clock clock;
    /**
     * Set once, by the first end-of-stream result or by close, whichever comes first; the -1
     * checks stop later calls from overwriting it.
     */
    private long endTime = -1;
    private final InputStream input;
    private final MetricsRecorder recorder;
    /**
     * Seeded from the recorder in the constructor; the read methods replace it with a clock time
     * only when that seed was -1.
     */
    private long startTime;

    @Override // java.io.InputStream
    public int read() throws IOException {
        try {
            int result = this.input.read();
            long now = this.clock.now();
            // The clock is read after the wrapped call returns, so a start taken here is when the
            // first read finished, not when it began.
            if (this.startTime == -1) {
                this.startTime = now;
            }
            // Guarding on endTime means only the first -1 result records the end time and calls
            // complete.
            if (result == -1 && this.endTime == -1) {
                this.endTime = now;
                this.recorder.setEndTime(now);
                this.recorder.complete();
            } else {
                long j = this.bytesRead + 1;
                this.bytesRead = j;
                this.recorder.setBytesReceived(j);
            }
            return result;
        } catch (IOException e) {
            this.recorder.setEndTime(this.clock.now());
            MetricsUtil.logFailure(this.recorder);
            throw e;
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            int result = this.input.read(buffer, offset, length);
            long now = this.clock.now();
            if (this.startTime == -1) {
                this.startTime = now;
            }
            if (result == -1 && this.endTime == -1) {
                this.endTime = now;
                this.recorder.setEndTime(now);
                this.recorder.complete();
            } else {
                // The returned count is added, not the requested length; for example, reads
                // returning 100 and then 50 raise bytesRead by 150 in total.
                long j = this.bytesRead + result;
                this.bytesRead = j;
                this.recorder.setBytesReceived(j);
            }
            return result;
        } catch (IOException e) {
            this.recorder.setEndTime(this.clock.now());
            MetricsUtil.logFailure(this.recorder);
            throw e;
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] b) throws IOException {
        try {
            int result = this.input.read(b);
            long now = this.clock.now();
            if (this.startTime == -1) {
                this.startTime = now;
            }
            if (result == -1 && this.endTime == -1) {
                this.endTime = now;
                this.recorder.setEndTime(now);
                this.recorder.complete();
            } else {
                long j = this.bytesRead + result;
                this.bytesRead = j;
                this.recorder.setBytesReceived(j);
            }
            return result;
        } catch (IOException e) {
            this.recorder.setEndTime(this.clock.now());
            MetricsUtil.logFailure(this.recorder);
            throw e;
        }
    }

    public MeteredInputStream(InputStream input, MetricsRecorder recorder, Clock clock) {
        this.clock = clock;
        this.input = input;
        this.recorder = recorder;
        // Copied so close can write it back; a -1 here lets the first read supply the start
        // instead.
        this.startTime = recorder.getStartTime();
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        try {
            return this.input.available();
        } catch (IOException e) {
            this.recorder.setEndTime(this.clock.now());
            MetricsUtil.logFailure(this.recorder);
            throw e;
        }
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        long now = this.clock.now();
        // If end of stream was never reached, the close time becomes the end time; otherwise the
        // earlier end-of-stream time is kept.
        if (this.endTime == -1) {
            this.endTime = now;
        }
        // The wrapped stream is closed before anything is reported, so a failing close takes the
        // failure path and skips this final complete call.
        try {
            this.input.close();
            if (this.bytesRead != -1) {
                this.recorder.setBytesReceived(this.bytesRead);
            }
            if (this.startTime != -1) {
                this.recorder.setStartTime(this.startTime);
            }
            // complete runs here even when it already ran at end of stream.
            this.recorder.setEndTime(this.endTime);
            this.recorder.complete();
        } catch (IOException e) {
            this.recorder.setEndTime(this.clock.now());
            MetricsUtil.logFailure(this.recorder);
            throw e;
        }
    }

    /**
     * mark, markSupported and reset go straight to the wrapped stream; a reset does not lower
     * bytesRead, so bytes read again are counted again.
     */
    @Override // java.io.InputStream
    public void mark(int limit) {
        this.input.mark(limit);
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return this.input.markSupported();
    }

    @Override // java.io.InputStream
    public void reset() throws IOException {
        try {
            this.input.reset();
        } catch (IOException e) {
            this.recorder.setEndTime(this.clock.now());
            MetricsUtil.logFailure(this.recorder);
            throw e;
        }
    }

    @Override // java.io.InputStream
    public long skip(long n) throws IOException {
        try {
            long read = this.input.skip(n);
            long now = this.clock.now();
            if (this.startTime == -1) {
                this.startTime = now;
            }
            // Unlike the read methods, this branch records the end time without calling complete;
            // skipped bytes otherwise join the same bytesRead total.
            if (read == -1 && this.endTime == -1) {
                this.endTime = now;
                this.recorder.setEndTime(now);
            } else {
                long j = this.bytesRead + read;
                this.bytesRead = j;
                this.recorder.setBytesReceived(j);
            }
            return read;
        } catch (IOException e) {
            this.recorder.setEndTime(this.clock.now());
            MetricsUtil.logFailure(this.recorder);
            throw e;
        }
    }
}
