package sts.windturner.livevideocallrandomvideochatwithstrangers;

import android.app.Activity;

/**
 * The start screen that the splash screen opens.
 */
public class WINDTURNER_StartVideoCallActivity extends Activity {
}
