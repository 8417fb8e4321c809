/*
 * Builds a newline-separated list of the device's available features by calling
 * PackageManager.getSystemAvailableFeatures through reflection; an entry with a null name is the
 * OpenGL ES entry and is written as GLEsVersion= followed by its version.
 */
package com.kakao.adfit.common.diagnostics;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

final public class SystemFeatures {
    public static String getSystemFeatures(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            PackageManager pm = context.getPackageManager();
            Method method = PackageManager.class.getMethod("getSystemAvailableFeatures");
            Object[] features = (Object[]) method.invoke(pm);
            for (Object featureInfo : features) {
                String name = (String) featureInfo.getClass().getField("name").get(featureInfo);
                if (null != name) {
                    sb.append(name);
                } else {
                    String glEsVersion = (String) featureInfo.getClass().getMethod("getGlEsVersion").invoke(featureInfo);
                    sb.append("GLEsVersion=");
                    sb.append(glEsVersion);
                }
                sb.append("\n");
            }
        } catch (Throwable e) {
            // Whatever was appended before the failure is kept, so the result can be a partial
            // list followed by this message.
            sb.append("Could not retrieve data: ").append(e.getMessage());
        }
        return sb.toString();
    }
}
