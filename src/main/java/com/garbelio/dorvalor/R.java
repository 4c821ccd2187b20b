package com.garbelio.dorvalor;

public final class R {
    private R() {}
}
