/*
 * A runnable that uploads a 16-float matrix, untransposed and so read in column order, to the
 * transformMatrix uniform of the given program.
 */
package app.runner;

import android.opengl.GLES20;

/** Uploads a matrix to the transformMatrix uniform of a program that is in use. */
public final class UpdateMatrixTask implements Runnable {
    public final int program;
    public final float[] matrix;

    public UpdateMatrixTask(int program, float[] matrix) {
        this.program = program;
        this.matrix = matrix;
    }

    @Override
    public final void run() {
        // The program must already be in use; queued draw tasks run after drawFrame's
        // glUseProgram, which meets that.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "transformMatrix"), 1, false, matrix, 0);
    }
}
