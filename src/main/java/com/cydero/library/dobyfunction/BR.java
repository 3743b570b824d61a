package com.cydero.library.dobyfunction;

/**
 * Binding variable ids. ALL_ID 0 matches the "_all" entry in the mapper's name lookup.
 */
public class BR {
  public static final int ALL_ID = 0;

  public static final int ID_4 = 4;

  public static final int ID_9 = 9;
}
