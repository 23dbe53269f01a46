package digest;

import factory.ObjectFactory;

/** A pool whose objects the factory makes. */
public class HolderPool {
    public final ObjectFactory factory;

    public HolderPool(ObjectFactory factory) {
        this.factory = factory;
    }
}
