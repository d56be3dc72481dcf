package base

/** Base of the intents the aim-assist view model handles (handleEvent). */
abstract class AimAssistAction
