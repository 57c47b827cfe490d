package net.talnovio.bc_drum_hi

import android.view.View
import c.b.k.l
import java.util.HashMap

class MainActivity : l()
{
    @JvmField
    var kitIndex: Int = 0
    @JvmField
    var flag: Int = 0// step index
    @JvmField
    var volume: Int = 0
    @JvmField
    var beatIndex: Int = 0
    @JvmField
    var viewCache: HashMap<Int, View?>? = null

    // Looks up a view by id and caches the result, creating the cache on first use.
    fun getCachedView(id: Int): View?
    {
        if (viewCache == null)
        {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        // Both an absent key and a stored null reach this branch, so an id whose lookup returned
        // null is searched again on every call instead of being remembered.
        if (view == null)
        {
            view = findViewById<View>(id)
            // The result is stored even when null. This keeps the map keyed by every id requested
            // so far.
            viewCache!![id] = view
        }

        return view
    }


    /** Applies the sample array and preset values of the given drum machine; unknown names fall back to LinnDrum. */
    fun applyMachinePreset(machine: String)
    {
        var arrayRes: Int
        var bassDrumMin: Int = 0
        var bassDrumMax: Int
        var snareMin: Int
        var snareMax: Int
        var guiroMin: Int
        var guiroMax: Int

        // Matching uses exact, case-sensitive string equality. Each branch's six numbers go to
        // setSpinners in the order declared above, so keep both orders aligned.
        when (machine) {
            "Minipops" -> {
                arrayRes = R.array.spn_ds_Minipops
                bassDrumMin = 0
                bassDrumMax = 14
                snareMin = 5
                snareMax = 4
                guiroMin = 15
                guiroMax = 10
            }

            "LinnDrum" -> {
                arrayRes = R.array.spn_ds_LinnDrum
                bassDrumMin = 0
                bassDrumMax = 25
                snareMin = 2
                snareMax = 15
                guiroMin = 7
                guiroMax = 16
            }

            "Rhythm-Ace" -> {
                arrayRes = R.array.spn_ds_Rhythm_Ace
                bassDrumMin = 0
                bassDrumMax = 14
                snareMin = 5
                snareMax = 4
                guiroMin = 15
                guiroMax = 10
            }

            "CR-78" -> {
                arrayRes = R.array.spn_ds_CR_78
                bassDrumMin = 0
                bassDrumMax = 14
                snareMin = 5
                snareMax = 4
                guiroMin = 15
                guiroMax = 10
            }

            "TR-808" -> {
                arrayRes = R.array.spn_ds_TR_808
                bassDrumMin = 0
                bassDrumMax = 14
                snareMin = 5
                snareMax = 4
                guiroMin = 15
                guiroMax = 10
            }

            "TR-909" -> {
                arrayRes = R.array.spn_ds_TR_909
                bassDrumMin = 0
                bassDrumMax = 10
                snareMin = 7
                snareMax = 4
                guiroMin = 9
                guiroMax = 4
            }

            "SK-1" -> {
                arrayRes = R.array.spn_ds_SK_1
                bassDrumMin = 0
                bassDrumMax = 3
                snareMin = 1
                snareMax = 2
                guiroMin = 4
                guiroMax = 5
            }

            "Drumulator" -> {
                arrayRes = R.array.spn_ds_Drumulator
                bassDrumMin = 0
                bassDrumMax = 8
                snareMin = 5
                snareMax = 3
                guiroMin = 1
                guiroMax = 11
            }

            "HR-16" -> {
                arrayRes = R.array.spn_ds_HR_16
                bassDrumMin = 1
                bassDrumMax = 12
                snareMin = 5
                snareMax = 8
                guiroMin = 3
                guiroMax = 14
            }

            "VL-1" -> {
                arrayRes = R.array.spn_ds_VL_1
                bassDrumMin = 0
                bassDrumMax = 2
                snareMin = 1
                snareMax = 0
                guiroMin = 2
                guiroMax = 1
            }

            else -> {
                // This repeats the LinnDrum values literally and returns early, so any change to
                // the LinnDrum branch must be copied here too.
                setSpinners(R.array.spn_ds_LinnDrum, 0, 25, 2, 15, 7, 16)
                return
            }
        }

        setSpinners(arrayRes, bassDrumMin, bassDrumMax, snareMin, snareMax, guiroMin, guiroMax)
    }

    /**
     * This writes kitIndex. None of these setters check ranges, so any Int, including a negative
     * one, is stored as given.
     */
    fun setPatternIndex(index: Int) {
        kitIndex = index
    }

    fun setSampleIndex(index: Int) {
        beatIndex = index
    }

    /**
     * Writes flag, which holds the step index.
     */
    fun setStepIndex(index: Int) {
        flag = index
    }

    fun setVolume(value: Int) {
        volume = value
    }

}
