// Stand-in for the ARMR language API: a whole number, equal by value.
package armrlang.api;

public final class ArmrInteger {
  public static final ArmrInteger ONE = new ArmrInteger(1);
  public static final ArmrInteger TWO = new ArmrInteger(2);
  public static final ArmrInteger THREE = new ArmrInteger(3);

  private final long value;

  public ArmrInteger(final long value) {
    this.value = value;
  }

  public boolean isLessThan(final ArmrInteger other) {
    return value < other.value;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof ArmrInteger && ((ArmrInteger) other).value == value;
  }
}
