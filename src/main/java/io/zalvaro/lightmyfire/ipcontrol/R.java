package io.zalvaro.lightmyfire.ipcontrol;

public final class R {

    private R() {
    }

}
