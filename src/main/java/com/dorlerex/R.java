package com.dorlerex;

public final class R {

  private R() {}
}
