package com.cj.xinhai.show.pay;

public class BR {
  public static final int _all = 0;

  /**
   * Binding variable id for payParams (same value in every BR class of the app).
   */
  public static final int payParams = 10;

  /**
   * Binding variable id for vm.
   */
  public static final int vm;

  static {
    vm = 7;
  }
}
