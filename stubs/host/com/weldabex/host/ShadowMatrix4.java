/*
 * Does the matrix math in Java. Unlike libGDX's native code, which uses float cofactors, det and
 * inv here work in double with row elimination, so their results can differ in the last bits.
 */
package com.weldabex.host;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the matrix math of libGDX's native library, which does not exist on a machine
 * without gdx natives (Arm). Real 4x4 math on column-major arrays, as Matrix4.val holds them:
 * element (row r, column c) is at c * 4 + r.
 */
@Implements(Matrix4.class)
public class ShadowMatrix4 {

	/** mata = mata * matb */
	@Implementation
	protected static void mul(float[] mata, float[] matb) {
		float[] out = new float[16];
		for (int c = 0; c < 4; c++)
			for (int r = 0; r < 4; r++) {
				float sum = 0;
				for (int k = 0; k < 4; k++)
					sum += mata[k * 4 + r] * matb[c * 4 + k];
				out[c * 4 + r] = sum;
			}
		System.arraycopy(out, 0, mata, 0, 16);
	}

	@Implementation
	protected static void mulVec(float[] mat, float[] vec) {
		transform(mat, vec, 0, false);
	}

	@Implementation
	protected static void mulVec(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
		for (int i = 0; i < numVecs; i++)
			transform(mat, vecs, offset + i * stride, false);
	}

	@Implementation
	protected static void prj(float[] mat, float[] vec) {
		transform(mat, vec, 0, true);
	}

	@Implementation
	protected static void prj(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
		for (int i = 0; i < numVecs; i++)
			transform(mat, vecs, offset + i * stride, true);
	}

	@Implementation
	protected static float det(float[] values) {
		double[][] m = rows(values);
		double det = 1;
		for (int c = 0; c < 4; c++) {
			int pivot = pivot(m, c);
			if (m[pivot][c] == 0) return 0;
			if (pivot != c) {
				double[] t = m[pivot]; m[pivot] = m[c]; m[c] = t;
				det = -det;
			}
			det *= m[c][c];
			for (int r = c + 1; r < 4; r++) {
				double f = m[r][c] / m[c][c];
				for (int k = c; k < 4; k++) m[r][k] -= f * m[c][k];
			}
		}
		return (float) det;
	}

	/** Gauss-Jordan elimination with partial pivoting; false, and values left as they are, when singular. */
	@Implementation
	protected static boolean inv(float[] values) {
		double[][] m = rows(values);
		double[][] inv = new double[4][4];
		for (int i = 0; i < 4; i++) inv[i][i] = 1;
		for (int c = 0; c < 4; c++) {
			int pivot = pivot(m, c);
			if (m[pivot][c] == 0) return false;
			double[] t = m[pivot]; m[pivot] = m[c]; m[c] = t;
			t = inv[pivot]; inv[pivot] = inv[c]; inv[c] = t;
			double p = m[c][c];
			for (int k = 0; k < 4; k++) { m[c][k] /= p; inv[c][k] /= p; }
			for (int r = 0; r < 4; r++) {
				if (r == c) continue;
				double f = m[r][c];
				for (int k = 0; k < 4; k++) { m[r][k] -= f * m[c][k]; inv[r][k] -= f * inv[c][k]; }
			}
		}
		for (int r = 0; r < 4; r++)
			for (int c = 0; c < 4; c++)
				values[c * 4 + r] = (float) inv[r][c];
		return true;
	}

	private static void transform(float[] mat, float[] v, int at, boolean divideByW) {
		float x = v[at], y = v[at + 1], z = v[at + 2];
		float w = divideByW ? 1f / (x * mat[3] + y * mat[7] + z * mat[11] + mat[15]) : 1f;
		v[at] = (x * mat[0] + y * mat[4] + z * mat[8] + mat[12]) * w;
		v[at + 1] = (x * mat[1] + y * mat[5] + z * mat[9] + mat[13]) * w;
		v[at + 2] = (x * mat[2] + y * mat[6] + z * mat[10] + mat[14]) * w;
	}

	private static double[][] rows(float[] values) {
		double[][] m = new double[4][4];
		for (int r = 0; r < 4; r++)
			for (int c = 0; c < 4; c++)
				m[r][c] = values[c * 4 + r];
		return m;
	}

	private static int pivot(double[][] m, int c) {
		int best = c;
		for (int r = c + 1; r < 4; r++)
			if (Math.abs(m[r][c]) > Math.abs(m[best][c])) best = r;
		return best;
	}
}
