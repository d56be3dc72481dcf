/*
 * Builds several Paint objects in the constructor. Only shadowColor is kept after construction;
 * the paints themselves are local.
 */
package app.drawing;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints {
	
	public final int shadowColor;
	
	public ShadowPaints() {
		final Path path = new Path();
		final Paint shadow = new Paint();
		// -16777216 is 0xFF000000, opaque black. Setting its alpha to 68 gives 0x44000000, black
		// at about 27% opacity.
		shadowColor = ColorUtils.setAlphaComponent(-16777216, 68);
		ColorUtils.setAlphaComponent(-16777216, 20);
		ColorUtils.setAlphaComponent(-16777216, 0);
		shadow.setColor(shadowColor);
		final Paint obstructionShadow = new Paint();
		obstructionShadow.setColor(0);
		final Paint obstructedDeclinePaint = new Paint(Paint.DITHER_FLAG);
		obstructedDeclinePaint.setStyle(Paint.Style.FILL);
		final Paint obstructedPaint = new Paint(obstructedDeclinePaint);
	}
}
