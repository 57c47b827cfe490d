/*
 * Base for the screen tests. Before each test it builds the activity through setup and keeps its
 * controller, so subclasses can drive the lifecycle further. The helpers run due main-looper work,
 * pick spinner entries and read the raw WAV files that sample slots are compared against.
 */
package net.talnovio.bc_drum_hi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The drum machine started as the program starts it, with what its tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** Runs what the main thread has due, layout passes and the spinners' reports among them. */
    static void idle() {
        // Robolectric's main looper is paused, so posted work runs only when its clock is advanced
        // like this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    Spinner spinner(int id) {
        return activity.findViewById(id);
    }

    /** Chooses an entry of a spinner as a person would and lets it report. */
    void select(int id, int position) {
        // The spinner reports its choice through the main looper, so the listener has not run
        // until idle() does.
        spinner(id).setSelection(position);
        idle();
    }

    /** The bytes of a placeholder sound as the repository holds it. */
    static byte[] wav(String name) throws Exception {
        // Relative to the working directory, the module root when the tests run.
        return Files.readAllBytes(Paths.get("src/main/res/raw", name + ".wav"));
    }
}
