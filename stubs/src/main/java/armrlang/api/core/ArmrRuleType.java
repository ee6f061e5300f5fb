// Stand-in for the ARMR language API: the rule types, named as the agent's models.
package armrlang.api.core;

public enum ArmrRuleType {
  DNS, FILESYSTEM, HTTP, LIBRARY, MARSHAL, PATCH, PROCESS, SANITIZATION, SOCKET, SQL
}
