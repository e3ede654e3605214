// Stand-in for the ads SDK's fixed-length split: parts of 4000 characters (what a logcat entry holds), the last one
// shorter.
package com.google.android.gms.internal.ads;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Ts extends qu {
    public static final int PART_LENGTH = 4000;

    public final int kind;

    public Ts(int kind) {
        this.kind = kind;
    }

    @Override
    public Iterator d(ns splitter, final CharSequence text) {
        return new Iterator() {
            int start = 0;

            @Override
            public boolean hasNext() {
                return start < text.length();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int end = Math.min(start + PART_LENGTH, text.length());
                String part = text.subSequence(start, end).toString();
                start = end;
                return part;
            }
        };
    }
}
