// Stand-in for the ARMR language API: the type of an ARMR list's elements.
package armrlang.api;

public interface ArmrObject {
}
