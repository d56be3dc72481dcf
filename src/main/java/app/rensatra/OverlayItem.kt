package app.rensatra

/** The state of BluetoothViewModel. */
abstract class OverlayItem

/** Its only state. */
object BluetoothInfo : OverlayItem()
