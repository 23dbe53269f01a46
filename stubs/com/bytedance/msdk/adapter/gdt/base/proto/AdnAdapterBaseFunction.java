// Stand-in for GroMore mediation (com.bytedance.msdk, not served): plain adapter base types that record what they are told.
package com.bytedance.msdk.adapter.gdt.base.proto;

/** An adapter-side function handed to the mediation SDK. */
public abstract class AdnAdapterBaseFunction {
}
