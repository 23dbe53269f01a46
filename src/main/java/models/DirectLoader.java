package models;

import factory.ObjectFactory;
import loader.DataLoader;

/** A loader that hands on the objects of a factory as they are. */
public class DirectLoader implements DataLoader {
    public final ObjectFactory factory;

    public DirectLoader(ObjectFactory factory) {
        this.factory = factory;
    }
}
