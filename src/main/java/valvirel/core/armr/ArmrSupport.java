/*
 * Registers the supported ARMR versions and the given rule models with an agent-side info class,
 * found and called entirely through reflection, and supplies helpers for ARMR version checks,
 * rule-type name lists, a placeholder app and list conversion. registerArmrInfo resolves the
 * class, sets the version string first and the models second, and sends any reflective failure to
 * the VM error log instead of rethrowing it.
 */
package valvirel.core.armr;

import armrlang.api.ArmrInteger;
import armrlang.api.ArmrList;
import armrlang.api.ArmrObject;
import armrlang.api.ArmrString;
import armrlang.api.core.ArmrApp;
import armrlang.api.core.ArmrRuleIterator;
import armrlang.api.core.ArmrRuleType;
import armrlang.api.core.ArmrVersion;

import drlvm.misc.VMLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class ArmrSupport {
  private static final String AGENT_ARMR_INFO_CLASS_NAME = "waratek.ArmrInfo";

  /**
   * Reports version 2.3, the top of the range that isSupportedVersion accepts.
   */
  public static final ArmrVersion LATEST_SUPPORTED_VERSION = new ArmrVersion() {
    @Override
    public ArmrInteger getMajor() {
      return ArmrInteger.TWO;
    }
    @Override
    public ArmrInteger getMinor() {
      return ArmrInteger.THREE;
    }
  };

  /**
   * This comma-separated list is what gets registered, and it should name the same versions
   * isSupportedVersion accepts.
   */
  private static final String SUPPORTED_VERSIONS = "2.3,2.2,2.1,2.0";

  public static final String[] ALL_SUPPORTED_RULE_TYPES = {
    ArmrRuleType.DNS.toString(),
    ArmrRuleType.FILESYSTEM.toString(),
    ArmrRuleType.HTTP.toString(),
    ArmrRuleType.LIBRARY.toString(),
    ArmrRuleType.MARSHAL.toString(),
    ArmrRuleType.PATCH.toString(),
    ArmrRuleType.PROCESS.toString(),
    ArmrRuleType.SANITIZATION.toString(),
    ArmrRuleType.SOCKET.toString(),
    ArmrRuleType.SQL.toString()
  };

  public static final String[] PATCH_ONLY_RULE_TYPE = {
    ArmrRuleType.PATCH.toString()
  };

  /**
   * Only major 2 with a minor below 4 passes: 2.3 is accepted, while 2.4 and any 3.x are rejected.
   */
  public static final boolean isSupportedVersion(ArmrVersion version) {
    return version.getMajor().equals(ArmrInteger.TWO) && version.getMinor().isLessThan(new ArmrInteger(4));
  }

  /* make sure the ARMR data is initialised with the correct version
   * and loaded ruleFiles
   */
  public static void registerArmrInfo(final String[] models) {
    try {
      // The null loader makes the lookup go through the bootstrap class loader, and passing false
      // defers the class's static initialisation until the first reflective invoke.
      final Class armrInfoClass = Class.forName(AGENT_ARMR_INFO_CLASS_NAME, false, null);
      registerArmrVersion(armrInfoClass, SUPPORTED_VERSIONS);
      registerArmrModels(armrInfoClass, models);
    }  catch (ClassNotFoundException e) {
      logError(e);
    } catch (NoSuchMethodException e) {
      logError(e);
    } catch (SecurityException e) {
      logError(e);
    } catch (IllegalAccessException e) {
      logError(e);
    } catch (IllegalArgumentException e) {
      logError(e);
    } catch (InvocationTargetException e) {
      logError(e);
    }
  }

  /**
   * The returned app gives no rule iterator, discards saved values and restores null for every id,
   * so it only carries a name and version information.
   */
  public static ArmrApp makeInternalArmrApp(final String appName) {
    return new ArmrApp() {

      @Override
      public ArmrVersion getRequiredVersion() {
        return LATEST_SUPPORTED_VERSION;
      }

      @Override
      public ArmrInteger getAppVersion() {
        return ArmrInteger.ONE;
      }

      @Override
      public ArmrString getAppName() {
        return new ArmrString(appName);
      }

      @Override
      public ArmrRuleIterator getRuleIterator() {
        return null;
      }

      @Override
      public void saveValue(String id, Object obj) {
      }

      @Override
      public Object restoreValue(String id) {
        return null;
      }
    };
  }

  /**
   * Null and empty input both return the shared ArmrList.EMPTY; otherwise each string is wrapped
   * in order, so ["a","b"] becomes a two-element list of ArmrStrings.
   */
  public static ArmrList listOfStringsToArmrListOfArmrStrings(List<String> list) {
    if (list == null || list.size() == 0) {
      return ArmrList.EMPTY;
    }
    final ArmrObject[] result = new ArmrObject[list.size()];
    for (int i=0; i<list.size(); i++){
      result[i] = new ArmrString(list.get(i));
    }
    return new ArmrList(result);
  }

  /**
   * Writes a fixed message naming the target class, then the exception's stack trace.
   */
  private static void logError(Exception e) {
    VMLog.error("Failed to register ARMR in class " + AGENT_ARMR_INFO_CLASS_NAME);
    VMLog.errorWithTrace(e);
  }

  private static void registerArmrVersion(final Class armrInfoClass, final String armrVersion)
      throws NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException,
             InvocationTargetException {
    // getMethod finds only public methods, and the null receiver in invoke requires setVersion to
    // be static.
    final Method setVersion = armrInfoClass.getMethod("setVersion", new Class[]{String.class});
    setVersion.setAccessible(true);
    setVersion.invoke(null, new Object[]{armrVersion});
  }

  private static void registerArmrModels(final Class armrInfoClass, final String[] models)
      throws NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException,
             InvocationTargetException {
    // The array is wrapped in an Object[] so that it reaches setModels as its single argument
    // rather than being spread as varargs.
    final Method setModels = armrInfoClass.getMethod("setModels", new Class[]{String[].class });
    setModels.setAccessible(true);
    setModels.invoke(null, new Object[]{ models });

  }

}
