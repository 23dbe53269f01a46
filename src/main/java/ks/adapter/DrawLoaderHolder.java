/*
 * Mutable holder for the draw loader, shared by a draw load request and its load listener.
 */
package ks.adapter;

import com.bytedance.msdk.adapter.ks.KsDrawLoader;

public final class DrawLoaderHolder {
    public KsDrawLoader drawLoader;
}
