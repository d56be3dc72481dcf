package app.reticle

/** Injector of AimAssistFragment: the fragment's component implements it (HiltBaseFragment casts to it). */
interface AimAssistFragmentInjector
