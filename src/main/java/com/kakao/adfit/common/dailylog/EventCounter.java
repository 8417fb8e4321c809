package com.kakao.adfit.common.dailylog;

/**
 * 광고 단위별 이벤트 카운트 적재
 */
public abstract class EventCounter {

    /**
     * 카운트 값을 1 증가시킨다.
     */
    public final void increment(String adUnitId, String actionId) {
        // The read and the write are separate calls, so increments for the same pair must be
        // serialized by the caller.
        if (adUnitId != null) {
            if (actionId != null) {
                // With StorageEventCounter an unseen pair reads as 0, so the first increment
                // stores 1.
                setCount(adUnitId, actionId, getCount(adUnitId, actionId) + 1);
            } else {
                k.n.c.g_2.e("actionId");
                throw null;
            }
        } else {
            k.n.c.g_2.e("adUnitId");
            throw null;
        }
    }

    /**
     * 로그 모델 반환
     */
    public abstract LogModel getModel();

    /**
     * 로그 모델 설정
     */
    public abstract void setModel(LogModel model);

    /**
     * 로그 카운터 카운트 설정
     */
    public abstract void setCount(String adUnitId, String actionId, int count);

    /**
     * 로그의 카운트 설정값을 반환
     */
    public abstract int getCount(String adUnitId, String actionId);

    /**
     * 로그 모델 초기화
     */
    public abstract void reset();
}
