/*
 * Both buttons share state through the activity: its playing flag, audio track and playback
 * thread. Start sets all three, and the thread's loop runs for as long as the flag stays true.
 * Stop clears the flag and waits for the thread to leave its loop, and only then stops and
 * releases the track, so no write reaches a released track. The loop reads patterns, samples and
 * tempo from the activity at every step, so a change made during playback takes effect on the next
 * step.
 */
package net.talnovio.bc_drum_hi

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.view.View

// Start (mode 0) and stop (mode 1) buttons: start plays the 16 steps over and over on a
// background thread into an AudioTrack, stop ends that thread and frees the track.
class StartStopListener(
    private val mode: Int,
    private val activity: MainActivity,
    private val startButton: View,
    private val stopButton: View
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (mode == 0) {
            start()
        } else {
            stop()
        }
    }

    private fun start() {
        val channels = AudioFormat.CHANNEL_OUT_STEREO
        val encoding = AudioFormat.ENCODING_PCM_16BIT
        val track = AudioTrack(
            AudioManager.STREAM_MUSIC, activity.SAMPLERATE, channels, encoding,
            AudioTrack.getMinBufferSize(activity.SAMPLERATE, channels, encoding), AudioTrack.MODE_STREAM
        )
        activity.audioTrack = track
        // Set before the thread starts, or the loop would exit at once.
        activity.playing = true
        startButton.isEnabled = false
        stopButton.isEnabled = true
        track.play()
        activity.playbackThread = Thread { play(track) }.apply { start() }
    }

    private fun stop() {
        activity.playing = false
        // Waits for the step being written to finish before the track is stopped.
        activity.playbackThread?.join()
        activity.audioTrack?.stop()
        activity.audioTrack?.release()
        startButton.isEnabled = true
        stopButton.isEnabled = false
    }

    // One step after another: the six tracks are mixed into the step, which is written and then
    // lit. What a sample has left past the end of its step rings on into the following steps.
    private fun play(track: AudioTrack) {
        var step = 0
        var carried = ByteArray(0)
        while (activity.playing) {
            val patterns = arrayOf(
                activity.snarePattern, activity.hihatPattern, activity.tomPattern,
                activity.CrashPattern, activity.RidePattern, activity.ClapPattern
            )
            val samples = arrayOf(
                activity.sample0, activity.sample1, activity.sample2,
                activity.sample3, activity.sample4, activity.sample5
            )
            // a sixteenth note at the tempo, in 4-byte frames
            val stepBytes = activity.SAMPLERATE * 60 / (activity.getTempo() * 4) * 4
            // For example, 44100 Hz at 100 bpm gives 6615 frames, or 26460 bytes; a longer carried
            // tail makes the buffer longer.
            var length = maxOf(stepBytes, carried.size)
            for (i in 0..5) {
                if (patterns[i][step] == 1) {
                    // Skips the 44-byte WAV header, so the buffer grows to hold the whole hit even
                    // past the step.
                    length = maxOf(length, samples[i]!!.size - 44)
                }
            }
            val output = carried.copyOf(length)
            for (i in 0..5) {
                activity.mixSamples(i, patterns[i], step, output, 0, samples[i])
            }
            track.write(output, 0, stepBytes)
            // Bytes past the step become the start of the next step's buffer.
            carried = output.copyOfRange(stepBytes, length)
            // A copy, since step has moved on by the time the posted update runs.
            val lit = step
            activity.runOnUiThread { activity.updateStepAlphas(lit) }
            step = (step + 1) % 16
        }
    }
}
