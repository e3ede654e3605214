// Stand-in for the ads SDK's string splitting strategy: d() gives the parts of a text as an iterator.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public abstract class qu {
    public abstract Iterator d(ns splitter, CharSequence text);
}
