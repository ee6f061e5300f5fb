package valvirel.core.env;

import java.net.JarURLConnection;
import java.time.Instant;
import java.util.Date;
import java.util.jar.Attributes;

/** Reads the build's data from the manifest of the jar that holds this class. */
final class JarManifestHelper {

  private static final Attributes ATTRIBUTES = readMainAttributes();

  private static Attributes readMainAttributes() {
    try {
      return ((JarURLConnection) JarManifestHelper.class.getResource("JarManifestHelper.class")
          .openConnection()).getMainAttributes();
    } catch (Exception e) {
      // Outside a jar: created at the epoch, with no changeset.
      return new Attributes();
    }
  }

  static long getCreationDateMillis() {
    final String date = ATTRIBUTES.getValue("Creation-Date");
    return date == null ? 0 : Instant.parse(date).toEpochMilli();
  }

  static Date getCreationDate() {
    return new Date(getCreationDateMillis());
  }

  static String getChangesetHash() {
    return ATTRIBUTES.getValue("Changeset-Hash");
  }
}
