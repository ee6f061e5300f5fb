/*
 * Checks ArmrSupport against the stub ARMR API and agent classes: which rule language versions it
 * accepts, what it registers with the agent, the shape of the internal app it builds, and how it
 * converts Java string lists. Registration writes static fields in ArmrInfo, so those fields keep
 * whatever the last registerArmrInfo call set.
 */
package valvirel.core.armr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import armrlang.api.ArmrInteger;
import armrlang.api.ArmrList;
import armrlang.api.core.ArmrApp;
import armrlang.api.core.ArmrVersion;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import waratek.ArmrInfo;

public class ArmrSupportIT {

  /**
   * Each getter returns a new ArmrInteger, so any check on these versions must compare by value
   * through the stub's equals, not by identity.
   */
  private static ArmrVersion version(final int major, final int minor) {
    return new ArmrVersion() {
      @Override
      public ArmrInteger getMajor() {
        return new ArmrInteger(major);
      }
      @Override
      public ArmrInteger getMinor() {
        return new ArmrInteger(minor);
      }
    };
  }

  @Test
  public void supportsVersionsTwoZeroToTwoThree() {
    assertTrue(ArmrSupport.isSupportedVersion(version(2, 0)));
    assertTrue(ArmrSupport.isSupportedVersion(ArmrSupport.LATEST_SUPPORTED_VERSION));
    // Both 2.4 and 3.0 lie above 2.3, the newest entry in the registered version string, so they
    // fall outside the accepted range.
    assertFalse(ArmrSupport.isSupportedVersion(version(2, 4)));
    assertFalse(ArmrSupport.isSupportedVersion(version(3, 0)));
  }

  @Test
  public void registersVersionsAndModelsWithTheAgent() {
    ArmrSupport.registerArmrInfo(ArmrSupport.PATCH_ONLY_RULE_TYPE);
    // Versions are joined newest first, separated by commas with no spaces.
    assertEquals("2.3,2.2,2.1,2.0", ArmrInfo.version);
    assertArrayEquals(new String[] {"PATCH"}, ArmrInfo.models);
  }

  @Test
  public void internalAppCarriesNoRules() {
    final ArmrApp app = ArmrSupport.makeInternalArmrApp("internal");
    assertEquals("internal", app.getAppName().toString());
    assertSame(ArmrSupport.LATEST_SUPPORTED_VERSION, app.getRequiredVersion());
    assertEquals(ArmrInteger.ONE, app.getAppVersion());
    assertNull(app.getRuleIterator());
    app.saveValue("id", "value");
    // saveValue keeps nothing, so a restore straight after it still gives null.
    assertNull(app.restoreValue("id"));
  }

  @Test
  public void convertsListsKeepingTheirOrder() {
    assertEquals("[b, a]", ArmrSupport.listOfStringsToArmrListOfArmrStrings(Arrays.asList("b", "a")).toString());
    // Null and empty input both give the shared EMPTY list, checked here by identity.
    assertSame(ArmrList.EMPTY, ArmrSupport.listOfStringsToArmrListOfArmrStrings(null));
    assertSame(ArmrList.EMPTY, ArmrSupport.listOfStringsToArmrListOfArmrStrings(Collections.emptyList()));
  }
}
