package fax;

/**
 * A node of a binary code-decoding tree: zero and one are the children for the next bit; a leaf
 * ends a code and holds its value. terminal marks the nodes on the path of code 0.
 */
public final class TreeNode {
    public TreeNode zero;
    public TreeNode one;
    public int value;
    public boolean leaf;
    public boolean terminal;
}
