package app.callback;

import java.util.List;

import kotlin.jvm.functions.Function0;


import util.Checks;

/**
 * Holds the node list, which must be non-null, the current step in node, and onFinish.
 */
public final class WorkFlow {
    public final Function0 onFinish;
    public final List<FlowNode> nodes;
    public FlowNode node;

    public WorkFlow(List nodes, Function0 onFinish) {
        Checks.checkParameter(nodes, "nodes");
        this.nodes = nodes;
        this.onFinish = onFinish;
    }
}
