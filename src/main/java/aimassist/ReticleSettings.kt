package aimassist

import aim.model.ReticleType

/** One snapshot of the stored reticle look and preview background. */
data class ReticleSettings(
    @JvmField val type: ReticleType,
    @JvmField val color: Int,
    @JvmField val size: Float,
    @JvmField val alphaValue: Float,
    @JvmField val strokeWidth: Float,
    @JvmField val backgroundResId: Int,
)
