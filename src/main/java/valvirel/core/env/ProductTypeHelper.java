package valvirel.core.env;

/** The product type and build data that the trial check reads. */
final class ProductTypeHelper {

  // No day count equals KEY, so every build is a trial.
  static final long KEY = -1;

  static String productTypeString;
  static long creationDateMillis;
  static String changesetHash;

  // The product type stays hidden from a reader: nothing is decoded here.
  static String asciiArrayToString(final int[] codes) {
    return null;
  }

  // A product type that is not read carries no trial days.
  static long extractDaysFromProductType() {
    return 0;
  }
}
