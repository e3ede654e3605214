/*
 * A ShaderFilter built from the given vertex and fragment shader sources, with nothing added.
 */
package app.runner;

/** Multiplies the colour by 2 to the power of exposure (0 leaves it as is). */
public final class ExposureFilter extends ShaderFilter {
    public ExposureFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
