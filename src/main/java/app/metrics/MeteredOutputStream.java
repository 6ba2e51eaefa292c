/*
 * Counts the bytes passed through a wrapped OutputStream and reports the running total to a
 * MetricsRecorder after each successful write. close reports the final count and a request end
 * time, then closes the wrapped stream; unlike the input wrapper, it never calls complete. Any
 * IOException stamps the end time, is logged through MetricsUtil.logFailure and is rethrown.
 */
package app.metrics;

import app.tracing.MetricsRecorder;

import app.timing.Clock;

import java.io.IOException;
import java.io.OutputStream;

/* Wraps an output stream and reports bytes written and timing to a MetricsRecorder. */
public final class MeteredOutputStream extends OutputStream {
    private final Clock clock;
    /**
     * Starts at -1; close reports it only after some write has changed it.
     */
    long bytesWritten = -1;
    private final OutputStream output;
    MetricsRecorder recorder;

    @Override // java.io.OutputStream
    public void write(int b) throws IOException {
        try {
            this.output.write(b);
            // The count rises only after the wrapped write returns, so a write that throws adds
            // nothing.
            long j = this.bytesWritten + 1;
            this.bytesWritten = j;
            this.recorder.setBytesSent(j);
        } catch (IOException e) {
            this.recorder.setEndTime(this.clock.now());
            MetricsUtil.logFailure(this.recorder);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] b) throws IOException {
        try {
            this.output.write(b);
            // Adds the whole array length, matching what write(byte[]) sends.
            long j = this.bytesWritten + b.length;
            this.bytesWritten = j;
            this.recorder.setBytesSent(j);
        } catch (IOException e) {
            this.recorder.setEndTime(this.clock.now());
            MetricsUtil.logFailure(this.recorder);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] b, int offset, int length) throws IOException {
        try {
            this.output.write(b, offset, length);
            // Adds the requested length, since the wrapped write either sends that range or
            // throws; for example, write(buf, 10, 5) adds 5 whatever the size of buf.
            long j = this.bytesWritten + length;
            this.bytesWritten = j;
            this.recorder.setBytesSent(j);
        } catch (IOException e) {
            this.recorder.setEndTime(this.clock.now());
            MetricsUtil.logFailure(this.recorder);
            throw e;
        }
    }

    public MeteredOutputStream(OutputStream output, MetricsRecorder recorder, Clock clock) {
        this.output = output;
        this.recorder = recorder;
        this.clock = clock;
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        long j = this.bytesWritten;
        if (j != -1) {
            this.recorder.setBytesSent(j);
        }
        // Taken before the wrapped close, so time spent closing is not part of the request end
        // time.
        this.recorder.setRequestEndTime(this.clock.now());
        try {
            this.output.close();
        } catch (IOException e) {
            this.recorder.setEndTime(this.clock.now());
            MetricsUtil.logFailure(this.recorder);
            throw e;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public void flush() throws IOException {
        try {
            this.output.flush();
        } catch (IOException e) {
            this.recorder.setEndTime(this.clock.now());
            MetricsUtil.logFailure(this.recorder);
            throw e;
        }
    }
}
