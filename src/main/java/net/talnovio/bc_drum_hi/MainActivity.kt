/*
 * Runs a 16-step, seven-row drum sequencer screen. onCreate fixes the orientation, starts the ads,
 * fills and preselects the spinners, gives every grid cell a click listener, then applies a kit
 * preset and paints the grid. Spinner changes reach shared fields through
 * SpinnerSelectionListener: sample names go to loadSample, which fills sample0 to sample5 from raw
 * resources; volume spinners fill volumes, pan spinners fill pans, and the tempo spinner sets
 * tempo. Each pattern array holds one 0/1 entry per step; toggleStep flips an entry, setStepImage
 * redraws one cell, and refreshGrid redraws all 112 cells. mixSamples adds one part's scaled
 * sample bytes into an output buffer for a step, reading volumes, pans, volume and kickPattern.
 * onDestroy clears playing, waits for playbackThread and releases audioTrack, in that order.
 */
package net.talnovio.bc_drum_hi

import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

import unnamed.DrumPadClickListener
import java.io.InputStream
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_main.*

// Drum machine screen: holds the sound state and, on start-up, wires the ads,
// the spinners, the step grid and the start/stop buttons.
class MainActivity : AppCompatActivity() {

    // audio stuff
    var audioTrack: AudioTrack? = null
    // onDestroy joins this thread after clearing playing, so whatever runs on it has to return
    // once playing is false; otherwise that join blocks the main thread indefinitely.
    var playbackThread: Thread? = null
    /**
     * Starts false; onCreate disables the stop button to match. The playback thread reads it.
     */
    @Volatile
    var playing: Boolean = false

    // lateinit, so onCreate must assign it before anything reads it; any read before that throws
    // UninitializedPropertyAccessException.
    private lateinit var mInterstitialAd: InterstitialAd

    /**
     * 44100 samples per second.
     */
    private val sampleRate = 44100
    // Equal to sampleRate, so 44100.
    private val bufferSize = sampleRate
    // One channel, so bytesPerSecond below comes out equal to sampleRate.
    private val channelCount = 1
    // Evaluates to 44100 * 1 = 44100 when the instance is constructed.
    private var bytesPerSecond = sampleRate * channelCount
    /**
     * 16 bits, so each sample takes 2 bytes.
     */
    private val bitsPerSample = 16

    private val velocities = intArrayOf()

    // Order matters here. setContentView has to run before any findViewById or getCachedView call,
    // because the views exist only after inflation. The spinner listeners are attached before
    // applyMachinePreset runs, so the kit spinners' new selections reach SpinnerSelectionListener.
    // refreshGrid comes last so the cells show the pattern arrays as they stand.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Locks the activity to portrait, so turning the device does not switch the layout.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Keeps the display on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Inflates the layout. Every view lookup below depends on it, and a lookup placed before
        // this line would find nothing.
        setContentView(R.layout.activity_main)

        // initialise the ads SDK
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")

        // Load interstitial ad
        mInterstitialAd = InterstitialAd(this)
        // The ads SDK is initialized before either ad request is built. The interstitial gets its
        // unit id before loadAd. This method loads it but does not display it, while the admob
        // banner view starts its own request right after.
        mInterstitialAd.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // banner ad
        findViewById<AdView>(R.id.admob).loadAd(AdRequest.Builder().build())

        // Plain View lookups are enough for the two buttons, since only click listeners and
        // isEnabled are used on them.
        val stopButton = findViewById<View>(R.id.bstop)
        val bstart = findViewById<View>(R.id.bstart)

        // The cast throws ClassCastException if the id names another kind of view, and a missing
        // view fails the non-null cast with an exception, so the layout must contain this Spinner.
        val spinner = (getCachedView(R.id.sp_drumset) as Spinner)

        // Each call creates a new SpinnerSelectionListener. The class holds no fields of its own,
        // so one instance per spinner behaves the same as a single shared one.
        spinner.setOnItemSelectedListener(SpinnerSelectionListener())

