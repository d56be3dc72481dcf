// Stands for the interface of one of the library roles merged into app.core2.SharedHolder
// (WorkManager's WorkLauncher or kotlin-reflect's NullabilityAnnotationStates); nothing calls
// through it.
package display

interface DisplayScale
