package f.g.a.a;

public final class d2 {

  public static final d2 b = new d2(false);

  public final boolean a;

  public d2(boolean a) {
    this.a = a;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Requires the exact class, so subclasses never compare equal.
    if (other == null || d2.class != other.getClass()) {
      return false;
    }
    d2 otherConfiguration = (d2) other;
    return a == otherConfiguration.a;
  }

  @Override
  public int hashCode() {
    // Consistent with equals: true hashes to 0, false to 1.
    return a ? 0 : 1;
  }
}
