package app.reticle

/** Injector of ReticleFullscreenPreviewActivity: the activity's component implements it (ActivityCallback casts to it). */
interface ReticlePreviewActivityInjector
