/*
 * Static helpers whose only shared state is appContext, which getAppContext, dpToPx and
 * dpToPxFloat read and which must be assigned before they are called. They cover a radix-2 FFT
 * over Complex, dp-to-pixel conversion, overflow-checked long and int arithmetic, HTTP status
 * grouping, range checks that raise Joda's IllegalFieldValueException, and a TLS socket factory
 * built from Crashlytics pinning info. readDateTimeZoneStream feeds readDateTimeZone, which calls
 * readOffsetMillis to decode the compact offsets of fixed zones.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;

import com.crashlytics.android.core.CrashlyticsPinningInfoProvider;

import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.tz.CachedDateTimeZone;
import org.joda.time.tz.FixedDateTimeZone;

import java.io.Closeable;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class Utils {
    /**
     * Static and unset until some caller assigns it. getAppContext throws rather than returning
     * null.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext;

    /**
     * Java's % keeps the dividend's sign, so a negative remainder is shifted up by the divisor.
     * For example, -7 % 3 = -1, which becomes 2. With a positive divisor the result lies in [0,
     * divisor), and a divisor of 0 throws ArithmeticException.
     */
    public static final int positiveMod(int value, int divisor) {
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    /**
     * If suppressed is null, any close failure propagates unchecked through sneakyThrow. Otherwise
     * the close failure is passed with suppressed to k.l.b_2.a.a and is not rethrown here.
     */
    public static final void closeAndSuppress(Closeable closeable, Throwable suppressed) {
        try {
            if (suppressed == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    k.l.b_2.a.a(suppressed, closeException);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's need for
            // this path to end.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends k.s.j_2.a and returns the same builder, so calls can be chained.
     */
    public static final StringBuilder appendLineSeparator(StringBuilder builder) {
        builder.append(k.s.j_2.a);
        k.n.c.g_2.b(builder, "append(SystemProperties.LINE_SEPARATOR)");
        return builder;
    }

    // Maps primitive classes to their boxed counterparts
    public static final <T> Class<T> toJavaClass(k.q.c_2<T> kClass) {
        // A null receiver reaches k.n.c.g_2.e and then throw null, which the JVM turns into a
        // NullPointerException.
        if (kClass == null) {
            k.n.c.g_2.e("$receiver");
            throw null;
        }
        Class javaClass = ((k.n.c.b_2) kClass).a();
        // Non-primitive classes, including boxed ones such as Integer.class, come back unchanged.
        // The switch covers the nine primitive names, void included, so int.class becomes
        // Integer.class.
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "double":
                javaClass = Double.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "void":
                javaClass = Void.class;
                break;
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            default:
                break;
        }
        return javaClass;
    }

    public static final boolean equalsChar(char first, char other, boolean ignoreCase) {
        if (first == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Both upper and lower case are compared because case mapping is not one-to-one for every
        // character. With ignoreCase, 'a' and 'A' match; without it, only identical chars do.
        if (Character.toUpperCase(first) == Character.toUpperCase(other) || Character.toLowerCase(first) == Character.toLowerCase(other)) {
            return true;
        }
        return false;
    }

    public static final void registerShutdownHook(String str, ExecutorService executorService) {
        TimeUnit terminationWaitUnit = TimeUnit.SECONDS;
        Runtime currentRuntime = Runtime.getRuntime();
        // The hook thread is named "Crashlytics Shutdown Hook for " plus str. It runs
        // i.a.a.a.p.b.p with str, the executor, the value 2 and TimeUnit.SECONDS.
        currentRuntime.addShutdownHook(new Thread(new i.a.a.a.p.b.p(str, executorService, 2L, terminationWaitUnit),
                "Crashlytics Shutdown Hook for " + str));
    }

    public static final SSLSocketFactory createPinnedSocketFactory(CrashlyticsPinningInfoProvider pinningInfo)
            throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers and a null SecureRandom make JSSE use its defaults. The single trust
        // manager is built from the provider's keystore stream and password, plus the provider
        // itself.
        sslContext.init(null, new TrustManager[]{new i.a.a.a.p.e.e_2(new i.a.a.a.p.e.f_2(pinningInfo.getKeyStoreStream(), pinningInfo.getKeyStorePassword()), pinningInfo)}, null);
        return sslContext.getSocketFactory();
    }

    /**
     * Returns the reference so the check can sit inline in an assignment.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(errorMessage);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) ((dp * getAppContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int dpToPxSystem(float i) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. This uses system display metrics, so it works
        // before appContext is set, but it truncates: 10 dp at density 2.75 gives 27, not 28.
        return (int) TypedValue.applyDimension(1, i, Resources.getSystem().getDisplayMetrics());
    }

    public static float dpToPxFloat(float i) {
        // Same conversion on the app's own metrics, without rounding, so 10 dp at density 2.75
        // stays 27.5.
        return TypedValue.applyDimension(1, i, getAppContext().getResources().getDisplayMetrics());
    }

    public static Context getAppContext() {
        if (appContext == null) {
            throw new NullPointerException("u should init first");
        }
        return appContext;
    }

    public static boolean equalsNullSafe(Object o1, Object o2) {
        // Two nulls count as equal, exactly one null as unequal, and otherwise o1.equals decides.
        return o1 == o2 ? true : (o1 == null || o2 == null) ? false : o1.equals(o2);
    }

    // Recursive radix-2 Cooley-Tukey FFT
    public static Complex[] fft(Complex[] x) {
        int N = x.length;
        // The base case copies the single element into a new array. Because every level returns a
        // fresh array, the scratch buffer q can be refilled after the first recursive call.
        if (N == 1) {
            return new Complex[]{x[0]};
        }
        // Length must be a power of two. For example, N = 6 splits into halves of 3, and those
        // throw here.
        if (N % 2 != 0) {
            throw new RuntimeException("N is not a power of 2");
        }
        int i;
        double cosine;
        double sine;
        Complex[] q = new Complex[(N / 2)];
        for (i = 0; i < N / 2; i++) {
            q[i] = x[i * 2];
        }
        Complex[] leftFft = fft(q);
        for (i = 0; i < N / 2; i++) {
            q[i] = x[(i * 2) + 1];
        }
        Complex[] rightFft = fft(q);
        Complex[] full = new Complex[N];
        i = 0;
        while (i < N / 2) {
            // Twiddle angle -2πk/N. For example, N = 2 with x = [1, 2] gives angle 0 (cos 1, sin
            // 0), so full[0] = 1 + 2 = 3 and full[1] = 1 - 2 = -1.
            double kth = i * -2 * 3.141592653589793d / N;
            cosine = Math.cos(kth);
            sine = Math.sin(kth);
            // Butterfly: the even-half result plus and minus the odd-half result multiplied by
            // e^(iθ), using (a+bi)(c+di) = (ac-bd) + (ad+bc)i.
            full[i] = new Complex(leftFft[i].real + ((rightFft[i].real * cosine) - (rightFft[i].imaginary * sine)), leftFft[i].imaginary + ((rightFft[i].real * sine) + (rightFft[i].imaginary * cosine)));
            full[i + (N / 2)] = new Complex(leftFft[i].real - ((rightFft[i].real * cosine) - (rightFft[i].imaginary * sine)), leftFft[i].imaginary - ((rightFft[i].real * sine) + (rightFft[i].imaginary * cosine)));
            i++;
        }
        return full;
    }

    public static int getColorCompat(Context context, int colorId) {
        if (Build.VERSION.SDK_INT >= 23) {
            // API 23 added Context.getColor; older devices use the Resources lookup.
            return context.getColor(colorId);
        }
        return context.getResources().getColor(colorId);
    }

    public static String getVersionName(Context appContext) {
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty string instead of an exception.
            return "";
        }
    }

    public static DateTimeZone readDateTimeZone(DataInput in, String id) throws IOException {
        // The first unsigned byte selects the encoding; any value other than these three throws
        // IOException.
        switch (in.readUnsignedByte()) {
            case 67:
                // Same data as the unwrapped branch below, but the result is wrapped in
                // CachedDateTimeZone.
                return CachedDateTimeZone.forZone(m.b.a.b0.d_2.u(in, id));
            case 70:
                // Arguments are evaluated left to right, so the stream's first offset fills the
                // first offset parameter. An equal zone is swapped for the shared DateTimeZone.UTC.
                FixedDateTimeZone dtz = new FixedDateTimeZone(id, in.readUTF(), (int) readOffsetMillis(in), (int) readOffsetMillis(in));
                return dtz.equals(DateTimeZone.UTC) ? DateTimeZone.UTC : dtz;
            case 80:
                return m.b.a.b0.d_2.u(in, id);
            default:
                throw new IOException("Invalid encoding");
        }
    }

    public static DateTimeZone readDateTimeZoneStream(InputStream in, String id) throws IOException {
        // Reuses the stream when it already implements DataInput; otherwise wraps it in a
        // DataInputStream.
        if (in instanceof DataInput) {
            return readDateTimeZone((DataInput) in, id);
        }
        return readDateTimeZone(new DataInputStream(in), id);
    }

    // The top two bits of the first byte select the encoding unit and length
    public static long readOffsetMillis(DataInput in) throws IOException {
        int first = in.readUnsignedByte();
        // An unsigned byte shifted right by 6 gives 0 to 3, so the default branch handles only 0.
        // Each branch sign-extends the first byte's low 6 bits as the high part of the value.
        switch (first >> 6) {
            case 1:
                // A 30-bit signed count of minutes over 4 bytes. For example, 0x40 0x00 0x00 0x3C
                // gives 60 minutes, 60 × 60000 = 3600000 ms.
                return 60000L * ((((((first << 26) >> 2) | (in.readUnsignedByte() << 16)) | (in.readUnsignedByte() << 8)) | in.readUnsignedByte()));
            case 2:
                // A 38-bit signed count of seconds over 5 bytes, multiplied by 1000.
                return 1000 * ((((((((long) first) << 58) >> 26) | (in.readUnsignedByte() << 24)) | (in.readUnsignedByte() << 16)) | (in.readUnsignedByte() << 8)) | in.readUnsignedByte());
            case 3:
                // The next 8 bytes hold the milliseconds directly, and the selector byte's low
                // bits are ignored.
                return in.readLong();
            default:
                // A 6-bit signed count of half-hours in one byte. For example, 0x02 gives 2 ×
                // 1800000 = 3600000 ms, and 0x3F sign-extends to -1, giving -1800000.
                return (long) ((first << 26) >> 26) * 1800000;
        }
    }

    public static long addExact(long value, long other) {
        long sum = value + other;
        // Overflow happened exactly when both operands share a sign and the sum's sign differs.
        // For example, Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and throws.
        if ((value ^ sum) < 0 && (value ^ other) >= 0) {
            throw new ArithmeticException("The calculation caused an overflow: " + value + " + " + other);
        }
        return sum;
    }

    public static long multiplyExact(long value, int other) {
        switch (other) {
            case -1:
                // -1 is handled apart because Long.MIN_VALUE * -1 and Long.MIN_VALUE / -1 both
                // wrap back to Long.MIN_VALUE, which would fool the division check.
                if (value == Long.MIN_VALUE) {
                    throw new ArithmeticException("Multiplication overflows a long: " + value + ' ' + '*' + ' ' + other);
                }
                return -value;
            case 0:
                // Short-circuiting 0 also keeps the check below from dividing by zero.
                return 0;
            case 1:
                return value;
            default:
                long product = value * other;
                // Dividing back detects wraparound. For example, 2^62 × 4 wraps to 0, and 0 / 4 ≠
                // 2^62, so it throws.
                if (product / other == value) {
                    return product;
                }
                throw new ArithmeticException("Multiplication overflows a long: " + value + ' ' + '*' + ' ' + other);
        }
    }

    public static int toIntExact(long value) {
        // Both bounds are inclusive, so Integer.MIN_VALUE and Integer.MAX_VALUE pass.
        if (-2147483648 <= value && value <= 2147483647) {
            return (int) value;
        }
        throw new ArithmeticException("Value cannot fit in an int: " + value);
    }

    public static void checkFieldRange(DateTimeField field, int value, int min, int max) {
        // Bounds are inclusive. The exception reports the field's type along with the value and
        // both limits.
        if (value < min || value > max) {
            throw new IllegalFieldValueException(field.getType(), Integer.valueOf(value), Integer.valueOf(min), Integer.valueOf(max));
        }
    }

    public static void checkDurationRange(DateTimeFieldType field, int value, int min, int max) {
        // Same inclusive check, taking the field type directly instead of a field.
        if (value < min || value > max) {
            throw new IllegalFieldValueException(field, Integer.valueOf(value), Integer.valueOf(min), Integer.valueOf(max));
        }
    }

    public static int classifyHttpStatus(int status) {
        // 2xx gives 0, 3xx gives 1, 4xx gives 0, and anything else gives 1. For example, 204 gives
        // 0, 301 gives 1, 404 gives 0, and 500 gives 1.
        return (status < 200 || status > 299) ? (status < 300 || status > 399) ? (status < 400 || status > 499) ? 1 : 0 : 1 : 0;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable leaves unwrapped. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
