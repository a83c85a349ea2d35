/*
 * Checks the splash screen under Robolectric: its full-screen spinner, the device identifier it
 * stores, which screen it opens after its delay depending on a stored preference flag, that
 * destroying it early opens nothing, and the hex decoding and key building of its static encrypt
 * method. The navigation tests advance the paused main looper by hand so the delayed start can be
 * observed.
 */
package sts.windturner.livevideocallrandomvideochatwithstrangers;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import sts.windturner.livevideocallrandomvideochatwithstrangers.util.WINDTURNER_StaticVar;

/**
 * Native graphics mode makes drawing into a Bitmap produce real pixels, which the spinner test
 * reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WINDTURNER_SplashScreenTest {

    /**
     * Shared by the navigation tests: it confirms nothing has started before the delay, runs the
     * main looper 2000 ms ahead so the splash's delayed work fires, expects the splash to be
     * finishing, and returns the class name of the screen it started.
     */
    private String nextScreen(WINDTURNER_SplashScreen splash) {
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsSpinnerFullScreenAndKeepsScreenOn() {
        WINDTURNER_SplashScreen splash = Robolectric.setupActivity(WINDTURNER_SplashScreen.class);
        SpinKitView spinKit = splash.findViewById(R.id.spin_kit);
        // Index 1 is the second Style constant in declaration order, PULSING_CIRCLE.
        assertEquals(Style.values()[1], ((Sprite) spinKit.getIndeterminateDrawable()).style);
        int flags = splash.getWindow().getAttributes().flags;
        // Masking keeps only the two flags under test, so any other window flags do not affect the
        // result.
        assertEquals(FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON, flags & (FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON));

        // The pulsing circle is centred with a radius of at least 0.4 of half the smaller side, so
        // the centre pixel is painted at any level; a zero (fully transparent) pixel means nothing
        // was drawn.
        Bitmap bitmap = Bitmap.createBitmap(spinKit.getWidth(), spinKit.getHeight(), Bitmap.Config.ARGB_8888);
        spinKit.draw(new Canvas(bitmap));
        assertNotEquals(0, bitmap.getPixel(spinKit.getWidth() / 2, spinKit.getHeight() / 2));
    }

    @Test
    public void storesDeviceIdentifier() {
        // The identifier is seeded before the activity is created because the splash reads it
        // during setup.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "4f2a9c0d1e");
        Robolectric.setupActivity(WINDTURNER_SplashScreen.class);
        assertEquals("4f2a9c0d1e", WINDTURNER_StaticVar.deviceid);
    }

    @Test
    public void firstLaunchOpensRegistrationAfterDelay() {
        WINDTURNER_SplashScreen splash = Robolectric.setupActivity(WINDTURNER_SplashScreen.class);
        assertEquals(WINDTURNER_RegActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void backWithinDelayOpensNothing() {
        // The splash goes through its whole lifecycle before any delay elapses, so the delayed
        // start is expected to be dropped once it is destroyed.
        WINDTURNER_SplashScreen splash = Robolectric.buildActivity(WINDTURNER_SplashScreen.class)
                .setup().pause().stop().destroy().get();
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedDataOpensStartScreen() {
        // commit writes synchronously, so the flag is stored before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("is_data_store", true).commit();
        WINDTURNER_SplashScreen splash = Robolectric.setupActivity(WINDTURNER_SplashScreen.class);
        assertEquals(WINDTURNER_StartVideoCallActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void encryptDecodesHexAndAppendsTokenOfSixthCharacter() {
        // Hex pairs decode to signed bytes: 0x1a is 26, and 0xff is 255, which wraps to -1.
        assertArrayEquals(new byte[]{26, -1}, WINDTURNER_SplashScreen.encrypt("abcde1", "1aff"));
        assertTrue(WINDTURNER_StaticVar.encriptedkey.startsWith("abcde1"));
        assertTrue(WINDTURNER_StaticVar.encriptedkey.endsWith("r"));

        // An empty hex string still builds a key, here ending in the token chosen for the sixth
        // character 'M'.
        WINDTURNER_SplashScreen.encrypt("abcdeM", "");
        assertTrue(WINDTURNER_StaticVar.encriptedkey.endsWith("!"));

        // An odd-length hex string makes encrypt throw instead of returning a shorter array.
        assertThrows(StringIndexOutOfBoundsException.class, () -> WINDTURNER_SplashScreen.encrypt("abcde1", "1af"));
    }
}
