/*
 * Fills a MetricsRecorder from an HTTP response and then lets the wrapped ResponseHandler produce
 * the result. The recorder is completed before delegation, so nothing the wrapped handler does,
 * including reading the body, falls inside the recorded times.
 */
package app.metrics;

import app.tracing.MetricsRecorder;

import app.timing.Clock;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/* Records response status, length and content type before delegating to the wrapped handler. */
public class MetricsResponseHandler implements ResponseHandler {
    private final Clock clock;
    private final ResponseHandler handler;
    private final MetricsRecorder recorder;

    public MetricsResponseHandler(ResponseHandler handler, Clock clock, MetricsRecorder recorder) {
        this.handler = handler;
        this.clock = clock;
        this.recorder = recorder;
    }

    @Override // org.apache.http.client.ResponseHandler
    public Object handleResponse(HttpResponse response) throws IOException {
        // The end time marks the response's arrival, before any body is consumed.
        this.recorder.setEndTime(this.clock.now());
        this.recorder.setStatusCode(response.getStatusLine().getStatusCode());
        // Length and type are passed on only when MetricsUtil finds them; otherwise the recorder
        // is not told.
        Long contentLength = MetricsUtil.contentLength(response);
        if (contentLength != null) {
            this.recorder.setBytesReceived(contentLength.longValue());
        }
        String contentType = MetricsUtil.contentType(response);
        if (contentType != null) {
            this.recorder.setContentType(contentType);
        }
        this.recorder.complete();
        // An exception from the wrapped handler propagates after complete has already run.
        return this.handler.handleResponse(response);
    }
}
