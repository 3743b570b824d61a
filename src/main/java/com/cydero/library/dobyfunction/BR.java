package com.cydero.library.dobyfunction;

/**
 * Binding variable ids. ALL_ID 0 matches the "_all" entry in the mapper's name lookup.
 */
public class BR {
  public static final int ALL_ID = 0;

  public static final int ID_4 = 4;

  public static final int ID_9 = 9;

  // Same value for the same name in every BR class of the app; names for the same layout variable
  // share its value (vm/viewModel, ctx/view/fragment/activity).
  public static final int _all = 0;

  public static final int activity = 4;

  public static final int fragment = 4;

  public static final int view = 4;

  public static final int viewModel = 7;

  public static final int vm = 7;
}
