// Stand-in for the ARMR language API: a list of ARMR objects.
package armrlang.api;

import java.util.Arrays;

public final class ArmrList {
  public static final ArmrList EMPTY = new ArmrList(new ArmrObject[0]);

  private final ArmrObject[] elements;

  public ArmrList(final ArmrObject[] elements) {
    this.elements = elements;
  }

  @Override
  public String toString() {
    return Arrays.toString(elements);
  }
}
