// Stand-in for the VM's log: writes to standard error.
package drlvm.misc;

public final class VMLog {
  public static void error(final String message) {
    System.err.println(message);
  }

  public static void errorWithTrace(final Throwable throwable) {
    throwable.printStackTrace();
  }
}
