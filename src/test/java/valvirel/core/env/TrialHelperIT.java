/*
 * Expects to run from a built jar whose manifest has a Creation-Date under a day old and a
 * Changeset-Hash; outside a jar the date falls back to the epoch and the age check fails.
 */
package valvirel.core.env;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class TrialHelperIT {

  @Test
  public void trialIsOverFromTheBuildsCreationDate() {
    final long age = System.currentTimeMillis() - JarManifestHelper.getCreationDate().getTime();
    assertTrue(age >= 0 && age < TimeUnit.DAYS.toMillis(1));
    assertNotNull(JarManifestHelper.getChangesetHash());
    assertTrue(TrialHelper.isTrialPeriodExceeded());
  }
}
