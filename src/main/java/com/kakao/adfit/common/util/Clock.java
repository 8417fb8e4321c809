package com.kakao.adfit.common.util;

/**
 * The time source of the daily log; Companion.getDefault() is the system clock.
 */
public abstract class Clock {
    public static final Companion Companion = new Companion();

    /**
     * Milliseconds since the epoch. LogFileStore takes a Clock so the time source can be swapped.
     */
    public abstract long now();

    public static final class Companion {
        private static final Clock DEFAULT = new Clock() {
            @Override
            public long now() {
                return System.currentTimeMillis();
            }
        };

        public Clock getDefault() {
            return DEFAULT;
        }
    }
}
