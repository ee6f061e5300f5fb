// Stand-in for the agent's class: keeps the ARMR version and models it is given.
package waratek;

public final class ArmrInfo {
  public static String version;
  public static String[] models;

  public static void setVersion(final String version) {
    ArmrInfo.version = version;
  }

  public static void setModels(final String[] models) {
    ArmrInfo.models = models;
  }
}
