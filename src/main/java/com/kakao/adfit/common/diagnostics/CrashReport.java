package com.kakao.adfit.common.diagnostics;

import java.util.EnumMap;

/**
 * One crash report: a text value per field.
 */
public class CrashReport extends EnumMap<ReportField, String> {
    /**
     * The EnumMap keeps fields in ReportField order and allows null values.
     */
    public CrashReport() {
        super(ReportField.class);
    }

    public String getValue(ReportField field) {
        return get(field);
    }
}
