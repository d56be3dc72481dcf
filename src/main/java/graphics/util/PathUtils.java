/*
 * Path and matrix helpers for drawing: trimPath cuts a Path in place to a fractional window
 * shifted by an offset, wrapping around the path's end, and getMatrixScale measures how far a
 * Matrix stretches a unit-length vector. Both reuse PathMeasure, Path and float[] objects fetched
 * from the holders below instead of allocating on each call.
 */
package graphics.util;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import app.random.ThreadLocalRandom;

import java.io.Closeable;

public abstract class PathUtils {

    public static final float SQRT_HALF = (float)(Math.sqrt(2.0) / 2.0);

    public static final ThreadLocalRandom pathMeasureLocal = new ThreadLocalRandom(1);
    public static final ThreadLocalRandom pathLocal = new ThreadLocalRandom(2);
    public static final ThreadLocalRandom pathTempLocal = new ThreadLocalRandom(3);
    public static final ThreadLocalRandom floatArrayLocal = new ThreadLocalRandom(4);


    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure = (PathMeasure) pathMeasureLocal.get();
        Path trimPath = (Path) pathLocal.get();
        Path temp = (Path) pathTempLocal.get();

        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // Leaves the path untouched when the window is the reversed full range (1 to 0), the path
        // is shorter than one unit, or end minus start is within 0.01 of 1, meaning the whole
        // path.
        if ((start == 1f && end == 0f) || length < 1f || Math.abs(end - start - 1f) < 0.01) {
            return;
        }
        float start2 = length * start;
        float end2 = length * end;
        float newStart = Math.min(start2, end2);
        float newEnd = Math.max(start2, end2);
        float offsetLength = length * offset;
        newStart += offsetLength;
        newEnd += offsetLength;

        // Wrap both ends back into range when both lie past the end of the path
        if (newStart >= length && newEnd >= length) {
            newStart = GeometryUtils.floorMod(newStart, length);
            newEnd = GeometryUtils.floorMod(newEnd, length);
        }
        if (newStart < 0f) {
            newStart = GeometryUtils.floorMod(newStart, length);
        }
        if (newEnd < 0f) {
            newEnd = GeometryUtils.floorMod(newEnd, length);
        }
        // Equal ends after wrapping mean an empty window, so the path is cleared.
        if (newStart == newEnd) {
            path.reset();
            return;
        }
        // A start past the end means the window crosses the path's origin; moving start below zero
        // makes it one span, e.g. length 100, start 80 and end 20 become -20..20.
        if (newStart >= newEnd) {
            newStart -= length;
        }

        trimPath.reset();
        pathMeasure.getSegment(newStart, newEnd, trimPath, true);

        // getSegment keeps only the part inside 0..length, so the overflow is added from the
        // origin: length 100, start 0, end 0.5, offset 0.75 gives 75..125, then 0..25 is appended.
        if (newEnd > length) {
            temp.reset();
            pathMeasure.getSegment(0f, newEnd % length, temp, true);
            trimPath.addPath(temp);
        } else if (newStart < 0f) {
            temp.reset();
            pathMeasure.getSegment(newStart + length, length, temp, true);
            trimPath.addPath(temp);
        }
        path.set(trimPath);
        return;
    }

    /**
     * Checked exceptions from close are dropped, while runtime ones, including the
     * NullPointerException from a null closeable, propagate.
     */
    public static void closeQuietly(Closeable closeable)
    {
        try
        {
            closeable.close();
        }
        catch (RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch (Exception exception)
        {
            return;
        }
    }

    public static float getDisplayDensity()
    {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static float getMatrixScale(Matrix matrix)
    {
        // Maps (0,0) and a unit-length diagonal; translation cancels in the difference, so a
        // uniform scale of 2 leaves the points 2 apart and returns 2.
        float af[] = (float[])floatArrayLocal.get();
        af[0] = 0.0F;
        af[1] = 0.0F;
        af[2] = SQRT_HALF;
        af[3] = SQRT_HALF;
        matrix.mapPoints(af);
        return (float)Math.hypot(af[2] - af[0], af[3] - af[1]);
    }

}
