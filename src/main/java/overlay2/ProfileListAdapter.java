package overlay2;

/** The icon buttons of a profile row in OverlayProfileSettingsView; the ordinal picks the icon. */
public enum ProfileListAdapter {
    Save,
    Load,
    Reset
}
