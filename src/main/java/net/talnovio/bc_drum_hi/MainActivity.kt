package net.talnovio.bc_drum_hi

import android.content.pm.ActivityInfo
import android.media.AudioTrack
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner

import c.b.k.l

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

import d.b.b.a.g.a.b0
import app.layout.ids.ViewIds
import unnamed.DrumPadClickListener
import java.util.HashMap

// Drum machine screen: holds the sound state and, on start-up, wires the ads,
// the spinners, the step grid and the start/stop buttons.
class MainActivity : l() {

    // generated sound data
    private var kickBuffer: ByteArray? = null
    /**
     * Null until sound data is generated.
     */
    private var sample1: ByteArray? = null
    private var extraBuffer: ByteArray? = null
    private var outputBuffer: ByteArray? = null

    // audio stuff
    private var audioTrack: AudioTrack? = null
    /**
     * Null until playback starts.
     */
    private var playbackThread: Thread? = null
    /**
     * Starts false; onCreate disables the stop button to match.
     */
    private var playing: Boolean = false

    // tapes
    private var kickPattern: IntArray? = null
    /**
     * Each step pattern stays null until it is filled in.
     */
    private var snarePattern: IntArray? = null
    private var hihatPattern: IntArray? = null
    private var tomPattern: IntArray? = null
    private var cellsE: IntArray? = null

    private var bassPattern: IntArray? = null

    private var accentPattern: IntArray? = null
    private var rideSamples: ByteArray? = null
    private var volume: Int = 0

    private var crashSamples: ByteArray? = null

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    private var kitIndex = 0
    private var flag: Int = 0
    /**
     * Maps a view id to its View.
     */
    private var viewCache = HashMap<Int, View>()

    /**
     * 0xAC44 is 44100 samples per second.
     */
    private val sampleRate = 0xAC44
    /**
     * The same 0xAC44 value as sampleRate, so 44100.
     */
    private val bufferSize = 0xAC44
    /**
     * One channel, meaning mono output.
     */
    private val channelCount = 0x1
    /**
     * Property initializers run in declaration order, so sampleRate and channelCount must stay
     * above this line or it would read 0; here it is 44100 * 1 = 44100.
     */
    private var bytesPerSecond = sampleRate * channelCount
    /**
     * 0x10 is 16 bits, so each sample takes 2 bytes.
     */
    private val bitsPerSample = 0x10

    private var beatIndex: Int = 0
    var bpmText = ""
    private val volumes = intArrayOf()
    private val velocities = intArrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires the superclass call before any other setup.
        super.onCreate(savedInstanceState)


        // Portrait is fixed because a rotation would otherwise recreate the activity and run all
        // of this setup again.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Keeps the display on while this window is visible, so the screen does not time out
        // during a long pattern.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The layout has to be set before any lookup below, or findViewById and the casts would
        // find no views.
        setContentView(R.layout.activity_main)

        // initialise the ads SDK
        b0.a().a(this, "YOUR_ADMOB_APP_ID")

        // Load interstitial ad
        mInterstitialAd = InterstitialAd(this)
        // The ad unit id has to be set before loadAd is called on this ad.
        mInterstitialAd.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        // Started here so the interstitial can finish loading in the background before it is
        // needed.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // banner ad
        findViewById<AdView>(R.id.admob).loadAd(AdRequest.Builder().build())

        // Looked up directly rather than through getCachedView.
        val stopButton = findViewById<View>(R.id.bstop)
        val bstart = findViewById<View>(R.id.bstart)

        val spinner = (getCachedView(ViewIds.sp_drumset) as Spinner)

        // The listener is attached before the adapter and setSelection below, so the initial
        // selection also reaches it.
        spinner.setOnItemSelectedListener(SpinnerSelectionListener())

