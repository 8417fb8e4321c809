/*
 * Drives the app under Robolectric's native graphics mode, from the launcher intent to the screen
 * the splash opens, and reads its options from system properties. The audio source is installed
 * before any activity, so recording code reads from it. The main looper is advanced in 100 ms
 * steps alongside real sleeps, so audio paced in real time and posted UI work move forward
 * together.
 */
package com.zalvelix.sound.reader;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a user would: mvn -q test -Dtest=Launch [-Dwav=file.wav | -Dtone=1000 -Damplitude=3000]
 * [-Dseconds=5]. It creates the manifest's content providers, grants the splash's permissions, feeds the
 * microphone, follows the splash to the main screen, measures for the given seconds, prints what the screen
 * shows and saves target/screenshots/launch.png.
 * Surefire's default includes skip it, so plain mvn test does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.WAKE_LOCK, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        String wav = System.getProperty("wav");
        // The wav property wins; without it the source is a tone, defaulting to 1000 Hz at
        // amplitude 3000. The source is set before any activity can open a recorder.
        ShadowAudioRecord.setSource(wav != null ? ToneSource.wav(new File(wav))
                : new ToneSource(Double.parseDouble(System.getProperty("tone", "1000")),
                Double.parseDouble(System.getProperty("amplitude", "3000"))));

        // A device creates the manifest's content providers (WorkManager's initializer among them) when
        // the application starts, before any activity; Robolectric leaves that to its host.
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            // Class.forName on the manifest's class name returns an untyped Class, hence the
            // unchecked cast. create(provider) hands each provider its manifest info.
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name))
                    .create(provider);
        }

        // Null when no activity handles the launcher intent, and the assertion reports that case.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in AndroidManifest.xml", intent);
        // setup() takes the activity from creation through to visible.
        Activity activity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        // Five seconds of main-looper time lets the splash's delayed work run. Robolectric records
        // the activity the splash starts but does not launch it, so the main screen is built below
        // from the recorded intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the splash opened no screen", next);
        activity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();

        long seconds = Long.parseLong(System.getProperty("seconds", "5"));
        // The loop takes seconds * 10 steps of 100 ms, for example 50 steps for the default 5
        // seconds. The real sleep lets background threads, such as a recorder paced in real time,
        // produce data, while idleFor advances the main looper's clock by the same amount.
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("SCREEN " + next.getComponent().getShortClassName());
        print(root);
        // The decor view's laid-out size sets the bitmap size, and native graphics mode lets draw
        // render real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File png = new File(dir, "launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREENSHOT " + png.getAbsolutePath());
        activity.finish();
    }

    /**
     * Walks the views depth-first. A view that is not VISIBLE returns at once, so none of its
     * children print either. Text views that have text print it, prefixed by their id's entry name
     * when they have an id.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println("  " + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
