/*
 * Builds a path as a list of commands while tracking a pen position, a heading and a radius.
 * lineTo records a point command and a line segment. Before that, it turns the heading toward the
 * new line through rotateTo, which records a turn only when it is at most 180 degrees. reset
 * clears both lists and puts the pen at (0, radius). applyTo replays the commands onto an Android
 * Path through a Matrix.
 */
package shape.path;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
    public float angle;
    public float sweepAngle;
    public float radius;
    public float x;
    public float y;
    public Object commands;
    public Object segments;

    public PathBuilder() {
        commands = new ArrayList<>();
        segments = new ArrayList<>();
        reset(0.0f, 270.0f, 0.0f);
    }

    /**
     * commands and segments stay null here, so applyTo, lineTo, rotateTo that records a turn, or
     * reset throw NullPointerException unless the lists are assigned first.
     */
    public PathBuilder(int i) {
    }

    public final void applyTo(Matrix matrix, Path path) {
        // Only commands are replayed here, in insertion order; the segments list is filled
        // elsewhere but not read by this method.
        ArrayList commands = (ArrayList) this.commands;
        int size = commands.size();
        for (int i = 0; i < size; i++) {
            ((PathSegment) commands.get(i)).apply(matrix, path);
        }
    }

    public final void lineTo(float x, float y) {
        PointCommand point = new PointCommand();
        point.x = x;
        point.y = y;
        ((ArrayList) this.commands).add(point);
        // The segment runs from the current pen position to the new point. That is why this.x and
        // this.y are updated only after it is built.
        LineSegment line = new LineSegment(point, this.x, this.y);
        float angleOffset = 270;
        // Example: a line at angle 0 gives target 270; from heading 270 the angles match, so no
        // rotation is recorded.
        rotateTo(line.getAngle() + angleOffset);
        ((ArrayList) segments).add(line);
        // The heading is set here even when rotateTo skipped a turn over 180 degrees, so
        // afterwards the pen always faces the new line.
        angle = line.getAngle() + angleOffset;
        this.x = x;
        this.y = y;
    }

    public final void rotateTo(float target) {
        if (this.angle != target) {
            // Adding 360 keeps the sweep in 0 to 360 when the target is less than one turn below
            // the heading. Example: heading 350 and target 10 give (10 - 350 + 360) % 360 = 20.
            float fullSweep = (target - this.angle + 360) % 360;
            // only turns of at most 180 degrees are recorded
            if (!(fullSweep > 180)) {
                RotateSegment rotate = new RotateSegment(x, y, x, y);
                // The rotation is centred on the current pen point and runs from the old heading
                // through the computed sweep.
                rotate.startAngle = this.angle;
                rotate.sweepAngle = fullSweep;
                ((ArrayList) segments).add(new SegmentWrapper(rotate));
                angle = target;
                return;
            }
        }
    }

    public final void reset(float initRadius, float startAngle, float finalSweepAngle) {
        this.radius = initRadius;
        this.x = 0.0f;
        this.y = initRadius;
        this.angle = startAngle;
        // Example: startAngle 270 with finalSweepAngle 180 gives (270 + 180) % 360 = 90. The
        // no-argument constructor's reset(0, 270, 0) gives 270.
        this.sweepAngle = (this.angle + finalSweepAngle) % 360;
        ((ArrayList) this.commands).clear();
        ((ArrayList) this.segments).clear();
    }
}
