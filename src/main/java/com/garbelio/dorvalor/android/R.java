package com.garbelio.dorvalor.android;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int purple_200 = 0x7f05004c;

    public static int purple_500 = 0x7f05004d;

    public static int purple_700 = 0x7f05004e;

    public static int teal_200 = 0x7f05005b;

    public static int teal_700 = 0x7f05005c;

    public static int black = 0x7f050021;

    public static int white = 0x7f050062;

    public static int transparent = 0x7f05005f;
  }

  public static final class drawable {
    private drawable() {}

    public static int logo_background = 0x7f07005d;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int logo = 0x7f0c0000;

    public static int logo_round = 0x7f0c0002;

    public static int logo_foreground = 0x7f0c0001;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f0d001e;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f0e0005;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f100000;

    public static int data_extraction_rules = 0x7f100001;

    public static int file_paths = 0x7f100002;
  }
}
