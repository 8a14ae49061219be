/*
 * Holds the int ids that the modulehome package's binding code uses for variable names, numbered
 * in alphabetical order of the names.
 */
package com.zalsavo.modapet.modulehome;

/**
 * Same ids as com.zalsavo.modapet.BR, 0 to 18. Both must agree with DataBinderMapperImpl's lookup
 * table.
 */
public class BR {
  /**
   * The app package's convertBrIdToString returns the same name for each of these ids; for
   * example, 10 gives petItem and 18 gives videoTask.
   */
  public static final int _all = 0;

  public static final int adsCoinRet = 1;

  public static final int cancel = 2;

  public static final int choice1 = 3;

  public static final int choice2 = 4;

  public static final int close = 5;

  public static final int getCode = 6;

  public static final int hotListRet = 7;

  public static final int inviteTask = 8;

  public static final int newListRet = 9;

  public static final int petItem = 10;

  public static final int petListRet = 11;

  public static final int petLuckPayRet = 12;

  public static final int petLuckRet = 13;

  public static final int shut = 14;

  public static final int signTask = 15;

  public static final int submit = 16;

  public static final int userInfo = 17;

  public static final int videoTask = 18;
}
