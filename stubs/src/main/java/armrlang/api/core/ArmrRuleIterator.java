// Stand-in for the ARMR language API: iterates over an app's rules.
package armrlang.api.core;

public interface ArmrRuleIterator {
}
