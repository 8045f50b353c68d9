/*
 * Holds four fixed int constants, inlined by compiled callers, listed in ascending value order.
 */
package app.res.ids.third;

public final class ThirdResourceIds {
  
  public static final int firstResourceId = 0x7f070084;
  
  public static final int secondResourceId = 0x7f070097;
  
  public static final int thirdResourceId = 0x7f07009a;
  
  public static final int fourthResourceId = 0x7f07010e;
}
