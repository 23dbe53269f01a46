package manager;

/** A node of the request-manager fragments; kinds 23 and 24 of MultiAdapter name their fragment in toString. */
public interface TreeNode {
}
