/*
 * Helpers for OpenGL ES 2.0 that drain the GL error queue, wrap float arrays in direct buffers and
 * build shader programs. A ShaderProgram creates its program in the constructor and then compiles
 * and attaches the vertex shader before the fragment shader. linkProgram must be called afterwards
 * to link the program and make it current. getAttribLocation is meaningful only after linking,
 * because GL assigns attribute locations at link time. No method here throws on a GL failure; each
 * checks status and carries on.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.GLU;
import android.support.annotation.LoggingProperties;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Collection of OpenGL utility classes and methods.
 */
public final class GlUtil {

    /**
     * Calls glGetError until it returns GL_NO_ERROR, because GL can hold several error flags and
     * each call returns and clears one of them.
     */
    public static void checkGlError() {
        int lastError = GLES20.GL_NO_ERROR;
        int glError = GLES20.glGetError();
        if (glError != GLES20.GL_NO_ERROR) {
            do {
                String valueOf = String.valueOf(GLU.gluErrorString(glError));
                new StringBuilder(valueOf.length() + 7).append("glError ").append(valueOf).toString();
                LoggingProperties.DisableLogging();
                // lastError keeps the most recent flag read, so after the loop it is nonzero only
                // when at least one error was queued.
                lastError = glError;
                glError = GLES20.glGetError();
            } while (glError != GLES20.GL_NO_ERROR);
        }
        // The last error seen is reported once more.
        if (lastError != GLES20.GL_NO_ERROR) {
            String valueOf = String.valueOf(GLU.gluErrorString(lastError));
            new StringBuilder(valueOf.length() + 7).append("glError ").append(valueOf).toString();
            LoggingProperties.DisableLogging();
        }
    }

    public static FloatBuffer createFloatBuffer(float[] coordinates) {
        // Four bytes per float, so three coordinates take a 12-byte direct buffer, laid out in the
        // device's native byte order as GL expects.
        ByteBuffer bb = ByteBuffer.allocateDirect(coordinates.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(coordinates);
        // flip sets the limit to the written length and the position back to 0, so GL reads from
        // the first coordinate.
        fb.flip();
        return fb;
    }

    /**
     * A GLSL program consisting of a vertex and fragment shader.
     */
    public static final class ShaderProgram {

        /**
         * GL handle of the program, used by every method below.
         */
        public final int program;

        public ShaderProgram(String vertexSource, String fragmentSource) {
            // Like every GL call here, this must run on a thread with a current GL context.
            program = GLES20.glCreateProgram();
            GlUtil.checkGlError();

            // Add vertex and fragment shaders.
            compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
            compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        }

        public final void compileShader(int shaderType, String source) {
            int shader = GLES20.glCreateShader(shaderType);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            // Starts as GL_FALSE, so a query that writes nothing reads as a failed compile.
            int[] result = {GLES20.GL_FALSE};
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, result, 0);
            if (result[0] != GLES20.GL_TRUE) {
                String valueOf = String.valueOf(GLES20.glGetShaderInfoLog(shader));
                StringBuilder builder = new StringBuilder(valueOf.length() + 10 + String.valueOf(source).length());
                builder.append(valueOf).append(", source: ").append(source);
                builder.toString();
                LoggingProperties.DisableLogging();
            }
            // A shader is attached whether or not it compiled.
            GLES20.glAttachShader(program, shader);
            // Deleting after attaching only flags the shader; GL frees it once it is detached or
            // the program is deleted, so the program keeps using it.
            GLES20.glDeleteShader(shader);
            GlUtil.checkGlError();
        }

        /**
         * Queries and returns the attribute location.
         *
         * @param attribute Attribute name.
         * @return Attribute location.
         */
        public final int getAttribLocation(String attribute) {
            return GLES20.glGetAttribLocation(program, attribute);
        }

        /**
         * Links the program and makes it the active shader.
         */
        public final void linkProgram() {
            // Link shader program.
            GLES20.glLinkProgram(program);
            // Starts as GL_FALSE, so a query that writes nothing counts as a failed link.
            int[] result = {GLES20.GL_FALSE};
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, result, 0);
            if (result[0] != GLES20.GL_TRUE) {
                String valueOf = String.valueOf(GLES20.glGetProgramInfoLog(program));
                String message = valueOf.length() != 0 ? "Unable to link shader program: \n".concat(valueOf) : new String("Unable to link shader program: \n");
                LoggingProperties.DisableLogging();
            }
            GlUtil.checkGlError();
            GLES20.glUseProgram(program);
        }
    }
}
