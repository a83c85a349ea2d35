/*
 * Shows a full-screen splash with a spinner, stores this device's Android ID in a shared static
 * field, and after a fixed delay opens one of two activities depending on a boolean in the app's
 * private preferences, then closes itself. onCreate schedules the routing callback on a Handler,
 * and onDestroy cancels anything still pending on it, so the two must stay paired. A separate
 * static helper turns a hex string into bytes and, as a side effect, writes a derived text key
 * into another shared static field.
 */
package sts.windturner.livevideocallrandomvideochatwithstrangers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

import sts.windturner.livevideocallrandomvideochatwithstrangers.util.WINDTURNER_StaticVar;

public class WINDTURNER_SplashScreen extends Activity {


    /**
     * Delay in milliseconds handed to postDelayed; being static, it is shared by every instance of
     * the splash screen.
     */
    private static int SPLASH_SCREEN_TIME_OUT = 2000;

    /**
     * Opened in onCreate and read again inside the delayed callback, so it must be assigned before
     * the Runnable is posted.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Assigned in onCreate and used by onDestroy to cancel the pending routing callback.
     */
    Handler handler;

    /**
     * Overwritten from preferences just before it is tested, so its initial false never decides
     * the route.
     */
    boolean is_data_store = false;
    /**
     * Name of the private preferences file the routing flag is read from.
     */
    String MY_PREFS_NAME = "myPrefs";


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so these calls stay ahead of
        // it; the keep-screen-on flag holds the display awake while the splash shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.windturner_activity_splash);


        // MODE_PRIVATE limits this preferences file to the app's own user ID.
        prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        editor = prefs.edit();

        // permitAll turns off every StrictMode check for the main thread, such as disk or network
        // access, for the rest of that thread's life, not only while this activity runs.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        // A failure reading the ID is printed and swallowed, leaving deviceid as it was, so
        // startup still reaches the spinner and the timer.
        try {

            WINDTURNER_StaticVar.deviceid = getAndroidId();

        } catch (Exception e) {

            e.printStackTrace();

        }

        // Spinner style
        SpinKitView spin_kit = findViewById(R.id.spin_kit);
        // Takes the enum constant at position 1 in Style's declaration order, so the spinner shown
        // depends on that order in the library.
        Style style = Style.values()[1];
        Sprite drawable = SpriteFactory.create(style);
        spin_kit.setIndeterminateDrawable(drawable);


