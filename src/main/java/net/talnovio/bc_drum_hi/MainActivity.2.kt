package net.talnovio.bc_drum_hi

import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import app.views.ids.ViewIds
import c.b.k.l
import d.b.b.a.a.h

class MainActivity : l() {

    private lateinit var mInterstitialAd: h
    var KickBuffer: ByteArray? = null
    var Sample1: ByteArray? = null
    var ExtraBuffer: ByteArray? = null
    var OutputBuffer: ByteArray? = null
    var CrashSamples: ByteArray? = null
    var RideBuffer: ByteArray? = null
    val SAMPLERATE = 44100
    val BUFFERSIZE = 12
    val CHANNELCOUNT = 2
    /**
     * 44100 * 2 * 2 / 8 = 22050.
     */
    var BYTESPERSECONDS = SAMPLERATE * 2 * 2 / 8
    /**
     * Twice BYTESPERSECONDS: 22050 * 2 = 44100.
     */
    val BYTESPERBUFFER = SAMPLERATE * 2 * 2 / 8 * 2
    /**
     * Patterns have 16 steps, where 1 is a hit and 0 is a rest. mixSamples and toggleStep index
     * them by step.
     */
    var KickPattern = intArrayOf(1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0)
    var SnarePattern = intArrayOf(1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0)
    var HighHatPattern = intArrayOf(0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0)
    var TomPattern = intArrayOf(0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0)
    var CrashPattern = intArrayOf(0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 1, 1, 0, 0, 1, 0)
    var RidePattern = intArrayOf(0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 1, 0, 0, 1, 0)
    var ClapPattern = intArrayOf(1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 0)
    var BeatIndex = 120
    var BPM = "100"
    var volume = 0
    /**
     * Six slots each, indexed by the i passed to mixSamples.
     */
    val volumes = intArrayOf(0, 0, 0, 0, 0, 0)
    val pans = intArrayOf(0, 0, 0, 0, 0, 0)
    var loopflag = 1

    fun Kit0() = KickPattern
    fun Kit2() = HighHatPattern
    fun Kit3() = TomPattern
    fun Kit4() = CrashPattern
    fun Kit5() = RidePattern
    fun Kit6() = ClapPattern
    fun Kit0Samples() = KickBuffer
    fun Kit1Samples() = Sample1
    fun Kit2Samples() = ExtraBuffer
    fun Kit3Samples() = OutputBuffer
    fun Kit4Samples() = CrashSamples
    fun Kit5Samples() = RideBuffer

    /**
     * Adds one 4-byte frame of sampleData per loop into output at kitOffset when step j of pattern
     * is 1. sampleData must be non-null then, or the !! throws. output must hold kitOffset plus
     * the sample's length minus 44 bytes. i picks the volumes and pans slot.
     */
    fun mixSamples(i: Int, pattern: IntArray, j: Int, output: ByteArray, kitOffset: Int, sampleData: ByteArray?) {
        if (pattern[j] == 1) {
            // the 44-byte WAV header is skipped
            for (index in 0..(sampleData!!.size - 45) step 4) {
                // volumes are scaled against 99, so 99 is full gain and 0 is silence.
                val leftGain = volumes[i] / 99f
                val rightPan = pans[i] / 18f
                // With pans scaled against 18, bytes 0-1 of each frame get leftPan and bytes 2-3
                // get rightPan. Pan 9 gives 0.5 to each side, and pan 0 sends everything to bytes
                // 0-1.
                val leftPan = (18 - pans[i]) / 18f
                // When the kick is on step j, no ducking is applied. Otherwise the sample is
                // scaled by 1 - volume/99, so volume 99 silences it and 0 leaves it unchanged.
                val duckingFactor = if (KickPattern[j] == 1) 1f else 1f - (volume / 99f)
                // Each sum is cut toward zero to an Int and then to its low 8 bits, so totals past
                // the byte range wrap instead of clipping.
                output[index + kitOffset] = (output[index + kitOffset] + sampleData[index + 44 + 0] * leftGain * leftPan * duckingFactor).toInt().toByte()
                output[index + kitOffset + 1] = (output[index + kitOffset + 1] + sampleData[index + 44 + 1] * leftGain * leftPan * duckingFactor).toInt().toByte()
                output[index + kitOffset + 2] = (output[index + kitOffset + 2] + sampleData[index + 44 + 2] * leftGain * rightPan * duckingFactor).toInt().toByte()
                output[index + kitOffset + 3] = (output[index + kitOffset + 3] + sampleData[index + 44 + 3] * leftGain * rightPan * duckingFactor).toInt().toByte()
            }
        }
    }

