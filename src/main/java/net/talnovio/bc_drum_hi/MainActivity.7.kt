package net.talnovio.bc_drum_hi

import android.content.Intent
import android.media.AudioTrack
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import app.layout.ids.ViewIds

// Handlers that open external web pages, the simple state getters, and a listener
// that routes spinner selections to the matching controls. These members are
// declared elsewhere in the class and are used here:
//   fun setSelectedDrumSet(s: String)
//   fun loadSample(s: String, i: Int)
//   fun getCachedView(i: Int): View
//   fun applyMachinePreset(s: String)
//   fun setSampleIndex(i: Int)
//   fun setPatternIndex(i: Int)
//   fun setVolume(i: Int)

class MainActivity : AppCompatActivity() {

  private var kitIndex: Int = 0

  private var audioTrack: AudioTrack? = null
  private var playbackThread: Thread? = null

  private var playing = false
  private var bpm: Int = 0

  private var kickBuffer: ByteArray? = null
  private var sample1: ByteArray? = null
  private var extraBuffer: ByteArray? = null
  private var outputBuffer: ByteArray? = null
  private var crashSamples: ByteArray? = null
  private var snarePattern: IntArray? = null
  private var beatIndex: Int = 0
  private var bpmText: String? = null

  /**
   * There is one slot per track, indices 0..5, matching the tv0..tv5 spinners. Writing any other
   * index throws ArrayIndexOutOfBoundsException.
   */
  private val volumes = IntArray(6)
  private val positions = IntArray(6)

  fun openPrivacyPolicy() {

    val url = "https://drum-app.example/apri/drum_hi/privacy_policy.html"

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW for
    // this URL.
    startActivity(intent)
  }

  fun openWebsite() {

    val url = "https://drum-app.example/drum/hi/"

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(intent)
  }

  fun getBufferSize(): Int {
    return beatIndex
  }

  fun getStepCount(): Int {
    return bpm
  }

  fun getBpmText(): String? {
    return bpmText
  }

  fun getKitIndex(): Int {
    return kitIndex
  }

  /**
   * This returns the backing array itself, so writes through it, like the listener's, change this
   * activity's state directly.
   */
  fun getPositions(): IntArray {
    return positions
  }

  /**
   * This returns the live array, not a copy. The listener assigns per-track volumes into it by
   * index.
   */
  fun getVolumes(): IntArray {
    return volumes
  }

  fun getStepPattern(): IntArray? {
    return snarePattern
  }

