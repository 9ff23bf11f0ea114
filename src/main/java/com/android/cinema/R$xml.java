/*
 * Maps each of the app's XML resource names to an integer resource ID, one static int field per
 * resource.
 */
package com.android.cinema;

public final class R$xml {
  public static int backup_rules = 2132279296;
  
  public static int data_extraction_rules = 2132279297;
  
  public static int network_security_config = 2132279299;
  
  public static int provider_paths = 2132279300;
  
  public static int remote_config_defaults = 2132279301;
  
  private R$xml() {}
}
