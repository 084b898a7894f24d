package io.zalvaro.lightmyfire.meta;

public final class R {

    private R() {
    }

}
