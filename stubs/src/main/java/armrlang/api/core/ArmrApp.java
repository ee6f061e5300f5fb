// Stand-in for the ARMR language API: an app that carries rules.
package armrlang.api.core;

import armrlang.api.ArmrInteger;
import armrlang.api.ArmrString;

public interface ArmrApp {
  ArmrVersion getRequiredVersion();

  ArmrInteger getAppVersion();

  ArmrString getAppName();

  ArmrRuleIterator getRuleIterator();

  void saveValue(String id, Object obj);

  Object restoreValue(String id);
}