        // The Handler binds to this thread's looper, and the body runs 2000 ms later. The flag is
        // read when the callback fires, not during onCreate. onDestroy removes it, so leaving the
        // splash screen within the delay opens nothing.
        handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {


                // Reading here rather than in onCreate means a value written before the callback
                // fires is still seen; a missing key counts as false.
                is_data_store = prefs.getBoolean("is_data_store", false);

                // true opens the video call screen; false or a missing key opens registration.
                if (is_data_store) {

                    Intent intent = new Intent(WINDTURNER_SplashScreen.this, WINDTURNER_StartVideoCallActivity.class);
                    startActivity(intent);

                } else {

                    Intent intent = new Intent(WINDTURNER_SplashScreen.this, WINDTURNER_RegActivity.class);
                    startActivity(intent);

                }

                // Finishing after startActivity drops the splash from the back stack, so Back from
                // the next screen does not return here.
                finish();

            }
        }, SPLASH_SCREEN_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message this Handler holds, which cancels the
        // routing Runnable if it has not run yet.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Reads the Settings.Secure ANDROID_ID for this device; the annotation only silences the lint
     * warning about hardware identifiers.
     */
    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        return Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Length is taken from hexKey alone, so the result holds len / 2 bytes. An empty hexKey returns
     * an empty array.
     */
    public static byte[] encrypt(String index, String hexKey) {
        // A null hexKey throws NullPointerException here, before encriptedkey is touched.
        int len = hexKey.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each pair of hex digits becomes one byte, high nibble first, so "1aff" gives {0x1a,
            // (byte) 0xff}, which is {26, -1}. An odd-length hexKey throws
            // StringIndexOutOfBoundsException on the last pair. A non-hex character makes
            // Character.digit return -1 and yields a wrong byte without an error.
            data[i / 2] = (byte) ((Character.digit(hexKey.charAt(i), 16) << 4)
                    + Character.digit(hexKey.charAt(i + 1), 16));
        }
        // Concatenating a byte array appends its default toString text, "[B@" followed by a hex
        // hash code, not its bytes. With a three-character index, position 5 is '@', which matches
        // no case, so the default branch appends "0".
        WINDTURNER_StaticVar.encriptedkey = index + data;


        try {
            // Lowercasing first lets an uppercase letter share its lowercase case, so 'F' and 'f'
            // both append '-'. If the string is shorter than six characters, charAt throws, the
            // empty catch swallows it, and encriptedkey keeps its value without a suffix.
            char lowerChar = Character.toLowerCase(WINDTURNER_StaticVar.encriptedkey.charAt(5));


            // One suffix is appended per call, chosen by that single character; every case ends in
            // break, so nothing falls through.
            switch (lowerChar){

                case '-': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "6";
                    break;
                }

                case '!': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "8";
                    break;
                }

                case '(': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "4";
                    break;
                }

                case ')': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "7";
                    break;
                }

                // This case appends a space, so the key can end in whitespace.
                case ' ': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + " ";
                    break;
                }

                case '.': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "3";
                    break;
                }

                case '%': {

                    // The only case that appends more than one character, three in all.
                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "2.0";
                    break;
                }

                 case ',': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "1";
                    break;
                }

                case '?': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "2";
                    break;
                }

                case '"': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "5";
                    break;
                }

                // Digit cases append letters except '4', which appends '4' itself; for example a
                // '3' at position 5 appends 'b'.
                case '0': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "z";
                    break;
                }

                case '1': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "r";
                    break;
                }

                case '2': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "k";
                    break;
                }

                case '3': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "b";
                    break;
                }

                case '4': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "4";
                    break;
                }

                case '5': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "q";
                    break;
                }

                case '6': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "h";
                    break;
                }

                case '7': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "u";
                    break;
                }

                case '8': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "y";
                    break;
                }

                case '9': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "w";
                    break;
                }

                case 'f': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "-";
                    break;
                }

                case 'h': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "@";
                    break;
                }

                case 'a': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "{";
                    break;
                }

                case 'b': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "}";
                    break;
                }

                case 'm': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "!";
                    break;
                }

                case 'p': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + ")";
                    break;
                }

                case 'c': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "#";
                    break;
                }

                case 'n': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "^";
                    break;
                }

                case 'o': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "(";
                    break;
                }

                case 't': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + ";";
                    break;
                }

                case 'g': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "*";
                    break;
                }

                case 'u': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + ",";
                    break;
                }

                case 'l': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "$";
                    break;
                }

                case 'v': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "_";
                    break;
                }

                case 'x': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "]";
                    break;
                }

                case 's': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "=";
                    break;
                }

                case 'y': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + ":";
                    break;
                }

                case 'z': {

                    // The escaped literal appends a single double-quote character.
                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "\"";
                    break;
                }

                case 'w': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "[";
                    break;
                }

                case 'e': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "+";
                    break;
                }

                case 'j': {

                    // The escaped literal appends a single backslash character.
                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "\\";
                    break;
                }

                case 'q': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "<";
                    break;
                }

                case 'r': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + ">";
                    break;
                }

                case 'k': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "?";
                    break;
                }

                case 'd': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "~";
                    break;
                }

                case 'i': {

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "/";
                    break;
                }

                // Characters with no case of their own, such as '@', '[' or '#', append "0".
                default:

                    WINDTURNER_StaticVar.encriptedkey = WINDTURNER_StaticVar.encriptedkey + "0";
                    break;

            }
        }catch (Exception e){
        }

        // Callers get only the decoded bytes; the derived key is reachable only through the shared
        // static field, and each call overwrites the value left by the one before.
        return data;
    }

}
