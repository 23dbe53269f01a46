package com.bumptech.glide.load.data;

import java.io.IOException;

/** A stream that can be read again from its start: d() rewinds and returns it, a() frees it. */
public interface g {
    void a();

    Object d() throws IOException;
}
