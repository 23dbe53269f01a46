/*
 * Contract for one workflow step: gate, enter, then forward.
 */
package app.callback;

public interface FlowNode {
    boolean canEnter();
    void enter(WorkFlow workFlow, Object obj);
    void forward(WorkFlow workFlow, Object obj);
}