        // Entries come from the spn_drumset string array. The text of the selected entry is later
        // passed unchanged to applyMachinePreset as the machine name.
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.spn_drumset,
            R.layout.sp0  // Layout for spinner items
        )

        // The drop-down list uses sp0_dd while the closed spinner uses sp0.
        adapter.setDropDownViewResource(R.layout.sp0_dd)

        // The adapter is attached before setSelection(8) so that position 8 refers to an entry of
        // this array, which therefore needs at least nine entries.
        spinner.adapter = adapter
        (getCachedView(R.id.sp_drumset) as Spinner).setSelection(8)
        (getCachedView(R.id.sp_bpm) as Spinner).setSelection(60)

        // every spinner reports its selection to the shared listener
        (getCachedView(R.id.sp_bpm) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv0_t) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv1_t) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv2_t) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv3_t) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv4_t) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv5_t) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tva_v) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv0_v) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv1_v) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv2_v) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv3_v) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv4_v) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv5_v) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())

        (getCachedView(R.id.tva_v) as Spinner).setSelection(50)
        (getCachedView(R.id.tv0_v) as Spinner).setSelection(80)
        (getCachedView(R.id.tv1_v) as Spinner).setSelection(80)
        (getCachedView(R.id.tv2_v) as Spinner).setSelection(80)
        (getCachedView(R.id.tv3_v) as Spinner).setSelection(50)
        (getCachedView(R.id.tv4_v) as Spinner).setSelection(50)
        (getCachedView(R.id.tv5_v) as Spinner).setSelection(50)

        // pan
        (getCachedView(R.id.tv0_p) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv1_p) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv2_p) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv3_p) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv4_p) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv5_p) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(R.id.tv0_p) as Spinner).setSelection(9)
        (getCachedView(R.id.tv1_p) as Spinner).setSelection(9)
        (getCachedView(R.id.tv2_p) as Spinner).setSelection(7)
        (getCachedView(R.id.tv3_p) as Spinner).setSelection(4)
        (getCachedView(R.id.tv4_p) as Spinner).setSelection(12)
        (getCachedView(R.id.tv5_p) as Spinner).setSelection(14)

        // Both buttons get StartStopListener instances that differ only in the first argument, 0
        // here and 1 for the stop button. Each instance receives both buttons, so either handler
        // can change either one.
        bstart.setOnClickListener(StartStopListener(0,this, bstart, stopButton))
        // Disabled at start to match playing being false, which leaves only the start button
        // usable.
        stopButton.isEnabled = false
        stopButton.setOnClickListener(StartStopListener(1,this, bstart, stopButton))


        // using n as pad ID indices
        val n = 23
        (getCachedView(R.id.tva00) as ImageView).setOnClickListener(DrumPadClickListener(n, this))
        (getCachedView(R.id.tva01) as ImageView).setOnClickListener(DrumPadClickListener(n + 11, this))
        (getCachedView(R.id.tva02) as ImageView).setOnClickListener(DrumPadClickListener(n + 22, this))
        (getCachedView(R.id.tva03) as ImageView).setOnClickListener(DrumPadClickListener(n + 33, this))
        (getCachedView(R.id.tva04) as ImageView).setOnClickListener(DrumPadClickListener(n + 44, this))
        (getCachedView(R.id.tva05) as ImageView).setOnClickListener(DrumPadClickListener(n + 55, this))
        (getCachedView(R.id.tva06) as ImageView).setOnClickListener(DrumPadClickListener(n + 66, this))
        (getCachedView(R.id.tva07) as ImageView).setOnClickListener(DrumPadClickListener(n + 77, this))
        (getCachedView(R.id.tva08) as ImageView).setOnClickListener(DrumPadClickListener(n + 88, this))

        (getCachedView(R.id.tva09) as ImageView).setOnClickListener(DrumPadClickListener(10, this))
        (getCachedView(R.id.tva10) as ImageView).setOnClickListener(DrumPadClickListener(14, this))
        (getCachedView(R.id.tva11) as ImageView).setOnClickListener(DrumPadClickListener(15, this))
        (getCachedView(R.id.tva12) as ImageView).setOnClickListener(DrumPadClickListener(16, this))
        (getCachedView(R.id.tva13) as ImageView).setOnClickListener(DrumPadClickListener(17, this))
        (getCachedView(R.id.tva14) as ImageView).setOnClickListener(DrumPadClickListener(18, this))
        (getCachedView(R.id.tva15) as ImageView).setOnClickListener(DrumPadClickListener(19, this))

        (getCachedView(R.id.tv000) as ImageView).setOnClickListener(DrumPadClickListener(20, this))
        (getCachedView(R.id.tv001) as ImageView).setOnClickListener(DrumPadClickListener(21, this))
        (getCachedView(R.id.tv002) as ImageView).setOnClickListener(DrumPadClickListener(22, this))
        (getCachedView(R.id.tv003) as ImageView).setOnClickListener(DrumPadClickListener(24, this))
        (getCachedView(R.id.tv004) as ImageView).setOnClickListener(DrumPadClickListener(25, this))
        (getCachedView(R.id.tv005) as ImageView).setOnClickListener(DrumPadClickListener(26, this))
        (getCachedView(R.id.tv006) as ImageView).setOnClickListener(DrumPadClickListener(27, this))
        (getCachedView(R.id.tv007) as ImageView).setOnClickListener(DrumPadClickListener(28, this))
        (getCachedView(R.id.tv008) as ImageView).setOnClickListener(DrumPadClickListener(29, this))
        (getCachedView(R.id.tv009) as ImageView).setOnClickListener(DrumPadClickListener(30, this))
        (getCachedView(R.id.tv010) as ImageView).setOnClickListener(DrumPadClickListener(31, this))
        (getCachedView(R.id.tv011) as ImageView).setOnClickListener(DrumPadClickListener(32, this))
        (getCachedView(R.id.tv012) as ImageView).setOnClickListener(DrumPadClickListener(33, this))
        (getCachedView(R.id.tv013) as ImageView).setOnClickListener(DrumPadClickListener(35, this))
        (getCachedView(R.id.tv014) as ImageView).setOnClickListener(DrumPadClickListener(36, this))
        (getCachedView(R.id.tv015) as ImageView).setOnClickListener(DrumPadClickListener(37, this))

        (getCachedView(R.id.tv100) as ImageView).setOnClickListener(DrumPadClickListener(38, this))
        (getCachedView(R.id.tv101) as ImageView).setOnClickListener(DrumPadClickListener(39, this))
        (getCachedView(R.id.tv102) as ImageView).setOnClickListener(DrumPadClickListener(40, this))
        (getCachedView(R.id.tv103) as ImageView).setOnClickListener(DrumPadClickListener(41, this))
        (getCachedView(R.id.tv104) as ImageView).setOnClickListener(DrumPadClickListener(42, this))
        (getCachedView(R.id.tv105) as ImageView).setOnClickListener(DrumPadClickListener(43, this))
        (getCachedView(R.id.tv106) as ImageView).setOnClickListener(DrumPadClickListener(44, this))
        (getCachedView(R.id.tv107) as ImageView).setOnClickListener(DrumPadClickListener(46, this))
        (getCachedView(R.id.tv108) as ImageView).setOnClickListener(DrumPadClickListener(47, this))
        (getCachedView(R.id.tv109) as ImageView).setOnClickListener(DrumPadClickListener(48, this))
        (getCachedView(R.id.tv110) as ImageView).setOnClickListener(DrumPadClickListener(49, this))
        (getCachedView(R.id.tv111) as ImageView).setOnClickListener(DrumPadClickListener(50, this))
        (getCachedView(R.id.tv112) as ImageView).setOnClickListener(DrumPadClickListener(51, this))
        (getCachedView(R.id.tv113) as ImageView).setOnClickListener(DrumPadClickListener(52, this))
        (getCachedView(R.id.tv114) as ImageView).setOnClickListener(DrumPadClickListener(53, this))
        (getCachedView(R.id.tv115) as ImageView).setOnClickListener(DrumPadClickListener(54, this))

        (getCachedView(R.id.tv200) as ImageView).setOnClickListener(DrumPadClickListener(55, this))
        (getCachedView(R.id.tv201) as ImageView).setOnClickListener(DrumPadClickListener(57, this))
        (getCachedView(R.id.tv202) as ImageView).setOnClickListener(DrumPadClickListener(58, this))
        (getCachedView(R.id.tv203) as ImageView).setOnClickListener(DrumPadClickListener(59, this))
        (getCachedView(R.id.tv204) as ImageView).setOnClickListener(DrumPadClickListener(60, this))
        (getCachedView(R.id.tv205) as ImageView).setOnClickListener(DrumPadClickListener(61, this))
        (getCachedView(R.id.tv206) as ImageView).setOnClickListener(DrumPadClickListener(62, this))
        (getCachedView(R.id.tv207) as ImageView).setOnClickListener(DrumPadClickListener(63, this))
        (getCachedView(R.id.tv208) as ImageView).setOnClickListener(DrumPadClickListener(64, this))
        (getCachedView(R.id.tv209) as ImageView).setOnClickListener(DrumPadClickListener(65, this))
        (getCachedView(R.id.tv210) as ImageView).setOnClickListener(DrumPadClickListener(66, this))
        (getCachedView(R.id.tv211) as ImageView).setOnClickListener(DrumPadClickListener(68, this))
        (getCachedView(R.id.tv212) as ImageView).setOnClickListener(DrumPadClickListener(69, this))
        (getCachedView(R.id.tv213) as ImageView).setOnClickListener(DrumPadClickListener(70, this))
        (getCachedView(R.id.tv214) as ImageView).setOnClickListener(DrumPadClickListener(71, this))
        (getCachedView(R.id.tv215) as ImageView).setOnClickListener(DrumPadClickListener(72, this))

        (getCachedView(R.id.tv300) as ImageView).setOnClickListener(DrumPadClickListener(73, this))
        (getCachedView(R.id.tv301) as ImageView).setOnClickListener(DrumPadClickListener(74, this))
        (getCachedView(R.id.tv302) as ImageView).setOnClickListener(DrumPadClickListener(75, this))
        (getCachedView(R.id.tv303) as ImageView).setOnClickListener(DrumPadClickListener(76, this))
        (getCachedView(R.id.tv304) as ImageView).setOnClickListener(DrumPadClickListener(77, this))
        (getCachedView(R.id.tv305) as ImageView).setOnClickListener(DrumPadClickListener(79, this))
        (getCachedView(R.id.tv306) as ImageView).setOnClickListener(DrumPadClickListener(80, this))
        (getCachedView(R.id.tv307) as ImageView).setOnClickListener(DrumPadClickListener(81, this))
        (getCachedView(R.id.tv308) as ImageView).setOnClickListener(DrumPadClickListener(82, this))
        (getCachedView(R.id.tv309) as ImageView).setOnClickListener(DrumPadClickListener(83, this))
        (getCachedView(R.id.tv310) as ImageView).setOnClickListener(DrumPadClickListener(84, this))
        (getCachedView(R.id.tv311) as ImageView).setOnClickListener(DrumPadClickListener(85, this))
        (getCachedView(R.id.tv312) as ImageView).setOnClickListener(DrumPadClickListener(86, this))
        (getCachedView(R.id.tv313) as ImageView).setOnClickListener(DrumPadClickListener(87, this))
        (getCachedView(R.id.tv314) as ImageView).setOnClickListener(DrumPadClickListener(88, this))
        (getCachedView(R.id.tv315) as ImageView).setOnClickListener(DrumPadClickListener(90, this))

        (getCachedView(R.id.tv400) as ImageView).setOnClickListener(DrumPadClickListener(91, this))
        (getCachedView(R.id.tv401) as ImageView).setOnClickListener(DrumPadClickListener(92, this))
        (getCachedView(R.id.tv402) as ImageView).setOnClickListener(DrumPadClickListener(93, this))
        (getCachedView(R.id.tv403) as ImageView).setOnClickListener(DrumPadClickListener(94, this))
        (getCachedView(R.id.tv404) as ImageView).setOnClickListener(DrumPadClickListener(95, this))
        (getCachedView(R.id.tv405) as ImageView).setOnClickListener(DrumPadClickListener(96, this))
        (getCachedView(R.id.tv406) as ImageView).setOnClickListener(DrumPadClickListener(97, this))
        (getCachedView(R.id.tv407) as ImageView).setOnClickListener(DrumPadClickListener(98, this))
        (getCachedView(R.id.tv408) as ImageView).setOnClickListener(DrumPadClickListener(99, this))
        (getCachedView(R.id.tv409) as ImageView).setOnClickListener(DrumPadClickListener(101, this))
        (getCachedView(R.id.tv410) as ImageView).setOnClickListener(DrumPadClickListener(102, this))
        (getCachedView(R.id.tv411) as ImageView).setOnClickListener(DrumPadClickListener(103, this))
        (getCachedView(R.id.tv412) as ImageView).setOnClickListener(DrumPadClickListener(104, this))
        (getCachedView(R.id.tv413) as ImageView).setOnClickListener(DrumPadClickListener(105, this))
        (getCachedView(R.id.tv414) as ImageView).setOnClickListener(DrumPadClickListener(106, this))
        (getCachedView(R.id.tv415) as ImageView).setOnClickListener(DrumPadClickListener(107, this))

        (getCachedView(R.id.tv500) as ImageView).setOnClickListener(DrumPadClickListener(108, this))
        (getCachedView(R.id.tv501) as ImageView).setOnClickListener(DrumPadClickListener(109, this))
        (getCachedView(R.id.tv502) as ImageView).setOnClickListener(DrumPadClickListener(110, this))
        (getCachedView(R.id.tv503) as ImageView).setOnClickListener(DrumPadClickListener(0, this))
        (getCachedView(R.id.tv504) as ImageView).setOnClickListener(DrumPadClickListener(1, this))
        (getCachedView(R.id.tv505) as ImageView).setOnClickListener(DrumPadClickListener(2, this))
        (getCachedView(R.id.tv506) as ImageView).setOnClickListener(DrumPadClickListener(3, this))
        (getCachedView(R.id.tv507) as ImageView).setOnClickListener(DrumPadClickListener(4, this))
        (getCachedView(R.id.tv508) as ImageView).setOnClickListener(DrumPadClickListener(5, this))
        (getCachedView(R.id.tv509) as ImageView).setOnClickListener(DrumPadClickListener(6, this))
        (getCachedView(R.id.tv510) as ImageView).setOnClickListener(DrumPadClickListener(7, this))
        (getCachedView(R.id.tv511) as ImageView).setOnClickListener(DrumPadClickListener(8, this))
        (getCachedView(R.id.tv512) as ImageView).setOnClickListener(DrumPadClickListener(9, this))
        (getCachedView(R.id.tv513) as ImageView).setOnClickListener(DrumPadClickListener(11, this))
        (getCachedView(R.id.tv514) as ImageView).setOnClickListener(DrumPadClickListener(12, this))
        (getCachedView(R.id.tv515) as ImageView).setOnClickListener(DrumPadClickListener(13, this))

        // "test" matches no case in applyMachinePreset, so its else branch applies the fallback
        // array with positions 0, 25, 2, 15, 7 and 16.
        applyMachinePreset("test")
        // Field initializers have already run by the time onCreate is called, so this paints the
        // starting patterns declared below.
        refreshGrid()

    }


    // Same value as sampleRate. SAMPLERATE feeds the two byte counts below.
    val SAMPLERATE = 44100
    val BUFFERSIZE = 12
    // Two channels, unlike channelCount above, which is 1.
    val CHANNELCOUNT = 2
    // Integer arithmetic: 44100 * 2 * 2 = 176400, then / 8 = 22050.
    var BYTESPERSECONDS = SAMPLERATE * 2 * 2 / 8
    // Twice BYTESPERSECONDS, 22050 * 2 = 44100.
    val BYTESPERBUFFER = SAMPLERATE * 2 * 2 / 8 * 2
    // Each pattern holds 16 entries, one per step, with 1 for a hit and 0 for a rest. refreshGrid
    // reads indices 0 to 15, so a shorter array throws there. kickPattern also decides ducking in
    // mixSamples.
    var kickPattern = intArrayOf(1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0)
    // Drawn in the tv0 row. It is also the array returned by getStepPattern.
    var snarePattern = intArrayOf(1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0)
    // Drawn in the tv1 row and returned by Kit2.
    var hihatPattern = intArrayOf(0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0)
    // Drawn in the tv2 row and returned by Kit3.
    var tomPattern = intArrayOf(0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0)
    // Drawn in the tv3 row and returned by Kit4.
    var CrashPattern = intArrayOf(0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 1, 1, 0, 0, 1, 0)
    // Drawn in the tv4 row and returned by Kit5.
    var RidePattern = intArrayOf(0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 1, 0, 0, 1, 0)
    // Drawn in the tv5 row and returned by Kit6.
    var ClapPattern = intArrayOf(1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 0)
    var BeatIndex = 120
    var BPM = "100"
    // Per-part volume, written by the tv0_v to tv5_v spinners from parsed item text. mixSamples
    // divides it by 99, so 99 gives a gain of 1.0 and 0 gives silence.
    private val volumes = intArrayOf(0, 0, 0, 0, 0, 0)
    // Per-part pan, stored as a spinner position. mixSamples maps position p to right gain p / 18
    // and left gain (18 - p) / 18, so position 9 gives 0.5 on each side.
    val pans = intArrayOf(0, 0, 0, 0, 0, 0)
    var loopflag = 1

    // These accessors return the live arrays, not copies. A caller that writes into the result
    // changes the very pattern that refreshGrid and mixSamples read.
    fun Kit0() = kickPattern
    fun Kit2() = hihatPattern
    fun Kit3() = tomPattern
    fun Kit4() = CrashPattern
    fun Kit5() = RidePattern
    fun Kit6() = ClapPattern
    // Each returns the current slot value, which stays null until loadSample has filled that
    // index. A later load replaces the array, so a reference taken earlier keeps the earlier
    // sound.
    fun Kit0Samples() = sample0
    fun Kit1Samples() = sample1
    fun Kit2Samples() = sample2
    fun Kit3Samples() = sample3
    fun Kit4Samples() = sample4
    fun Kit5Samples() = sample5

    // Adds one part's sample into output when step j of pattern is on. i selects that part's
    // entries in volumes and pans, and kitOffset is where the sample starts inside output. Frames
    // are taken as 4 bytes: bytes 0 and 1 get the left pan, bytes 2 and 3 the right pan. Each byte
    // is scaled on its own, added to the existing output byte and truncated back to a Byte, so
    // sums outside -128..127 wrap, for example 200 becomes -56.
    fun mixSamples(i: Int, pattern: IntArray, j: Int, output: ByteArray, kitOffset: Int, sampleData: ByteArray?) {
        // An off step returns without touching sampleData, so a null slot only throws, through the
        // !! below, when that part's step is on.
        if (pattern[j] == 1) {
            // the 44-byte WAV header is skipped
            for (index in 0..(sampleData!!.size - 45) step 4) {
                // The loop index runs 0, 4, 8 up to size - 45 and reads bytes index + 44 to index
                // + 47. For a 48-byte sample only index 0 runs, and below 45 bytes the range is
                // empty. output must reach kitOffset + last index + 4. A gain of 99 gives 1.0, and
                // 50 gives about 0.505.
                val leftGain = volumes[i] / 99f
                // Worked values: pan 0 gives right 0 and left 1, pan 18 gives right 1 and left 0,
                // and pan 4 gives right about 0.222 and left about 0.778.
                val rightPan = pans[i] / 18f
                val leftPan = (18 - pans[i]) / 18f
                // When the kick is on at step j, the factor stays 1. Otherwise it is 1 - volume /
                // 99, so volume 50 leaves about 0.495 and 99 leaves 0. It reads the global volume
                // field, not volumes[i], and reads it on every loop pass.
                val duckingFactor = if (kickPattern[j] == 1) 1f else 1f - (volume / 99f)
                // The sample byte times gain, left pan and ducking is added as a Float to the
                // current output byte. toInt truncates toward zero, and toByte keeps only the low
                // 8 bits.
                output[index + kitOffset] = (output[index + kitOffset] + sampleData[index + 44 + 0] * leftGain * leftPan * duckingFactor).toInt().toByte()
                output[index + kitOffset + 1] = (output[index + kitOffset + 1] + sampleData[index + 44 + 1] * leftGain * leftPan * duckingFactor).toInt().toByte()
                // The right-hand bytes use rightPan where the left-hand bytes use leftPan; every
                // other factor is the same.
                output[index + kitOffset + 2] = (output[index + kitOffset + 2] + sampleData[index + 44 + 2] * leftGain * rightPan * duckingFactor).toInt().toByte()
                output[index + kitOffset + 3] = (output[index + kitOffset + 3] + sampleData[index + 44 + 3] * leftGain * rightPan * duckingFactor).toInt().toByte()
            }
        }
    }

    // Rebinds all six sample-type spinners to the string array kitId and moves each to its
    // position; seek0 to seek5 go to tv0_t to tv5_t in that order. kitId 0 leaves every spinner
    // untouched. A new selection is reported to SpinnerSelectionListener, which passes that
    // spinner's text and slot to loadSample. The array's entries must therefore be names
    // loadSample matches, or the else resource is loaded instead.
    fun setKitSpinners(
        kitId: Int,
        seek0: Int,
        seek1: Int,
        seek2: Int,
        seek3: Int,
        seek4: Int,
        seek5: Int
    ) {
        // Create the spinners' adapter
        if (kitId != 0) {
            // One adapter instance, built from the kitId array with the same sp0 item layout as
            // the machine spinner, is shared by all six spinners.
            val adapter = ArrayAdapter.createFromResource(this, kitId, R.layout.sp0)
            adapter.setDropDownViewResource(R.layout.sp0_dd)
            (getCachedView(R.id.tv0_t) as Spinner).setAdapter(adapter)
            (getCachedView(R.id.tv1_t) as Spinner).setAdapter(adapter)
            (getCachedView(R.id.tv2_t) as Spinner).setAdapter(adapter)
            (getCachedView(R.id.tv3_t) as Spinner).setAdapter(adapter)
            (getCachedView(R.id.tv4_t) as Spinner).setAdapter(adapter)
            (getCachedView(R.id.tv5_t) as Spinner).setAdapter(adapter)

            (getCachedView(R.id.tv0_t) as Spinner).setSelection(seek0)
            (getCachedView(R.id.tv1_t) as Spinner).setSelection(seek1)
            (getCachedView(R.id.tv2_t) as Spinner).setSelection(seek2)
            (getCachedView(R.id.tv3_t) as Spinner).setSelection(seek3)
            (getCachedView(R.id.tv4_t) as Spinner).setSelection(seek4)
            (getCachedView(R.id.tv5_t) as Spinner).setSelection(seek5)
        }
    }

    // Shows ranpu68ru when isActive is exactly 1 and ranpu67ru for any other value, so 2 or -1
    // look like 0. The when block does not affect the result. Evaluating its conditions, though,
    // looks up and casts each listed cell until one equals imageView, so every listed id must
    // resolve to an ImageView.
    fun setStepImage(imageView: ImageView, isActive: Int) {
        // no cell gets special handling; all of them use the same images
        when (imageView) {
            getCachedView(R.id.tva00) as ImageView,
            getCachedView(R.id.tv000) as ImageView,
            getCachedView(R.id.tv100) as ImageView,
            getCachedView(R.id.tv200) as ImageView,
            getCachedView(R.id.tv300) as ImageView,
            getCachedView(R.id.tv400) as ImageView,
            getCachedView(R.id.tv500) as ImageView,
            getCachedView(R.id.tva01) as ImageView,
            getCachedView(R.id.tv001) as ImageView,
            getCachedView(R.id.tv101) as ImageView,
            getCachedView(R.id.tv201) as ImageView,
            getCachedView(R.id.tv301) as ImageView,
            getCachedView(R.id.tv401) as ImageView,
            getCachedView(R.id.tv501) as ImageView,
            getCachedView(R.id.tva02) as ImageView,
            getCachedView(R.id.tv002) as ImageView,
            getCachedView(R.id.tv102) as ImageView,
            getCachedView(R.id.tv202) as ImageView,
            getCachedView(R.id.tv302) as ImageView,
            getCachedView(R.id.tv402) as ImageView,
            getCachedView(R.id.tv502) as ImageView,
            getCachedView(R.id.tva03) as ImageView,
            getCachedView(R.id.tv003) as ImageView,
            getCachedView(R.id.tv103) as ImageView,
            getCachedView(R.id.tv203) as ImageView,
            getCachedView(R.id.tv303) as ImageView,
            getCachedView(R.id.tv403) as ImageView,
            getCachedView(R.id.tv503) as ImageView,
            getCachedView(R.id.tva08) as ImageView,
            getCachedView(R.id.tv008) as ImageView,
            getCachedView(R.id.tv108) as ImageView,
            getCachedView(R.id.tv208) as ImageView,
            getCachedView(R.id.tv308) as ImageView,
            getCachedView(R.id.tv408) as ImageView,
            getCachedView(R.id.tv508) as ImageView,
            getCachedView(R.id.tva09) as ImageView,
            getCachedView(R.id.tv009) as ImageView,
            getCachedView(R.id.tv109) as ImageView,
            getCachedView(R.id.tv209) as ImageView,
            getCachedView(R.id.tv309) as ImageView,
            getCachedView(R.id.tv409) as ImageView,
            getCachedView(R.id.tv509) as ImageView,
            getCachedView(R.id.tva10) as ImageView,
            getCachedView(R.id.tv010) as ImageView,
            getCachedView(R.id.tv110) as ImageView,
            getCachedView(R.id.tv210) as ImageView,
            getCachedView(R.id.tv310) as ImageView,
            getCachedView(R.id.tv410) as ImageView,
            getCachedView(R.id.tv510) as ImageView,
            getCachedView(R.id.tva11) as ImageView,
            getCachedView(R.id.tv011) as ImageView,
            getCachedView(R.id.tv111) as ImageView,
            getCachedView(R.id.tv211) as ImageView,
            getCachedView(R.id.tv311) as ImageView,
            getCachedView(R.id.tv411) as ImageView,
            getCachedView(R.id.tv511) as ImageView -> {
            }
        }
        // ranpu67ru is set first and then replaced for an active step, so the view always ends
        // with one of the two drawables.
        imageView.setImageResource(R.drawable.ranpu67ru)
        if (isActive == 1) {
            imageView.setImageResource(R.drawable.ranpu68ru)
        }
    }

    // Flips pattern[index] between 0 and 1 in place, then redraws imageView from the new value.
    // Any value other than 0, such as 2, becomes 0. An index outside the array throws
    // ArrayIndexOutOfBoundsException before the image changes.
    fun toggleStep(imageView: ImageView, pattern: IntArray, index: Int) {
        if (pattern[index] == 0) {
            pattern[index] = 1
        } else {
            pattern[index] = 0
        }
        // The redraw follows the write, so the image shows the value now stored.
        setStepImage(imageView, pattern[index])
    }


    // Public byte arrays (sample data)
    var sample0: ByteArray? = null
    // Filled only by loadSample with index 1. Until then it is null, and mixSamples throws on it
    // if that part's step is on.
    var sample1: ByteArray? = null
    // Filled only by loadSample with index 2, and null until then.
    var sample2: ByteArray? = null
    /**
     * Slot for index 3. It stays null until loadSample has been called with index 3.
     */
    var sample3: ByteArray? = null


    /**
     * Slot for index 4. It stays null until loadSample has been called with index 4.
     */
    var sample4: ByteArray? = null
    /**
     * Slot for index 5. It stays null until loadSample has been called with index 5.
     */
    var sample5: ByteArray? = null

    // Maps a sample name to a raw resource and reads that resource's bytes into the slot chosen by
    // index. Names are matched exactly and case-sensitively. Any unlisted name opens the else
    // resource, so it still loads a sound rather than failing. At least two name branches open the
    // same resource. The stream is opened before the index is checked, including for indices that
    // store nothing.
    fun loadSample(name: String,index: Int) {
        // The when expression yields the opened InputStream. An unknown name never reaches
        // openRawResource with a missing id, because the else branch supplies one.
        val inputStream: InputStream = when (name) {
            "cr2_tr_808_crash_02" -> resources.openRawResource(R.raw.tr_808_crash_02)
            "bd4_tr_909_bassdrum_04" -> resources.openRawResource(R.raw.tr_909_bassdrum_04)
            "clk_rhythmace_click" -> resources.openRawResource(R.raw.rhythmace_click)
            "tml_r04_tom_l" -> resources.openRawResource(R.raw.drumulator_tom_l)
            "col_r01_conga_l" -> resources.openRawResource(R.raw.hr_16_conga_l)
            "rim_r01_rim" -> resources.openRawResource(R.raw.hr_16_rim)
            "hcl_tr_909_hat_closed" -> resources.openRawResource(R.raw.tr_909_hat_closed)
            "tam_linndrum_tambourine" -> resources.openRawResource(R.raw.linndrum_tambourine)
            "hto_r04_hat_open" -> resources.openRawResource(R.raw.drumulator_hat_open)
            "bdr_linndrum_bassdrum" -> resources.openRawResource(R.raw.linndrum_bassdrum)
            "cab_linndrum_cabasa" -> resources.openRawResource(R.raw.linndrum_cabasa)
            "bd0_r01_bassdrum" -> resources.openRawResource(R.raw.hr_16_bassdrum)
            "rim_tr_808_rimshot" -> resources.openRawResource(R.raw.tr_808_rimshot)
            "bd1_minipops_bassdrum_01" -> resources.openRawResource(R.raw.minipops_bassdrum_01)
            "rim_r04_rim_shot" -> resources.openRawResource(R.raw.drumulator_rim_shot)
            "qu3_t04_quid_03" -> resources.openRawResource(R.raw.cr78_quid_03)
            "tmm_tr_909_tom_m" -> resources.openRawResource(R.raw.tr_909_tom_m)
            "cl2_linndrum_conga_l_02" -> resources.openRawResource(R.raw.linndrum_conga_l_02)
            "com_t04_conga_m" -> resources.openRawResource(R.raw.cr78_conga_m)
            "cr1_tr_808_crash_01" -> resources.openRawResource(R.raw.tr_808_crash_01)
            "rim_tr_909_rimshot" -> resources.openRawResource(R.raw.tr_909_rimshot)
            "bd2_minipops_bassdrum_02" -> resources.openRawResource(R.raw.minipops_bassdrum_02)
            "hcl_tr_808_hat_closed" -> resources.openRawResource(R.raw.tr_808_hat_closed)
            "ch2_linndrum_conga_h_02" -> resources.openRawResource(R.raw.linndrum_conga_h_02)
            "hcl_rhythmace_hat_closed" -> resources.openRawResource(R.raw.rhythmace_hat_closed)
            "wb4_t04_woodblock_04" -> resources.openRawResource(R.raw.cr78_woodblock_04)
            "hc2_minipops_hat_closed_02" -> resources.openRawResource(R.raw.minipops_hat_closed_02)
            "hc1_t04_hat_closed_01" -> resources.openRawResource(R.raw.cr78_hat_closed_01)
            "hop_rhythmace_hat_open" -> resources.openRawResource(R.raw.rhythmace_hat_open)
            "htc_r01_closed_hat" -> resources.openRawResource(R.raw.hr_16_closed_hat)
            "tml_tr_808_tom_l" -> resources.openRawResource(R.raw.tr_808_tom_l)
            "pc1_rhythmace_percussion_01" -> resources.openRawResource(R.raw.rhythmace_percussion_01)
            "hc4_minipops_hat_closed_04" -> resources.openRawResource(R.raw.minipops_hat_closed_04)
            "crh_tr_909_crash" -> resources.openRawResource(R.raw.tr_909_crash)
            "clp_tr_909_clap" -> resources.openRawResource(R.raw.tr_909_clap)
            "tm1_minipops_tom_01" -> resources.openRawResource(R.raw.minipops_tom_01)
            "cl1_linndrum_conga_l_01" -> resources.openRawResource(R.raw.linndrum_conga_l_01)
            "ho4_minipops_hat_open_04" -> resources.openRawResource(R.raw.minipops_hat_open_04)
            "sda_minipops_snaredrum_10" -> resources.openRawResource(R.raw.minipops_snaredrum_10)
            "hc2_linndrum_hat_closed_02" -> resources.openRawResource(R.raw.linndrum_hat_closed_02)
            "hop_linndrum_hat_open" -> resources.openRawResource(R.raw.linndrum_hat_open)
            "rid_linndrum_ride" -> resources.openRawResource(R.raw.linndrum_ride)
            "clp_linndrum_clap" -> resources.openRawResource(R.raw.linndrum_clap)
            "ss2_linndrum_sidestick_02" -> resources.openRawResource(R.raw.linndrum_sidestick_02)
            "coh_r01_conga_h" -> resources.openRawResource(R.raw.hr_16_conga_h)
            "th2_linndrum_tom_h_02" -> resources.openRawResource(R.raw.linndrum_tom_h_02)
            "sd5_minipops_snaredrum_05" -> resources.openRawResource(R.raw.minipops_snaredrum_05)
            "htc_t01_hat_closed" -> resources.openRawResource(R.raw.sk_1_hat_closed)
            "ho1_t04_hat_open_01" -> resources.openRawResource(R.raw.cr78_hat_open_01)
            "tm1_linndrum_tom_m_01" -> resources.openRawResource(R.raw.linndrum_tom_m_01)
            "hc3_linndrum_hat_closed_03" -> resources.openRawResource(R.raw.linndrum_hat_closed_03)
            "bd3_minipops_bassdrum_03" -> resources.openRawResource(R.raw.minipops_bassdrum_03)
            "clv_r01_claves" -> resources.openRawResource(R.raw.hr_16_claves)
            "wb1_t04_woodblock_01" -> resources.openRawResource(R.raw.cr78_woodblock_01)
            "clv_tr_808_claves" -> resources.openRawResource(R.raw.tr_808_claves)
            "sd8_minipops_snaredrum_08" -> resources.openRawResource(R.raw.minipops_snaredrum_08)
            "sd0_t02_snaredrum_01" -> resources.openRawResource(R.raw.vl_1_snaredrum_01)
            "hc3_minipops_hat_closed_03" -> resources.openRawResource(R.raw.minipops_hat_closed_03)
            "ss3_linndrum_sidestick_03" -> resources.openRawResource(R.raw.linndrum_sidestick_03)
            "sd4_minipops_snaredrum_04" -> resources.openRawResource(R.raw.minipops_snaredrum_04)
            "mar_r01_maracas" -> resources.openRawResource(R.raw.hr_16_maracas)
            "hop_tr_909_hat_open" -> resources.openRawResource(R.raw.tr_909_hat_open)
            "hop_tr_808_hat_open" -> resources.openRawResource(R.raw.tr_808_hat_open)
            "tm2_r01_tom_2" -> resources.openRawResource(R.raw.hr_16_tom_2)
            "wb2_t04_woodblock_02" -> resources.openRawResource(R.raw.cr78_woodblock_02)
            "htc_r04_hat_closed" -> resources.openRawResource(R.raw.drumulator_hat_closed)
            "crs_linndrum_crash" -> resources.openRawResource(R.raw.linndrum_crash)
            "sd0_t01_snaredrum" -> resources.openRawResource(R.raw.sk_1_snaredrum)
            "sd9_minipops_snaredrum_09" -> resources.openRawResource(R.raw.minipops_snaredrum_09)
            "sdc_minipops_snaredrum_12" -> resources.openRawResource(R.raw.minipops_snaredrum_12)
            "bd0_t01_bassdrum" -> resources.openRawResource(R.raw.sk_1_bassdrum)
            "sd6_minipops_snaredrum_06" -> resources.openRawResource(R.raw.minipops_snaredrum_06)
            "cla_rhythmace_clave" -> resources.openRawResource(R.raw.rhythmace_clave)
            "hit_t04_hit" -> resources.openRawResource(R.raw.cr78_hit)
            "qu4_t04_quid_04" -> resources.openRawResource(R.raw.cr78_quid_04)
            "hc1_linndrum_hat_closed_01" -> resources.openRawResource(R.raw.linndrum_hat_closed_01)
            "bd1_tr_909_bassdrum_01" -> resources.openRawResource(R.raw.tr_909_bassdrum_01)
            "th1_linndrum_tom_h_01" -> resources.openRawResource(R.raw.linndrum_tom_h_01)
            "wb3_t04_woodblock_03" -> resources.openRawResource(R.raw.cr78_woodblock_03)
            "qu1_t04_quid_01" -> resources.openRawResource(R.raw.cr78_quid_01)
            "bd0_r04_bassdrum" -> resources.openRawResource(R.raw.drumulator_bassdrum)
            "cla_r04_claves" -> resources.openRawResource(R.raw.drumulator_claves)
            "rid_tr_909_hat_ride" -> resources.openRawResource(R.raw.tr_909_hat_open)
            "tl1_linndrum_tom_l_01" -> resources.openRawResource(R.raw.linndrum_tom_l_01)
            "hc1_minipops_hat_closed_01" -> resources.openRawResource(R.raw.minipops_hat_closed_01)
            "bd1_tr_808_bassdrum_01" -> resources.openRawResource(R.raw.tr_808_bassdrum_01)
            "ho2_t04_hat_open_02" -> resources.openRawResource(R.raw.cr78_hat_open_02)
            "pc4_rhythmace_percussion_04" -> resources.openRawResource(R.raw.rhythmace_percussion_04)
            "sdr_tr_909_snaredrum" -> resources.openRawResource(R.raw.tr_909_snaredrum)
            "sd7_minipops_snaredrum_07" -> resources.openRawResource(R.raw.minipops_snaredrum_07)
            "sd3_minipops_snaredrum_03" -> resources.openRawResource(R.raw.minipops_snaredrum_03)
            "tmm_tr_808_tom_m" -> resources.openRawResource(R.raw.tr_808_tom_m)
            "tm2_minipops_tom_02" -> resources.openRawResource(R.raw.minipops_tom_02)
            "bd4_tr_808_bassdrum_04" -> resources.openRawResource(R.raw.tr_808_bassdrum_04)
            "sd2_linndrum_snarderum_02" -> resources.openRawResource(R.raw.linndrum_snarderum_02)
            "cow_tr_808_cowbell" -> resources.openRawResource(R.raw.tr_808_cowbell)
            "bd7_minipops_bassdrum_07" -> resources.openRawResource(R.raw.minipops_bassdrum_07)
            "ch1_linndrum_conga_h_01" -> resources.openRawResource(R.raw.linndrum_conga_h_01)
            "tim_r01_timbale" -> resources.openRawResource(R.raw.hr_16_timbale)
            "hto_r01_open_hat" -> resources.openRawResource(R.raw.hr_16_open_hat)
            "hto_t01_hat_open" -> resources.openRawResource(R.raw.sk_1_hat_open)
            "pc2_rhythmace_percussion_02" -> resources.openRawResource(R.raw.rhythmace_percussion_02)
            "bd6_minipops_bassdrum_06" -> resources.openRawResource(R.raw.minipops_bassdrum_06)
            "sd1_minipops_snaredrum_01" -> resources.openRawResource(R.raw.minipops_snaredrum_01)
            "ago_r01_agogo_bell" -> resources.openRawResource(R.raw.hr_16_agogo_bell)
            "tmh_rhythmace_tom_h" -> resources.openRawResource(R.raw.rhythmace_tom_h)
            "cym_r04_cymbal" -> resources.openRawResource(R.raw.drumulator_cymbal)
            "sdd_minipops_snaredrum_13" -> resources.openRawResource(R.raw.minipops_snaredrum_13)
            "cab_tr_808_cabasa" -> resources.openRawResource(R.raw.tr_808_cabasa)
            "bd1_rhythmace_bassdrum_02" -> resources.openRawResource(R.raw.rhythmace_bassdrum_02)
            "sdb_minipops_snaredrum_11" -> resources.openRawResource(R.raw.minipops_snaredrum_11)
            "wb1_minipops_woodblock_01" -> resources.openRawResource(R.raw.minipops_woodblock_01)
            "qu2_t04_quid_02" -> resources.openRawResource(R.raw.cr78_quid_02)
            "sd0_r04_snaredrum" -> resources.openRawResource(R.raw.drumulator_snaredrum)
            "ss1_linndrum_sidestick_01" -> resources.openRawResource(R.raw.linndrum_sidestick_01)
            "sd2_rhythmace_snaredrum_02" -> resources.openRawResource(R.raw.rhythmace_snaredrum_02)
            "ht0_t02_hi_hat" -> resources.openRawResource(R.raw.vl_1_hi_hat)
            "bd3_tr_808_bassdrum_03" -> resources.openRawResource(R.raw.tr_808_bassdrum_03)
            "cab_r01_cabasa" -> resources.openRawResource(R.raw.hr_16_cabasa)
            "clp_r04_clap" -> resources.openRawResource(R.raw.drumulator_clap)
            "coh_t04_conga_h" -> resources.openRawResource(R.raw.cr78_conga_h)
            "wb2_minipops_woodblock_02" -> resources.openRawResource(R.raw.minipops_woodblock_02)
            "sd2_minipops_snaredrum_02" -> resources.openRawResource(R.raw.minipops_snaredrum_02)
            "sd3_linndrum_snarderum_03" -> resources.openRawResource(R.raw.linndrum_snarderum_03)
            "clp_tr_808_clap" -> resources.openRawResource(R.raw.tr_808_clap)
            "tmh_r04_tom_h" -> resources.openRawResource(R.raw.drumulator_tom_h)
            "tml_t01_tom_l" -> resources.openRawResource(R.raw.sk_1_tom_l)
            "ho3_minipops_hat_open_03" -> resources.openRawResource(R.raw.minipops_hat_open_03)
            "hc2_t04_hat_closed_02" -> resources.openRawResource(R.raw.cr78_hat_closed_02)
            "cow_t04_cowbell" -> resources.openRawResource(R.raw.cr78_cowbell)
            "pc3_rhythmace_percussion_03" -> resources.openRawResource(R.raw.rhythmace_percussion_03)
            "tml_tr_909_tom_l" -> resources.openRawResource(R.raw.tr_909_tom_l)
            "bd5_tr_808_bassdrum_05" -> resources.openRawResource(R.raw.tr_808_bassdrum_05)
            "skr_r01_shaker" -> resources.openRawResource(R.raw.hr_16_shaker)
            "bd4_minipops_bassdrum_04" -> resources.openRawResource(R.raw.minipops_bassdrum_04)
            "wbh_r01_wood_block_h" -> resources.openRawResource(R.raw.hr_16_wood_block_h)
            "tm1_r01_tom_1" -> resources.openRawResource(R.raw.hr_16_tom_1)
            "sdr_tr_808_snaredrum" -> resources.openRawResource(R.raw.tr_808_snaredrum)
            "wbl_r01_wood_block_l" -> resources.openRawResource(R.raw.hr_16_wood_block_l)
            "tri_r01_triangle" -> resources.openRawResource(R.raw.hr_16_triangle)
            "cm1_linndrum_conga_m_01" -> resources.openRawResource(R.raw.linndrum_conga_m_01)
            "bd2_rhythmace_bassdrum_03" -> resources.openRawResource(R.raw.rhythmace_bassdrum_03)
            "sd0_r01_snaredrum" -> resources.openRawResource(R.raw.hr_16_snaredrum)
            "cm2_linndrum_conga_m_02" -> resources.openRawResource(R.raw.linndrum_conga_m_02)
            "tmh_t01_tom_h" -> resources.openRawResource(R.raw.sk_1_tom_h)
            "bd0_t04_bassdrum" -> resources.openRawResource(R.raw.cr78_bassdrum)
            "ho2_minipops_hat_open_02" -> resources.openRawResource(R.raw.minipops_hat_open_02)
            "bd2_tr_808_bassdrum_02" -> resources.openRawResource(R.raw.tr_808_bassdrum_02)
            "tml_rhythmace_tom_l" -> resources.openRawResource(R.raw.rhythmace_tom_l)
            "tam_t04_tambourine" -> resources.openRawResource(R.raw.cr78_tambourine)
            "bd0_t02_bassdrum" -> resources.openRawResource(R.raw.vl_1_bassdrum)
            "sd1_linndrum_snarderum_01" -> resources.openRawResource(R.raw.linndrum_snarderum_01)
            "tmh_tr_909_tom_h" -> resources.openRawResource(R.raw.tr_909_tom_h)
            "bd3_tr_909_bassdrum_03" -> resources.openRawResource(R.raw.tr_909_bassdrum_03)
            "tl2_linndrum_tom_l_02" -> resources.openRawResource(R.raw.linndrum_tom_l_02)
            "clp_r01_clap" -> resources.openRawResource(R.raw.hr_16_clap)
            "bd5_minipops_bassdrum_05" -> resources.openRawResource(R.raw.minipops_bassdrum_05)
            "bd2_tr_909_bassdrum_02" -> resources.openRawResource(R.raw.tr_909_bassdrum_02)
            "bd0_rhythmace_bassdrum_01" -> resources.openRawResource(R.raw.rhythmace_bassdrum_01)
            "tmm_r04_tom_m" -> resources.openRawResource(R.raw.drumulator_tom_m)
            "col_t04_conga_l" -> resources.openRawResource(R.raw.cr78_conga_l)
            "tmh_tr_808_tom_h" -> resources.openRawResource(R.raw.tr_808_tom_h)
            "sd3_rhythmace_snaredrum_03" -> resources.openRawResource(R.raw.rhythmace_snaredrum_03)
            "cow_r04_cowbell" -> resources.openRawResource(R.raw.drumulator_cowbell)
            "sd1_rhythmace_snaredrum_01" -> resources.openRawResource(R.raw.rhythmace_snaredrum_01)
            "ho1_minipops_hat_open_01" -> resources.openRawResource(R.raw.minipops_hat_open_01)
            "cow_linndrum_cowbell" -> resources.openRawResource(R.raw.linndrum_cowbell)
            "sd0_t04_snaredrum" -> resources.openRawResource(R.raw.cr78_snaredrum)
            else -> resources.openRawResource(R.raw.cr78_bassdrum)

        }

        // The index alone picks the target field, whatever sample the name chose. Indices outside
        // 0 to 5 match no branch, so the resource is opened, nothing is read, and every buffer
        // keeps its previous value.
        when (index) {
            // Index 0 fills sample0.
            0 -> {
                // available() sets the array length. The array keeps the file's leading bytes too,
                // and mixSamples skips those by reading from offset 44.
                sample0 = ByteArray(inputStream.available())
                // read fills the array from its start and returns a count that is not checked
                // here. Any bytes it did not fill stay 0.
                inputStream.read(sample0)
            }
            // Index 1 fills sample1.
            1 -> {
                sample1 = ByteArray(inputStream.available())
                inputStream.read(sample1)
            }
            // Index 2 fills sample2.
            2 -> {
                sample2 = ByteArray(inputStream.available())
                inputStream.read(sample2)
            }
            // Index 3 fills sample3.
            3 -> {
                sample3 = ByteArray(inputStream.available())
                inputStream.read(sample3)
            }
            // Index 4 fills sample4.
            4 -> {
                sample4 = ByteArray(inputStream.available())
                inputStream.read(sample4)
            }
            // Index 5 fills sample5. This is the highest index that stores anything.
            5 -> {
                // Each branch assigns a new array rather than reusing the old one, so code that
                // still holds the previous reference keeps the previous sound.
                sample5 = ByteArray(inputStream.available())
                inputStream.read(sample5)
            }
        }
    }


    // Starts at 0. In the listener, a drum-set selection while it is 0 only sets it to 1, and
    // later selections apply presets. @JvmField exposes it to Java as a plain field without
    // accessors.
    @JvmField
    var kitIndex: Int = 0
    // Reset to 0 by onPause and set to 1 half a second after the window gains focus.
    @JvmField
    var stepIndex: Int = 0
    // Global volume parsed from the tva_v item text. mixSamples uses it to duck every part at
    // steps where the kick is off.
    @JvmField
    var volume: Int = 0
    // Parsed from the sp_bpm item text on each selection of that spinner and returned by getTempo.
    @JvmField
    var tempo: Int = 0
    // Maps view ids to the views found for them. getCachedView creates it on first use, and it
    // lives as long as the activity.
    @JvmField
    var viewCache: HashMap<Int, View?>? = null

    // Looks up a view by id and caches the result, creating the cache on first use.
    fun getCachedView(id: Int): View?
    {
        // Creating the map here on first call lets the field start as null.
        if (viewCache == null)
        {
            viewCache = HashMap()
        }
        // A cached null counts as a miss, so an id with no view is searched again on every call.
        var view: View? = viewCache!![id]
        if (view == null)
        {
            // Searches the inflated content view; before setContentView this returns null.
            view = findViewById<View>(id)
            // The result is stored even when it is null, and the next call repeats the search for
            // it.
            viewCache!![id] = view
        }

        // A cached id returns the same View object on every later call, so reference comparisons
        // against cached views hold.
        return view
    }


    /** Applies the sample array and preset values of the given drum machine; unknown names fall back to LinnDrum. */
    fun applyMachinePreset(machine: String)
    {
        // arrayRes has no initializer. Kotlin accepts this because every branch either assigns it
        // or returns.
        var arrayRes: Int
        // The only seek with an initializer; every branch assigns it anyway.
        var seek0: Int = 0
        var seek1: Int
        var seek2: Int
        var seek3: Int
        var seek4: Int
        var seek5: Int

        // Matching uses exact, case-sensitive string equality. Each branch's six numbers go to
        // setKitSpinners in the order declared above, so keep both orders aligned.
        when (machine) {
            "Minipops" -> {
                // These six positions, 0, 14, 5, 4, 15, 10, are shared by four branches.
                arrayRes = R.array.spn_ds_Minipops
                seek0 = 0
                seek1 = 14
                seek2 = 5
                seek3 = 4
                seek4 = 15
                seek5 = 10
            }

            "LinnDrum" -> {
                // The same six numbers as the else branch's direct call, so this name and an
                // unknown name give the same spinner setup.
                arrayRes = R.array.spn_ds_LinnDrum
                seek0 = 0
                seek1 = 25
                seek2 = 2
                seek3 = 15
                seek4 = 7
                seek5 = 16
            }

            "Rhythm-Ace" -> {
                arrayRes = R.array.spn_ds_Rhythm_Ace
                seek0 = 0
                seek1 = 14
                seek2 = 5
                seek3 = 4
                seek4 = 15
                seek5 = 10
            }

            "CR-78" -> {
                arrayRes = R.array.spn_ds_CR_78
                seek0 = 0
                seek1 = 14
                seek2 = 5
                seek3 = 4
                seek4 = 15
                seek5 = 10
            }

            "TR-808" -> {
                arrayRes = R.array.spn_ds_TR_808
                seek0 = 0
                seek1 = 14
                seek2 = 5
                seek3 = 4
                seek4 = 15
                seek5 = 10
            }

            "TR-909" -> {
                // Tail positions here are 10, 7, 4, 9 and 4, so the tv3_t and tv5_t spinners both
                // land on position 4 of this array.
                arrayRes = R.array.spn_ds_TR_909
                seek0 = 0
                seek1 = 10
                seek2 = 7
                seek3 = 4
                seek4 = 9
                seek5 = 4
            }

            "SK-1" -> {
                arrayRes = R.array.spn_ds_SK_1
                seek0 = 0
                seek1 = 3
                seek2 = 1
                seek3 = 2
                seek4 = 4
                seek5 = 5
            }

            "Drumulator" -> {
                arrayRes = R.array.spn_ds_Drumulator
                seek0 = 0
                seek1 = 8
                seek2 = 5
                seek3 = 3
                seek4 = 1
                seek5 = 11
            }

            "HR-16" -> {
                arrayRes = R.array.spn_ds_HR_16
                // The only branch whose seek0 is not 0: the tv0_t spinner moves to position 1.
                seek0 = 1
                seek1 = 12
                seek2 = 5
                seek3 = 8
                seek4 = 3
                seek5 = 14
            }

            "VL-1" -> {
                // Every position here is 2 or below, so this array needs just three entries for
                // all six selections to exist.
                arrayRes = R.array.spn_ds_VL_1
                seek0 = 0
                seek1 = 2
                seek2 = 1
                seek3 = 0
                seek4 = 2
                seek5 = 1
            }

            else -> {
                // Unknown names, "test" from onCreate among them, call setKitSpinners directly and
                // return, which skips the shared call below.
                setKitSpinners(R.array.spn_ds_LinnDrum, 0, 25, 2, 15, 7, 16)
                return
            }
        }

        // Reached only by the named branches, each of which has assigned arrayRes and all six
        // seeks.
        setKitSpinners(arrayRes, seek0, seek1, seek2, seek3, seek4, seek5)
    }

    fun setKitIndex(index: Int) {
        kitIndex = index
    }

    // Called by the listener with the parsed sp_bpm text, so the value is whatever integer the
    // spinner item spells.
    fun setTempo(value: Int) {
        tempo = value
    }

    fun setStepIndex(index: Int) {
        stepIndex = index
    }

    // Replaces the global volume; mixSamples reads this field on every pass of its loop.
    fun setVolume(value: Int) {
        volume = value
    }



    /**
     * Dims the column of the previous step and fully shows the column of step i.
     */
    fun updateStepAlphas(i: Int) {
        // Uses the synthetic view properties directly, not getCachedView. Each column spans eight
        // views: tvt plus the seven pattern rows. Only column i - 1 is dimmed, so jumping from
        // step 3 to step 7 leaves column 3 at full alpha. Any i outside 0 to 15 matches no branch
        // and changes nothing.
        when (i) {
            // Worked case: i = 0 sets every view ending in 15 to 0.6 and every view ending in 00
            // to 1, so the highlight wraps from the last step to the first.
            0 -> {
                tvt15.alpha = 0.6f; tva15.alpha = 0.6f; tv015.alpha = 0.6f; tv115.alpha = 0.6f; tv215.alpha = 0.6f;tv315.alpha = 0.6f; tv415.alpha = 0.6f; tv515.alpha = 0.6f; tvt00.alpha = 1f; tva00.alpha = 1f; tv000.alpha = 1f; tv100.alpha = 1f; tv200.alpha = 1f;tv300.alpha = 1f; tv400.alpha = 1f; tv500.alpha = 1f;}

            1 -> {
                tvt00.alpha = 0.6f; tva00.alpha = 0.6f; tv000.alpha = 0.6f; tv100.alpha = 0.6f; tv200.alpha = 0.6f;tv300.alpha = 0.6f; tv400.alpha = 0.6f; tv500.alpha = 0.6f; tvt01.alpha = 1f; tva01.alpha = 1f; tv001.alpha = 1f; tv101.alpha = 1f; tv201.alpha = 1f;tv301.alpha = 1f; tv401.alpha = 1f; tv501.alpha = 1f;}

            2 -> {
                tvt01.alpha = 0.6f; tva01.alpha = 0.6f; tv001.alpha = 0.6f; tv101.alpha = 0.6f; tv201.alpha = 0.6f;tv301.alpha = 0.6f; tv401.alpha = 0.6f; tv501.alpha = 0.6f; tvt02.alpha = 1f; tva02.alpha = 1f; tv002.alpha = 1f; tv102.alpha = 1f; tv202.alpha = 1f;tv302.alpha = 1f; tv402.alpha = 1f; tv502.alpha = 1f;}

            3 -> {
                tvt02.alpha = 0.6f; tva02.alpha = 0.6f; tv002.alpha = 0.6f; tv102.alpha = 0.6f; tv202.alpha = 0.6f;tv302.alpha = 0.6f; tv402.alpha = 0.6f; tv502.alpha = 0.6f; tvt03.alpha = 1f; tva03.alpha = 1f; tv003.alpha = 1f; tv103.alpha = 1f; tv203.alpha = 1f;tv303.alpha = 1f; tv403.alpha = 1f; tv503.alpha = 1f;}

            4 -> {
                tvt03.alpha = 0.6f; tva03.alpha = 0.6f; tv003.alpha = 0.6f; tv103.alpha = 0.6f; tv203.alpha = 0.6f;tv303.alpha = 0.6f; tv403.alpha = 0.6f; tv503.alpha = 0.6f; tvt04.alpha = 1f; tva04.alpha = 1f; tv004.alpha = 1f; tv104.alpha = 1f; tv204.alpha = 1f;tv304.alpha = 1f; tv404.alpha = 1f; tv504.alpha = 1f;}

            5 -> {
                tvt04.alpha = 0.6f; tva04.alpha = 0.6f; tv004.alpha = 0.6f; tv104.alpha = 0.6f; tv204.alpha = 0.6f;tv304.alpha = 0.6f; tv404.alpha = 0.6f; tv504.alpha = 0.6f; tvt05.alpha = 1f; tva05.alpha = 1f; tv005.alpha = 1f; tv105.alpha = 1f; tv205.alpha = 1f;tv305.alpha = 1f; tv405.alpha = 1f; tv505.alpha = 1f;}

            6 -> {
                tvt05.alpha = 0.6f; tva05.alpha = 0.6f; tv005.alpha = 0.6f; tv105.alpha = 0.6f; tv205.alpha = 0.6f;tv305.alpha = 0.6f; tv405.alpha = 0.6f; tv505.alpha = 0.6f; tvt06.alpha = 1f; tva06.alpha = 1f; tv006.alpha = 1f; tv106.alpha = 1f; tv206.alpha = 1f;tv306.alpha = 1f; tv406.alpha = 1f; tv506.alpha = 1f;}

            7 -> {
                tvt06.alpha = 0.6f; tva06.alpha = 0.6f; tv006.alpha = 0.6f; tv106.alpha = 0.6f; tv206.alpha = 0.6f;tv306.alpha = 0.6f; tv406.alpha = 0.6f; tv506.alpha = 0.6f; tvt07.alpha = 1f; tva07.alpha = 1f; tv007.alpha = 1f; tv107.alpha = 1f; tv207.alpha = 1f;tv307.alpha = 1f; tv407.alpha = 1f; tv507.alpha = 1f;}

            8 -> {
                tvt07.alpha = 0.6f; tva07.alpha = 0.6f; tv007.alpha = 0.6f; tv107.alpha = 0.6f; tv207.alpha = 0.6f;tv307.alpha = 0.6f; tv407.alpha = 0.6f; tv507.alpha = 0.6f; tvt08.alpha = 1f; tva08.alpha = 1f; tv008.alpha = 1f; tv108.alpha = 1f; tv208.alpha = 1f;tv308.alpha = 1f; tv408.alpha = 1f; tv508.alpha = 1f;}

            9 -> {
                tvt08.alpha = 0.6f; tva08.alpha = 0.6f; tv008.alpha = 0.6f; tv108.alpha = 0.6f; tv208.alpha = 0.6f;tv308.alpha = 0.6f; tv408.alpha = 0.6f; tv508.alpha = 0.6f; tvt09.alpha = 1f; tva09.alpha = 1f; tv009.alpha = 1f; tv109.alpha = 1f; tv209.alpha = 1f;tv309.alpha = 1f; tv409.alpha = 1f; tv509.alpha = 1f;}

            10 -> {
                tvt09.alpha = 0.6f; tva09.alpha = 0.6f; tv009.alpha = 0.6f; tv109.alpha = 0.6f; tv209.alpha = 0.6f;tv309.alpha = 0.6f; tv409.alpha = 0.6f; tv509.alpha = 0.6f; tvt10.alpha = 1f; tva10.alpha = 1f; tv010.alpha = 1f; tv110.alpha = 1f; tv210.alpha = 1f;tv310.alpha = 1f; tv410.alpha = 1f; tv510.alpha = 1f;}

            11 -> {
                tvt10.alpha = 0.6f; tva10.alpha = 0.6f; tv010.alpha = 0.6f; tv110.alpha = 0.6f; tv210.alpha = 0.6f;tv310.alpha = 0.6f; tv410.alpha = 0.6f; tv510.alpha = 0.6f; tvt11.alpha = 1f; tva11.alpha = 1f; tv011.alpha = 1f; tv111.alpha = 1f; tv211.alpha = 1f;tv311.alpha = 1f; tv411.alpha = 1f; tv511.alpha = 1f;}

            12 -> {
                tvt11.alpha = 0.6f; tva11.alpha = 0.6f; tv011.alpha = 0.6f; tv111.alpha = 0.6f; tv211.alpha = 0.6f;tv311.alpha = 0.6f; tv411.alpha = 0.6f; tv511.alpha = 0.6f; tvt12.alpha = 1f; tva12.alpha = 1f; tv012.alpha = 1f; tv112.alpha = 1f; tv212.alpha = 1f;tv312.alpha = 1f; tv412.alpha = 1f; tv512.alpha = 1f;}

            13 -> {
                tvt12.alpha = 0.6f; tva12.alpha = 0.6f; tv012.alpha = 0.6f; tv112.alpha = 0.6f; tv212.alpha = 0.6f;tv312.alpha = 0.6f; tv412.alpha = 0.6f; tv512.alpha = 0.6f; tvt13.alpha = 1f; tva13.alpha = 1f; tv013.alpha = 1f; tv113.alpha = 1f; tv213.alpha = 1f;tv313.alpha = 1f; tv413.alpha = 1f; tv513.alpha = 1f;}

            14 -> {
                tvt13.alpha = 0.6f; tva13.alpha = 0.6f; tv013.alpha = 0.6f; tv113.alpha = 0.6f; tv213.alpha = 0.6f;tv313.alpha = 0.6f; tv413.alpha = 0.6f; tv513.alpha = 0.6f; tvt14.alpha = 1f; tva14.alpha = 1f; tv014.alpha = 1f; tv114.alpha = 1f; tv214.alpha = 1f;tv314.alpha = 1f; tv414.alpha = 1f; tv514.alpha = 1f;}

            // i = 15 dims column 14 and shows column 15; the next call with 0 dims column 15
            // again.
            15 -> {
                tvt14.alpha = 0.6f; tva14.alpha = 0.6f; tv014.alpha = 0.6f; tv114.alpha = 0.6f; tv214.alpha = 0.6f;tv314.alpha = 0.6f; tv414.alpha = 0.6f; tv514.alpha = 0.6f; tvt15.alpha = 1f; tva15.alpha = 1f; tv015.alpha = 1f; tv115.alpha = 1f; tv215.alpha = 1f;tv315.alpha = 1f; tv415.alpha = 1f; tv515.alpha = 1f;}

        }
    }



    // Returning true makes the inflated menu show.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }
    // Both handled ids open a page in another app and then still fall through to super, whose
    // return value is passed back.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {

            R.id.man -> {
                openWebsite()
            }
            R.id.pri_pol ->{
                openPrivacyPolicy()
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()


    }
    override fun onPause() {
        super.onPause()
        // Resets the step to 0 each time the activity leaves the foreground; onWindowFocusChanged
        // moves it to 1 once focus returns.
        stepIndex = 0


    }

    override fun onResume() {
        super.onResume()


    }

    override fun onDestroy() {
        // Playback ends with the screen, so no thread or AudioTrack outlives it.
        playing = false
        // join blocks the main thread until the playback thread ends; the ?. skips it when no
        // thread exists.
        playbackThread?.join()
        // Release follows the join, so the track is not freed while that thread could still be
        // using it.
        audioTrack?.release()
        // super.onDestroy runs last, after the playback resources are gone.
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Handler() binds to the calling thread's Looper, here the main thread, and runs the
            // lambda 500 ms later. Every focus gain posts its own callback, and losing focus does
            // not remove a pending one.
            Handler().postDelayed({
                setStepIndex(1)
            }, 500)
        }
    }

        // Updates every step's cell image from each part's pattern array
        fun refreshGrid() {

            // View ids map to parts by prefix and to steps by the two-digit suffix. tva is kick,
            // tv0 snare, tv1 hi-hat, tv2 tom, tv3 crash, tv4 ride and tv5 clap, so tv203 shows
            // tomPattern[3]. Each cast throws if the cached view is null or not an ImageView.
            // Every call touches a single view, so the order of the blocks does not matter.
            val tva00 = getCachedView(R.id.tva00) as ImageView
            // Each local val shadows the synthetic property of the same name inside this method.
            // With the starting patterns, column 0 shows ranpu68ru for kick, snare and clap and
            // ranpu67ru for the other four rows.
            setStepImage(tva00, kickPattern[0])
            val tv000 = getCachedView(R.id.tv000) as ImageView
            setStepImage(tv000, snarePattern[0])
            val tv100 = getCachedView(R.id.tv100) as ImageView
            setStepImage(tv100, hihatPattern[0])
            val tv200 = getCachedView(R.id.tv200) as ImageView
            setStepImage(tv200, tomPattern[0])
            val tv300 = getCachedView(R.id.tv300) as ImageView
            setStepImage(tv300, CrashPattern[0])
            val tv400 = getCachedView(R.id.tv400) as ImageView
            setStepImage(tv400, RidePattern[0])
            val tv500 = getCachedView(R.id.tv500) as ImageView
            setStepImage(tv500, ClapPattern[0])

            // With the starting patterns, only the crash cell of column 1 shows ranpu68ru.
            val tva01 = getCachedView(R.id.tva01) as ImageView
            setStepImage(tva01, kickPattern[1])
            val tv001 = getCachedView(R.id.tv001) as ImageView
            setStepImage(tv001, snarePattern[1])
            val tv101 = getCachedView(R.id.tv101) as ImageView
            setStepImage(tv101, hihatPattern[1])
            val tv201 = getCachedView(R.id.tv201) as ImageView
            setStepImage(tv201, tomPattern[1])
            val tv301 = getCachedView(R.id.tv301) as ImageView
            setStepImage(tv301, CrashPattern[1])
            val tv401 = getCachedView(R.id.tv401) as ImageView
            setStepImage(tv401, RidePattern[1])
            val tv501 = getCachedView(R.id.tv501) as ImageView
            setStepImage(tv501, ClapPattern[1])

            // With the starting patterns, column 2 shows ranpu68ru for tom, ride and clap.
            val tva02 = getCachedView(R.id.tva02) as ImageView
            setStepImage(tva02, kickPattern[2])
            val tv002 = getCachedView(R.id.tv002) as ImageView
            setStepImage(tv002, snarePattern[2])
            val tv102 = getCachedView(R.id.tv102) as ImageView
            setStepImage(tv102, hihatPattern[2])
            val tv202 = getCachedView(R.id.tv202) as ImageView
            setStepImage(tv202, tomPattern[2])
            val tv302 = getCachedView(R.id.tv302) as ImageView
            setStepImage(tv302, CrashPattern[2])
            val tv402 = getCachedView(R.id.tv402) as ImageView
            setStepImage(tv402, RidePattern[2])
            val tv502 = getCachedView(R.id.tv502) as ImageView
            setStepImage(tv502, ClapPattern[2])

            // Every starting pattern has 0 at index 3, so the whole column shows ranpu67ru.
            val tva03 = getCachedView(R.id.tva03) as ImageView
            setStepImage(tva03, kickPattern[3])
            val tv003 = getCachedView(R.id.tv003) as ImageView
            setStepImage(tv003, snarePattern[3])
            val tv103 = getCachedView(R.id.tv103) as ImageView
            setStepImage(tv103, hihatPattern[3])
            val tv203 = getCachedView(R.id.tv203) as ImageView
            setStepImage(tv203, tomPattern[3])
            val tv303 = getCachedView(R.id.tv303) as ImageView
            setStepImage(tv303, CrashPattern[3])
            val tv403 = getCachedView(R.id.tv403) as ImageView
            setStepImage(tv403, RidePattern[3])
            val tv503 = getCachedView(R.id.tv503) as ImageView
            setStepImage(tv503, ClapPattern[3])


            // With the starting patterns, column 4 shows ranpu68ru for kick, snare and hihat and
            // ranpu67ru for the other four rows.
            val tva04 = getCachedView(R.id.tva04) as ImageView
            setStepImage(tva04, kickPattern[4])
            val tv004 = getCachedView(R.id.tv004) as ImageView
            setStepImage(tv004, snarePattern[4])
            val tv104 = getCachedView(R.id.tv104) as ImageView
            setStepImage(tv104, hihatPattern[4])
            val tv204 = getCachedView(R.id.tv204) as ImageView
            setStepImage(tv204, tomPattern[4])
            val tv304 = getCachedView(R.id.tv304) as ImageView
            setStepImage(tv304, CrashPattern[4])
            val tv404 = getCachedView(R.id.tv404) as ImageView
            setStepImage(tv404, RidePattern[4])
            val tv504 = getCachedView(R.id.tv504) as ImageView
            setStepImage(tv504, ClapPattern[4])


            val tva05 = getCachedView(R.id.tva05) as ImageView
            setStepImage(tva05, kickPattern[5])
            val tv005 = getCachedView(R.id.tv005) as ImageView
            setStepImage(tv005, snarePattern[5])
            val tv105 = getCachedView(R.id.tv105) as ImageView
            setStepImage(tv105, hihatPattern[5])
            val tv205 = getCachedView(R.id.tv205) as ImageView
            setStepImage(tv205, tomPattern[5])
            val tv305 = getCachedView(R.id.tv305) as ImageView
            setStepImage(tv305, CrashPattern[5])
            val tv405 = getCachedView(R.id.tv405) as ImageView
            setStepImage(tv405, RidePattern[5])
            val tv505 = getCachedView(R.id.tv505) as ImageView
            setStepImage(tv505, ClapPattern[5])


            // With the starting patterns, column 6 shows ranpu68ru for tom, crash, ride and clap.
            val tva06 = getCachedView(R.id.tva06) as ImageView
            setStepImage(tva06, kickPattern[6])
            val tv006 = getCachedView(R.id.tv006) as ImageView
            setStepImage(tv006, snarePattern[6])
            val tv106 = getCachedView(R.id.tv106) as ImageView
            setStepImage(tv106, hihatPattern[6])
            val tv206 = getCachedView(R.id.tv206) as ImageView
            setStepImage(tv206, tomPattern[6])
            val tv306 = getCachedView(R.id.tv306) as ImageView
            setStepImage(tv306, CrashPattern[6])
            val tv406 = getCachedView(R.id.tv406) as ImageView
            setStepImage(tv406, RidePattern[6])
            val tv506 = getCachedView(R.id.tv506) as ImageView
            setStepImage(tv506, ClapPattern[6])


            val tva07 = getCachedView(R.id.tva07) as ImageView
            setStepImage(tva07, kickPattern[7])
            val tv007 = getCachedView(R.id.tv007) as ImageView
            setStepImage(tv007, snarePattern[7])
            val tv107 = getCachedView(R.id.tv107) as ImageView
            setStepImage(tv107, hihatPattern[7])
            val tv207 = getCachedView(R.id.tv207) as ImageView
            setStepImage(tv207, tomPattern[7])
            val tv307 = getCachedView(R.id.tv307) as ImageView
            setStepImage(tv307, CrashPattern[7])
            val tv407 = getCachedView(R.id.tv407) as ImageView
            setStepImage(tv407, RidePattern[7])
            val tv507 = getCachedView(R.id.tv507) as ImageView
            setStepImage(tv507, ClapPattern[7])


            // With the starting patterns, column 8 shows ranpu68ru for kick, snare and clap.
            val tva08 = getCachedView(R.id.tva08) as ImageView
            setStepImage(tva08, kickPattern[8])
            val tv008 = getCachedView(R.id.tv008) as ImageView
            setStepImage(tv008, snarePattern[8])
            val tv108 = getCachedView(R.id.tv108) as ImageView
            setStepImage(tv108, hihatPattern[8])
            val tv208 = getCachedView(R.id.tv208) as ImageView
            setStepImage(tv208, tomPattern[8])
            val tv308 = getCachedView(R.id.tv308) as ImageView
            setStepImage(tv308, CrashPattern[8])
            val tv408 = getCachedView(R.id.tv408) as ImageView
            setStepImage(tv408, RidePattern[8])
            val tv508 = getCachedView(R.id.tv508) as ImageView
            setStepImage(tv508, ClapPattern[8])


            val tva09 = getCachedView(R.id.tva09) as ImageView
            setStepImage(tva09, kickPattern[9])
            val tv009 = getCachedView(R.id.tv009) as ImageView
            setStepImage(tv009, snarePattern[9])
            val tv109 = getCachedView(R.id.tv109) as ImageView
            setStepImage(tv109, hihatPattern[9])
            val tv209 = getCachedView(R.id.tv209) as ImageView
            setStepImage(tv209, tomPattern[9])
            val tv309 = getCachedView(R.id.tv309) as ImageView
            setStepImage(tv309, CrashPattern[9])
            val tv409 = getCachedView(R.id.tv409) as ImageView
            setStepImage(tv409, RidePattern[9])
            val tv509 = getCachedView(R.id.tv509) as ImageView
            setStepImage(tv509, ClapPattern[9])


            // Column 10 matches column 6: tom, crash, ride and clap are on in the starting
            // patterns.
            val tva10 = getCachedView(R.id.tva10) as ImageView
            setStepImage(tva10, kickPattern[10])
            val tv010 = getCachedView(R.id.tv010) as ImageView
            setStepImage(tv010, snarePattern[10])
            val tv110 = getCachedView(R.id.tv110) as ImageView
            setStepImage(tv110, hihatPattern[10])
            val tv210 = getCachedView(R.id.tv210) as ImageView
            setStepImage(tv210, tomPattern[10])
            val tv310 = getCachedView(R.id.tv310) as ImageView
            setStepImage(tv310, CrashPattern[10])
            val tv410 = getCachedView(R.id.tv410) as ImageView
            setStepImage(tv410, RidePattern[10])
            val tv510 = getCachedView(R.id.tv510) as ImageView
            setStepImage(tv510, ClapPattern[10])


            // With the starting patterns, only crash and ride are on in column 11.
            val tva11 = getCachedView(R.id.tva11) as ImageView
            setStepImage(tva11, kickPattern[11])
            val tv011 = getCachedView(R.id.tv011) as ImageView
            setStepImage(tv011, snarePattern[11])
            val tv111 = getCachedView(R.id.tv111) as ImageView
            setStepImage(tv111, hihatPattern[11])
            val tv211 = getCachedView(R.id.tv211) as ImageView
            setStepImage(tv211, tomPattern[11])
            val tv311 = getCachedView(R.id.tv311) as ImageView
            setStepImage(tv311, CrashPattern[11])
            val tv411 = getCachedView(R.id.tv411) as ImageView
            setStepImage(tv411, RidePattern[11])
            val tv511 = getCachedView(R.id.tv511) as ImageView
            setStepImage(tv511, ClapPattern[11])


            // Column 12 repeats column 4: kick, snare and hihat are on.
            val tva12 = getCachedView(R.id.tva12) as ImageView
            setStepImage(tva12, kickPattern[12])
            val tv012 = getCachedView(R.id.tv012) as ImageView
            setStepImage(tv012, snarePattern[12])
            val tv112 = getCachedView(R.id.tv112) as ImageView
            setStepImage(tv112, hihatPattern[12])
            val tv212 = getCachedView(R.id.tv212) as ImageView
            setStepImage(tv212, tomPattern[12])
            val tv312 = getCachedView(R.id.tv312) as ImageView
            setStepImage(tv312, CrashPattern[12])
            val tv412 = getCachedView(R.id.tv412) as ImageView
            setStepImage(tv412, RidePattern[12])
            val tv512 = getCachedView(R.id.tv512) as ImageView
            setStepImage(tv512, ClapPattern[12])


            val tva13 = getCachedView(R.id.tva13) as ImageView
            setStepImage(tva13, kickPattern[13])
            val tv013 = getCachedView(R.id.tv013) as ImageView
            setStepImage(tv013, snarePattern[13])
            val tv113 = getCachedView(R.id.tv113) as ImageView
            setStepImage(tv113, hihatPattern[13])
            val tv213 = getCachedView(R.id.tv213) as ImageView
            setStepImage(tv213, tomPattern[13])
            val tv313 = getCachedView(R.id.tv313) as ImageView
            setStepImage(tv313, CrashPattern[13])
            val tv413 = getCachedView(R.id.tv413) as ImageView
            setStepImage(tv413, RidePattern[13])
            val tv513 = getCachedView(R.id.tv513) as ImageView
            setStepImage(tv513, ClapPattern[13])


            // With the starting patterns, column 14 shows ranpu68ru for tom, crash, ride and clap.
            val tva14 = getCachedView(R.id.tva14) as ImageView
            setStepImage(tva14, kickPattern[14])
            val tv014 = getCachedView(R.id.tv014) as ImageView
            setStepImage(tv014, snarePattern[14])
            val tv114 = getCachedView(R.id.tv114) as ImageView
            setStepImage(tv114, hihatPattern[14])
            val tv214 = getCachedView(R.id.tv214) as ImageView
            setStepImage(tv214, tomPattern[14])
            val tv314 = getCachedView(R.id.tv314) as ImageView
            setStepImage(tv314, CrashPattern[14])
            val tv414 = getCachedView(R.id.tv414) as ImageView
            setStepImage(tv414, RidePattern[14])
            val tv514 = getCachedView(R.id.tv514) as ImageView
            setStepImage(tv514, ClapPattern[14])


            // Every starting pattern has 0 at index 15, so the last column starts fully in
            // ranpu67ru.
            val tva15 = getCachedView(R.id.tva15) as ImageView
            setStepImage(tva15, kickPattern[15])
            val tv015 = getCachedView(R.id.tv015) as ImageView
            setStepImage(tv015, snarePattern[15])
            val tv115 = getCachedView(R.id.tv115) as ImageView
            setStepImage(tv115, hihatPattern[15])
            val tv215 = getCachedView(R.id.tv215) as ImageView
            setStepImage(tv215, tomPattern[15])
            val tv315 = getCachedView(R.id.tv315) as ImageView
            setStepImage(tv315, CrashPattern[15])
            val tv415 = getCachedView(R.id.tv415) as ImageView
            setStepImage(tv415, RidePattern[15])
            val tv515 = getCachedView(R.id.tv515) as ImageView
            setStepImage(tv515, ClapPattern[15])

        }



  // Starts at 0 and is what getStepCount returns.
  private var bpm: Int = 0
  // Holds the raw sp_bpm item text. It is null until the first BPM selection, so getBpmText()!!
  // before then throws.
  private var bpmText: String? = null

  // Opens the page through an ACTION_VIEW intent. startActivity throws ActivityNotFoundException
  // when no installed app handles it.
  fun openPrivacyPolicy() {

    val url = "https://drum-app.example/apri/drum_hi/privacy_policy.html"

    // Uri.parse does not validate the string; the receiving app interprets it.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(intent)
  }

  // Works like openPrivacyPolicy and is reached from the man menu item.
  fun openWebsite() {

    val url = "https://drum-app.example/drum/hi/"

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(intent)
  }

  // Returns the tempo last parsed from sp_bpm, or 0 before any selection.
  fun getTempo(): Int {
    return tempo
  }

  // Returns the bpm field, not tempo; the two are separate values.
  fun getStepCount(): Int {
    return bpm
  }

  fun getBpmText(): String? {
    return bpmText
  }

  // Stores the text unparsed; parsing happens afterwards in the listener through getBpmText.
  fun setBpmText(s: String) {
    bpmText = s
  }

  fun getKitIndex(): Int {
    return kitIndex
  }

  // Returns the live pans array. Writing an element, as the listener does, changes the pan that
  // mixSamples reads next.
  fun getPositions(): IntArray {
    return pans
  }

  // volumes is private, but this getter hands out the array itself, so writes through it reach
  // mixSamples.
  fun getVolumes(): IntArray {
    return volumes
  }

  // Returns the snarePattern reference itself, so writes through it change the tv0 row data.
  fun getStepPattern(): IntArray {
    return snarePattern
  }

  // Dispatches spinner selections to setters via cached views.
  inner class SpinnerSelectionListener : AdapterView.OnItemSelectedListener {
    /**
     * Finds the spinner that fired by comparing parent with each id's view, in a fixed order, and
     * runs only the first match; an unmatched parent does nothing. Values are read from the cached
     * spinner, not from spinPos. Text branches cast selectedItem to String, so those adapters must
     * hold strings, and the numeric ones must hold integer text or toInt throws
     * NumberFormatException.
     */
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        spinPos: Int,
        id: Long) {

      // View uses reference equality for ==, so this holds only for the sp_bpm spinner object
      // itself.
      if (parent == findViewById<View>(R.id.sp_bpm)) {
        // BPM changed
        setBpmText(
            getCachedView(R.id.sp_bpm)
                .let { it as Spinner }
                .selectedItem as String,
        )
        // The !! cannot fail here, since setBpmText has just stored a non-null string; toInt
        // rejects text such as "100.0".
        setTempo(getBpmText()!!.toInt())
      } else if (parent == findViewById<View>(R.id.sp_drumset)) {
        // The selected text goes to applyMachinePreset unchanged, so it must match a case label
        // exactly to avoid the fallback.
        val drumSetName =
            getCachedView(R.id.sp_drumset)
                .let { it as Spinner }
                .selectedItem as String
        // With kitIndex still 0, its starting value, the preset is skipped and only the flag is
        // set, so the type spinners keep their current positions. Each later selection applies the
        // named machine's preset.
        if (getKitIndex() != 0) {
          // Rebinds the six type spinners. Their new selections come back through this listener as
          // loadSample calls for slots 0 to 5.
          applyMachinePreset(drumSetName)
        } else {
          setKitIndex(1)
        }
      } else if (parent == findViewById<View>(R.id.tv0_t)) {
        // 1st type changed
        loadSample(
            getCachedView(R.id.tv0_t)
                .let { it as Spinner }
                .selectedItem as String,
            0,
        )
      } else if (parent == findViewById<View>(R.id.tv1_t)) {
        // 2nd type changed
        loadSample(
            getCachedView(R.id.tv1_t)
                .let { it as Spinner }
                .selectedItem as String,
            1,
        )
      } else if (parent == findViewById<View>(R.id.tv2_t)) {
        // 3rd type changed
        loadSample(
            getCachedView(R.id.tv2_t)
                .let { it as Spinner }
                .selectedItem as String,
            2,
        )
      } else if (parent == findViewById<View>(R.id.tv3_t)) {
        // 4th type changed
        loadSample(
            getCachedView(R.id.tv3_t)
                .let { it as Spinner }
                .selectedItem as String,
            3,
        )
      } else if (parent == findViewById<View>(R.id.tv4_t)) {
        // 5th type changed
        loadSample(
            getCachedView(R.id.tv4_t)
                .let { it as Spinner }
                .selectedItem as String,
            4,
        )
      } else if (parent == findViewById<View>(R.id.tv5_t)) {
        // 6th type changed
        loadSample(
            getCachedView(R.id.tv5_t)
                .let { it as Spinner }
                .selectedItem as String,
            5,
        )
      } else if (parent == findViewById<View>(R.id.tva_v)) {
        // global volume changed
        setVolume(
            (getCachedView(R.id.tva_v)
                .let { it as Spinner }
                .selectedItem as String)
                .toInt(),
        )
      } else if (parent == findViewById<View>(R.id.tv0_v)) {
        // 1st volume changed
        getVolumes()[0] =
            (getCachedView(R.id.tv0_v)
                .let { it as Spinner }
                .selectedItem as String)
                .toInt()
      } else if (parent == findViewById<View>(R.id.tv1_v)) {
        // 2nd volume changed
        getVolumes()[1] =
            (getCachedView(R.id.tv1_v)
                .let { it as Spinner }
                .selectedItem as String)
                .toInt()
      } else if (parent == findViewById<View>(R.id.tv2_v)) {
        // 3rd volume changed
        getVolumes()[2] =
            (getCachedView(R.id.tv2_v)
                .let { it as Spinner }
                .selectedItem as String)
                .toInt()
      } else if (parent == findViewById<View>(R.id.tv3_v)) {
        // 4th volume changed
        getVolumes()[3] =
            (getCachedView(R.id.tv3_v)
                .let { it as Spinner }
                .selectedItem as String)
                .toInt()
      } else if (parent == findViewById<View>(R.id.tv4_v)) {
        // 5th volume changed
        getVolumes()[4] =
            (getCachedView(R.id.tv4_v)
                .let { it as Spinner }
                .selectedItem as String)
                .toInt()
      } else if (parent == findViewById<View>(R.id.tv5_v)) {
        // 6th volume changed
        getVolumes()[5] =
            (getCachedView(R.id.tv5_v)
                .let { it as Spinner }
                .selectedItem as String)
                .toInt()
      } else if (parent == findViewById<View>(R.id.tv0_p)) {
        // 1st position changed
        // This stores the item's index, not its text. When nothing is selected,
        // selectedItemPosition is AdapterView.INVALID_POSITION (-1), and that is what gets stored.
        getPositions()[0] =
            getCachedView(R.id.tv0_p)
                .let { it as Spinner }
                .selectedItemPosition
      } else if (parent == findViewById<View>(R.id.tv1_p)) {
        // 2nd position changed
        getPositions()[1] =
            getCachedView(R.id.tv1_p)
                .let { it as Spinner }
                .selectedItemPosition
      } else if (parent == findViewById<View>(R.id.tv2_p)) {
        // 3rd position changed
        getPositions()[2] =
            getCachedView(R.id.tv2_p)
                .let { it as Spinner }
                .selectedItemPosition
      } else if (parent == findViewById<View>(R.id.tv3_p)) {
        // 4th position changed
        getPositions()[3] =
            getCachedView(R.id.tv3_p)
                .let { it as Spinner }
                .selectedItemPosition
      } else if (parent == findViewById<View>(R.id.tv4_p)) {
        // 5th position changed
        getPositions()[4] =
            getCachedView(R.id.tv4_p)
                .let { it as Spinner }
                .selectedItemPosition
      } else if (parent == findViewById<View>(R.id.tv5_p)) {
        // 6th position changed
        getPositions()[5] =
            getCachedView(R.id.tv5_p)
                .let { it as Spinner }
                .selectedItemPosition
      }
    }

    /**
     * With nothing selected, every stored value stays as it was.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {}
  }
}
