package com.cydero.library.livegame;

/**
 * Binding variable ids (generated-style). Every BR class of the app gives one name the same value; names
 * that the code uses for the same layout variable share its value (vm/vmId/viewModel/liveViewModel/idCount,
 * ctx/ctxId/view/fragment/activity/liveActivity, _all/allId, anchor/anchorV2/anchorInfo, context/contextId).
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 4;

  public static final int anchorInfo = 2;

  public static final int ctx = 4;

  public static final int menu = 6;

  public static final int viewModel = 7;

  public static final int vm = 7;
}
