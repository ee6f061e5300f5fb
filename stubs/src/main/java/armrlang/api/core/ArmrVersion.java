// Stand-in for the ARMR language API: a rule language version.
package armrlang.api.core;

import armrlang.api.ArmrInteger;

public interface ArmrVersion {
  ArmrInteger getMajor();

  ArmrInteger getMinor();
}
