package sts.windturner.livevideocallrandomvideochatwithstrangers.util;

/**
 * Values shared across the app's screens.
 */
public class WINDTURNER_StaticVar {

    /**
     * The device identifier that the splash screen reads from Settings.Secure.ANDROID_ID.
     */
    public static String deviceid;

    /**
     * The key that WINDTURNER_SplashScreen.encrypt builds.
     */
    public static String encriptedkey;
}
