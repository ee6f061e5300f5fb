import armrlang.api.core.ArmrApp;
import java.lang.reflect.Method;
import java.util.Arrays;
import valvirel.core.armr.ArmrSupport;

/** Plays the VM's part: checks the trial, then calls ArmrSupport. */
public class Example {
  public static void main(final String[] args) throws Exception {
    // The VM calls the package-private check from native code, past Java's access rules.
    final Method check = Class.forName("valvirel.core.env.TrialHelper").getDeclaredMethod("isTrialPeriodExceeded");
    check.setAccessible(true);
    if ((Boolean) check.invoke(null)) {
      System.out.println("Trial period exceeded.");
      return;
    }
    ArmrSupport.registerArmrInfo(args.length > 0 ? args : ArmrSupport.ALL_SUPPORTED_RULE_TYPES);
    final ArmrApp app = ArmrSupport.makeInternalArmrApp("example");
    System.out.println(app.getAppName() + " supported: " + ArmrSupport.isSupportedVersion(app.getRequiredVersion()));
    System.out.println(ArmrSupport.listOfStringsToArmrListOfArmrStrings(Arrays.asList(args)));
  }
}