        // sp0 draws the closed spinner; the drop-down list uses its own layout, set next.
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.spn_drumset,
            R.layout.sp0  // Layout for spinner items
        )

        // Only the open drop-down list uses this layout.
        adapter.setDropDownViewResource(R.layout.sp0_dd)

        // This is the same Spinner as spinner above, fetched again by the same id.
        val sp_drumset = (getCachedView(ViewIds.sp_drumset) as Spinner)
        // The adapter must be in place before setSelection(8), which needs at least 9 entries in
        // spn_drumset.
        sp_drumset.adapter = adapter
        (getCachedView(ViewIds.sp_drumset) as Spinner).setSelection(8)
        (getCachedView(ViewIds.sp_bpm) as Spinner).setSelection(60)

        // every spinner reports its selection to the shared listener
        (getCachedView(ViewIds.sp_bpm) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv0_t) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv1_t) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv2_t) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv3_t) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv4_t) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv5_t) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tva_v) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv0_v) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv1_v) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv2_v) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv3_v) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv4_v) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv5_v) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())

        (getCachedView(ViewIds.tva_v) as Spinner).setSelection(50)
        (getCachedView(ViewIds.tv0_v) as Spinner).setSelection(80)
        (getCachedView(ViewIds.tv1_v) as Spinner).setSelection(80)
        (getCachedView(ViewIds.tv2_v) as Spinner).setSelection(80)
        (getCachedView(ViewIds.tv3_v) as Spinner).setSelection(50)
        (getCachedView(ViewIds.tv4_v) as Spinner).setSelection(50)
        (getCachedView(ViewIds.tv5_v) as Spinner).setSelection(50)

        // pan
        (getCachedView(ViewIds.tv0_p) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv1_p) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv2_p) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv3_p) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv4_p) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv5_p) as Spinner).setOnItemSelectedListener(SpinnerSelectionListener())
        (getCachedView(ViewIds.tv0_p) as Spinner).setSelection(9)
        (getCachedView(ViewIds.tv1_p) as Spinner).setSelection(9)
        (getCachedView(ViewIds.tv2_p) as Spinner).setSelection(7)
        (getCachedView(ViewIds.tv3_p) as Spinner).setSelection(4)
        (getCachedView(ViewIds.tv4_p) as Spinner).setSelection(12)
        (getCachedView(ViewIds.tv5_p) as Spinner).setSelection(14)

        // Mode 0 is the start button and mode 1 the stop button; both listeners get both views.
        bstart.setOnClickListener(StartStopListener(0,this, bstart, stopButton))
        // Stop begins disabled because nothing is playing yet, matching playing = false.
        stopButton.isEnabled = false
        // Registered after the button is disabled, so no click can reach it before start is
        // pressed.
        stopButton.setOnClickListener(StartStopListener(1,this, bstart, stopButton))


        // using n as pad ID indices
        val n = 23
        (getCachedView(ViewIds.tva00) as ImageView).setOnClickListener(DrumPadClickListener(n, this))
        (getCachedView(ViewIds.tva01) as ImageView).setOnClickListener(DrumPadClickListener(n + 11, this))
        (getCachedView(ViewIds.tva02) as ImageView).setOnClickListener(DrumPadClickListener(n + 22, this))
        (getCachedView(ViewIds.tva03) as ImageView).setOnClickListener(DrumPadClickListener(n + 33, this))
        (getCachedView(ViewIds.tva04) as ImageView).setOnClickListener(DrumPadClickListener(n + 44, this))
        (getCachedView(ViewIds.tva05) as ImageView).setOnClickListener(DrumPadClickListener(n + 55, this))
        (getCachedView(ViewIds.tva06) as ImageView).setOnClickListener(DrumPadClickListener(n + 66, this))
        (getCachedView(ViewIds.tva07) as ImageView).setOnClickListener(DrumPadClickListener(n + 77, this))
        (getCachedView(ViewIds.tva08) as ImageView).setOnClickListener(DrumPadClickListener(n + 88, this))

        (getCachedView(ViewIds.tva09) as ImageView).setOnClickListener(DrumPadClickListener(10, this))
        (getCachedView(ViewIds.tva10) as ImageView).setOnClickListener(DrumPadClickListener(14, this))
        (getCachedView(ViewIds.tva11) as ImageView).setOnClickListener(DrumPadClickListener(15, this))
        (getCachedView(ViewIds.tva12) as ImageView).setOnClickListener(DrumPadClickListener(16, this))
        (getCachedView(ViewIds.tva13) as ImageView).setOnClickListener(DrumPadClickListener(17, this))
        (getCachedView(ViewIds.tva14) as ImageView).setOnClickListener(DrumPadClickListener(18, this))
        (getCachedView(ViewIds.tva15) as ImageView).setOnClickListener(DrumPadClickListener(19, this))

        (getCachedView(ViewIds.tv000) as ImageView).setOnClickListener(DrumPadClickListener(20, this))
        (getCachedView(ViewIds.tv001) as ImageView).setOnClickListener(DrumPadClickListener(21, this))
        (getCachedView(ViewIds.tv002) as ImageView).setOnClickListener(DrumPadClickListener(22, this))
        (getCachedView(ViewIds.tv003) as ImageView).setOnClickListener(DrumPadClickListener(24, this))
        (getCachedView(ViewIds.tv004) as ImageView).setOnClickListener(DrumPadClickListener(25, this))
        (getCachedView(ViewIds.tv005) as ImageView).setOnClickListener(DrumPadClickListener(26, this))
        (getCachedView(ViewIds.tv006) as ImageView).setOnClickListener(DrumPadClickListener(27, this))
        (getCachedView(ViewIds.tv007) as ImageView).setOnClickListener(DrumPadClickListener(28, this))
        (getCachedView(ViewIds.tv008) as ImageView).setOnClickListener(DrumPadClickListener(29, this))
        (getCachedView(ViewIds.tv009) as ImageView).setOnClickListener(DrumPadClickListener(30, this))
        (getCachedView(ViewIds.tv010) as ImageView).setOnClickListener(DrumPadClickListener(31, this))
        (getCachedView(ViewIds.tv011) as ImageView).setOnClickListener(DrumPadClickListener(32, this))
        (getCachedView(ViewIds.tv012) as ImageView).setOnClickListener(DrumPadClickListener(33, this))
        (getCachedView(ViewIds.tv013) as ImageView).setOnClickListener(DrumPadClickListener(35, this))
        (getCachedView(ViewIds.tv014) as ImageView).setOnClickListener(DrumPadClickListener(36, this))
        (getCachedView(ViewIds.tv015) as ImageView).setOnClickListener(DrumPadClickListener(37, this))

        (getCachedView(ViewIds.tv100) as ImageView).setOnClickListener(DrumPadClickListener(38, this))
        (getCachedView(ViewIds.tv101) as ImageView).setOnClickListener(DrumPadClickListener(39, this))
        (getCachedView(ViewIds.tv102) as ImageView).setOnClickListener(DrumPadClickListener(40, this))
        (getCachedView(ViewIds.tv103) as ImageView).setOnClickListener(DrumPadClickListener(41, this))
        (getCachedView(ViewIds.tv104) as ImageView).setOnClickListener(DrumPadClickListener(42, this))
        (getCachedView(ViewIds.tv105) as ImageView).setOnClickListener(DrumPadClickListener(43, this))
        (getCachedView(ViewIds.tv106) as ImageView).setOnClickListener(DrumPadClickListener(44, this))
        (getCachedView(ViewIds.tv107) as ImageView).setOnClickListener(DrumPadClickListener(46, this))
        (getCachedView(ViewIds.tv108) as ImageView).setOnClickListener(DrumPadClickListener(47, this))
        (getCachedView(ViewIds.tv109) as ImageView).setOnClickListener(DrumPadClickListener(48, this))
        (getCachedView(ViewIds.tv110) as ImageView).setOnClickListener(DrumPadClickListener(49, this))
        (getCachedView(ViewIds.tv111) as ImageView).setOnClickListener(DrumPadClickListener(50, this))
        (getCachedView(ViewIds.tv112) as ImageView).setOnClickListener(DrumPadClickListener(51, this))
        (getCachedView(ViewIds.tv113) as ImageView).setOnClickListener(DrumPadClickListener(52, this))
        (getCachedView(ViewIds.tv114) as ImageView).setOnClickListener(DrumPadClickListener(53, this))
        (getCachedView(ViewIds.tv115) as ImageView).setOnClickListener(DrumPadClickListener(54, this))

        (getCachedView(ViewIds.tv200) as ImageView).setOnClickListener(DrumPadClickListener(55, this))
        (getCachedView(ViewIds.tv201) as ImageView).setOnClickListener(DrumPadClickListener(57, this))
        (getCachedView(ViewIds.tv202) as ImageView).setOnClickListener(DrumPadClickListener(58, this))
        (getCachedView(ViewIds.tv203) as ImageView).setOnClickListener(DrumPadClickListener(59, this))
        (getCachedView(ViewIds.tv204) as ImageView).setOnClickListener(DrumPadClickListener(60, this))
        (getCachedView(ViewIds.tv205) as ImageView).setOnClickListener(DrumPadClickListener(61, this))
        (getCachedView(ViewIds.tv206) as ImageView).setOnClickListener(DrumPadClickListener(62, this))
        (getCachedView(ViewIds.tv207) as ImageView).setOnClickListener(DrumPadClickListener(63, this))
        (getCachedView(ViewIds.tv208) as ImageView).setOnClickListener(DrumPadClickListener(64, this))
        (getCachedView(ViewIds.tv209) as ImageView).setOnClickListener(DrumPadClickListener(65, this))
        (getCachedView(ViewIds.tv210) as ImageView).setOnClickListener(DrumPadClickListener(66, this))
        (getCachedView(ViewIds.tv211) as ImageView).setOnClickListener(DrumPadClickListener(68, this))
        (getCachedView(ViewIds.tv212) as ImageView).setOnClickListener(DrumPadClickListener(69, this))
        (getCachedView(ViewIds.tv213) as ImageView).setOnClickListener(DrumPadClickListener(70, this))
        (getCachedView(ViewIds.tv214) as ImageView).setOnClickListener(DrumPadClickListener(71, this))
        (getCachedView(ViewIds.tv215) as ImageView).setOnClickListener(DrumPadClickListener(72, this))

        (getCachedView(ViewIds.tv300) as ImageView).setOnClickListener(DrumPadClickListener(73, this))
        (getCachedView(ViewIds.tv301) as ImageView).setOnClickListener(DrumPadClickListener(74, this))
        (getCachedView(ViewIds.tv302) as ImageView).setOnClickListener(DrumPadClickListener(75, this))
        (getCachedView(ViewIds.tv303) as ImageView).setOnClickListener(DrumPadClickListener(76, this))
        (getCachedView(ViewIds.tv304) as ImageView).setOnClickListener(DrumPadClickListener(77, this))
        (getCachedView(ViewIds.tv305) as ImageView).setOnClickListener(DrumPadClickListener(79, this))
        (getCachedView(ViewIds.tv306) as ImageView).setOnClickListener(DrumPadClickListener(80, this))
        (getCachedView(ViewIds.tv307) as ImageView).setOnClickListener(DrumPadClickListener(81, this))
        (getCachedView(ViewIds.tv308) as ImageView).setOnClickListener(DrumPadClickListener(82, this))
        (getCachedView(ViewIds.tv309) as ImageView).setOnClickListener(DrumPadClickListener(83, this))
        (getCachedView(ViewIds.tv310) as ImageView).setOnClickListener(DrumPadClickListener(84, this))
        (getCachedView(ViewIds.tv311) as ImageView).setOnClickListener(DrumPadClickListener(85, this))
        (getCachedView(ViewIds.tv312) as ImageView).setOnClickListener(DrumPadClickListener(86, this))
        (getCachedView(ViewIds.tv313) as ImageView).setOnClickListener(DrumPadClickListener(87, this))
        (getCachedView(ViewIds.tv314) as ImageView).setOnClickListener(DrumPadClickListener(88, this))
        (getCachedView(ViewIds.tv315) as ImageView).setOnClickListener(DrumPadClickListener(90, this))

        (getCachedView(ViewIds.tv400) as ImageView).setOnClickListener(DrumPadClickListener(91, this))
        (getCachedView(ViewIds.tv401) as ImageView).setOnClickListener(DrumPadClickListener(92, this))
        (getCachedView(ViewIds.tv402) as ImageView).setOnClickListener(DrumPadClickListener(93, this))
        (getCachedView(ViewIds.tv403) as ImageView).setOnClickListener(DrumPadClickListener(94, this))
        (getCachedView(ViewIds.tv404) as ImageView).setOnClickListener(DrumPadClickListener(95, this))
        (getCachedView(ViewIds.tv405) as ImageView).setOnClickListener(DrumPadClickListener(96, this))
        (getCachedView(ViewIds.tv406) as ImageView).setOnClickListener(DrumPadClickListener(97, this))
        (getCachedView(ViewIds.tv407) as ImageView).setOnClickListener(DrumPadClickListener(98, this))
        (getCachedView(ViewIds.tv408) as ImageView).setOnClickListener(DrumPadClickListener(99, this))
        (getCachedView(ViewIds.tv409) as ImageView).setOnClickListener(DrumPadClickListener(101, this))
        (getCachedView(ViewIds.tv410) as ImageView).setOnClickListener(DrumPadClickListener(102, this))
        (getCachedView(ViewIds.tv411) as ImageView).setOnClickListener(DrumPadClickListener(103, this))
        (getCachedView(ViewIds.tv412) as ImageView).setOnClickListener(DrumPadClickListener(104, this))
        (getCachedView(ViewIds.tv413) as ImageView).setOnClickListener(DrumPadClickListener(105, this))
        (getCachedView(ViewIds.tv414) as ImageView).setOnClickListener(DrumPadClickListener(106, this))
        (getCachedView(ViewIds.tv415) as ImageView).setOnClickListener(DrumPadClickListener(107, this))

        (getCachedView(ViewIds.tv500) as ImageView).setOnClickListener(DrumPadClickListener(108, this))
        (getCachedView(ViewIds.tv501) as ImageView).setOnClickListener(DrumPadClickListener(109, this))
        (getCachedView(ViewIds.tv502) as ImageView).setOnClickListener(DrumPadClickListener(110, this))
        (getCachedView(ViewIds.tv503) as ImageView).setOnClickListener(DrumPadClickListener(0, this))
        (getCachedView(ViewIds.tv504) as ImageView).setOnClickListener(DrumPadClickListener(1, this))
        (getCachedView(ViewIds.tv505) as ImageView).setOnClickListener(DrumPadClickListener(2, this))
        (getCachedView(ViewIds.tv506) as ImageView).setOnClickListener(DrumPadClickListener(3, this))
        (getCachedView(ViewIds.tv507) as ImageView).setOnClickListener(DrumPadClickListener(4, this))
        (getCachedView(ViewIds.tv508) as ImageView).setOnClickListener(DrumPadClickListener(5, this))
        (getCachedView(ViewIds.tv509) as ImageView).setOnClickListener(DrumPadClickListener(6, this))
        (getCachedView(ViewIds.tv510) as ImageView).setOnClickListener(DrumPadClickListener(7, this))
        (getCachedView(ViewIds.tv511) as ImageView).setOnClickListener(DrumPadClickListener(8, this))
        (getCachedView(ViewIds.tv512) as ImageView).setOnClickListener(DrumPadClickListener(9, this))
        (getCachedView(ViewIds.tv513) as ImageView).setOnClickListener(DrumPadClickListener(11, this))
        (getCachedView(ViewIds.tv514) as ImageView).setOnClickListener(DrumPadClickListener(12, this))
        (getCachedView(ViewIds.tv515) as ImageView).setOnClickListener(DrumPadClickListener(13, this))

        // The preset is applied only after every spinner and pad listener is attached.
        applyMachinePreset("test")
        // Called last, so the grid is drawn from whatever state the preset left.
        refreshGrid()

    }
}
