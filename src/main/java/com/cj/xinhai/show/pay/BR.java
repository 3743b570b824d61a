package com.cj.xinhai.show.pay;

public class BR {
  /**
   * Binding variable id for vm.
   */
  public static final int vm;

  static {
    vm = 7;
  }
}
