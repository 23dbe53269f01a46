// Stand-in for the GroMore bridge protocol (com.bykv.vk.openvk, not served): values keyed by int ids.
package com.bykv.vk.openvk.api.proto;

/** A call target: a method id with its values, and the values it exposes. */
public interface Bridge {
    <T> T call(int methodId, ValueSet values, Class<T> returnType);

    ValueSet values();
}
