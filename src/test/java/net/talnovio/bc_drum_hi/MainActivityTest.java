/*
 * Checks MainActivity through its views and getters, each test on a fresh activity from
 * ScreenTest. Start-up state, pad taps, spinner choices and menu items are driven as a user would
 * drive them. The sample fallback and mixSamples are called directly with hand-built data. Sound
 * checks compare each loaded slot with the raw WAV file byte for byte, so a slot must hold the
 * whole file, header included.
 */
package net.talnovio.bc_drum_hi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Test;

public class MainActivityTest extends ScreenTest {
    /**
     * Sound spinners in track order, matching the slot order of slots().
     */
    private static final int[] SOUND_SPINNERS = {
        R.id.tv0_t, R.id.tv1_t, R.id.tv2_t, R.id.tv3_t, R.id.tv4_t, R.id.tv5_t
    };

    /**
     * Read fresh on each call, so a newly loaded sample is seen.
     */
    private byte[][] slots() {
        return new byte[][] {
            activity.getSample0(), activity.getSample1(), activity.getSample2(),
            activity.getSample3(), activity.getSample4(), activity.getSample5()
        };
    }

    private void assertSounds(String[] names, String[] files) throws Exception {
        for (int i = 0; i < 6; i++) {
            assertEquals(names[i], spinner(SOUND_SPINNERS[i]).getSelectedItem());
            assertArrayEquals(files[i], wav(files[i]), slots()[i]);
        }
    }

    private boolean isOn(int cell) {
        ImageView view = activity.findViewById(cell);
        // Tells the lit image from the unlit one by comparing drawable constant states, which
        // drawables loaded from the same resource share.
        return view.getDrawable().getConstantState()
                == activity.getDrawable(R.drawable.ranpu68ru).getConstantState();
    }

