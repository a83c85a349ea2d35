/*
 * Runs the app's screen sequence under Robolectric without a device. It finds the launcher
 * activity declared in the manifest, creates it, and flushes its queued and delayed UI work. It
 * then follows each activity that screen starts in turn, printing each screen's name until one
 * starts nothing. main lets the sequence run as a plain program.
 */
package sts.windturner.livevideocallrandomvideochatwithstrangers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android would, with Robolectric as the host: opens the manifest's launcher
 * activity, lets its delayed work run, then opens each screen that it starts, printing each one.
 */
@RunWith(RobolectricTestRunner.class)
public class WINDTURNER_Start {

    /**
     * Runs this class through JUnit so Robolectric sets up the environment. Each failure's stack
     * trace is printed, and the exit code is 0 on success and 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(WINDTURNER_Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Limiting the query to this package keeps launcher activities of other installed apps out
        // of the match.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        intent.setClassName(context, context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        while (intent != null) {
            // Building each screen with the intent it received passes on any extras its caller
            // set; setup takes it through create, start and resume.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("opened " + screen.getLocalClassName());
            // Delayed tasks run at once, so a splash delay fires without waiting for real time to
            // pass.
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            // This is null when the screen started nothing, which ends the loop.
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }
}
