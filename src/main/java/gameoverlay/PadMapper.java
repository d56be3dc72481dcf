package gameoverlay;

/** Built by graph provider 26; nothing else uses it yet. */
public final class PadMapper {
  public PadMapper() {
  }
}
