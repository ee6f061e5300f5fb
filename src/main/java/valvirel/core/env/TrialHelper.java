/*
 * Decides once, during class initialisation, whether the build is a trial and when it expires. It
 * first fills ProductTypeHelper's inputs from an embedded code-point array and the jar manifest,
 * then reads a day count and adds it to the manifest creation date.
 */
package valvirel.core.env;

import java.util.Calendar;
import java.util.Date;

final class TrialHelper {

  private static Date expiryDate;
  private static final boolean isTrial;

  private static final int[] PRODUCT_TYPE_STRING_AS_ASCII_ARRAY = new int[] {98, 51, 48, 55, 48, 48, 53, 99, 102, 54, 97, 98, 53, 97, 49, 52, 55, 56, 55, 100};

  static {
    // This call must come first, because it sets the fields that extractDaysFromProductType reads.
    initProductTypeHelperFields();
    final long daysInStructure = ProductTypeHelper.extractDaysFromProductType();

    // The day count equal to KEY marks a non-trial build.
    isTrial = daysInStructure != ProductTypeHelper.KEY;

    if (isTrial) {
      final Calendar now = Calendar.getInstance();
      now.setTime(JarManifestHelper.getCreationDate());
      // With a day count of 30, the expiry falls 30 calendar days after the creation date.
      now.add(Calendar.DATE, (int) daysInStructure); 
      expiryDate = now.getTime();
    } else {
      expiryDate = null;
    }
  }
  
  private static final void initProductTypeHelperFields() {
    ProductTypeHelper.productTypeString = ProductTypeHelper.asciiArrayToString(PRODUCT_TYPE_STRING_AS_ASCII_ARRAY);
    ProductTypeHelper.creationDateMillis = JarManifestHelper.getCreationDateMillis();
    ProductTypeHelper.changesetHash = JarManifestHelper.getChangesetHash();
  }

  static boolean isTrialPeriodExceeded() {
    final Date now = new Date();
    // For non-trial builds, short-circuiting returns false and never touches the null expiryDate.
    return isTrial && now.after(expiryDate);
  }
}
