/*
 * Holds four fixed int constants that compiled callers inline.
 */
package app.res.ids.second;

public final class SecondResourceIds {
  
  public static final int alphaResourceId = 0x7f0801e6;
  
  /**
   * Exactly one more than alphaResourceId.
   */
  public static final int betaResourceId = 0x7f0801e7;
  
  public static final int gammaResourceId = 0x7f08025e;
  
  public static final int deltaResourceId = 0x7f08025f;
}
