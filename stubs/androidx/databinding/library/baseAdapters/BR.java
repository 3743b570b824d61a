// Stand-in written for this project: the BR class of androidx.databinding's adapters library
// (databinding-adapters is not served by any registry). That library declares no variables.
package androidx.databinding.library.baseAdapters;

public class BR {
  public static final int _all = 0;
}
