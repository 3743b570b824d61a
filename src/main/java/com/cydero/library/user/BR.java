package com.cydero.library.user;

/**
 * Binding variable ids (generated-style). Every BR class of the app gives one name the same value; names
 * that the code uses for the same layout variable share its value (vm/vmId/viewModel/liveViewModel/idCount,
 * ctx/ctxId/view/fragment/activity/liveActivity, _all/allId, anchor/anchorV2/anchorInfo, context/contextId).
 */
public class BR {
  public static final int _all = 0;
}
