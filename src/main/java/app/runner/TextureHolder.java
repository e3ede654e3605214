/*
 * Holds one GL texture name, which starts at -1 for none.
 */
package app.runner;

/** Holds the name of a GL texture; -1 when there is none (DispatchRunnable kind 1 deletes it). */
public class TextureHolder {
    public int textureId = -1;
}
