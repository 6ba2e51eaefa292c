/*
 * A receiver value that also exposes the data-flow information attached to it.
 */
package context.receivers;

import dataflow.DataFlowInfo;

public interface ReceiverContext extends ReceiverValue {
    DataFlowInfo getDataFlowInfo();
}
