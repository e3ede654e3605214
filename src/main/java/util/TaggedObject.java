/*
 * Immutable holder of one int tag; each instance can serve as a distinct monitor.
 */
package util;

/** A plain object carrying a tag; EglRenderer holds one as its lock. */
public final class TaggedObject {
    public final int tag;

    public TaggedObject(int tag) {
        this.tag = tag;
    }
}
