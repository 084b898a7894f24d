package io.zalvaro.lightmyfire.android;

public final class R {

    private R() {
    }

}
