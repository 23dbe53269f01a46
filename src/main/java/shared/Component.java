package shared;

/** A part that MultiAdapter takes the role of; it declares no members. */
public interface Component {
}
