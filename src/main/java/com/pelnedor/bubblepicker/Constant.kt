/*
 * Shared constants: four u,v texture corners and bytes per float (32 / 8 = 4).
 */
package com.pelnedor.bubblepicker

object Constant {
    val TEXTURE_VERTICES: FloatArray = floatArrayOf(
      0.0f, 0.0f, 0.0f, 1.0f,
      1.0f, 0.0f, 1.0f, 1.0f
    )
    val FLOAT_SIZE = java.lang.Float.SIZE / 8
}