    fun setKitSpinners(
        kitId: Int,
        seek0: Int,
        seek1: Int,
        seek2: Int,
        seek3: Int,
        seek4: Int,
        seek5: Int
    ) {
        // スピナーのアダプター作成
        if (kitId != 0) {
            // One adapter is shared by all six spinners. It is set before the selections so each
            // seek value indexes the new entries.
            val adapter = ArrayAdapter.createFromResource(this, kitId, R.layout.sp0)
            adapter.setDropDownViewResource(R.layout.sp0_dd)
            (getCachedView(ViewIds.tv0_t) as Spinner).setAdapter(adapter)
            (getCachedView(ViewIds.tv1_t) as Spinner).setAdapter(adapter)
            (getCachedView(ViewIds.tv2_t) as Spinner).setAdapter(adapter)
            (getCachedView(ViewIds.tv3_t) as Spinner).setAdapter(adapter)
            (getCachedView(ViewIds.tv4_t) as Spinner).setAdapter(adapter)
            (getCachedView(ViewIds.tv5_t) as Spinner).setAdapter(adapter)

            (getCachedView(ViewIds.tv0_t) as Spinner).setSelection(seek0)
            (getCachedView(ViewIds.tv1_t) as Spinner).setSelection(seek1)
            (getCachedView(ViewIds.tv2_t) as Spinner).setSelection(seek2)
            (getCachedView(ViewIds.tv3_t) as Spinner).setSelection(seek3)
            (getCachedView(ViewIds.tv4_t) as Spinner).setSelection(seek4)
            (getCachedView(ViewIds.tv5_t) as Spinner).setSelection(seek5)
        }
    }

    fun setStepImage(imageView: ImageView, isActive: Int) {
        // no cell gets special handling; all of them use the same images
        when (imageView) {
            getCachedView(ViewIds.tva00) as ImageView,
            getCachedView(ViewIds.tv000) as ImageView,
            getCachedView(ViewIds.tv100) as ImageView,
            getCachedView(ViewIds.tv200) as ImageView,
            getCachedView(ViewIds.tv300) as ImageView,
            getCachedView(ViewIds.tv400) as ImageView,
            getCachedView(ViewIds.tv500) as ImageView,
            getCachedView(ViewIds.tva01) as ImageView,
            getCachedView(ViewIds.tv001) as ImageView,
            getCachedView(ViewIds.tv101) as ImageView,
            getCachedView(ViewIds.tv201) as ImageView,
            getCachedView(ViewIds.tv301) as ImageView,
            getCachedView(ViewIds.tv401) as ImageView,
            getCachedView(ViewIds.tv501) as ImageView,
            getCachedView(ViewIds.tva02) as ImageView,
            getCachedView(ViewIds.tv002) as ImageView,
            getCachedView(ViewIds.tv102) as ImageView,
            getCachedView(ViewIds.tv202) as ImageView,
            getCachedView(ViewIds.tv302) as ImageView,
            getCachedView(ViewIds.tv402) as ImageView,
            getCachedView(ViewIds.tv502) as ImageView,
            getCachedView(ViewIds.tva03) as ImageView,
            getCachedView(ViewIds.tv003) as ImageView,
            getCachedView(ViewIds.tv103) as ImageView,
            getCachedView(ViewIds.tv203) as ImageView,
            getCachedView(ViewIds.tv303) as ImageView,
            getCachedView(ViewIds.tv403) as ImageView,
            getCachedView(ViewIds.tv503) as ImageView,
            getCachedView(ViewIds.tva08) as ImageView,
            getCachedView(ViewIds.tv008) as ImageView,
            getCachedView(ViewIds.tv108) as ImageView,
            getCachedView(ViewIds.tv208) as ImageView,
            getCachedView(ViewIds.tv308) as ImageView,
            getCachedView(ViewIds.tv408) as ImageView,
            getCachedView(ViewIds.tv508) as ImageView,
            getCachedView(ViewIds.tva09) as ImageView,
            getCachedView(ViewIds.tv009) as ImageView,
            getCachedView(ViewIds.tv109) as ImageView,
            getCachedView(ViewIds.tv209) as ImageView,
            getCachedView(ViewIds.tv309) as ImageView,
            getCachedView(ViewIds.tv409) as ImageView,
            getCachedView(ViewIds.tv509) as ImageView,
            getCachedView(ViewIds.tva10) as ImageView,
            getCachedView(ViewIds.tv010) as ImageView,
            getCachedView(ViewIds.tv110) as ImageView,
            getCachedView(ViewIds.tv210) as ImageView,
            getCachedView(ViewIds.tv310) as ImageView,
            getCachedView(ViewIds.tv410) as ImageView,
            getCachedView(ViewIds.tv510) as ImageView,
            getCachedView(ViewIds.tva11) as ImageView,
            getCachedView(ViewIds.tv011) as ImageView,
            getCachedView(ViewIds.tv111) as ImageView,
            getCachedView(ViewIds.tv211) as ImageView,
            getCachedView(ViewIds.tv311) as ImageView,
            getCachedView(ViewIds.tv411) as ImageView,
            getCachedView(ViewIds.tv511) as ImageView -> {
            }
        }
        // The inactive image is set first and replaced only when isActive is exactly 1. Any other
        // value shows the inactive image.
        imageView.setImageResource(R.drawable.ranpu67ru)
        if (isActive == 1) {
            imageView.setImageResource(R.drawable.ranpu68ru)
        }
    }

    fun toggleStep(imageView: ImageView, pattern: IntArray, index: Int) {
        // Any nonzero value counts as on and is cleared to 0. The image then follows the stored
        // value.
        if (pattern[index] == 0) {
            pattern[index] = 1
        } else {
            pattern[index] = 0
        }
        setStepImage(imageView, pattern[index])
    }

}
