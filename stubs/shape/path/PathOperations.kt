// Stands for the inner operation classes of com.google.android.material.shape.ShapePath
// (Material; their fields are private): PathSegment = ShapePath.PathOperation, PointCommand =
// PathLineOperation, RotateSegment = PathArcOperation, LineSegment = LineShadowOperation,
// SegmentWrapper = ArcShadowOperation. Used by PathBuilder (the ShapePath copy).
package shape.path

import android.graphics.Matrix
import android.graphics.Path

abstract class PathSegment {
    abstract fun apply(matrix: Matrix, path: Path)
}

class PointCommand : PathSegment() {
    @JvmField var x = 0f
    @JvmField var y = 0f

    override fun apply(matrix: Matrix, path: Path) {
        val inverse = Matrix()
        matrix.invert(inverse)
        path.transform(inverse)
        path.lineTo(x, y)
        path.transform(matrix)
    }
}

/**
 * Not a PathSegment and has no apply, unlike Material's PathArcOperation, which draws an arc into
 * the path.
 */
class RotateSegment(
    @JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float,
) {
    @JvmField var startAngle = 0f
    @JvmField var sweepAngle = 0f
}

class LineSegment(private val point: PointCommand, private val startX: Float, private val startY: Float) {
    fun getAngle(): Float = Math.toDegrees(Math.atan(((point.y - startY) / (point.x - startX)).toDouble())).toFloat()
}

class SegmentWrapper(@JvmField val operation: RotateSegment)
