/*
 * Immutable value holding one tunneling flag, with a shared DEFAULT where it is off; equality and
 * hash depend on that flag alone.
 */
package f.g.a.a;

public final class RendererConfiguration {

  public static final RendererConfiguration DEFAULT = new RendererConfiguration(false);

  public final boolean tunneling;

  public RendererConfiguration(boolean tunneling) {
    this.tunneling = tunneling;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || RendererConfiguration.class != other.getClass()) {
      return false;
    }
    RendererConfiguration otherConfiguration = (RendererConfiguration) other;
    return tunneling == otherConfiguration.tunneling;
  }

  @Override
  public int hashCode() {
    // Equal flags give equal hashes: true maps to 0, false to 1.
    return tunneling ? 0 : 1;
  }
}
