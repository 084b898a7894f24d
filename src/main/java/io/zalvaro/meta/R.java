package io.zalvaro.meta;

public final class R {
    private R() {
    }

}