  // ---------------------------------------------------------------------------
  // Inner class: SpinnerSelectionListener
  //   dispatches spinner selections to setters via cached views
  // ---------------------------------------------------------------------------
  inner class SpinnerSelectionListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        spinPos: Int,
        id: Long) {

      // only spinners are expected here; anything else fails the cast
      val spinner = parent as Spinner

      // Dispatch compares parent by identity with the view from findViewById, but each value is
      // read from getCachedView, so both must be the same spinner for the new selection to be
      // seen. The volume and BPM branches call toInt on the item text, which throws
      // NumberFormatException for any non-numeric entry.
      if (parent == findViewById<View>(R.id.sp_bpm)) {
        // BPM changed
        setSelectedDrumSet(
            getCachedView(ViewIds.sp_bpm)
                .let { it as Spinner }
                .selectedItem as String,
        )
        // The value comes from the bpmText field, not from the spinner just read. The !! throws if
        // that field is still null when this runs.
        setSampleIndex(getBpmText()!!.toInt())
      } else if (parent == findViewById<View>(R.id.sp_drumset)) {
        val drumSetName =
            getCachedView(ViewIds.sp_drumset)
                .let { it as Spinner }
                .selectedItem as String
        // This local shadows the kitIndex field and reads it through the getter.
        val kitIndex = getKitIndex()
        if (kitIndex != 0) {
          // A nonzero kit index applies the preset named by the selected drum set.
          applyMachinePreset(drumSetName)
        } else {
          // With kit index 0 the drum set name is ignored, and only the pattern index is set,
          // always to 1.
          setPatternIndex(1)
        }
      } else if (parent == findViewById<View>(R.id.tv0_t)) {
        // 1st type changed
        loadSample(
            getCachedView(ViewIds.tv0_t)
                .let { it as Spinner }
                .selectedItem as String,
            0,
        )
      } else if (parent == findViewById<View>(R.id.tv1_t)) {
        // 2nd type changed
        loadSample(
            getCachedView(ViewIds.tv1_t)
                .let { it as Spinner }
                .selectedItem as String,
            1,
        )
      } else if (parent == findViewById<View>(R.id.tv2_t)) {
        // 3rd type changed
        loadSample(
            getCachedView(ViewIds.tv2_t)
                .let { it as Spinner }
                .selectedItem as String,
            2,
        )
      } else if (parent == findViewById<View>(R.id.tv3_t)) {
        // 4th type changed
        loadSample(
            getCachedView(ViewIds.tv3_t)
                .let { it as Spinner }
                .selectedItem as String,
            3,
        )
      } else if (parent == findViewById<View>(R.id.tv4_t)) {
        // 5th type changed
        loadSample(
            getCachedView(ViewIds.tv4_t)
                .let { it as Spinner }
                .selectedItem as String,
            4,
        )
      } else if (parent == findViewById<View>(R.id.tv5_t)) {
        // 6th type changed
        loadSample(
            getCachedView(ViewIds.tv5_t)
                .let { it as Spinner }
                .selectedItem as String,
            5,
        )
      } else if (parent == findViewById<View>(R.id.tva_v)) {
        // global volume changed
        setVolume(
            (getCachedView(ViewIds.tva_v)
                .let { it as Spinner }
                .selectedItem as String)
                .toInt(),
        )
      } else if (parent == findViewById<View>(R.id.tv0_v)) {
        // 1st volume changed
        getVolumes()[0] =
            (getCachedView(ViewIds.tv0_v)
                .let { it as Spinner }
                .selectedItem as String)
                .toInt()
      } else if (parent == findViewById<View>(R.id.tv1_v)) {
        // 2nd volume changed
        getVolumes()[1] =
            (getCachedView(ViewIds.tv1_v)
                .let { it as Spinner }
                .selectedItem as String)
                .toInt()
      } else if (parent == findViewById<View>(R.id.tv2_v)) {
        // 3rd volume changed
        getVolumes()[2] =
            (getCachedView(ViewIds.tv2_v)
                .let { it as Spinner }
                .selectedItem as String)
                .toInt()
      } else if (parent == findViewById<View>(R.id.tv3_v)) {
        // 4th volume changed
        getVolumes()[3] =
            (getCachedView(ViewIds.tv3_v)
                .let { it as Spinner }
                .selectedItem as String)
                .toInt()
      } else if (parent == findViewById<View>(R.id.tv4_v)) {
        // 5th volume changed
        getVolumes()[4] =
            (getCachedView(ViewIds.tv4_v)
                .let { it as Spinner }
                .selectedItem as String)
                .toInt()
      } else if (parent == findViewById<View>(R.id.tv5_v)) {
        // 6th volume changed
        getVolumes()[5] =
            (getCachedView(ViewIds.tv5_v)
                .let { it as Spinner }
                .selectedItem as String)
                .toInt()
      } else if (parent == findViewById<View>(R.id.tv0_p)) {
        // 1st position changed; the item must still be a string
        val selectedText =
            getCachedView(ViewIds.tv0_p)
                .let { it as Spinner }
                .selectedItem as String
        // This stores the item's index, not its text. When nothing is selected,
        // selectedItemPosition is AdapterView.INVALID_POSITION (-1), and that is what gets stored.
        getPositions()[0] =
            getCachedView(ViewIds.tv0_p)
                .let { it as Spinner }
                .selectedItemPosition
      } else if (parent == findViewById<View>(R.id.tv1_p)) {
        // 2nd position changed
        val selectedText =
            getCachedView(ViewIds.tv1_p)
                .let { it as Spinner }
                .selectedItem as String
        getPositions()[1] =
            getCachedView(ViewIds.tv1_p)
                .let { it as Spinner }
                .selectedItemPosition
      } else if (parent == findViewById<View>(R.id.tv2_p)) {
        // 3rd position changed
        val selectedText =
            getCachedView(ViewIds.tv2_p)
                .let { it as Spinner }
                .selectedItem as String
        getPositions()[2] =
            getCachedView(ViewIds.tv2_p)
                .let { it as Spinner }
                .selectedItemPosition
      } else if (parent == findViewById<View>(R.id.tv3_p)) {
        // 4th position changed
        val selectedText =
            getCachedView(ViewIds.tv3_p)
                .let { it as Spinner }
                .selectedItem as String
        getPositions()[3] =
            getCachedView(ViewIds.tv3_p)
                .let { it as Spinner }
                .selectedItemPosition
      } else if (parent == findViewById<View>(R.id.tv4_p)) {
        // 5th position changed
        val selectedText =
            getCachedView(ViewIds.tv4_p)
                .let { it as Spinner }
                .selectedItem as String
        getPositions()[4] =
            getCachedView(ViewIds.tv4_p)
                .let { it as Spinner }
                .selectedItemPosition
      } else if (parent == findViewById<View>(R.id.tv5_p)) {
        // 6th position changed
        val selectedText =
            getCachedView(ViewIds.tv5_p)
                .let { it as Spinner }
                .selectedItem as String
        getPositions()[5] =
            getCachedView(ViewIds.tv5_p)
                .let { it as Spinner }
                .selectedItemPosition
      }
    }

    /**
     * Clearing a selection leaves every stored volume, position and sample unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {}
  }
}
