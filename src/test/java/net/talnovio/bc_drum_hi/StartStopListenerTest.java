/*
 * Drives real playback: the start button starts the background thread, Robolectric's
 * ShadowAudioTrack reports every write to a listener, and the tests poll until enough steps have
 * arrived, then press stop and inspect the bytes. The listener is added before each test and
 * removed after it, because the registration is static and would otherwise outlive the test.
 * Expected sounds come from the activity's own mixSamples, so these tests check how steps are cut,
 * carried and silenced rather than the mixing arithmetic.
 */
package net.talnovio.bc_drum_hi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioTrack;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAudioTrack;

public class StartStopListenerTest extends ScreenTest {
    /** The first steps written to the AudioTrack, one write each. */
    private final List<byte[]> steps = Collections.synchronizedList(new ArrayList<>());
    /**
     * Counts every write, also past the 40 kept, so any write after stop shows up.
     */
    private final AtomicInteger writes = new AtomicInteger();
    private final ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> {
        writes.incrementAndGet();
        if (steps.size() < 40) {
            // A copy, so later changes to the array cannot alter what was recorded.
            steps.add(data.clone());
        }
    };

    @Before
    public void listen() {
        ShadowAudioTrack.addAudioDataListener(listener);
    }

    @After
    public void stopListening() {
        ShadowAudioTrack.removeAudioDataListener(listener);
    }

    private void press(int button) {
        activity.findViewById(button).performClick();
    }

    /** Plays until the given number of steps is written, then presses stop. */
    private void play(int count) throws InterruptedException {
        press(R.id.bstart);
        stopAfter(count);
    }

    private void stopAfter(int count) throws InterruptedException {
        // Gives the thread up to 20 seconds; stop is pressed either way, and the assertion then
        // fails if too few steps came.
        long end = System.currentTimeMillis() + 20_000;
        while (steps.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        press(R.id.bstop);
        assertTrue(steps.size() >= count);
    }

    private static boolean silent(byte[] bytes, int from, int to) {
        for (int i = from; i < to; i++) {
            if (bytes[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /** Leaves a single hit in the six track rows: track 0 (row tv0) at the given step. */
    private byte[] soloTrack0(int step) {
        for (int[] row : new int[][] {activity.getSnarePattern(), activity.getHihatPattern(),
                activity.getTomPattern(), activity.getCrashPattern(), activity.getRidePattern(),
                activity.getClapPattern()}) {
            Arrays.fill(row, 0);
        }
        activity.getSnarePattern()[step] = 1;
        // The header is left out and the whole sample is mixed into silence as track 0 at that
        // step, giving the bytes the loop should spread across this step and any later ones.
        byte[] sound = new byte[activity.getSample0().length - 44];
        activity.mixSamples(0, activity.getSnarePattern(), step, sound, 0, activity.getSample0());
        return sound;
    }

    @Test
    public void startPlaysThePatternAndLightsTheStep() throws Exception {
        View start = activity.findViewById(R.id.bstart);
        View stop = activity.findViewById(R.id.bstop);
        press(R.id.bstart);
        assertFalse(start.isEnabled());
        assertTrue(stop.isEnabled());
        stopAfter(17);
        // step 0 has hits in rows tv0 and tv5; step 3 has none
        assertFalse(silent(steps.get(0), 0, steps.get(0).length));
        assertTrue(silent(steps.get(3), 0, steps.get(3).length));
        // Lets the posted step-lighting calls run before the alphas are read.
        idle();
        int lit = 0;
        for (int step = 0; step < 16; step++) {
            int id = activity.getResources().getIdentifier(
                    String.format("tvt%02d", step), "id", activity.getPackageName());
            if (activity.findViewById(id).getAlpha() == 1f) {
                lit++;
            }
        }
        assertEquals(1, lit);
    }

    @Test
    public void stopEndsPlaybackAndStartPlaysAgain() throws Exception {
        play(1);
        assertTrue(activity.findViewById(R.id.bstart).isEnabled());
        assertFalse(activity.findViewById(R.id.bstop).isEnabled());
        assertFalse(activity.getPlaybackThread().isAlive());
        // A released AudioTrack reports itself uninitialized.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, activity.getAudioTrack().getState());
        int written = writes.get();
        // No write may arrive in the 100 ms after stop.
        Thread.sleep(100);
        assertEquals(written, writes.get());

        // Cleared so the second play waits for a step of its own.
        steps.clear();
        play(1);
        assertFalse(activity.getPlaybackThread().isAlive());
    }

    @Test
    public void closingTheScreenEndsPlayback() throws Exception {
        press(R.id.bstart);
        controller.pause().stop().destroy();
        assertFalse(activity.getPlaybackThread().isAlive());
        assertEquals(AudioTrack.STATE_UNINITIALIZED, activity.getAudioTrack().getState());
    }

    @Test
    public void aHitSoundsAtItsStepAndStepsWithoutOneStaySilent() throws Exception {
        byte[] sound = soloTrack0(2);
        play(16);
        // At 100 bpm, 44100 × 60 / 400 = 6615 frames, or 26460 bytes.
        assertEquals(44100 * 60 / (100 * 4) * 4, steps.get(0).length);
        for (int step = 0; step < 16; step++) {
            byte[] written = steps.get(step);
            if (step == 2) {
                // Here the sound fits inside one step, and everything after it must be silent.
                assertArrayEquals(sound, Arrays.copyOf(written, sound.length));
                assertTrue(silent(written, sound.length, written.length));
            } else {
                assertTrue("step " + step, silent(written, 0, written.length));
            }
        }
    }

    @Test
    public void theTempoSetsTheStepLengthAndALongSampleRingsOn() throws Exception {
        // Position 200 gives 240 bpm.
        select(R.id.sp_bpm, 200);
        assertEquals(240, activity.getTempo());
        byte[] sound = soloTrack0(0);
        play(3);
        // 2646000 / 960 truncates to 2756 frames, or 11024 bytes, shorter than the sample.
        int stepBytes = 44100 * 60 / (240 * 4) * 4;
        assertEquals(stepBytes, steps.get(0).length);
        assertTrue(sound.length > stepBytes);
        assertArrayEquals(Arrays.copyOf(sound, stepBytes), steps.get(0));
        byte[] next = steps.get(1);
        // The tail carried from step 0 opens step 1 and is followed by silence; step 2 gets
        // nothing.
        assertArrayEquals(Arrays.copyOfRange(sound, stepBytes, sound.length),
                Arrays.copyOf(next, sound.length - stepBytes));
        assertTrue(silent(next, sound.length - stepBytes, next.length));
        assertTrue(silent(steps.get(2), 0, stepBytes));
    }
}
