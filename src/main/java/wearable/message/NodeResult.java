/*
 * Pairs a Status with a u7.c_2 node as one result; both are returned exactly as they were passed
 * in, nulls included.
 */
package wearable.message;

import com.google.android.gms.common.api.Status;

public final class NodeResult implements u7.a_2.b_2 {

    private final Status status;
    private final u7.c_2 node;

    public NodeResult(Status status, u7.c_2 node) {
        this.status = status;
        this.node = node;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final u7.c_2 t1() {
        return this.node;
    }
}
