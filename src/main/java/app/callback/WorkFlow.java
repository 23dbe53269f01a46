/*
 * Holds the ordered steps, an optional completion callback, and a current-node field this class
 * never sets.
 */
package app.callback;

import java.util.List;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Intrinsics;

public final class WorkFlow {
    public final Function0 onFinish;
    public final List<FlowNode> nodes;
    public FlowNode node;

    public WorkFlow(List nodes, Function0 onFinish) {
        Intrinsics.checkNotNullParameter(nodes, "nodes");
        this.nodes = nodes;
        this.onFinish = onFinish;
    }
}