    @Test
    public void opensWithLinnDrumLoadedAndTheDefaultMix() throws Exception {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(activity.findViewById(R.id.bstart).isEnabled());
        assertFalse(activity.findViewById(R.id.bstop).isEnabled());
        // the drum set spinner's first report (HR-16) leaves the LinnDrum preset in place
        assertEquals("HR-16", spinner(R.id.sp_drumset).getSelectedItem());
        assertSounds(
                new String[] {"bdr_linndrum_bassdrum", "tl1_linndrum_tom_l_01", "ch1_linndrum_conga_h_01",
                    "rid_linndrum_ride", "cm1_linndrum_conga_m_01", "sd1_linndrum_snarderum_01"},
                new String[] {"linndrum_bassdrum", "linndrum_tom_l_01", "linndrum_conga_h_01",
                    "linndrum_ride", "linndrum_conga_m_01", "linndrum_snarderum_01"});
        assertEquals(100, activity.getTempo());
        assertArrayEquals(new int[] {80, 80, 80, 50, 50, 50}, activity.getVolumes());
        assertArrayEquals(new int[] {9, 9, 7, 4, 12, 14}, activity.getPositions());
        assertEquals(50, activity.volume);
        // the grid shows the start-up patterns: accent row 1,0,0,0,1..., tom row 0,0,1,0...
        assertTrue(isOn(R.id.tva00));
        assertFalse(isOn(R.id.tva01));
        assertTrue(isOn(R.id.tv202));
        assertFalse(isOn(R.id.tv203));

        // Once paused, stepIndex reads 0; regaining window focus and running half a second of
        // main-looper time must advance it exactly once.
        controller.pause();
        assertEquals(0, activity.stepIndex);
        activity.onWindowFocusChanged(true);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, activity.stepIndex);
    }

    @Test
    public void tappingAPadTogglesItsStepAndImage() {
        activity.findViewById(R.id.tv203).performClick();
        assertEquals(1, activity.getTomPattern()[3]);
        assertTrue(isOn(R.id.tv203));
        activity.findViewById(R.id.tv203).performClick();
        assertEquals(0, activity.getTomPattern()[3]);
        assertFalse(isOn(R.id.tv203));
        // a pad in a row whose listener index is out of row order: clap step 0
        activity.findViewById(R.id.tv500).performClick();
        assertEquals(0, activity.getClapPattern()[0]);
        assertFalse(isOn(R.id.tv500));
    }

    @Test
    public void choosingAMachinePutsItsSoundsOnTheTracks() throws Exception {
        select(R.id.sp_drumset, 5);
        assertEquals("TR-909", spinner(R.id.sp_drumset).getSelectedItem());
        assertEquals(14, spinner(R.id.tv0_t).getCount());
        assertSounds(
                new String[] {"bd1_tr_909_bassdrum_01", "sdr_tr_909_snaredrum", "hop_tr_909_hat_open",
                    "clp_tr_909_clap", "rim_tr_909_rimshot", "clp_tr_909_clap"},
                new String[] {"tr_909_bassdrum_01", "tr_909_snaredrum", "tr_909_hat_open",
                    "tr_909_clap", "tr_909_rimshot", "tr_909_clap"});
    }

    @Test
    public void choosingASoundLoadsItIntoItsTrack() throws Exception {
        select(R.id.tv2_t, 0);
        assertEquals("bdr_linndrum_bassdrum", spinner(R.id.tv2_t).getSelectedItem());
        assertArrayEquals(wav("linndrum_bassdrum"), activity.getSample2());
    }

    @Test
    public void theTempoSpinnerSetsTheTempo() {
        // Position 80 shows 120, so the spinner's index and the tempo are not the same number.
        select(R.id.sp_bpm, 80);
        assertEquals("120", activity.getBpmText());
        assertEquals(120, activity.getTempo());
    }

    @Test
    public void mixSpinnersSetVolumePanAndAccent() {
        // Here the chosen positions equal the stored values: 30, 3 and 99.
        select(R.id.tv1_v, 30);
        select(R.id.tv4_p, 3);
        select(R.id.tva_v, 99);
        assertEquals(30, activity.getVolumes()[1]);
        assertEquals(3, activity.getPositions()[4]);
        assertEquals(99, activity.volume);
    }

    @Test
    public void menuItemsOpenTheirPages() {
        // Robolectric records started intents instead of launching them; each menu item must start
        // a view intent for its page.
        shadowOf(activity).clickMenuItem(R.id.man);
        Intent website = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("https://drum-app.example/drum/hi/", website.getDataString());
        shadowOf(activity).clickMenuItem(R.id.pri_pol);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://drum-app.example/apri/drum_hi/privacy_policy.html", policy.getDataString());
    }

    @Test
    public void anUnknownSoundNameLoadsTheCr78BassDrum() throws Exception {
        // A name that matches no sound still fills the slot, with the cr78 bass drum.
        activity.loadSample("no such sound", 3);
        assertArrayEquals(wav("cr78_bassdrum"), activity.getSample3());
    }

    /** What mixSamples adds for track 0 at the given step into one silent frame. */
    private byte[] mixFrame(int[] pattern, int step, byte[] sample) {
        byte[] frame = new byte[4];
        // Offset 0 and a one-frame buffer, so only the sample's first frame after the header is
        // mixed.
        activity.mixSamples(0, pattern, step, frame, 0, sample);
        return frame;
    }

    @Test
    public void mixSamplesAppliesPanVolumeAndAccent() {
        // 44 header bytes, then one stereo 16-bit frame in which each channel is 0x5A5A, or 23130,
        // little-endian.
        byte[] sample = new byte[48];
        sample[44] = sample[45] = sample[46] = sample[47] = 90;
        int[] hit = new int[16];
        hit[1] = 1;
        activity.getVolumes()[0] = 99;
        activity.volume = 99;
        activity.getKickPattern()[1] = 1;

        // Volume 99 on the track and on the accent, with an accent hit at step 1, leaves the
        // sample whole; pan 0 puts all of it on the left channel, the first two bytes.
        activity.getPositions()[0] = 0;
        assertArrayEquals(new byte[] {90, 90, 0, 0}, mixFrame(hit, 1, sample));
        activity.getPositions()[0] = 18;
        assertArrayEquals(new byte[] {0, 0, 90, 90}, mixFrame(hit, 1, sample));
        // pan 9 halves each side, volume 33 of 99 takes a third
        activity.getPositions()[0] = 9;
        activity.getVolumes()[0] = 33;
        // 23130 halved is 11565, and a third of that is 3855, or 0x0F0F, hence 15 in every byte.
        assertArrayEquals(new byte[] {15, 15, 15, 15}, mixFrame(hit, 1, sample));
        // without a hit in the accent row the step is turned down by volume / 99, here all of it
        activity.getKickPattern()[1] = 0;
        assertArrayEquals(new byte[4], mixFrame(hit, 1, sample));
        // a step without a hit adds nothing
        activity.getKickPattern()[0] = 1;
        // hit has no 1 at step 0, so the accent hit there changes nothing.
        assertArrayEquals(new byte[4], mixFrame(hit, 0, sample));
    }
}
