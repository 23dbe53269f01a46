package loader;

/** A loader over a decoder with a conversion kind. */
public class ConvertingLoader implements DataLoader {
    public final SourceDecoder decoder;
    public final int kind;

    public ConvertingLoader(SourceDecoder decoder, int kind) {
        this.decoder = decoder;
        this.kind = kind;
    }
}
