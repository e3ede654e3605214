/*
 * A ShaderFilter that, once its program is linked, uploads projection to orthographicMatrix and
 * transform to transformMatrix as 4x4 matrices.
 */
package app.runner;

import android.opengl.GLES20;

/**
 * Draws the texture through two matrices: transform (the digital zoom) and projection, uploaded to
 * the shader's transformMatrix and orthographicMatrix.
 */
public final class TransformFilter extends ShaderFilter {
    /**
     * Both arrays must be set before init runs on the GL thread, because initEgl reads them.
     */
    public float[] transform;
    public float[] projection;

    public TransformFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void initEgl() {
        super.initEgl();
        // A glUniform call applies only to the program in use.
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "orthographicMatrix"), 1, false, projection, 0);
        new UpdateMatrixTask(program, transform).run();
    }
}
