/*
 * Holds one logging period: a LogDate plus a map from ad unit id to CounterMap, where each
 * CounterMap maps action id to a count stored as a decimal string. getCounter creates and
 * registers a missing CounterMap, so callers can read or write counts for any ad unit directly.
 * CounterMap sends the standard Map methods through String-typed helpers, returning false, null or
 * the given default for keys that are not Strings.
 */
package com.kakao.adfit.common.dailylog;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 일자구분 기능 및, 광고 단위별 카운터 기능
 */
public final class LogModel {
    public final LogDate date;
    /**
     * Plain HashMaps without locking, so callers must serialize access, as EventTracker does with
     * its one-thread executor.
     */
    public final HashMap<String, LogModel.CounterMap> counters;

    public LogModel(long logDate) {
        this(new LogDate(logDate));
    }

    public final LogDate getDate() {
        return this.date;
    }

    public final HashMap<String, LogModel.CounterMap> getCounters() {
        return this.counters;
    }

    /**
     * 광고 단위별 카운터 반환 - 없으면 생성하여 등록
     */
    public final LogModel.CounterMap getCounter(String adUnitId) {
        // Even a read through getCounter adds an empty CounterMap for an unknown ad unit, so the
        // map grows on lookups.
        if (adUnitId != null) {
            Map counters = this.counters;
            Object counter = counters.get(adUnitId);
            if (counter == null) {
                counter = new LogModel.CounterMap();
                counters.put(adUnitId, counter);
            }
            return (LogModel.CounterMap) counter;
        } else {
            k.n.c.g_2.e("adUnitId");
            throw null;
        }
    }

    // 별도의 Time default 값 지정 없음 - 시스템 시간으로 사용
    public LogModel(long logDate, int mask, k.n.c.e_2 marker) {
        // Bit 1 of mask picks the time: mask 1 ignores logDate and uses
        // System.currentTimeMillis(), mask 0 keeps logDate.
        this((mask & 1) != 0 ? System.currentTimeMillis() : logDate);
    }

    public LogModel(LogDate date) {
        // A null date throws NullPointerException before any field is set.
        if (date != null) {
            this.counters = new HashMap();
            this.date = date;
        } else {
            k.n.c.g_2.e("logDate");
            throw null;
        }
    }

    public static final class CounterMap extends HashMap {
        @Override
        public final boolean remove(Object key, Object value) {
            // Only a String key paired with a String value can match; any other pair returns false
            // without touching the map.
            if ((key instanceof String) && (value instanceof String))
                return removeEntry((String) key, (String) value);
            return false;
        }

        public Set getEntries() {
            return super.entrySet();
        }

        public Collection getValues() {
            return super.values();
        }

        public int getSize() {
            return super.size();
        }

        public Set getKeys() {
            return super.keySet();
        }

        @Override
        public final boolean containsKey(Object key) {
            if (key instanceof String) {
                return this.hasKey((String) key);
            } else {
                return false;
            }
        }

        @Override
        public final boolean containsValue(Object value) {
            if (value instanceof String) {
                return this.hasValue((String) value);
            } else {
                return false;
            }
        }

        @Override
        public final Set<Map.Entry<String, String>> entrySet() {
            return getEntries();
        }

        @Override
        public final Object get(Object key) {
            if (key instanceof String) {
                return getValue((String) key);
            }
            return null;
        }

        @Override
        public final Object getOrDefault(Object key, Object defaultValue) {
            if (key instanceof String) {
                return getValueOr((String) key, (String) defaultValue);
            }
            return defaultValue;
        }

        @Override
        public final Set<String> keySet() {
            return getKeys();
        }

        @Override
        public final Object remove(Object key) {
            if (key instanceof String) {
                return removeKey((String) key);
            }
            return null;
        }

        @Override
        public final int size() {
            return getSize();
        }

        @Override
        public final Collection<String> values() {
            return getValues();
        }

        public String getValue(String key) {
            return (String) super.get(key);
        }

        public String removeKey(String key) {
            return (String) super.remove(key);
        }

        public String getValueOr(String key, String defaultValue) {
            return (String) super.getOrDefault(key, defaultValue);
        }

        public final void setCount(String actionId, int count) {
            if (actionId != null) {
                // Counts are kept as text, for example count 3 is stored as "3".
                this.put(actionId, String.valueOf(count));
            } else {
                k.n.c.g_2.e("actionId");
                throw null;
            }
        }

        /**
         * 카운트 반환 - 값이 없으면 "0"으로 등록, 파싱 실패 시 0
         */
        public final int getCount(String actionId) {
            // A missing entry is stored as "0" and returns 0; an unparsable value such as "abc"
            // returns 0 but stays in the map until the next setCount overwrites it, so one
            // increment then stores "1".
            if (actionId != null) {
                try {
                    Object value = this.get(actionId);
                    if (value == null) {
                        value = "0";
                        this.put(actionId, "0");
                    }
                    return Integer.parseInt((String) value);
                } catch (Throwable e) {
                    return 0;
                }
            } else {
                k.n.c.g_2.e("actionId");
                throw null;
            }
        }

        public boolean hasValue(String value) {
            return super.containsValue(value);
        }

        public boolean hasKey(String key) {
            return super.containsKey(key);
        }

        public boolean removeEntry(String key, String value) {
            return super.remove(key, value);
        }
    }
}
