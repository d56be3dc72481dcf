package app.rensatra

/** The intents the pad detail screen sends to its view model (LoadingDeviceInfo, ToGOSIntent). */
abstract class PadDetailIntent
