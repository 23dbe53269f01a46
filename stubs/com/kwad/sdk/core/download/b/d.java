// Stand-in for a Kuaishou ad SDK helper (com.kwad.sdk, not served): a ContentResolver query with Bundle arguments.
package com.kwad.sdk.core.download.b;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public final class d {
    private d() {
    }

    /** Queries uri for projection with the query arguments in args; may return null. */
    public static Cursor c(ContentResolver resolver, Uri uri, String[] projection, Bundle args) {
        return resolver.query(uri, projection, args, null);
    }
}
