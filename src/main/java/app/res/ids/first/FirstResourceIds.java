/*
 * Holds three int constants; callers compile them inline, so edits need rebuilding callers.
 */
package app.res.ids.first;

public final class FirstResourceIds {
  
  public static final int primaryResourceId = 0x7f0800e3;
  
  public static final int secondaryResourceId = 0x7f080213;
  
  public static final int tertiaryResourceId = 0x7f08029e;
}
