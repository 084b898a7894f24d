package io.zalvaro.lightmyfire.ipcontrol.android;

public final class R {

    private R() {
    }

}
