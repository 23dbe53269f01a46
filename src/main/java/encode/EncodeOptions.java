package encode;

/** The options an encoder is given. */
public class EncodeOptions {
}
