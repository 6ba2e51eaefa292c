/*
 * Captures a node's name and its w() set once at construction; the name stays fixed afterwards,
 * but the set is the same object the source returned, not a copy.
 */
package wearable.message;

import java.util.Set;

public final class NodeSnapshot implements u7.c_2 {

    private final String nodeName;
    private final Set connectedNodes;

    public NodeSnapshot(u7.c_2 node) {
        String nodeName = node.getName();
        Set connectedNodes = node.w();
        this.nodeName = nodeName;
        this.connectedNodes = connectedNodes;
    }

    @Override
    public final String getName() {
        return this.nodeName;
    }

    @Override
    public final Set w() {
        return this.connectedNodes;
    }
}
