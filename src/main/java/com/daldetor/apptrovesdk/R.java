package com.daldetor.apptrovesdk;

public final class R {

  public static final class string {
  }

  public static final class bool {
  }
}
