/*
 * Wraps one GLES 2 program that draws a texture over a four-vertex triangle strip, plus a queue of
 * tasks that the GL thread runs at the start of each draw. init compiles and links the program on
 * the GL thread and marks the filter ready. drawFrame then puts the program in use, runs the
 * queued tasks, feeds in the quad's positions and texture coordinates and draws. destroy deletes
 * the program and lets a subclass free its own objects. Other threads touch only pendingTasks, and
 * always under its own lock.
 */
package app.runner;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.FloatBuffer;
import java.util.LinkedList;

/**
 * One GLES 2 program drawing a texture over a quad. Tasks handed to runOnDraw run on the GL thread
 * at the start of the next draw, with the program in use.
 */
public class ShaderFilter {
    /**
     * The pass-through pair copies each texel: a position goes straight to gl_Position, and the
     * texture coordinate reaches the fragment shader unchanged.
     */
    public static final String PASSTHROUGH_VERTEX = "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";
    public static final String PASSTHROUGH_FRAGMENT = "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";

    /**
     * Filled from any thread and drained on the GL thread; every access locks the list itself.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    public final String vertexShader;
    public final String fragmentShader;
    public int program;
    public int attribPosition;
    public int attribTextureCoordinate;
    public int uniformTexture;
    /**
     * Set by init and cleared by destroy. While it is false, drawFrame still runs the queued tasks
     * but draws nothing.
     */
    public boolean initialized;

    public ShaderFilter() {
        this(PASSTHROUGH_VERTEX, PASSTHROUGH_FRAGMENT);
    }

    public ShaderFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * Must run on the GL thread with a current context, because initEgl makes GL calls.
     */
    public final void init() {
        initEgl();
        initialized = true;
    }

    /** Compiles and links the program and looks up its attributes; runs on the GL thread. */
    public void initEgl() {
        program = loadProgram(vertexShader, fragmentShader);
        attribPosition = GLES20.glGetAttribLocation(program, "position");
        // GL returns -1 for a name that is missing or unused in the linked program, and GL calls
        // given that location have no effect.
        uniformTexture = GLES20.glGetUniformLocation(program, "inputImageTexture");
        attribTextureCoordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
    }

    public final void destroy() {
        initialized = false;
        // initialized is cleared first, so a later drawFrame runs its tasks but skips drawing with
        // the deleted program.
        GLES20.glDeleteProgram(program);
        release();
    }

    /** Frees what a subclass holds besides the program. */
    public void release() {
    }

    public void onOutputSizeChanged(int width, int height) {
    }

    public final void runOnDraw(Runnable task) {
        synchronized (pendingTasks) {
            pendingTasks.addLast(task);
        }
    }

    /**
     * Takes one task at a time under the lock and runs it outside the lock, so a task may call
     * runOnDraw itself. Tasks added while the queue is draining run in this same pass.
     */
    public final void runPendingOnDrawTasks() {
        while (true) {
            Runnable task;
            synchronized (pendingTasks) {
                task = pendingTasks.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }

    public void drawFrame(int textureId, FloatBuffer cube, FloatBuffer textureCoords) {
        // The program is put in use before the tasks run, so a task that uploads a uniform reaches
        // this program.
        GLES20.glUseProgram(program);
        runPendingOnDrawTasks();
        if (!initialized) {
            return;
        }
        // The buffers are rewound because glVertexAttribPointer reads from the buffer's current
        // position; each vertex is two floats.
        cube.position(0);
        GLES20.glVertexAttribPointer(attribPosition, 2, GLES20.GL_FLOAT, false, 0, cube);
        GLES20.glEnableVertexAttribArray(attribPosition);
        textureCoords.position(0);
        GLES20.glVertexAttribPointer(attribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureCoords);
        GLES20.glEnableVertexAttribArray(attribTextureCoordinate);
        // -1 means no texture. Then nothing is bound here, and unit 0 keeps whatever was bound
        // before.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(uniformTexture, 0);
        }
        // Four vertices drawn as a triangle strip make the quad out of two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(attribPosition);
        GLES20.glDisableVertexAttribArray(attribTextureCoordinate);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public static int loadProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // Shaders can be deleted once they are attached; GL keeps them until the program itself is
        // deleted.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        // A failed link is only logged, and the program name is still returned.
        if (status[0] == 0) {
            Log.d("ShaderFilter", "link failed: " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.d("ShaderFilter", "compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
