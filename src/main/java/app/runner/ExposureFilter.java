package app.runner;

import android.opengl.GLES20;

/** Multiplies the colour by 2 to the power of exposure (0 leaves it as is). */
public final class ExposureFilter extends ShaderFilter {
    public float exposure;

    public ExposureFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void initEgl() {
        super.initEgl();
        GLES20.glUseProgram(program);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "exposure"), exposure);
    }
}
