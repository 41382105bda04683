// Stand-in for Sunmi's printer library (not served by Maven Central): the result callback of the
// built-in printer service.
package com.sunmi.peripheral.printer;

public abstract class InnerResultCallbcak {

   public abstract void onRunResult(boolean isSuccess);

   public abstract void onReturnString(String result);

   public abstract void onRaiseException(int code, String msg);

   public abstract void onPrintResult(int code, String msg);
}
