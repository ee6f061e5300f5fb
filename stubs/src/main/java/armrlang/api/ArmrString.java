// Stand-in for the ARMR language API: a string.
package armrlang.api;

public final class ArmrString implements ArmrObject {
  private final String value;

  public ArmrString(final String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
