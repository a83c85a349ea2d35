package sts.windturner.livevideocallrandomvideochatwithstrangers;

import android.app.Activity;

/**
 * The registration screen that the splash screen opens.
 */
public class WINDTURNER_RegActivity extends Activity {
}
